/*
 * Exercises MapGeoUtils under Robolectric with native graphics: polygon and bounds centres, the
 * district holding a point, a text marker's position, anchor and drawn bitmap, and the last known
 * location chosen by fix time once permissions allow. The tests share the application context, and
 * permissions granted to it add up within a test.
 */
package com.norneno.presentation.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import com.norneno.data.dto.PickupAddress
import com.norneno.data.dto.geolocation.GeoCoordinates
import com.norneno.data.dto.locations.City
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapGeoUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun findsCentres() {
        val square = listOf(LatLng(0.0, 0.0), LatLng(0.0, 2.0), LatLng(2.0, 2.0), LatLng(2.0, 0.0))
        // A 2 by 2 square centres on (1, 1) whichever way its vertices run.
        assertEquals(LatLng(1.0, 1.0), MapGeoUtils.polygonCentroid(square))
        assertEquals(LatLng(1.0, 1.0), MapGeoUtils.polygonCentroid(square.reversed()))

        val addresses = listOf(PickupAddress("53.0", "48.0"), PickupAddress("54.0", "50.0"), PickupAddress("60.0", null))
        // The third address lacks a longitude and is skipped whole, or the latitude bounds would
        // reach 60; from 53 to 54 and 48 to 50 the centre is (53.5, 49).
        assertEquals(GeoCoordinates(latitude = 53.5, longitude = 49.0), MapGeoUtils.boundsCenter(addresses))
    }

    @Test
    fun findsDistrictContainingPoint() {
        val districts = Gson().fromJson(
            """{"districts": [
                {"id": 1, "polygons": {"coordinates": [[["0", "0"], ["0", "1"], ["1", "1"], ["1", "0"]]]}},
                {"id": 2, "polygons": {"coordinates": [[["2", "2"], ["2", "3"], ["3", "3"], ["3", "2"]]]}}
            ]}""",
            City::class.java,
        ).districts
        // (2.5, 2.5) lies in the second square; (1.5, 1.5) falls between the squares, so no
        // district matches.
        assertEquals(2, MapGeoUtils.findDistrictContaining(LatLng(2.5, 2.5), districts)?.id)
        assertNull(MapGeoUtils.findDistrictContaining(LatLng(1.5, 1.5), districts))
    }

    @Test
    fun createsTextMarkerAnchoredAtBottomCentre() {
        val position = LatLng(53.15, 48.47)
        val marker = MapGeoUtils.createTextMarker(context, position, "North", 10, 14, Color.BLACK)!!
        assertEquals(position, marker.position)
        // Anchor (0.5, 1.0) puts the bitmap's bottom centre on the position.
        assertEquals(listOf(0.5f, 1.0f), listOf(marker.anchorU, marker.anchorV))
        val icon = ObjectWrapper.unwrap(marker.icon!!.zza()) as Bitmap
        assertTrue(icon.width > 20 && icon.height > 20)
        // Some pixel along the middle row must be dark, showing the black text was drawn.
        assertTrue((0 until icon.width).any { Color.red(icon.getPixel(it, icon.height / 2)) < 100 })

        // A null text gives no marker.
        assertNull(MapGeoUtils.createTextMarker(context, position, null, 10, 14, Color.BLACK))
    }

    @Test
    fun picksNewerFixOnlyWithPermission() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = Location(LocationManager.GPS_PROVIDER).apply { time = 2000 }
        val network = Location(LocationManager.NETWORK_PROVIDER).apply { time = 1000 }
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network)

        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Fine location alone still counts as no permission, and no fix is returned.
        assertTrue(MapGeoUtils.hasNoLocationPermission(context))
        assertNull(MapGeoUtils.getBestLastLocation(context))

        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertFalse(MapGeoUtils.hasNoLocationPermission(context))
        // With coarse added, the later fix wins: gps at 2000 over network at 1000, then network
        // once its time becomes 3000.
        assertSame(gps, MapGeoUtils.getBestLastLocation(context))
        network.time = 3000
        assertSame(network, MapGeoUtils.getBestLastLocation(context))
    }
}
