/*
 * Splits a count of seconds into days, hours, minutes and seconds and also puts it into a stage
 * from 0 to 3, measured in calendar days from a start time. The parts and the stage are passed to
 * a callback instead of being returned. countdownUntil works out the seconds between two instants
 * and then hands them to invokeCountdownParts. secondsUntilEndOfDay moves the given Calendar to
 * 23:59:59.999 of its own day, so any Calendar passed in as fromDate is changed by the call.
 */
package com.norneno.presentation.utils

import com.norneno.domain.time.CalendarProvider
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object DateCountdownUtils {

    @Suppress("MagicNumber")
    fun invokeCountdownParts(
        secondsNumber: Long,
        fromDate: Calendar = CalendarProvider.now(),
        action: (stage: Int, days: Int, hours: Int, minutes: Int, seconds: Int) -> Unit,
    ) {
        // This call changes fromDate in place. fromDate is not read again in this method.
        val secondsUntilEndOfDay: Long = secondsUntilEndOfDay(fromDate)
        val secondsUtilEndOfNextDay: Long = secondsUntilEndOfDay + SECONDS_IN_DAY
        // Example: with 3600 s left in today, 3000 gives stage 0, 50000 gives 1 (3600 ≤ 50000 <
        // 90000) and 100000 gives 2 (90000 ≤ 100000 < 176400). Anything larger gives 3. Negative
        // counts always give 0.
        val countdownStage = when {
            secondsNumber < secondsUntilEndOfDay -> 0
            secondsUntilEndOfDay <= secondsNumber && secondsNumber < secondsUtilEndOfNextDay -> 1
            secondsUtilEndOfNextDay <= secondsNumber && secondsNumber < secondsUtilEndOfNextDay + SECONDS_IN_DAY -> 2
            else -> 3
        }
        with(TimeUnit.SECONDS) {
            val days = toDays(secondsNumber)
            // Each part is its unit's total minus the next larger unit's total. For 90061 s: days
            // 1, hours 25−24=1, minutes 1501−1500=1, seconds 90061−90060=1.
            val hours = (toHours(secondsNumber) - 24 * days)
            val minutes = (toMinutes(secondsNumber) - toHours(secondsNumber) * 60)
            val seconds = (toSeconds(secondsNumber) - toMinutes(secondsNumber) * 60)
            action(countdownStage, days.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt())
        }
    }

    fun countdownUntil(
        toDate: Date,
        fromDate: Calendar = CalendarProvider.now(),
        action: (stage: Int, days: Int, hours: Int, minutes: Int, seconds: Int) -> Unit,
    ) {
        // Integer division drops the milliseconds. A toDate in the past gives a negative count.
        val secondsNumber = (toDate.time - fromDate.time.time) / 1000
        invokeCountdownParts(secondsNumber, fromDate, action)
    }

    @Suppress("MagicNumber")
    fun secondsUntilEndOfDay(calendar: Calendar): Long {
        val current: Long = calendar.timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val endOfDay: Long = calendar.timeInMillis
        val declaredDiff = endOfDay - current
        // Rounds to the nearest second, so 1499 ms gives 1 and 1500 ms gives 2.
        return Math.round(declaredDiff.toFloat() / 1000).toLong()
    }

    private const val SECONDS_IN_DAY = 60 * 60 * 24
}
