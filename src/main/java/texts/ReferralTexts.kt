package texts

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** Texts of the referral screen's code card: the share message and the copy button's two labels. */
object ReferralTexts {
    @StringRes @JvmField val SHARE_MESSAGE: Int = R.string.SHARE_MESSAGE
    @StringRes @JvmField val COPY_TEXT: Int = R.string.COPY_TEXT
    @StringRes @JvmField val COPIED_TEXT: Int = R.string.COPIED_TEXT
}
