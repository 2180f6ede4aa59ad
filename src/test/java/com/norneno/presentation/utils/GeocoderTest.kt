/*
 * Tests how geocoder answers become addresses: GeoResponseStore holds where locations stand,
 * JsonLocationResolver pulls them out, and GeoAddress.build fills fields from GeoResponseFields
 * paths. GeoResponseStore is a shared object, so each test saves its own definitions before
 * resolving. Further tests cover the viewbox built from district polygons and the request
 * settings.
 */
package com.norneno.presentation.utils

import app.data.local.store.GeoResponseStore
import com.norneno.data.dto.geolocation.GeoAddress
import com.norneno.data.dto.geolocation.GeoFieldsMutables
import com.norneno.data.dto.geolocation.GeoResponseDefinition
import com.norneno.data.dto.geolocation.GeoResponseFields
import com.norneno.data.dto.geolocation.GeoResponseFind
import com.norneno.data.dto.geolocation.GeoViewbox
import com.norneno.data.dto.geolocation.HttpMethod
import com.norneno.data.dto.locations.City
import com.norneno.data.ws.response.GeoResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GeocoderTest {

    /**
     * Parsed as Any, so objects become maps and every number a Double; the first item names itself
     * with name, the second with title and has no components.
     */
    private val listAnswer = GeoResponse(
        Gson().fromJson(
            """{"response": {"items": [
                {"name": "Lenina St, 5", "full_name": "Russia, Syzran, Lenina St, 5", "postcode": 446001, "point": {"lat": 53.15, "lon": 48.47},
                 "components": [{"kinds": ["country"], "name": "Russia"}, {"kinds": ["locality", "city"], "name": "Syzran"}]},
                {"title": "Mira St, 12", "point": {"lat": 53.16, "lon": 48.45}, "components": []}
            ]}}""",
            Any::class.java,
        )
    )
    private val objectAnswer = GeoResponse(Gson().fromJson("""{"result": {"name": "Mira St, 12"}}""", Any::class.java))

    /**
     * title|name serves items carrying either key; find returns name from the component whose
     * kinds list holds city; split cuts the text at the delimiter and takes part 0 or 1.
     */
    private val fields = Gson().fromJson(
        """{"display": "title|name", "description": "full_name", "latitude": "point.lat", "zipCode": "postcode",
            "city": {"action": "find", "path": "components", "keys": {"value": "name", "toponym": "kinds"}, "values": {"toponym": "city"}},
            "street": {"action": "split", "path": "title|name", "delimiter": ", ", "position": 0},
            "house": {"action": "split", "path": "title|name", "delimiter": ", ", "position": 1}}""",
        GeoResponseFields::class.java,
    )

    @Test
    fun buildsAddressesFromStoredDefinitions() {
        GeoResponseStore.save(GeoResponseDefinition(GeoResponseFind("response.items", "array")), null)
        val addresses = JsonLocationResolver.getLocationList(listAnswer)!!.map { GeoAddress().apply { build(fields, it) } }

        val first = addresses[0]
        assertEquals(listOf("Lenina St, 5", "Russia, Syzran, Lenina St, 5", "53.15"), listOf(first.display, first.description, first.latitude))
        // City comes from the component listing city, the name splits into street and house,
        // country has no field and so is empty, and postcode 446001, a Double after parsing, reads
        // back with no decimal part.
        assertEquals(listOf("Syzran", "Lenina St", "5", "", "446001"), listOf(first.city, first.street, first.house, first.country, first.zipCode))
        // The second item has no components, so city resolves to an empty string, not null.
        assertEquals(listOf("Mira St, 12", "", "Mira St", "12"), listOf(addresses[1].display, addresses[1].city, addresses[1].street, addresses[1].house))
    }

    @Test
    fun picksLocationsByResponseType() {
        // The primary definition expects one object at result, the secondary a list at
        // response.items.
        GeoResponseStore.save(
            GeoResponseDefinition(GeoResponseFind("result", "object")),
            GeoResponseDefinition(GeoResponseFind("response.items", "array")),
        )
        assertEquals(listOf(mapOf("name" to "Mira St, 12")), JsonLocationResolver.getLocationList(objectAnswer))
        // getLocationFirst gives the first list item for the list answer, yet null for the object
        // answer.
        assertEquals("Lenina St, 5", JsonLocationResolver.resolveString("name", JsonLocationResolver.getLocationFirst(listAnswer)))
        assertNull(JsonLocationResolver.getLocationFirst(objectAnswer))

        // A type of object over a path holding a list gives null, so the declared type must match
        // the JSON.
        GeoResponseStore.save(GeoResponseDefinition(GeoResponseFind("response.items", "object")), null)
        assertNull(JsonLocationResolver.getLocationList(listAnswer))
        GeoResponseStore.save(GeoResponseDefinition(GeoResponseFind("result.missing", "object")), GeoResponseDefinition(GeoResponseFind("result.missing", "object")))
        // A path absent from the answer gives null for both lookups, while resolveString gives an
        // empty string.
        assertNull(JsonLocationResolver.getLocationList(objectAnswer))
        assertNull(JsonLocationResolver.getLocationFirst(objectAnswer))
        assertEquals("", JsonLocationResolver.resolveString("response.missing", listAnswer.locationObject))
    }

    @Test
    fun buildsViewboxFromDistrictPolygons() {
        val city = Gson().fromJson(
            """{"districts": [
                {"id": 1, "name": "North", "polygons": {"coordinates": [[["53.1", "48.4"], ["53.2", "48.5"]]]}},
                {"id": 2, "name": "South", "polygons": {"coordinates": [[["53.0", "48.6"]]]}},
                {"id": 3, "name": "Unmapped"}
            ]}""",
            City::class.java,
        )
        val viewbox = Gson().fromJson("""{"field": "viewbox", "format": "%s,%s,%s,%s"}""", GeoViewbox::class.java)
        // North spans latitudes 53.1 to 53.2 and longitudes 48.4 to 48.5, and South adds 53.0 and
        // 48.6, so the format gets min lat, min lon, max lat, max lon.
        assertEquals("53.0,48.4,53.2,48.6", viewbox.buildViewbox(city))
        // A city whose only district has no polygons gives no viewbox.
        assertNull(viewbox.buildViewbox(City(listOf(city.districts!![2]))))
    }

    @Test
    fun readsRequestSettings() {
        val mutables = Gson().fromJson(
            """{"city": "Syzran", "viewbox": {"field": "bbox", "format": "%s"}, "radius": {"field": "r", "format": "500"},
                "coordinates": {"field": "ll", "format": "lat,lon"}}""",
            GeoFieldsMutables::class.java,
        )
        // The viewbox's JSON field is exposed as name, and HttpMethod reads the lowercase post.
        assertEquals(listOf("Syzran", "bbox", "r", "lat,lon"), listOf(mutables.city, mutables.viewbox?.name, mutables.radius?.field, mutables.coordinates?.format))
        assertEquals(HttpMethod.POST, Gson().fromJson("\"post\"", HttpMethod::class.java))
    }
}
