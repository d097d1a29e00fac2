/*
 * Tells the two input sources apart by an int code. Because the constructor is private, Touch and
 * Keyboard are the only instances.
 */
package input.source

@JvmInline
value class InputMode private constructor(val value: Int) {

    companion object {
        val Touch: InputMode =
            InputMode(value = 1)

        val Keyboard: InputMode =
            InputMode(value = 2)
    }

    override fun toString(): String =
        when (value) {
            // Any other code prints as Error.
            Touch.value -> "Touch"
            Keyboard.value -> "Keyboard"
            else -> "Error"
        }
}
