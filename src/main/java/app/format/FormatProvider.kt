package app.format

/**
 * Dagger factory of the DateFormatter, which needs nothing: every get() returns a new one.
 */
class FormatProvider : dagger.internal.Factory<DateFormatter> {
    override fun get(): DateFormatter = DateFormatter()

    companion object {
        @JvmStatic
        fun create(): FormatProvider = FormatProvider()
    }
}
