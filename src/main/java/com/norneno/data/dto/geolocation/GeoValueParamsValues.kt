/*
 * The wanted value for a FIND, such as the toponym a component lists.
 */
package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName

data class GeoValueParamsValues(
    @SerializedName("toponym") val toponym: String?,
)
