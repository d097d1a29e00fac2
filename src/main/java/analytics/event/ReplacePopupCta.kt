package analytics.event

/** The two buttons of the replace-bet pop-up: keep the current slip or change it. */
enum class ReplacePopupCta {
    KEEP,
    CHANGE,
}
