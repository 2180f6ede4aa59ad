package com.norneno.data.dto.chat

import com.google.gson.annotations.SerializedName as c

/**
 * The wire value for the read state is spelled "readed".
 */
enum class MessageStatus {
    @c("delivered")
    DELIVERED,
    @c("readed")
    READED
}
