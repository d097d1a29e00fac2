package app.maintenance

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** The texts shown for a maintenance when the server sends none. */
object ActivationCodeViewState {
    @StringRes val defaultTitle: Int = R.string.defaultTitle

    @StringRes val defaultText: Int = R.string.defaultText
}
