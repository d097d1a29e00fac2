package version

/**
 * An app version name such as "7.12.1", ordered part by part as numbers ("7.10" is above "7.9").
 * A missing part counts as 0 and the non-digit tail of a part ("3-beta") is ignored.
 */
data class Version(val versionName: String) : Comparable<Version> {

    private val parts: List<Int> =
        versionName.split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}
