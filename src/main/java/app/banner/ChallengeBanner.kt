package app.banner

import com.jaldavex.core.challenge.domain.model.Mission
import terms.TermsAndConditions

/**
 * A mission shown as a banner on an offer page, with the terms its rules sheet shows.
 */
data class ChallengeBanner(
    val mission: Mission,
    val termsAndConditions: TermsAndConditions,
)
