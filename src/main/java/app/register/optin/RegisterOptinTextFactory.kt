/*
 * Turns localized opt-in strings into annotated text for the registration opt-in screen. The
 * private builder strips the link markers, styles the remaining text, and then marks the terms and
 * privacy spans with string annotations whose offsets are measured in the styled text.
 * createViewState reads two string resources through the injected context and runs each one
 * through that builder.
 */
package app.register.optin

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.feature.register.ui.RegisterStrings
import javax.inject.Inject

class RegisterOptinTextFactory @Inject constructor(
    private val appContext: Context
) {
    /**
     * Example: "Accept %1@terms%2@ and %3@privacy%4@" styles to "Accept terms and privacy". TNC
     * then spans 7..12 and PRIVACY spans 17..24. A marker pair that is absent adds no annotation.
     */
    private fun buildAnnotatedString(unAnnotatedString: String): AnnotatedString =
        buildAnnotatedString {
            appendStyledText(
                unAnnotatedString
                    .replace(TNC_REGEX_TAG_OPEN, "")
                    .replace(TNC_REGEX_TAG_CLOSE, "")
                    .replace(PRIVACY_REGEX_TAG_OPEN, "")
                    .replace(PRIVACY_REGEX_TAG_CLOSE, ""),
                uiStyles = boldItalicUnderlineTags()
            )
            // groupValues[1] is the text between the markers, and `.*` is greedy and does not
            // cross line breaks.
            val tnc: String? =
                TNC_REGEX.find(unAnnotatedString)?.groupValues?.get(REGEX_GROUP_VALUES_INDEX_CONTENT)
            val privacy: String? =
                PRIVACY_REGEX.find(unAnnotatedString)?.groupValues?.get(REGEX_GROUP_VALUES_INDEX_CONTENT)
            // Offsets are taken from the styled text, because removing the markers and style tags
            // shifts positions in the raw input: a link starts where the text before its opening
            // marker ends once styled.
            fun styledLength(text: String) = buildAnnotatedString(text).length
            tnc?.let {
                val startIndex = styledLength(unAnnotatedString.substringBefore(TNC_REGEX_TAG_OPEN))
                addStringAnnotation(TAG_TNC, TAG_TNC, startIndex, startIndex + styledLength(tnc))
            }
            privacy?.let {
                val startIndex = styledLength(unAnnotatedString.substringBefore(PRIVACY_REGEX_TAG_OPEN))
                addStringAnnotation(TAG_PRIVACY, TAG_PRIVACY, startIndex, startIndex + styledLength(privacy))
            }
        }

    /**
     * Each call reads both resources again, and all other view-state fields keep their defaults.
     */
    fun createViewState() =
        RegisterOptinViewState(
            tncAndPrivacy = buildAnnotatedString(appContext.getString(RegisterStrings.TNC_AND_PRIVACY)),
            privacyNotice = buildAnnotatedString(appContext.getString(RegisterStrings.PRIVACY_NOTICE))
        )

    companion object {
        private val TNC_REGEX = "%1@(.*)%2@".toRegex()
        private const val TNC_REGEX_TAG_OPEN = "%1@"
        private const val TNC_REGEX_TAG_CLOSE = "%2@"
        // Index 0 of groupValues is the whole match, so 1 selects the captured link text.
        private const val REGEX_GROUP_VALUES_INDEX_CONTENT = 1
        private val PRIVACY_REGEX = "%3@(.*)%4@".toRegex()
        private const val PRIVACY_REGEX_TAG_OPEN = "%3@"
        private const val PRIVACY_REGEX_TAG_CLOSE = "%4@"
        private const val TAG_TNC = "TNC"
        private const val TAG_PRIVACY = "PRIVACY"
    }
}
