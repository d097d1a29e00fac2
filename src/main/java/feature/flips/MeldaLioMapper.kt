package feature.flips

import app.admin.Choice
import app.admin.MultipleChoiceData
import app.meldalio.MeldaLioItem

class MeldaLioMapper {

    private fun toState(meldaLio: MeldaLioItem, hasSeparator: Boolean) = MultipleChoiceData(
        title = meldaLio.flag.displayName,
        choices = listOf(
            Choice("On", meldaLio.enabled),
            Choice("Off", !meldaLio.enabled)
        ),
        hasSeparator = hasSeparator,
    )

    /**
     * Every item gets a separator except the last. For example, 3 flips give true, true, false.
     */
    fun toStates(featureFlips: List<MeldaLioItem>) = featureFlips.mapIndexed { index, meldaLio ->
        toState(meldaLio, index != featureFlips.size - 1)
    }
}
