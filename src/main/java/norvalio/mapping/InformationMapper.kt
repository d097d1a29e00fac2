/*
 * Builds the condition rows for a challenge request, each pairing an icon, a fixed label and a
 * value. The dates row is always present. Every other row is null when its source is missing, or
 * for rules when the list is empty. The list therefore always holds eight entries, with nulls in
 * place of absent rows, and RulesSectionsMapper drops those nulls. Odds and stake values go
 * through the injected or shared formatters instead of being shown raw.
 */
package norvalio.mapping

import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.formatOdds
import app.timeline.TimeRangeMapper
import betting2.TextResource
import challenge.ChallengeCreationRequest
import com.jaldavex.feature.norvalio.ui.NorvaLioItemViewState.ConditionViewState
import com.jaldavex.feature.norvalio.ui.NorvaLioStrings
import icons.IconResources

class InformationMapper(
    private val rulesDateConverter: TimeRangeMapper,
    private val currencyFormatter: CurrencyFormatter
) {

    /**
     * Row order here is the display order, and nulls keep their slots until the caller filters
     * them.
     */
    fun map(information: ChallengeCreationRequest): List<ConditionViewState?> =
        listOf(
            ConditionViewState(
                IconResources.DATES,
                TextResource.SingularText(NorvaLioStrings.DATES_LABEL),
                rulesDateConverter.formatTimeRange(information.startDate, information.endDate)
            ),
            information.rules.takeIf { it.isNotEmpty() }?.let {
                // Rules are joined one per line, so a list of "A" and "B" shows as two lines.
                ConditionViewState(
                    IconResources.RULES,
                    TextResource.SingularText(NorvaLioStrings.RULES_LABEL),
                    TextResource.RawText(
                        it.joinToString("\n")
                    )
                )
            },
            information.subtitle?.let {
                ConditionViewState(
                    IconResources.SUBTITLE,
                    TextResource.SingularText(NorvaLioStrings.SUBTITLE_LABEL),
                    TextResource.RawText(it)
                )
            },
            information.footnote?.let {
                ConditionViewState(
                    IconResources.FOOTNOTE,
                    TextResource.SingularText(NorvaLioStrings.FOOTNOTE_LABEL),
                    TextResource.RawText(it)
                )
            },
            information.odds?.let {
                ConditionViewState(
                    IconResources.ODDS,
                    TextResource.SingularText(NorvaLioStrings.ODDS_LABEL),
                    TextResource.RawText(it.toDouble().formatOdds())
                )
            },
            information.stake?.let {
                // Stake is shown as a currency amount using the AUTO format style.
                ConditionViewState(
                    IconResources.STAKE,
                    TextResource.SingularText(NorvaLioStrings.STAKE_LABEL),
                    TextResource.RawText(currencyFormatter.format(CurrencyFormatStyle.AUTO, it.toDouble()))
                )
            },
            information.maxParticipants?.let {
                // The participant limit is passed as an Int argument to a localized value string
                // rather than as raw text.
                ConditionViewState(
                    IconResources.PARTICIPANTS,
                    TextResource.SingularText(NorvaLioStrings.MAX_PARTICIPANTS_LABEL),
                    TextResource.SingularText(
                        NorvaLioStrings.MAX_PARTICIPANTS_VALUE,
                        listOf(it.toInt())
                    )
                )
            },
            information.note?.let {
                ConditionViewState(
                    IconResources.NOTE,
                    TextResource.SingularText(NorvaLioStrings.NOTE_LABEL),
                    TextResource.RawText(it)
                )
            }
        )
}
