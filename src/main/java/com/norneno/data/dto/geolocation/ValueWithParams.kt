/*
 * Gson-mapped settings that point to a value at a path, with an optional action, delimiter,
 * position, type and key and value parameter sets. Every property is a var, so it can be changed
 * after parsing.
 */
package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName

data class ValueWithParams(
    @SerializedName("action")
    var action: GeoValueParamsAction?,

    @SerializedName("path")
    var path: String,

    @SerializedName("delimiter")
    var delimiter: String?,

    @SerializedName("position")
    var position: Int?,

    @SerializedName("type")
    var type: String?,

    @SerializedName("keys")
    var keys: GeoValueParamsKeys?,

    @SerializedName("values")
    var values: GeoValueParamsValues?
)
