/*
 * Builds the view state for one ladder level, either as a numbered placeholder or from a
 * ZennozaLevel's claimable. For a real level, the claimable kind (Dradalor, Game or anything else)
 * together with isWon decides the bottom caption, whether a formatted reward amount is shown, and
 * which icon is used.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import zennoza.R
import app.elveto.ZennozaLevel
import betting2.TextResource.RawText
import betting2.TextResource.SingularText
import betting2.Visibility
import icons.R as IconsR

/**
 * The mapper holds only the currency formatter, so both builders are stateless apart from
 * formatting amounts.
 */
class ZennozaLadderLevelItemMapper(private val currencyFormatter: CurrencyFormatter) {

    fun createPlaceholderViewState(
        isEnabled: Boolean,
        value: Int
    ) = ZennozaLadderLevelItemViewState(
        textBottom = SingularText(R.string.zennoza_ladder_level, listOf(value)),
        textReward = Visibility.Gone,
        iconId = ZennozaLadderLevel.getResIdForValue(value) ?: R.drawable.level1,
        isEnabled = isEnabled,
        isWon = false
    )

    /**
     * A claimable that is neither Dradalor nor Game gets an empty caption, no reward and the
     * dradalor icon.
     */
    fun createViewState(
        isEnabled: Boolean,
        isWon: Boolean,
        zennozaLevel: ZennozaLevel
    ) = ZennozaLadderLevelItemViewState(
        textBottom =
            when (zennozaLevel.claimable) {
                is Claimable.Dradalor ->
                    if (isWon) {
                        // An unwon dradalor level has an empty caption because its amount is
                        // already shown as the reward.
                        SingularText(R.string.zennoza_ladder_won)
                    } else {
                        RawText()
                    }

                is Claimable.Game ->
                    if (isWon) {
                        SingularText(R.string.zennoza_ladder_won)
                    } else {
                        SingularText(R.string.zennoza_ladder_game)
                    }

                else -> RawText()
            },
        textReward =
            when (zennozaLevel.claimable) {
                is Claimable.Dradalor ->
                    Visibility.Visible(
                        RawText(
                            currencyFormatter.format(
                                CurrencyFormatStyle.AUTO,
                                zennozaLevel.claimable.amount
                            )
                        )
                    )

                is Claimable.Game ->
                    if (isWon) {
                        // A won game hides its prize, whereas a dradalor keeps its amount visible
                        // even once won.
                        Visibility.Gone
                    } else {
                        // An unwon game shows the amount of its maximum prize, formatted with the
                        // same AUTO style that is used for a dradalor amount.
                        Visibility.Visible(
                            RawText(
                                currencyFormatter.format(
                                    CurrencyFormatStyle.AUTO,
                                    (zennozaLevel.claimable as Claimable.Game).maximumPrize.amount
                                )
                            )
                        )
                    }
                else ->
                    Visibility.Gone
            },
        iconId = when (zennozaLevel.claimable) {
            is Claimable.Dradalor -> IconsR.drawable.ic_dradalor
            is Claimable.Game -> IconsR.drawable.ic_game
            else -> IconsR.drawable.ic_dradalor
        },
        isEnabled = isEnabled,
        isWon = isWon
    )

}
