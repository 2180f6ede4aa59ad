package app.common.extensions

import android.content.Context
import androidx.annotation.StringRes

/**
 * The app's strings where no context is at hand; the application sets its context at start.
 */
object StringResources {

    private lateinit var context: Context

    fun init(context: Context) {
        // Keeps the application context, so no activity passed in is held.
        this.context = context.applicationContext
    }

    /**
     * Throws until init has run, as the context is lateinit.
     */
    fun get(@StringRes resId: Int): String = context.getString(resId)
}
