/*
 * Chat message parsed by Gson, with a sender, text and a nullable status that callers can later
 * set to read.
 */
package com.norneno.data.dto.chat

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Message(
        @SerializedName("id")
        val id: Int,
        @SerializedName("date")
        val date: Date,
        @SerializedName("from")
        val from: ChatUser,
        @SerializedName("text")
        val text: String,
        @SerializedName("status")
        var status: MessageStatus?,
        var isShownName: Boolean = true
) {
    /**
     * Changing the copy's status or isShownName leaves this instance untouched, but both share one
     * Date object.
     */
    fun duplicate(): Message {
        return Message(id, date, from, text, status, isShownName)
    }

    fun setReadedStatus() {
        status = MessageStatus.READED
    }
}
