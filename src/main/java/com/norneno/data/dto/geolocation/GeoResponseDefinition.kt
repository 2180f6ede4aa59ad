package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName

/**
 * A stored definition of a geocoder's answer: find tells where its locations stand.
 */
data class GeoResponseDefinition(
    @SerializedName("find") val find: GeoResponseFind?,
)

/**
 * type is "array" for a list of locations or "object" for a single one.
 */
data class GeoResponseFind(
    @SerializedName("path") val path: String?,
    @SerializedName("type") val type: String?,
)
