/*
 * Holds a Gson-read field name and format string, and builds a viewbox string from a city's
 * district polygons. It scans every point once, tracking the smallest and largest first and second
 * coordinates.
 */
package com.norneno.data.dto.geolocation

import com.norneno.data.dto.locations.City
import com.google.gson.annotations.SerializedName

data class GeoViewbox(
    @SerializedName("field") val field: String?,
    @SerializedName("format") val format: String?
) {
    val name: String?
        get() = this.field

    /**
     * Returns null if the city, its districts or the format is null. Each district's points are
     * folded into one shared bounds array.
     */
    fun buildViewbox(city: City?): String? {
        // Bounds over all district polygon points: [min first, max first, min second, max second]
        return city?.districts?.fold(doubleArrayOf(90.0, -90.0, 180.0, -180.0)) { acc, district ->
            acc.apply {
                district.polygons?.coordinates?.forEach {
                    it.forEach { location ->
                        location[0].toDouble().let { lon ->
                            if (lon < acc[0]) acc[0] = lon
                            if (lon > acc[1]) acc[1] = lon
                        }
                        location[1].toDouble().let { lat ->
                            if (lat < acc[2]) acc[2] = lat
                            if (lat > acc[3]) acc[3] = lat
                        }
                    }
                }
            }
        }?.let { v -> if (v[0] == 90.0 || v[1] == -90.0 || v[2] == 180.0 || v[3] == -180.0)
            null
        else
            format?.let { String.format(it, v[0], v[2], v[1], v[3]) }
        }
    }
}
