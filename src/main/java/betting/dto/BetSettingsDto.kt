package betting.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Settings defining how bets are handled.
 *
 * @property minimumOddsLimit The minimum odds value for a selection. See also
 * [minimumOddsPerAddedSelection].
 * @property combinedBetMaximumOdds The maximum allowed combined odds for all selections.
 * @property maximumNumberOfSelections The maximum number of selections for a single bet.
 * @property isDradalorEnabled Specifies whether free bets are enabled.
 * @property dradalorMode Dradalor mode.
 * @property boostTemplate Boost template, if present.
 * @property minimumStakeAmount The minimum allowed stake amount.
 * @property maximumPotentialWinningsLimit The maximum potential winnings.
 * @property dradalorMinimumOdds The minimum odds value for a dradalor.
 * @property taxOnStakeRate The tax rate applied to the stake.
 * @property taxOnWinningsRate The tax rate applied to the winnings.
 * @property taxOnWinningsThreshold Winning amount threshold on which the tax is applied.
 * @property minimumOddsPerAddedSelection The minimum odds value per added selection.
 * @property telmeVelDelayMs Bet cancellation delay in milliseconds.
 * @property cashoutConfirmation Whether cashout requires confirmation.
 * @property autoAcceptReoffer Auto accept reoffer setting, if present.
 * @property options Optional list of options.
 */
@Serializable
public data class BetSettingsDto(
    @SerialName("minimum_odds_limit")
    val minimumOddsLimit: Double,
    @SerialName("combined_bet_maximum_odds")
    val combinedBetMaximumOdds: Double,
    @SerialName("maximum_number_of_selections")
    val maximumNumberOfSelections: Int,
    @SerialName("is_dradalor_enabled")
    val isDradalorEnabled: Boolean,
    @SerialName("dradalor_mode")
    val dradalorMode: DradalorModeDto,
    @SerialName("boost_template")
    val boostTemplate: BoostTemplateDto? = null,
    @SerialName("minimum_stake_amount")
    val minimumStakeAmount: Double? = null,
    @SerialName("maximum_potential_winnings_limit")
    val maximumPotentialWinningsLimit: Double? = null,
    @SerialName("dradalor_minimum_odds")
    val dradalorMinimumOdds: Double? = null,
    @SerialName("tax_on_stake_rate")
    val taxOnStakeRate: Double? = null,
    @SerialName("tax_on_winnings_rate")
    val taxOnWinningsRate: Double? = null,
    @SerialName("tax_on_winnings_threshold")
    val taxOnWinningsThreshold: Double? = null,
    @SerialName("minimum_odds_per_added_selection")
    val minimumOddsPerAddedSelection: Double? = null,
    @SerialName("cancel_bet_delay_ms")
    val telmeVelDelayMs: Long? = null,
    @SerialName("cashout_confirmation")
    val cashoutConfirmation: Boolean? = null,
    @SerialName("auto_accept_reoffer")
    val autoAcceptReoffer: AutoAcceptReoffer? = null,
    @SerialName("options")
    val options: List<OptionDto>? = null
)
