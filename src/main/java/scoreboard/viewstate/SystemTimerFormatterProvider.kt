package scoreboard.viewstate

import app.platform.SystemWrapper

class SystemTimerFormatterProvider(private val systemWrapper: vq0.a_2<SystemWrapper>, private val periodNameConverter: vq0.a_2<PeriodNameConverter>) :
        mo0.c_2<SystemTimerFormatter> {
    /**
     * Resolves both dependencies on each call, so every get builds a new formatter.
     */
    override fun get() = createSystemTimerFormatter(systemWrapper.get(), periodNameConverter.get())

    companion object {
        @JvmStatic
        fun create(systemWrapper: vq0.a_2<SystemWrapper>, periodNameConverter: vq0.a_2<PeriodNameConverter>) =
                SystemTimerFormatterProvider(systemWrapper, periodNameConverter)

        // Builds directly from already resolved dependencies.
        fun createSystemTimerFormatter(systemWrapper: SystemWrapper, periodNameConverter: PeriodNameConverter) =
                SystemTimerFormatter(systemWrapper, periodNameConverter)
    }
}
