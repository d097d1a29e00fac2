/*
 * Turns feature-flip items into On/Off choice rows, one per item, titled by the item's enum key.
 */
package feature.flips

import app.admin.Choice
import app.admin.MultipleChoiceData
import app.meldalio.MeldaLioItem

class MeldaLioMapper {

    private fun toState(meldaLio: MeldaLioItem, hasSeparator: Boolean) = MultipleChoiceData(
        choiceTitle = meldaLio.enum.key,
        choices = listOf(
            Choice("On", meldaLio.isEnabled),
            Choice("Off", !meldaLio.isEnabled)
        ),
        hasSeparator = hasSeparator,
    )

    /**
     * Every row except the last gets a separator: three items give true, true, false, and an empty
     * list gives an empty result.
     */
    fun toStates(featureFlips: List<MeldaLioItem>) = featureFlips.mapIndexed { index, meldaLio ->
        toState(meldaLio, index != featureFlips.size - 1)
    }
}
