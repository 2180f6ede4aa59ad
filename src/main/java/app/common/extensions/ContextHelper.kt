package app.common.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors

object ContextHelper {

    /**
     * Falls back to black when the context's theme does not resolve colorAccent.
     */
    @ColorInt
    fun accentColor(context: Context): Int = MaterialColors.getColor(context, android.R.attr.colorAccent, Color.BLACK)

    /**
     * Opens the link in whatever app views it; newTask is needed when the context is not an activity.
     */
    fun openLink(context: Context, url: String, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Throws ActivityNotFoundException when no installed app can view the link.
        context.startActivity(intent)
    }
}
