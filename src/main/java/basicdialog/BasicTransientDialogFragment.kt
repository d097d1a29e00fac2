/*
 * Shows a basic dialog whose button and dismiss actions are Kotlin closures captured in
 * newInstance, while the fragment arguments carry only the message data. The closures are handed
 * to the view model in onViewCreated, and each one runs the caller's optional callback and then
 * dismisses through the view model. Closures cannot be written to a Bundle, so state saving is
 * suppressed and a restored instance dismisses itself in onViewStateRestored.
 */
package basicdialog

import android.os.Bundle
import android.view.View
import app.extensions.toBundle
import injection2.requireAppComponent

/**
 * It's called Transient because it's not meant to survive a config change.
 */
class BasicTransientDialogFragment : BasicDialogFragment() {

    /**
     * The no-op defaults stay in place on any instance not built by newInstance, such as one the
     * framework recreates with the no-argument constructor.
     */
    private var positiveCallback: () -> Unit = ::defaultPositiveCallback
    private var negativeCallback: () -> Unit = ::defaultNegativeCallback
    private var dismissCallback: () -> Unit = ::defaultDismissCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate runs.
        requireAppComponent().inject(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * Super is not called either, so the base class's own saving is skipped too.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Do not save instance state since it's not supposed to survive config change
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes the closures assigned in newInstance, or the no-op defaults, each time a view is
        // created.
        viewModel.setUpButtonCallback(positiveCallback)
        viewModel.setDownButtonCallback(negativeCallback)
        viewModel.setDismissCallback(dismissCallback)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A recreated instance holds only the no-op defaults, so dismissing it stops a dialog from
        // showing with buttons that do nothing.
        if (savedInstanceState != null) {
            // Restored from a previous instance state: dismiss immediately
            viewModel.dismiss()
        }
    }

    private fun defaultPositiveCallback() {
        // do nothing
    }

    private fun defaultNegativeCallback() {
        // do nothing
    }

    private fun defaultDismissCallback() {
        // do nothing
    }

    companion object {

        /**
         * Each helper runs the caller's callback when it is set and then dismisses, so a null
         * callback still closes the dialog.
         */
        private fun invokePositiveCallback(
            message: TransientBasicMessage,
            fragment: BasicTransientDialogFragment
        ) {
            message.positiveCallback?.invoke()
            fragment.viewModel.dismiss()
        }

        private fun invokeNegativeCallback(
            message: TransientBasicMessage,
            fragment: BasicTransientDialogFragment
        ) {
            message.negativeCallback?.invoke()
            fragment.viewModel.dismiss()
        }

        private fun invokeDismissCallback(message: TransientBasicMessage, fragment: BasicTransientDialogFragment) {
            message.dismissCallback?.invoke()
            fragment.viewModel.dismiss()
        }

        /**
         * The message data goes through createArgs into the arguments Bundle, but the callbacks
         * live only in fields of this instance.
         */
        fun newInstance(basicMessage: TransientBasicMessage): BasicTransientDialogFragment {
            return BasicTransientDialogFragment().apply {
                arguments = BasicDialogViewModel
                    .Companion
                    .createArgs(basicMessage.data)
                    .toBundle()

                // Inside apply, this is the new fragment, so each closure dismisses the same
                // instance it was assigned to.
                positiveCallback = {
                    invokePositiveCallback(basicMessage, this)
                }
                negativeCallback = {
                    invokeNegativeCallback(basicMessage, this)
                }
                dismissCallback = {
                    invokeDismissCallback(basicMessage, this)
                }
            }
        }
    }
}
