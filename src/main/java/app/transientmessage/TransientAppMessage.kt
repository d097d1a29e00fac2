/*
 * Builds TransientAppMessage values, which pair an AppMessageData with nullable callbacks, through
 * two factories that choose the button layout for the dialog. Neither factory sets
 * positiveTextCallback or startTransitionView, so messages built here leave both null.
 */
package app.transientmessage

import android.view.View
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.message.AppMessageData
import java.lang.ref.WeakReference

/**
 * Message shown in a transient dialog, together with its optional button and dismiss callbacks.
 */
data class TransientAppMessage(
    val data: AppMessageData,
    val positiveCallback: (() -> Unit)? = null,
    val positiveTextCallback: ((String?) -> Unit)? = null,
    val negativeCallback: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
    val startTransitionView: WeakReference<View>? = null
) {

    companion object {

        /**
         * Builds a one-button message whose single button is the negative one with btnText; no
         * positive text is given and no callbacks are attached.
         */
        fun createNegativeOnly(
            title: String?,
            message: String,
            btnText: String
        ): TransientAppMessage {
            return TransientAppMessage(
                data = AppMessageData(
                    title, message,
                    false,
                    ButtonWidthFormat.ONLY_NEGATIVE,
                    null,
                    btnText
                ),
                onDismiss = null
            )
        }

        /**
         * Unlike createNegativeOnly, title and message may be null and dismissable is passed
         * through, defaulting to true.
         */
        fun create(
            title: CharSequence?,
            message: CharSequence?,
            positiveBtnText: String? = null,
            negativeBtnText: String? = null,
            positiveCallback: (() -> Unit)? = null,
            negativeCallback: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null,
            dismissable: Boolean = true
        ): TransientAppMessage {
            // Both texts give FIFTY_FIFTY; only positiveBtnText gives ONLY_POSITIVE; anything
            // else, including both null, falls back to ONLY_NEGATIVE. For example, positive "OK"
            // with no negative text gives ONLY_POSITIVE.
            val buttonFormat = when {
                positiveBtnText != null
                    && negativeBtnText != null -> ButtonWidthFormat.FIFTY_FIFTY
                positiveBtnText != null -> ButtonWidthFormat.ONLY_POSITIVE
                else -> ButtonWidthFormat.ONLY_NEGATIVE
            }
            return TransientAppMessage(
                data = AppMessageData(
                    title, message,
                    false,
                    buttonFormat,
                    positiveBtnText,
                    negativeBtnText,
                    dismissable
                ),
                positiveCallback = positiveCallback,
                negativeCallback = negativeCallback,
                onDismiss = onDismiss
            )
        }
    }
}
