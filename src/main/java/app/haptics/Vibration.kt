/*
 * Describes a vibration pattern in two forms: as a VibrationEffect that carries amplitudes, and as
 * an amplitude-free array of off and on durations. A Waveform plays its Waves in order, and a
 * OneShot plays a single Wave.
 */
package app.haptics

import android.os.VibrationEffect

sealed interface Vibration {

  fun toVibrationEffect(): VibrationEffect

  fun toTimings(): LongArray

  data class Waveform(val waves: kotlinx.collections.immutable.ImmutableList<Wave>) : Vibration {

    override fun toVibrationEffect(): VibrationEffect {
      // The first entry is a silent segment of zero length, the waves follow it.
      val timings = LongArray(waves.size + 1)
      timings[0] = 0L
      waves.forEachIndexed { index, wave -> timings[index + 1] = wave.duration }
      val amplitudes = IntArray(waves.size + 1)
      amplitudes[0] = 0
      waves.forEachIndexed { index, wave -> amplitudes[index + 1] = wave.amplitude }
      // Passing -1 as the repeat index plays the pattern once, with no looping.
      return VibrationEffect.createWaveform(timings, amplitudes, -1)
    }

    /**
     * Each wave becomes a zero-length pause followed by its duration, so waves of 100 and 50 ms
     * give [0, 100, 0, 50].
     */
    override fun toTimings(): LongArray =
      waves
        .flatMap { listOf(0L, it.duration) }
        .toLongArray()
  }

  data class OneShot(val wave: Wave) : Vibration {

    override fun toVibrationEffect(): VibrationEffect = VibrationEffect.createOneShot(wave.duration, wave.amplitude)

    override fun toTimings(): LongArray = longArrayOf(0L, wave.duration)
  }

  data class Wave(
    val duration: Long,
    val amplitude: Int,
  )
}
