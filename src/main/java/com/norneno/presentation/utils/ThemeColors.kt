/*
 * Reads the message background colour from the theme's colorMessageBackground attribute, falling
 * back to white when the theme lacks it; one shared instance serves all callers.
 */
package com.norneno.presentation.utils

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.NorneNo.SyzranPapaMiradzhio.R
import com.google.android.material.color.MaterialColors

class ThemeColors {

    @ColorInt
    fun messageBackgroundColor(context: Context): Int =
        MaterialColors.getColor(context, R.attr.colorMessageBackground, Color.WHITE)

    companion object {
        val instance = ThemeColors()
    }
}
