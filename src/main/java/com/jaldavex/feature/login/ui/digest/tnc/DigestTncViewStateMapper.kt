/*
 * Turns a TncStep into its first view state. The consent body comes from a string resource styled
 * through bold, italic and underline tags, and the step's popup text feeds the more-information
 * section.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import app.account.data.ConsentStep
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import app.platform.ResourceProvider
import resources.Strings

class DigestTncViewStateMapper(
    private val resourceProvider: ResourceProvider,
) {

    /**
     * Only popupText is read from the step; consent always starts false, and the submit, skip and
     * modal states keep their defaults.
     */
    fun toViewState(digest: ConsentStep.TncStep): DigestTncViewState =
        DigestTncViewState(
            consent = false,
            contentText = buildAnnotatedString {
                appendStyledText(
                    text = resourceProvider.getString(Strings.tncContent),
                    uiStyles = boldItalicUnderlineTags(),
                )
                // Annotates the range of the first styled span.
                toAnnotatedString().spanStyles.firstOrNull()?.let {
                    // If the styled text has no span, firstOrNull returns null and no annotation
                    // is added.
                    addStringAnnotation(
                        tag = "",
                        annotation = "terms_and_conditions",
                        start = it.start,
                        end = it.end,
                    )
                }
            },
            moreInformationText = digest.popupText,
            displayMoreInformation = digest.popupText.isNotEmpty(),
        )
}
