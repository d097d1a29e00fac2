package com.jaldavex.tactics.bottomsheet

import app.haptics.Vibration
import kotlinx.collections.immutable.persistentListOf

/**
 * Three fixed waveforms, built once and shared by every caller. All three start with the same
 * Wave(708L, 94), and every second entry is a pause (amplitude 0).
 */
object BottomSheetAnimationSpecs {
    val expandSpecs: Vibration.Waveform = Vibration.Waveform(
        persistentListOf(
            Vibration.Wave(708L, 94),
            Vibration.Wave(24L, 0),
            Vibration.Wave(97L, 132),
            Vibration.Wave(74L, 0),
            Vibration.Wave(595L, 68),
            Vibration.Wave(81L, 0),
            Vibration.Wave(225L, 94),
        ),
    )

    val openSpecs: Vibration.Waveform = Vibration.Waveform(
        persistentListOf(
            Vibration.Wave(708L, 94),
            Vibration.Wave(34L, 0),
            Vibration.Wave(10L, 132),
            Vibration.Wave(27L, 0),
            Vibration.Wave(10L, 61),
            Vibration.Wave(28L, 0),
            Vibration.Wave(10L, 94),
            Vibration.Wave(34L, 0),
            Vibration.Wave(10L, 84),
            Vibration.Wave(30L, 0),
            Vibration.Wave(10L, 68),
            Vibration.Wave(30L, 0),
            Vibration.Wave(10L, 104),
            Vibration.Wave(96L, 0),
            Vibration.Wave(10L, 117),
            Vibration.Wave(101L, 0),
            Vibration.Wave(10L, 117),
            Vibration.Wave(99L, 0),
            Vibration.Wave(10L, 61),
            Vibration.Wave(94L, 0),
            Vibration.Wave(10L, 85),
            Vibration.Wave(100L, 0),
            Vibration.Wave(10L, 115),
            Vibration.Wave(97L, 0),
            Vibration.Wave(10L, 150),
            Vibration.Wave(75L, 0),
            Vibration.Wave(235L, 160),
            Vibration.Wave(133L, 0),
            Vibration.Wave(10L, 214),
            Vibration.Wave(88L, 0),
            Vibration.Wave(10L, 214),
        ),
    )

    val closeSpecs: Vibration.Waveform = Vibration.Waveform(
        persistentListOf(
            Vibration.Wave(708L, 94),
            Vibration.Wave(13L, 0),
            Vibration.Wave(97L, 132),
            Vibration.Wave(74L, 0),
            Vibration.Wave(10L, 132),
            Vibration.Wave(86L, 0),
            Vibration.Wave(10L, 61),
            Vibration.Wave(90L, 0),
            Vibration.Wave(10L, 94),
            Vibration.Wave(90L, 0),
            Vibration.Wave(10L, 84),
            Vibration.Wave(84L, 0),
            Vibration.Wave(10L, 68),
            Vibration.Wave(90L, 0),
            Vibration.Wave(10L, 104),
            Vibration.Wave(87L, 0),
            Vibration.Wave(10L, 117),
            Vibration.Wave(65L, 0),
            Vibration.Wave(235L, 160),
        ),
    )
}
