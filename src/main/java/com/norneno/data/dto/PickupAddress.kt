/*
 * A pickup point's coordinates, kept as the nullable strings Gson reads.
 */
package com.norneno.data.dto

import com.google.gson.annotations.SerializedName

data class PickupAddress(
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?,
)
