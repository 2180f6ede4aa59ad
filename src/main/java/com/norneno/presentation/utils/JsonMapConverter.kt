/*
 * Turns a Gson JsonObject into a HashMap, with values in Gson's default shapes, such as numbers as
 * Double and nested objects as maps.
 */
package com.norneno.presentation.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.HashMap

object JsonMapConverter {

    fun parseJsonObject(json: JsonObject): HashMap<String, Any?> {
        return Gson().fromJson(
            json,
            HashMap::class.java,
        ) as HashMap<String, Any?>
    }
}
