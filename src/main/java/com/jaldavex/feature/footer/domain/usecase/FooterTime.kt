/*
 * Models the values a footer time slot can hold: a preformatted date, a hidden marker, or a count
 * of seconds that can render itself as zero-padded clock text.
 */
package com.jaldavex.feature.footer.domain.usecase

sealed interface FooterTime {
        data class Date(val formattedDate: String) : FooterTime
        object Hidden : FooterTime
        data class Seconds(val value: Long) : FooterTime {
            fun formatHoursMinutes(): String {
                val hours = value.hoursPart()
                val minutes = value.minutesPart()
                // %02d pads each part to at least two digits but does not cap it, so larger values
                // print wider.
                return String.format("%02d:%02d", hours, minutes)
            }

            fun formatHoursMinutesSeconds(): String {
                val hours = value.hoursPart()
                val minutes = value.minutesPart()
                val seconds = value.secondsPart()
                return String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
        }
    }
