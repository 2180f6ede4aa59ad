package app.data.local.store

import com.norneno.data.dto.geolocation.GeoResponseDefinition

/**
 * The geocoder's response definitions: where the locations stand in its answers.
 */
object GeoResponseStore {

    /**
     * Both are null until save runs.
     */
    private var primary: GeoResponseDefinition? = null
    private var secondary: GeoResponseDefinition? = null

    /**
     * Both are replaced together; passing null clears that definition.
     */
    fun save(primary: GeoResponseDefinition?, secondary: GeoResponseDefinition?) {
        this.primary = primary
        this.secondary = secondary
    }

    fun primaryResponse(): GeoResponseDefinition? = primary

    fun secondaryResponse(): GeoResponseDefinition? = secondary
}
