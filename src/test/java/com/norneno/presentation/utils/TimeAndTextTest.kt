/*
 * Covers time and text helpers: TimePeriod parsing and its checks against the current time,
 * DateCountdownUtils stages, URL extraction and JSON-to-map conversion. at() fixes a calendar on
 * one day with zero milliseconds, so comparisons at period edges are exact.
 */
package com.norneno.presentation.utils

import com.norneno.data.dto.delivery.TimePeriod
import com.norneno.domain.settings.PreorderSettings
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class TimeAndTextTest {

    private fun at(hour: Int, minute: Int, second: Int = 0) = Calendar.getInstance().apply {
        set(2026, Calendar.DECEMBER, 12, hour, minute, second)
        set(Calendar.MILLISECOND, 0)
    }

    @Test
    fun readsWorkHours() {
        val period = TimePeriod("10:00 - 22:00")
        // 10 hours is 36,000,000 ms and 22 hours is 79,200,000 ms from the start of the day.
        assertEquals(listOf(36_000_000L, 79_200_000L), listOf(period.begin, period.end))
        assertEquals(listOf(false, false), listOf(period.isAllDay, period.isDayOff()))
        assertTrue(TimePeriod("00:00 - 23:59").isAllDay)
        // A bare dash, an empty string and empty() all mean a day off.
        assertEquals(listOf(true, true, true), listOf(TimePeriod("-").isDayOff(), TimePeriod("").isDayOff(), TimePeriod.empty().isDayOff()))
    }

    @Test
    fun checksCurrentTimeAgainstPeriodEdges() {
        val period = TimePeriod("10:00 - 22:00")
        // Both edges are exclusive: exactly 10:00 and 22:00 fall outside, while one second inside
        // either edge is in.
        assertEquals(
            listOf(false, true, true, false),
            listOf(at(10, 0), at(10, 0, 1), at(21, 59, 59), at(22, 0)).map { period.isCurrentTimeBetweenTimePeriod(it) },
        )
        // With 30 preorder minutes and the flag set, the start moves to 10:30, so 10:15 passes
        // only without the flag and 10:30:01 passes with it; the shared setting is reset in
        // finally.
        PreorderSettings.settings.minutes = 30
        try {
            assertEquals(
                listOf(true, false, true),
                listOf(at(10, 15), at(10, 15), at(10, 30, 1)).mapIndexed { i, time -> period.isCurrentTimeBetweenTimePeriod(time, i > 0) },
            )
        } finally {
            PreorderSettings.settings.minutes = 0
        }
    }

    @Test
    fun countsDownByDayStage() {
        val parts = mutableListOf<List<Int>>()
        val from = at(20, 0).timeInMillis
        for (seconds in listOf(5415L, 5 * 3600L, 29 * 3600L, 3 * 86400L + 61)) {
            DateCountdownUtils.countdownUntil(java.util.Date(from + seconds * 1000), at(20, 0)) { stage, days, hours, minutes, secs ->
                parts += listOf(stage, days, hours, minutes, secs)
            }
        }
        // 5415 s is 1 h 30 min 15 s at stage 0, 29 h becomes 1 day 5 h, and 3 days plus 61 s is 3
        // d 0 h 1 min 1 s.
        assertEquals(
            listOf(listOf(0, 0, 1, 30, 15), listOf(1, 0, 5, 0, 0), listOf(2, 1, 5, 0, 0), listOf(3, 3, 0, 1, 1)),
            parts,
        )
    }

    @Test
    fun extractsUrlsAndParsesJson() {
        assertEquals(
            listOf("https://example.com/a?b=1", "ftp://files.example.org/x"),
            UrlExtractor.extractUrls("See https://example.com/a?b=1 and ftp://files.example.org/x today"),
        )
        assertEquals(emptyList<String>(), UrlExtractor.extractUrls("no links here"))

        val map = JsonMapConverter.parseJsonObject(JsonParser.parseString("""{"a": 1, "b": {"c": "d"}}""").asJsonObject)
        // Numbers come back as Double and nested objects as maps.
        assertEquals(1.0, map["a"])
        assertEquals(mapOf("c" to "d"), map["b"])
    }
}
