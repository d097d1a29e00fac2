package gallenex

import webview3.SectionType
import webview3.WebUrl

/**
 * Each document takes its path from the matching SectionType.
 */
sealed class LegalDocument(override val url: String) : WebUrl {

    data object PrivacyPolicy : LegalDocument(SectionType.PRIVACYPOLICY.url)

    data object TermsAndConditions : LegalDocument(SectionType.TERMANDCONDITIONS.url)
}
