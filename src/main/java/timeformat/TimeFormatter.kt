/*
 * Formats seconds as whole minutes and zero-padded seconds; for example, 125.7 becomes 2:05.
 */
package timeformat

object TimeFormatter {
    @JvmStatic
    fun formatTime(seconds: Float): String {
        val min = (seconds / 60).toInt()
        val sec = (seconds % 60).toInt()
        return String.format("%d:%02d", min, sec)
    }
}
