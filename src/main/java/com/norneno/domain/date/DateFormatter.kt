package com.norneno.domain.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each call builds a new SimpleDateFormat, which is not safe to share across threads.
 */
class DateFormatter {

    /**
     * The time of day, such as "14:05", in the default time zone.
     */
    fun format(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    companion object {
        val instance = DateFormatter()
    }
}
