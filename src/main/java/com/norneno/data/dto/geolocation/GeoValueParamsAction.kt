/*
 * The two actions a structured field definition can name, from lowercase wire values.
 */
package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName

enum class GeoValueParamsAction {
    @SerializedName("find")
    FIND,

    @SerializedName("split")
    SPLIT
}
