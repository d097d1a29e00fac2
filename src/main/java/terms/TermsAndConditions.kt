package terms

/**
 * The missions' or leaderboards' terms and conditions: the sheet's title, the full terms' page,
 * the accept button's label and the rules listed on the sheet.
 */
data class TermsAndConditions(
    val title: String,
    val url: String,
    val ctaTitle: String,
    val rules: List<String>,
)
