package com.norneno.data.dto.chat

import com.google.gson.u.c

/**
 * JSON carries the lowercase names given in the annotations.
 */
enum class ChatUser {
    @c("client")
    CLIENT,
    @c("operator")
    OPERATOR
}
