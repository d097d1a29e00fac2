package app.sport.util.time

import java.util.Locale
import java.util.concurrent.TimeUnit

/** Match clocks of the legacy scoreboards; times are in milliseconds. */
object DateHelper {

    /** The match minute, as football shows it: 2,700,000 ms (45 min) gives "45'". */
    @JvmStatic
    fun formatMatchTime(elapsedMillis: Int): String = "${TimeUnit.MILLISECONDS.toMinutes(elapsedMillis.toLong())}'"

    /** Minutes and seconds of play: 605,000 ms gives "10:05". */
    @JvmStatic
    fun formatElapsedTime(elapsedMillis: Int): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis.toLong())
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
    }
}
