/*
 * Gson-mapped chat record; Gson leaves either nullable flag null when the JSON lacks that key.
 */
package com.norneno.data.dto.chat

import com.google.gson.annotations.SerializedName

data class Chat(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("update_message_statuses")
        val updateMessageStatuses: Boolean?,
        @SerializedName("upload_files")
        val uploadFiles: Boolean?)
