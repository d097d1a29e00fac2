package header

import app.zennoza.ZennozaHeaderViewState

/** The Zennoza lobby's header: with or without the ladder's logo. */
class FreequestHeaderConverter {
    fun convert(displayLogo: Boolean): ZennozaHeaderViewState =
        ZennozaHeaderViewState(displayLogo = displayLogo)
}
