package com.norneno.data.dto.locations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A list of paths, each a list of [latitude, longitude] pairs given as strings.
 */
data class Polygons(
    @SerializedName("coordinates")
    val coordinates: List<List<List<String>>>?
) : Serializable
