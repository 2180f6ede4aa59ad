/*
 * An open TextView base whose JvmOverloads constructors serve code and layout inflation,
 * defaulting to the theme's textViewStyle.
 */
package com.norneno.presentation.base.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.AttrRes

open class BaseTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr)
