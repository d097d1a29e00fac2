/*
 * A timer formatter whose clock is the system wrapper's current time in milliseconds.
 */
package scoreboard.viewstate

import app.platform.SystemWrapper

class SystemTimerFormatter(private val systemWrapper: SystemWrapper, periodNameConverter: PeriodNameConverter) :
        TimerFormatter({ systemWrapper.currentTimeMillis() }, periodNameConverter)
