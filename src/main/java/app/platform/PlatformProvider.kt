package app.platform

/**
 * Dagger factory of the SystemWrapper (the clock the timers read), which needs nothing: every
 * get() returns a new one.
 */
class PlatformProvider : dagger.internal.Factory<SystemWrapper> {
    override fun get(): SystemWrapper = SystemWrapper()

    companion object {
        @JvmStatic
        fun create(): PlatformProvider = PlatformProvider()
    }
}
