package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName

/**
 * For FIND: value names the key to return, toponym the key whose list must hold the wanted value.
 */
data class GeoValueParamsKeys(
    @SerializedName("value") val value: String?,
    @SerializedName("toponym") val toponym: String?,
)
