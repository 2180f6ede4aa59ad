/*
 * Draws a date label in the chat: construction inflates the layout that holds the bound text view,
 * and setDate then writes the text and applies theme colors, so setDate only works after init has
 * run.
 */
package com.norneno.presentation.feature.chat.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.common.extensions.bindView
import com.NorneNo.SyzranPapaMiradzhio.R
import com.norneno.presentation.base.view.base.BaseTextView
import com.norneno.presentation.utils.ThemeColors
import com.google.android.material.color.MaterialColors

class DateChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val chatDate by bindView<BaseTextView>(R.id.chat_date_text)

    init {
        inflate(context, R.layout.custom_chat_date, this)
    }

    fun setDate(date: String) {
        chatDate.text = date
        // Tints the label background with the same message background color that MessageView uses
        // for client bubbles.
        chatDate.background.setTint(ThemeColors.instance.messageBackgroundColor(context))
        chatDate.setTextColor(MaterialColors.getColor(context, R.attr.colorMainText, Color.BLACK))
    }

}
