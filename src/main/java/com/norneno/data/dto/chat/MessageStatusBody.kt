/*
 * Body listing message ids, which Gson writes under the "messages_ids" key.
 */
package com.norneno.data.dto.chat

import com.google.gson.annotations.SerializedName

data class MessageStatusBody(
        @SerializedName("messages_ids")
        val messagesIds: List<Int>)
