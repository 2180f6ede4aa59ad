package com.norneno.presentation.feature.chat

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import com.norneno.data.dto.chat.Message
import com.norneno.presentation.feature.chat.view.DateChatView
import com.norneno.presentation.feature.chat.view.MessageView
import com.google.gson.Gson
import java.text.DateFormat

/**
 * Lists the messages of the JSON array in EXTRA_MESSAGES, with a date header before each day.
 */
class ChatActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as an empty array, so the screen stays empty.
        val messages = Gson().fromJson(intent.getStringExtra(EXTRA_MESSAGES) ?: "[]", Array<Message>::class.java)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Day headers follow the default locale and time zone; the tests pin UTC.
        val dayFormat = DateFormat.getDateInstance(DateFormat.LONG)
        var lastDay: String? = null
        messages.forEachIndexed { index, message ->
            val day = dayFormat.format(message.date)
            // Only the previous day is compared, so messages out of date order repeat a day's
            // header.
            if (day != lastDay) {
                list.addView(DateChatView(this).apply { setDate(day) })
                lastDay = day
            }
            // Gson skips the constructor, so the flag is set here: the name heads each run from one sender.
            message.isShownName = index == 0 || messages[index - 1].from != message.from
            list.addView(MessageView(this).apply { bindMessage(message) })
        }
        // Tests reach the rows as content, then this ScrollView, then the list; keep this nesting.
        setContentView(ScrollView(this).apply { addView(list) })
    }

    companion object {
        const val EXTRA_MESSAGES = "messages"
    }
}
