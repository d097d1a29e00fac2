package com.jaldavex.androidsportmodule.features.main.evtavio.cashout.explain

import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager

/** The cash-out explanation dialog's view model: the dialog's display is tracked as a screen. */
class CashoutExplainViewModel(private val analyticsManager: AnalyticsManager) {

    fun onResume() = analyticsManager.trackScreen(SCREEN_NAME)

    private companion object {
        const val SCREEN_NAME = "MyBets/CashoutExplain"
    }
}
