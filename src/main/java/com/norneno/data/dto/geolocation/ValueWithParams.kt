package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName as c

/**
 * Gson fills path by reflection, so despite the non-null type it can still be null when absent.
 */
data class ValueWithParams(
    @c("action")
    var action: GeoValueParamsAction?,

    @c("path")
    var path: String,

    @c("delimiter")
    var delimiter: String?,

    @c("position")
    var position: Int?,

    @c("type")
    var type: String?,

    @c("keys")
    var keys: GeoValueParamsKeys?,

    @c("values")
    var values: GeoValueParamsValues?
)
