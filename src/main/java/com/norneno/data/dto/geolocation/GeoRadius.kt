/*
 * A request radius setting read by Gson: parameter field and format.
 */
package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName

data class GeoRadius(
    @SerializedName("field") val field: String?,
    @SerializedName("format") val format: String?,
)
