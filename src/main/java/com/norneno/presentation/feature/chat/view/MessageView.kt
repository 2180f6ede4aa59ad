/*
 * Renders one chat bubble with a sender label, a tinted background, message text with tappable
 * links, and a time and status row. bindMessage chooses the name, tint and a single text color by
 * sender. It then turns each found URL occurrence into a clickable span in that color. Finally it
 * attaches a fresh MessageTimeStatusView at the end of the bubble, which a pre-draw check moves
 * below multi-line text.
 */
package com.norneno.presentation.feature.chat.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import app.common.core.session.SessionHolder
import app.common.extensions.ContextHelper
import app.common.extensions.StringResources
import app.common.extensions.bindView
import com.NorneNo.SyzranPapaMiradzhio.R
import com.norneno.data.dto.chat.ChatUser
import com.norneno.data.dto.chat.Message
import com.norneno.presentation.utils.DrawableTinter
import com.norneno.presentation.utils.ThemeColors
import com.norneno.presentation.utils.UrlExtractor
import com.google.android.material.color.MaterialColors

class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val senderName by bindView<TextView>(R.id.message_sender_name)
    private val textMessage by bindView<TextView>(R.id.message_text)
    private val backgroundView by bindView<LinearLayout>(R.id.message_background)
    private val bottomTimeStatus by bindView<FrameLayout>(R.id.bottom_time_status)
    private val endTimeStatus by bindView<FrameLayout>(R.id.end_time_status)

    init {
        inflate(context, R.layout.custom_chat_message, this)
    }

    @Suppress("NestedBlockDepth")
    fun bindMessage(model: Message?) {
        // The name shows when the model is null or isShownName is true or null; only an explicit
        // false hides it.
        if (model?.isShownName != false) {
            senderName.isVisible = true
        } else {
            senderName.isVisible = false
        }

        val color = if (model?.from == ChatUser.CLIENT) {
            // Falls back to the generic client label when there is no session client or its name
            // is null.
            val clientName = SessionHolder.instance.client()?.name ?: StringResources.get(R.string.chat_client)
            senderName.text = clientName

            backgroundView.background.setTint(ThemeColors.instance.messageBackgroundColor(context))
            MaterialColors.getColor(context, R.attr.colorMainText, Color.BLACK)
        } else {
            val operatorName = StringResources.get(R.string.chat_operator)
            senderName.text = operatorName

            DrawableTinter.instance.tint(backgroundView.background, ContextHelper.accentColor(context))
            MaterialColors.getColor(context, R.attr.colorButtonText, Color.BLACK)
        }
        senderName.setTextColor(color)
        textMessage.setTextColor(color)

        model?.text?.let {
            val messageLinks = UrlExtractor.extractUrls(it)

            if (messageLinks.isNullOrEmpty()) {
                textMessage.text = it
            }

            // The text is set again as SPANNABLE even without links, so the cast below holds;
            // LinkMovementMethod lets taps reach the ClickableSpans.
            textMessage.movementMethod = LinkMovementMethod.getInstance()
            textMessage.setText(it, TextView.BufferType.SPANNABLE)
            val mSpan = textMessage.text as Spannable

            messageLinks.forEach { link ->
                var indexOfFirstLinkChar = -1
                do {
                    // Each search starts after the previous match, so a link found at 0 and at 20
                    // gets spans over 0 to its length and 20 to 20 plus its length; a result of -1
                    // ends the loop.
                    indexOfFirstLinkChar = it.indexOf(link, indexOfFirstLinkChar + 1, false)
                    if (indexOfFirstLinkChar == -1) break
                    mSpan.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                ContextHelper.openLink(context, link, true)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // Keeps the default link drawing, such as the underline, but draws
                                // the link in the bubble's text color.
                                ds.color = color
                            }
                        },
                        indexOfFirstLinkChar, indexOfFirstLinkChar + link.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    indexOfFirstLinkChar++
                } while (true)
            }
        }

        // A new time/status view is made on every bind, so both containers are cleared first to
        // avoid stacking views from an earlier bind.
        val messageTimeStatusView = MessageTimeStatusView(context)
        messageTimeStatusView.bind(model)
        endTimeStatus.removeAllViews()
        bottomTimeStatus.removeAllViews()
        endTimeStatus.addView(messageTimeStatusView)

        // A message that wraps to several lines shows its time and status below the text
        OneShotPreDrawListener.add(textMessage) {
            // The text layout is only ready once the view is measured, which is why this runs
            // before the next draw; the view leaves endTimeStatus before it is added again,
            // because a view has one parent.
            val textLayout = textMessage.layout
            if (textLayout.lineCount > 1) {
                endTimeStatus.removeAllViews()
                bottomTimeStatus.addView(messageTimeStatusView)
            }
        }
    }

}
