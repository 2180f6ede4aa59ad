/*
 * Renders a chat from a JSON file for inspection and asserts nothing: the messages reach
 * ChatActivity through the extra it reads, the main looper is idled, each row of the list is
 * printed in order, and the whole window is drawn to a PNG. Headers print as the date between
 * dashes; message lines give the sender or (name hidden), the text, then the time, the status icon
 * and where the time sits.
 */
package com.norneno.presentation.feature.chat

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.NorneNo.SyzranPapaMiradzhio.R
import com.norneno.presentation.feature.chat.view.DateChatView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: `mvn -B test -Dtest=ChatRun -Dmessages=path/to/messages.json` shows the messages
 * in ChatActivity, prints each row and writes the screen to target/chat.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRun {

    @Test
    fun run() {
        // Fails at once with an error when no messages property names the file; a relative path
        // resolves against the working directory.
        val json = File(System.getProperty("messages") ?: error("name a messages file with -Dmessages=...")).readText()
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra(ChatActivity.EXTRA_MESSAGES, json)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0).let { (it as ViewGroup).getChildAt(0) as ViewGroup }
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (row is DateChatView) {
                println("-- ${row.requireViewById<TextView>(R.id.chat_date_text).text} --")
                continue
            }
            val name = row.requireViewById<TextView>(R.id.message_sender_name)
            val icon = when {
                // Read is checked first, so a row showing both icons prints as read.
                row.requireViewById<View>(R.id.message_status_read).visibility == View.VISIBLE -> "read"
                row.requireViewById<View>(R.id.message_status_delivered).visibility == View.VISIBLE -> "delivered"
                else -> "no icon"
            }
            // Any child in end_time_status means the time shares the text's last line; otherwise
            // it is reported as below.
            val place = if (row.requireViewById<FrameLayout>(R.id.end_time_status).childCount > 0) "at end" else "below"
            println(
                "${if (name.visibility == View.VISIBLE) name.text else "(name hidden)"}: " +
                    "${row.requireViewById<TextView>(R.id.message_text).text} " +
                    "[${row.requireViewById<TextView>(R.id.message_time).text}, $icon, time $place]"
            )
        }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; the target directory must already
        // exist, as it does in a Maven build.
        File("target/chat.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/chat.png")
    }
}
