/*
 * Message sender side, read by Gson from "client" or "operator".
 */
package com.norneno.data.dto.chat

import com.google.gson.annotations.SerializedName

enum class ChatUser {
    @SerializedName("client")
    CLIENT,
    @SerializedName("operator")
    OPERATOR
}
