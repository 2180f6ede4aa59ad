package com.norneno.data.dto.delivery

import com.norneno.domain.settings.PreorderSettings
import com.norneno.domain.time.TimeFormatter

import java.io.Serializable
import java.util.Calendar

/**
 * The period is text such as "10:00 - 22:00"; "-" or an empty string means no hours.
 */
data class TimePeriod(val period: String) : Serializable {

    /**
     * Computed once on first access; "-" and empty strings give 0.
     */
    val begin: Long
        /**
         * получить начало периода в миллисекундах с начала дня
         */
        by lazy {
        if (!period.isEmpty() && period != "-")
            TimeFormatter.instance.parseToMillis(period.split(" - ")[0])
        else
            0
    }
    val end: Long
        /**
         * получить конец периода в миллисекундах с начала дня
         */
        by lazy {
        if (!period.isEmpty() && period != "-")
            TimeFormatter.instance.parseToMillis(period.split(" - ")[1])
        else
            0
    }

    /**
     * Requires " - " in the period; "-" alone has no second part for the end value.
     */
    val beginString: String
        get() = period.split(" - ")[0]

    val endString: String
        get() = period.split(" - ")[1]


    /**
     * 86340000 ms is 23:59, that is 23*3600000 + 59*60000.
     */
    val isAllDay: Boolean
        get() = period == "00:00-23:59" || begin == 0L && end == 86340000L

    /**
     * A period of 0 to 0 counts as a day off, as does "-".
     */
    fun isDayOff(): Boolean {
        return (begin == 0L && end == 0L) || period == "-"
    }

    /**
     * сравнивает время из переданного параметра с временем периода
     * @param currentDate - дата со временем или без
     * @param isPreorder - попрпавлять время пары в настройках
     * @return true если текущая дата попадает в указанный период
     */
    fun isCurrentTimeBetweenTimePeriod(currentDate: Calendar, isPreorder: Boolean = false): Boolean {
        // Seconds are counted but milliseconds are dropped, e.g. 10:30:15 gives 37815000.
        val msSinceStartOfDay = currentDate.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 + currentDate.get(Calendar.MINUTE) * 60 * 1000 + currentDate.get(Calendar.SECOND) * 1000
        val result: Boolean
        if (isPreorder) {
            val offsetTime = PreorderSettings.settings.preorderMinutes() * 60 * 1000
            // The start is exclusive (begin + 1) and shifted later by the preorder minutes; the
            // end is exclusive.
            result = begin + 1 + offsetTime <= msSinceStartOfDay.toLong() && end > msSinceStartOfDay.toLong()
        } else {
            result = begin + 1 <= msSinceStartOfDay.toLong() && end > msSinceStartOfDay.toLong()
        }
        return result
    }

    override fun toString(): String {
        return period
    }

    companion object {
        /**
         * An empty period reports as a day off.
         */
        fun empty(): TimePeriod {
            return TimePeriod("-")
        }
    }
}
