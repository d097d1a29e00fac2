/*
 * Holds the string resource ids of the optional update and unsupported OS screens. Each field has
 * @StringRes so lint can check it, and @JvmField so Java reads it as a static field.
 */
package strings

import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/** The texts of the update screens. */
object UpdateStrings {
    /**
     * messageButtonLabel and topButtonLabel are separate resources.
     */
    @StringRes @JvmField val messageButtonLabel: Int = R.string.messageButtonLabel
    @StringRes @JvmField val optionalUpdateButton: Int = R.string.optionalUpdateButton
    @StringRes @JvmField val optionalUpdateMessage: Int = R.string.optionalUpdateMessage
    @StringRes @JvmField val optionalUpdateTitle: Int = R.string.optionalUpdateTitle
    @StringRes @JvmField val topButtonLabel: Int = R.string.topButtonLabel
    /**
     * The unsupportedOs fields cover title, message, details and button, each a separate resource.
     */
    @StringRes @JvmField val unsupportedOsButton: Int = R.string.unsupportedOsButton
    @StringRes @JvmField val unsupportedOsDetails: Int = R.string.unsupportedOsDetails
    @StringRes @JvmField val unsupportedOsMessage: Int = R.string.unsupportedOsMessage
    @StringRes @JvmField val unsupportedOsTitle: Int = R.string.unsupportedOsTitle
}
