package emptystateview

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** What an empty page says, and the label of the button that leaves it. */
enum class EmptyStateViewState(@StringRes val message: Int, @StringRes val button: Int) {
    /** The page's content is closed; the button leads to the popular bets. */
    Default(R.string.closedMessage, R.string.tabPopular),
}
