/*
 * Pairs each selection error reason with an integer code.
 */
package app.obnetro

enum class SelectionErrorCode(private val code: Int) {
    UNKNOWN(-1),
    NONE(0),
    SUSPENDED(1),
    ENDED(2),
    ODDS_CHANGED(3),
    HANDICAP_CHANGED(4);

    companion object
}
