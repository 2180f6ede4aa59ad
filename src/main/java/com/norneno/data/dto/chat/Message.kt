package com.norneno.data.dto.chat

import com.google.gson.annotations.SerializedName as c

import java.util.Date

data class Message(
        @c("id")
        val id: Int,
        @c("date")
        val date: Date,
        @c("from")
        val from: ChatUser,
        @c("text")
        val text: String,
        @c("status")
        var status: MessageStatus?,
        var isShownName: Boolean = true
) {
    /**
     * Returns a separate instance, so a later status change on one does not affect the other.
     */
    fun duplicate(): Message {
        return Message(id, date, from, text, status, isShownName)
    }

    /**
     * The status is mutable so a message can be marked read in place.
     */
    fun setReadedStatus() {
        status = MessageStatus.READED
    }
}
