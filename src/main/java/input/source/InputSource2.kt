package input.source

@JvmInline
value class InputSource2 private constructor(val value: Int) {

    companion object {
        val Touch: InputSource2 =
            InputSource2(value = 1)

        val Keyboard: InputSource2 =
            InputSource2(value = 2)
    }

    /**
     * The private constructor limits instances to the two constants below, so "Error" covers any
     * other value.
     */
    override fun toString(): String =
        when (value) {
            Touch.value -> "Touch"
            Keyboard.value -> "Keyboard"
            else -> "Error"
        }
}
