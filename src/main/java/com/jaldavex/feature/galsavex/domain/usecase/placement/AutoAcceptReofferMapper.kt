/*
 * Turns the stored auto-accept re-offer setting into the acceptance option sent with a bet
 * placement.
 */
package com.jaldavex.feature.galsavex.domain.usecase.placement

import app.betting.model.AcceptanceOption
import com.jaldavex.user.settings.BetsSettingsManager
import betting.settings.AutoAcceptReOffer

class AutoAcceptReofferMapper(private val betsSettingsManager: BetsSettingsManager) {
    fun resolveAcceptResult(): AcceptanceOption {
        val value = betsSettingsManager.settingsSubject.autoAcceptReOffer
        // The setting is read fresh on each call, and the when has no else, so it compiles only
        // while these three values cover every AutoAcceptReOffer case.
        return when (value) {
            AutoAcceptReOffer.ACCEPTED -> AcceptanceOption.AcceptAll
            AutoAcceptReOffer.REFUSED -> AcceptanceOption.AcceptNothing
            AutoAcceptReOffer.VOID -> AcceptanceOption.NoneOption
        }
    }
}
