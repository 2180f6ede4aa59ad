package com.norneno.data.dto.chat

import com.google.gson.annotations.SerializedName as c

/**
 * Both flags are nullable, so they stay null when the JSON omits them.
 */
data class Chat(
        @c("id")
        val id: Int,
        @c("name")
        val name: String,
        @c("update_message_statuses")
        val updateMessageStatuses: Boolean?,
        @c("upload_files")
        val uploadFiles: Boolean?)
