/*
 * Shows a message's time and, for messages the client sent, a delivered or read mark. bind reads
 * the sender, status and date of one Message. It picks icon visibility and a theme text color from
 * the sender, dims the whole row, and writes the formatted time.
 */
package com.norneno.presentation.feature.chat.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import app.common.extensions.bindView
import com.NorneNo.SyzranPapaMiradzhio.R
import com.norneno.data.dto.chat.ChatUser
import com.norneno.data.dto.chat.Message
import com.norneno.data.dto.chat.MessageStatus
import com.norneno.domain.date.DateFormatter
import com.google.android.material.color.MaterialColors

class MessageTimeStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val statusTimeForm by bindView<LinearLayout>(R.id.message_time_status)
    private val statusDelivered by bindView<ImageView>(R.id.message_status_delivered)
    private val statusRead by bindView<ImageView>(R.id.message_status_read)
    private val timeMessage by bindView<TextView>(R.id.message_time)

    init {
        inflate(context, R.layout.custom_chat_message_date_and_status, this)
    }

    fun bind(model: Message?) {
        // A null model counts as not sent by the client, so both status icons are hidden and the
        // button text color is used.
        val isClientMessage = model?.from == ChatUser.CLIENT

        // At most one icon shows: DELIVERED shows only the delivered mark, READED only the read
        // mark, and any other status shows neither.
        statusDelivered.isVisible = isClientMessage && model?.status == MessageStatus.DELIVERED
        statusRead.isVisible = isClientMessage && model?.status == MessageStatus.READED

        if (isClientMessage) {
            val themeColor = MaterialColors.getColor(context, R.attr.colorMainText, Color.BLACK)
            statusDelivered.setColorFilter(themeColor)
            statusRead.setColorFilter(themeColor)
            timeMessage.setTextColor(themeColor)
        } else {
            val themeColor = MaterialColors.getColor(context, R.attr.colorButtonText, Color.BLACK)
            timeMessage.setTextColor(themeColor)
        }

        statusTimeForm.alpha = 0.7f
        // With a null model or date the time text is left as it was, while visibility, colors and
        // alpha are still set above.
        model?.date?.let {
            timeMessage.text = DateFormatter.instance.format(it)
        }
    }

}
