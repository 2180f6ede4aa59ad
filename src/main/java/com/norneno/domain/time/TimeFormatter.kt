package com.norneno.domain.time

import java.util.concurrent.TimeUnit

class TimeFormatter {

    /**
     * A time of day such as "10:00" as milliseconds since the start of the day.
     */
    fun parseToMillis(time: String): Long {
        // Throws on a missing colon or a non-digit part; parts after the second are ignored.
        val (hours, minutes) = time.split(":").map { it.toLong() }
        // "10:00" gives 36,000,000 ms and "22:00" gives 79,200,000 ms.
        return TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes)
    }

    companion object {
        val instance = TimeFormatter()
    }
}
