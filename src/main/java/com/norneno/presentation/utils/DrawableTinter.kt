package com.norneno.presentation.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class DrawableTinter {

    /**
     * Mutates first, so other views that share the drawable's resource keep their own tint.
     */
    fun tint(drawable: Drawable?, @ColorInt color: Int) {
        // A null drawable is skipped; the tint replaces any tint set before.
        drawable?.mutate()?.setTint(color)
    }

    companion object {
        val instance = DrawableTinter()
    }
}
