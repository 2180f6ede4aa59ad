/*
 * Checks Gson mapping of the chat types: wire names such as readed and upload_files reach their
 * enum values and camel-case fields, a message survives a JSON round trip unchanged, an absent
 * field stays null, and duplicate() gives a copy whose status changes apart from the original.
 */
package com.norneno.presentation.feature.chat

import com.norneno.data.dto.chat.Chat
import com.norneno.data.dto.chat.ChatUser
import com.norneno.data.dto.chat.Message
import com.norneno.data.dto.chat.MessageStatus
import com.norneno.data.dto.chat.MessageStatusBody
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChatDtoTest {

    @Test
    fun readsAndWritesWireNames() {
        val message = Gson().fromJson(
            """{"id": 7, "date": "2026-12-11T09:15:00Z", "from": "operator", "text": "Hi", "status": "readed"}""",
            Message::class.java,
        )
        assertEquals(ChatUser.OPERATOR, message.from)
        assertEquals(MessageStatus.READED, message.status)
        // Equality after toJson then fromJson shows each field is written under the name it is
        // read from.
        assertEquals(message, Gson().fromJson(Gson().toJson(message), Message::class.java))

        val chat = Gson().fromJson("""{"id": 1, "name": "Support", "upload_files": true}""", Chat::class.java)
        assertEquals(true, chat.uploadFiles)
        assertNull(chat.updateMessageStatuses)
        assertEquals("""{"messages_ids":[1,2]}""", Gson().toJson(MessageStatusBody(listOf(1, 2))))
    }

    @Test
    fun duplicateKeepsItsOwnStatus() {
        val message = Gson().fromJson(
            """{"id": 7, "date": "2026-12-11T09:15:00Z", "from": "client", "text": "Hi", "status": "delivered"}""",
            Message::class.java,
        )
        // setReadedStatus on the copy must leave the source message DELIVERED.
        val copy = message.duplicate()
        copy.setReadedStatus()
        assertEquals(MessageStatus.READED, copy.status)
        assertEquals(MessageStatus.DELIVERED, message.status)
    }
}
