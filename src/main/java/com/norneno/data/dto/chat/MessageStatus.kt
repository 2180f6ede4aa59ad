/*
 * Message state, which Gson reads from the "delivered" or "readed" strings.
 */
package com.norneno.data.dto.chat

import com.google.gson.annotations.SerializedName

enum class MessageStatus {
    @SerializedName("delivered")
    DELIVERED,
    @SerializedName("readed")
    READED
}
