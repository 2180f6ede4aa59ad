/*
 * A city read by Gson; districts is null when the JSON omits them.
 */
package com.norneno.data.dto.locations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class City(
    @SerializedName("districts")
    val districts: List<District>?
) : Serializable
