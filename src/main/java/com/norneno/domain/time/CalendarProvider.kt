/*
 * Gives a fresh Calendar for the current moment in the default zone and locale.
 */
package com.norneno.domain.time

import java.util.Calendar

object CalendarProvider {

    fun now(): Calendar = Calendar.getInstance()
}
