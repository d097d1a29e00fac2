package app.message.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import app.extensions.dismissFragment
import app.transientmessage.TransientAppMessage

/**
 * Custom dialog for [TransientAppMessage].
 */
open class AppMessageActionDialog : AppMessageDialog() {

    /**
     * Dismisses the dialog when its state is restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // A non-null bundle means the fragment was recreated. Its callbacks are plain fields that
        // are not saved, so the dialog closes instead of showing dead buttons.
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            dismissFragment()
        }
    }

    /**
     * Skips saving the instance state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * The literal key must equal AppMessageDialog's private ARGS_APP_MESSAGE_DATA.
     */
    companion object {

        /**
         * Creates an [AppMessageActionDialog] for the given [TransientAppMessage].
         */
        fun newInstance(appMessage: TransientAppMessage) = AppMessageActionDialog().apply {

            /**
             * Pass the [TransientAppMessage] data via arguments.
             */

            arguments = bundleOf(
                "ARGS_APP_MESSAGE_DATA" to appMessage.data
            )

            /**
             * Invokes [TransientAppMessage.getPositiveCallback] and dismisses the dialog.
             */
            setPositiveCallback {
                appMessage.positiveCallback?.invoke()
                dismissFragment()
            }

            /**
             * Invokes [TransientAppMessage.negativeCallback] and dismisses the dialog.
             */
            setNegativeCallback {
                appMessage.negativeCallback?.invoke()
                dismissFragment()
            }

            // Without an onDismiss from the message, the dismiss callback stays null.
            appMessage.onDismiss?.let { dismissCallback ->
                setDismissCallback(dismissCallback)
            }
        }
    }

}
