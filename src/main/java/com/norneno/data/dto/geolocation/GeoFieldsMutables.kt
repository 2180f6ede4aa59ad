/*
 * Gson-mapped query inputs: country, city, search text and coordinates as nullable strings, plus
 * nested viewbox, radius and coordinates objects keyed by their JSON names.
 */
package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName

data class GeoFieldsMutables(
    @SerializedName("country") val country: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("search") val search: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("viewbox") val viewbox: GeoViewbox?,
    @SerializedName("radius") val radius: GeoRadius?,
    @SerializedName("coordinates") val coordinates: GeoMutablesCoordinates?,
)
