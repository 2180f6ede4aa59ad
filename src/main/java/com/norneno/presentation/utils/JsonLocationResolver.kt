/*
 * Walks loosely typed, JSON-shaped data along dot-separated key paths, with Gson turning each
 * level into a map again. resolveString gives text leaves and resolvePath gives the raw value.
 * getLocationList and getLocationFirst read a path and an expected "array" or "object" type from
 * GeoResponseStore, resolve that path against the response's locationObject, and then shape the
 * result. findValueByMatch finds an array item by list membership and returns one of its fields.
 */
package com.norneno.presentation.utils

import app.data.local.store.GeoResponseStore
import com.norneno.data.ws.response.GeoResponse
import com.google.gson.Gson

object JsonLocationResolver {

    /**
     * A linear scan that gives the same answer as containsKey.
     */
    private fun mapHasKey(map: Map<String, Any?>, key: String): Boolean {
        for (mKey in map.keys) {
            if (mKey == key) {
                return true
            }
        }
        return false
    }

    private fun listContains(list: List<Any?>, value: String): Boolean {
        for (it in list) {
            if (it == value) {
                return true
            }
        }
        return false
    }

    /**
     * Walks a dot-separated path. Each segment may list "|"-separated alternative keys, and the
     * first key present is used. A segment with no matching key returns "". Only String, Float,
     * Double and Int leaves are converted, a whole Double without ".0"; any other leaf gives "".
     */
    fun resolveString(path: String?, res: Any?): String {
        var lastValue = ""
        var curValue: Any? = res

        path?.let { notNullPath ->
            for (key in notNullPath.split(".")) {
                val map = HashMap<String, Any?>()
                // If curValue is null, the JSON "null" parses back to null, so the remaining
                // segments are skipped and the result is "".
                curValue = FSTransformUtils.anyIntoMap(curValue, map)
                curValue?.let { notNullValue ->
                    val curKey = key.split("|").firstOrNull { mapHasKey(notNullValue as Map<String, Any?>, it) }
                        ?: return ""
                    curValue = (notNullValue as MutableMap<String, Any?>)[curKey]
                }
            }
        }

        curValue?.let { notNullValue ->
            when (notNullValue) {
                is String -> {
                    lastValue = notNullValue
                }
                is Float -> {
                    lastValue = notNullValue.toString()
                }
                is Double -> {
                    // Numbers read through a Gson map arrive as Double, so whole numbers are
                    // printed without a fraction: 12.0 becomes "12", while 12.5 stays "12.5".
                    lastValue = if (notNullValue % 1.0 == 0.0) notNullValue.toLong().toString() else notNullValue.toString()
                }
                is Int -> {
                    lastValue = notNullValue.toString()
                }
            }
        }
        return lastValue
    }

    /**
     * With type "array", a list is returned as it is. With type "object", a non-null non-list
     * value is wrapped in a one-element list. A mismatch, a missing path or an unknown type gives
     * null.
     */
    fun getLocationList(res: GeoResponse): List<*>? {
        val resValue = GeoResponseStore.primaryResponse()?.find?.path
        val resType = GeoResponseStore.primaryResponse()?.find?.type
        val resObject: Any? = resolvePath(resValue, res.locationObject)
        return when {
            resObject is List<*> && resType == "array" -> resObject
            resObject !is List<*> && resObject != null && resType == "object" -> listOf(resObject)
            else -> null
        }
    }

    /**
     * With type "array", the first element is returned, or null if the list is empty. With type
     * "object", a non-list value is returned as it is, and this can be null.
     */
    fun getLocationFirst(res: GeoResponse): Any? {
        val resValue = GeoResponseStore.secondaryResponse()?.find?.path
        val resType = GeoResponseStore.secondaryResponse()?.find?.type
        val resObject: Any? = resolvePath(resValue, res.locationObject)
        return when {
            resObject is List<*> && resType == "array" -> {
                if (resObject.size > 0) {
                    resObject.get(0)
                } else {
                    null
                }
            }
            resObject !is List<*> && resType == "object" -> resObject
            else -> null
        }
    }

    @Suppress("ReturnCount")
    fun resolvePath(path: String?, res: Any?): Any? {
        var curValue = res
        path?.let { notNullPath ->
            for (key in notNullPath.split(".")) {
                val map = HashMap<String, Any?>()
                val value = Gson().fromJson(Gson().toJson(curValue), map.javaClass)
                curValue = value[
                    key.split("|").firstOrNull { value.containsKey(it) } ?: return null
                ]
            }
        }
        return curValue
    }

    @Suppress("ReturnCount")
    fun findValueByMatch(arrayKey: String?, matchValue: String?, targetKey: String?, rootKey: String?, res: Any?): String {
        if (matchValue == null || targetKey == null || rootKey == null) return ""
        lateinit var location: Map<String, Any?>
        for (item in FSTransformUtils.anyIntoMap(res, HashMap())[arrayKey!!] as List<Any?>) {
            location = FSTransformUtils.anyIntoMap(item, HashMap())
            val values = location[rootKey] as List<Any?>
            // Elements are compared to a String by equality, so only string entries can match.
            if (listContains(values, matchValue)) {
                return location[targetKey] as String
            }
        }
        return ""
    }
}
