package app.message.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.extensions.dismissFragment
import app.resources.LayoutIds
import app.transientmessage.TransientAppMessage
import app.ui.binding.InputViewBinding

/**
 * Custom input dialog for [TransientAppMessage].
 */
class AppMessageInputDialog : AppMessageActionDialog() {

    override fun getLayoutResId(): Int = LayoutIds.layout_after_login_dialog_input

    /**
     * super.onViewCreated also binds TextPairViewBinding to this same content view, so the input
     * layout must contain those views too.
     */
    private var binding: InputViewBinding? = null

    private fun requireBinding(): InputViewBinding = binding!!

    /**
     * By default, submitting only dismisses.
     */
    private var inputCallback: ((String) -> Unit)? = {
        dismissFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bindingContent = contentView as View
        binding = InputViewBinding.bind(bindingContent)
        // This replaces the positive click set by super.onViewCreated. One tap runs the input
        // callback first, then the positive callback. With newInstance, both the text callback and
        // the positive callback of the message fire, and each may dismiss.
        setPositiveClick {
            // Submits the entered text, runs the positive action and dismisses.
            inputCallback?.invoke(requireBinding().input.text.toString())
            getPositiveCallback()?.invoke()
            dismissFragment()
        }
    }

    override fun onDestroyView() {
        /**
         * Clear the binding reference.
         */
        binding = null
        super.onDestroyView()
    }

    /**
     * Skips saving the instance state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Dismisses the dialog when its state is restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            dismissFragment()
        }
    }

    fun setInputCallback(input: ((String) -> Unit)?) {
        inputCallback = input
    }

    /**
     * The literal key must equal AppMessageDialog's private ARGS_APP_MESSAGE_DATA.
     */
    companion object {

        /**
         * Creates an [AppMessageInputDialog] for the given [TransientAppMessage].
         */
        fun newInstance(appMessage: TransientAppMessage) = AppMessageInputDialog().apply {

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

            // The entered text reaches positiveTextCallback as a String, possibly empty.
            setInputCallback {
                appMessage.positiveTextCallback?.invoke(it)
                dismissFragment()
            }

            appMessage.onDismiss?.let { dismissCallback ->
                setDismissCallback(dismissCallback)
            }
        }
    }
}
