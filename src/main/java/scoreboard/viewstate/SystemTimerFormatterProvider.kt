/*
 * Dagger factory for SystemTimerFormatter. create wraps the system wrapper and period converter
 * providers, and get reads both and passes them to createSystemTimerFormatter, which builds a new
 * formatter.
 */
package scoreboard.viewstate

import app.platform.SystemWrapper

class SystemTimerFormatterProvider(private val systemWrapper: javax.inject.Provider<SystemWrapper>, private val periodNameConverter: javax.inject.Provider<PeriodNameConverter>) :
        dagger.internal.Factory<SystemTimerFormatter> {
    /**
     * No instance is kept, so each call returns a fresh formatter.
     */
    override fun get() = createSystemTimerFormatter(systemWrapper.get(), periodNameConverter.get())

    companion object {
        @JvmStatic
        fun create(systemWrapper: javax.inject.Provider<SystemWrapper>, periodNameConverter: javax.inject.Provider<PeriodNameConverter>) =
                SystemTimerFormatterProvider(systemWrapper, periodNameConverter)

        fun createSystemTimerFormatter(systemWrapper: SystemWrapper, periodNameConverter: PeriodNameConverter) =
                SystemTimerFormatter(systemWrapper, periodNameConverter)
    }
}
