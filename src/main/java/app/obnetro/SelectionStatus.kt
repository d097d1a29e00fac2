/*
 * Names selection states, each holding a private integer value from 0 to 3.
 */
package app.obnetro

enum class SelectionStatus(private val value: Int) {
    NONE(0),
    VALID(1),
    SUSPENDED(2),
    ENDED(3);

    companion object
}
