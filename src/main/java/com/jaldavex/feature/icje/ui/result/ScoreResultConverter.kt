/*
 * Maps a score to the result screen's view state by bands: 0, 1..2, 3..6 and 7..27, with any other
 * value taking each helper's else branch. Each private helper picks a resource or variant for one
 * field. toUiState assembles them and wraps optional resources through Visibility.
 */
package com.jaldavex.feature.icje.ui.result

import betting2.TextResource
import betting2.Visibility
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.feature.icje.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class ScoreResultConverter {

    private fun iconRes(score: Int): Int? = when (score) {
        in infoRange -> R.drawable.ic_left_arm
        in warningRange -> R.drawable.ic_vertical_arms_up
        else -> null
    }

    /**
     * Only 0 is positive; negative scores and scores above 6 both get NEGATIVE.
     */
    private fun tone(score: Int): TagVariant = when (score) {
        0 -> TagVariant.POSITIVE
        in infoRange -> TagVariant.INFORMATION
        in warningRange -> TagVariant.WARNING
        else -> TagVariant.NEGATIVE
    }

    private fun headerRes(score: Int): Int = when (score) {
        0 -> R.string.icje_result_tag_positive
        in infoRange -> R.string.icje_result_tag_information
        in warningRange -> R.string.icje_result_tag_warning
        else -> R.string.icje_result_tag_information
    }

    private fun titleRes(score: Int): Int = when (score) {
        0 -> R.string.icje_result_title_positive
        in infoRange -> R.string.icje_result_title_information
        in warningRange -> R.string.icje_result_title_warning
        else -> R.string.icje_result_title_negative
    }

    private fun subtitleRes(score: Int): Int = when (score) {
        0 -> R.string.icje_result_description_positive
        in infoRange -> R.string.icje_result_description_information
        in warningRange -> R.string.icje_result_description_warning
        else -> R.string.icje_result_description_negative
    }

    /**
     * Returns null outside 1..27, so for score 0 or 28 the title is built from null through
     * toOptional.
     */
    private fun actionRes(score: Int): Int? = when (score) {
        in infoRange -> R.string.icje_result_action_information
        in warningRange -> R.string.icje_result_action_warning
        in linksRange -> R.string.icje_result_action_negative
        else -> null
    }

    /**
     * Links are built only for 7..27; for example, 10 gives the two link texts, while 30 gives
     * null and so information becomes Gone.
     */
    private fun buildLinks(score: Int): ImmutableList<TextResource>? = if (score in linksRange) {
        persistentListOf(
            R.string.icje_result_link_gambling_prevention.toText(),
            R.string.icje_result_link_gambling_treatment.toText()
        )
    } else {
        null
    }

    private fun footerRes(score: Int): Int? = if (score in warningRange) {
        R.string.icje_result_tag_positive
    } else {
        null
    }

    /**
     * Wraps a string resource id as singular text.
     */
    private fun Int.toText() = TextResource.SingularText(this)

    private fun Int?.toOptional() = Visibility.visibilityOf(this?.toText())

    /**
     * Fields do not match the helpers by name: tagText takes the title string, title takes the
     * action string and the primary action takes the header string. For score 4 this gives WARNING
     * tone, warning texts, the raised-arms icon, no links and a footer.
     */
    fun toUiState(scoreKey: Int) = IcjeResultViewState(
        tagType = tone(scoreKey),
        tagText = titleRes(scoreKey).toText(),
        title = actionRes(scoreKey).toOptional(),
        content1 = subtitleRes(scoreKey).toText(),
        content2 = iconRes(scoreKey).toOptional(),
        information = buildLinks(scoreKey)?.let { textLinks ->
            Visibility.Visible(
                data = textLinks
            )
        } ?: Visibility.Gone,
        primaryActionViewState = headerRes(scoreKey).toText(),
        secondaryActionViewState = footerRes(scoreKey).toOptional()
    )

    companion object {
        private val infoRange = 1..2
        private val warningRange = 3..6
        private val linksRange = 7..27
    }
}
