package com.android.bastillepost.utils

import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object TimeUtil {
    /**
     * Both methods share this pattern, so only strings in this exact form parse back. Any other
     * string throws DateTimeParseException.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun getLocalDateTimeString(): String {
        return LocalDateTime.now().format(formatter)
    }

    /**
     * Seconds from start to end, both in the form getLocalDateTimeString returns.
     */
    fun findTimeDifferent(start: String, end: String): Long {
        // For example, a start of 10:00:00 and an end of 10:01:30 on the same day give 90. An end
        // before the start gives a negative count.
        return Duration.between(
            LocalDateTime.parse(start, formatter),
            LocalDateTime.parse(end, formatter)
        ).seconds
    }
}
