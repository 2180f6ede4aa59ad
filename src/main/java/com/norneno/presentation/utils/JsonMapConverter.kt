package com.norneno.presentation.utils

import com.google.gson.Gson
import java.util.HashMap

object JsonMapConverter {

    /**
     * Gson turns JSON numbers into Double values in the map.
     */
    fun parseJsonObject(json: com.google.gson.JsonObject): HashMap<String, Any?> {
        val map = Gson().fromJson(
            json,
            HashMap::class.java,
        ) as HashMap<String, Any?>

        return map
    }
}
