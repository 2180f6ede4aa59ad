package com.norneno.data.dto.chat

import com.google.gson.annotations.SerializedName as c

/**
 * JSON carries the lowercase names given in the annotations.
 */
enum class ChatUser {
    @c("client")
    CLIENT,
    @c("operator")
    OPERATOR
}
