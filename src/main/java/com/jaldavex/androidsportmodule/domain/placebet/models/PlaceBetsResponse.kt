/*
 * Holds the result of placing a bet, keeping the raw status integer and the user's auto-accept
 * setting, and exposes both through derived properties. status starts at STATUS_NONE's value.
 * autoAcceptType converts the settings string and falls back to VOID when the settings or the type
 * are missing.
 */
package com.jaldavex.androidsportmodule.domain.placebet.models

import com.jaldavex.androidusermodule.domain.settings.newsletter.domain.AutoAcceptType
import com.jaldavex.androidusermodule.domain.settings.newsletter.domain.toAutoAcceptType

data class PlaceBetsResponse(
    var identifier: String? = null,
    var stakeId: Long? = null,
    var reference: String? = null,
    var status: Int = BetsResponseStatus.STATUS_NONE.value,
    var betError: BetError? = null,
    var systemBetInfo: SystemBetInfo? = null,
    var betPlacedCount: Int = 0,
    var betSelections: List<PlaceBetsSelection> = arrayListOf(),
    var amount: Double = 0.0,
    var multipleBoostId: Int? = null,
    var tokenDelay: String? = null,
    var placementDelay: Long = 0,
    var isDradalor: Boolean = false,
    val userSettings: PlaceBetsUserSettingsDto? = null,
) {

    val autoAcceptType
        get() = userSettings?.autoAcceptType?.toAutoAcceptType() ?: AutoAcceptType.VOID

    /**
     * Lookup goes by value, not ordinal, so entries may be reordered but their numbers must stay
     * fixed.
     */
    enum class BetsResponseStatus(val value: Int) {
        STATUS_NONE(0),
        STATUS_PENDINGFORREGULATION(1),
        STATUS_PENDINGFORDELAY(2),
        STATUS_PLACED(3),
        STATUS_ENDED(4),
        STATUS_REJECTED(5)
    }

    /**
     * An unmatched integer such as 7 yields STATUS_NONE instead of throwing, while 3 yields
     * STATUS_PLACED.
     */
    val responseStatus: BetsResponseStatus get() {
        return BetsResponseStatus.values().firstOrNull {
            it.value == status
        } ?: BetsResponseStatus.STATUS_NONE
    }
}
