/*
 * Gson-mapped coordinates settings holding a nullable field and format.
 */
package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName

data class GeoMutablesCoordinates(
    @SerializedName("field") val field: String?,
    @SerializedName("format") val format: String?,
)
