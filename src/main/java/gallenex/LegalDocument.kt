package gallenex

import webview3.SectionType
import webview3.WebUrl

/**
 * Each document takes its label from the matching SectionType.
 */
sealed class LegalDocument(override val label: String) : WebUrl {

    data object PrivacyPolicy : LegalDocument(SectionType.PRIVACYPOLICY.label)

    data object TermsAndConditions : LegalDocument(SectionType.TERMANDCONDITIONS.label)
}
