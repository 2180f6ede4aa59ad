/*
 * Drives ChatActivity under Robolectric with four messages over two days and checks the rows it
 * builds: day headers, sender names shown only at the start of each run, times, status icons, text
 * and bubble colours, where the time sits, the signed-in client's name and a tappable link. Each
 * call to rows() launches the activity afresh, so every test gets new views, and the small
 * extensions read one row's children by id.
 */
package com.norneno.presentation.feature.chat

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.common.core.session.Client
import app.common.core.session.SessionHolder
import com.NorneNo.SyzranPapaMiradzhio.R
import com.norneno.presentation.feature.chat.view.DateChatView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatActivityTest {

    /**
     * Two operator messages in a row test name hiding, the third message carries the only link,
     * and the last falls on the next day with text long enough to wrap.
     */
    private val messages = """[
        {"id": 1, "date": "2026-12-11T09:15:00Z", "from": "client", "text": "Hello", "status": "readed"},
        {"id": 2, "date": "2026-12-11T09:16:00Z", "from": "operator", "text": "Hi"},
        {"id": 3, "date": "2026-12-11T09:17:00Z", "from": "operator", "text": "See https://example.com/a now"},
        {"id": 4, "date": "2026-12-12T18:02:00Z", "from": "client", "status": "delivered",
         "text": "A message long enough to wrap over several lines of the narrow screen of this test"}
    ]"""

    @Before
    fun setUp() {
        // DateFormatter and the day headers use the default zone, so pinning UTC keeps the headers
        // and the 09:15 time the same on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    private fun rows(): List<View> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra(ChatActivity.EXTRA_MESSAGES, messages)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // Runs any work still queued on the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The content view is the ScrollView whose only child is the LinearLayout of rows.
        val list = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE
    private fun View.timeAtEnd() = requireViewById<FrameLayout>(R.id.end_time_status).childCount == 1

    /**
     * Needs a laid-out bubble, since Bitmap.createBitmap rejects a zero width or height, so rows()
     * must have run setup and idled first.
     */
    private fun View.bubbleColour(): Int {
        val bubble = requireViewById<View>(R.id.message_background)
        val bitmap = Bitmap.createBitmap(bubble.width, bubble.height, Bitmap.Config.ARGB_8888)
        bubble.draw(Canvas(bitmap))
        return bitmap.getPixel(bubble.width / 2, 2)
    }

    @Test
    fun showsDaysNamesTimesStatusesAndColours() {
        val rows = rows()
        // Header, the first day's three messages, header, then the last message.
        assertEquals(listOf(true, false, false, false, true, false), rows.map { it is DateChatView })
        val (client, operator, operatorAgain, wrapped) = rows.filter { it !is DateChatView }

        // With no signed-in client the names are the default labels; operatorAgain is left out
        // because its name is hidden.
        assertEquals(listOf("Client", "Operator", "Client"), listOf(client, operator, wrapped).map { it.text(R.id.message_sender_name) })
        // Names show on the first message and at each change of sender, and hide on the operator's
        // second message in a row.
        assertEquals(listOf(true, true, false, true), listOf(client, operator, operatorAgain, wrapped).map { it.shown(R.id.message_sender_name) })
        assertEquals("09:15", client.text(R.id.message_time))

        // The readed status shows only the read icon, delivered shows only the delivered icon, and
        // the operator message without a status shows neither.
        assertEquals(listOf(false, true), listOf(client.shown(R.id.message_status_delivered), client.shown(R.id.message_status_read)))
        assertEquals(listOf(true, false), listOf(wrapped.shown(R.id.message_status_delivered), wrapped.shown(R.id.message_status_read)))
        assertEquals(listOf(false, false), listOf(operator.shown(R.id.message_status_delivered), operator.shown(R.id.message_status_read)))

        // Client and operator messages differ in text and bubble colour, and the wrapped client
        // message keeps the client bubble colour.
        assertEquals(0xFF1B1B1B.toInt(), client.requireViewById<TextView>(R.id.message_text).currentTextColor)
        assertEquals(0xFFFFFFFF.toInt(), operator.requireViewById<TextView>(R.id.message_text).currentTextColor)
        assertEquals(0xFFDCF3C8.toInt(), client.bubbleColour())
        assertEquals(0xFF2E6DB4.toInt(), operator.bubbleColour())
        assertEquals(0xFFDCF3C8.toInt(), wrapped.bubbleColour())

        // The short message keeps its time in the end frame on the text's line; the wrapped one
        // has it in the bottom frame instead.
        assertEquals(listOf(true, false), listOf(client.timeAtEnd(), wrapped.timeAtEnd()))
        assertEquals(1, wrapped.requireViewById<FrameLayout>(R.id.bottom_time_status).childCount)
    }

    @Test
    fun showsSignedInClientsName() {
        // SessionHolder.instance is shared, so the client is cleared in finally to keep other
        // tests from seeing a signed-in one.
        SessionHolder.instance.current = Client("Anna")
        try {
            // Row 1 is the first message, a client's, just after the day header; the signed-in
            // name replaces the default label.
            assertEquals("Anna", rows()[1].text(R.id.message_sender_name))
        } finally {
            SessionHolder.instance.current = null
        }
    }

    @Test
    fun tapOnLinkStartsViewIntent() {
        // Row 3 is the operator's second message, the one holding the link.
        val textView = rows()[3].requireViewById<TextView>(R.id.message_text)
        val text = textView.text as Spannable
        // single() also asserts that exactly one clickable span was made.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("https://example.com/a", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))

        span.onClick(textView)

        // The started intent is taken from Robolectric's record of activity starts.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/a", started.dataString)
    }
}
