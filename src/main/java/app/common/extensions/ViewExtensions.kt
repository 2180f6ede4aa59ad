package app.common.extensions

import android.view.View
import androidx.annotation.IdRes

/**
 * Looks the child view up on first access, so it can be declared before the layout is inflated.
 */
fun <T : View> View.bindView(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id)!! }
