/*
 * Converts any object into a map or a ValueWithParams by writing it to JSON with Gson and reading
 * it back.
 */
package com.norneno.presentation.utils

import com.norneno.data.dto.geolocation.ValueWithParams
import com.google.gson.Gson

object FSTransformUtils {

    fun anyIntoMap(res: Any?, map: Map<String, Any?>): Map<String, Any?> {
        // The map argument is used only for its runtime class. Nested values come back in Gson's
        // default shapes.
        return Gson().fromJson(Gson().toJson(res), map.javaClass)
    }

    fun toValueWithParams(res: Any?): ValueWithParams? {
        return Gson().fromJson(Gson().toJson(res), ValueWithParams::class.java)
    }
}
