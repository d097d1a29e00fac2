/*
 * Turns an AppMessageData parcel into a confirm dialog with a title, a subtitle and two buttons.
 * newInstance stores the data in the fragment arguments. When the view is created, the lazy
 * messageData reads it back, fills the TextPairViewBinding and wires both buttons to the callback
 * fields. Callers replace those fields through the setters, and by default both buttons just
 * dismiss. The binding exists only from onViewCreated to onDestroyView.
 */
package app.message.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import app.dialog2.ConfirmDialogFragment
import app.extensions.applyThemeStyles
import app.extensions.isTrue
import app.extensions.dismissFragment
import app.extensions.setVisible
import app.resources.LayoutIds
import app.ui.binding.TextPairViewBinding
import com.jaldavex.sdk.message.AppMessageData

/**
 * Standard app message dialog. Might be extended to customize data actions.
 */
open class AppMessageDialog : ConfirmDialogFragment() {

    companion object {
        /**
         * Subclass factories write this same key as a literal string, so renaming it here breaks
         * their lookup in messageData.
         */
        private const val ARGS_APP_MESSAGE_DATA = "ARGS_APP_MESSAGE_DATA"

        /**
         * Creates an [AppMessageDialog] for the given [AppMessageData].
         */
        fun newInstance(appMessageData: AppMessageData) = AppMessageDialog().apply {

            arguments = bundleOf(
                ARGS_APP_MESSAGE_DATA to appMessageData
            )

        }
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so requireBinding throws outside that
     * window.
     */
    private var binding: TextPairViewBinding? = null

    override fun getLayoutResId(): Int = LayoutIds.layout_after_login_dialog

    /**
     * Both button actions dismiss the dialog unless replaced.
     */
    private var positiveCallback: (() -> Unit)? = this::dismissFragment

    private var negativeCallback: (() -> Unit)? = this::dismissFragment

    private var dismissCallback: (() -> Unit)? = null

    /**
     * Data is read from the fragment arguments.
     */
    private val messageData: AppMessageData by lazy {

        // API 33 and above use the typed getParcelable overload, and older releases use the
        // untyped one with a safe cast. In both cases, missing or wrong-typed data becomes null
        // and the trailing !! throws on first access.
        @Suppress("DEPRECATION")
        requireArguments().let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(
                    /* key = */
                    ARGS_APP_MESSAGE_DATA,
                    /* clazz = */
                    AppMessageData::class.java
                )
            } else {
                arguments.getParcelable(ARGS_APP_MESSAGE_DATA) as? AppMessageData
            }
        }!!

    }

    private fun requireBinding(): TextPairViewBinding {
        return binding!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bindingContent = contentView as View
        binding = TextPairViewBinding.bind(bindingContent)

        // Each view is shown only when its text is non-empty, so a null or empty title hides the
        // title view.
        requireBinding().title.setVisible(messageData.title?.isNotEmpty().isTrue)
        requireBinding().subtitle.setVisible(messageData.message?.isNotEmpty().isTrue)

        requireBinding().title.apply {
            val titleSpannable = messageData.title
                ?.let { SpannableString.valueOf(it) }
                ?.applyThemeStyles(requireContext())
            this.text = titleSpannable
        }

        // A message that is already a SpannableString keeps its own spans, and links respond to
        // taps only when isMessageClickable is set. Any other text is wrapped and given theme
        // styles instead.
        if (messageData.message is SpannableString) {
            requireBinding().subtitle.text = messageData.message
            if (messageData.isMessageClickable) {
                requireBinding().subtitle.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            requireBinding().subtitle.apply {
                val subtitleSpannable = messageData.message
                    ?.let { SpannableString.valueOf(it) }
                    ?.applyThemeStyles(requireContext())
                this.text = subtitleSpannable
            }
        }

        setPositiveText(
            text = messageData.positiveBtnText
        )

        setNegativeText(
            text = messageData.negativeBtnText
        )

        applyWidthFormat(
            widthFormat = messageData.buttonsWidthFormat
        )

        // The lambdas read the callback fields when tapped, not when wired, so setters called
        // after onViewCreated still take effect.
        super.setPositiveClick(function = {
            positiveCallback?.invoke()
        })

        super.setNegativeClick(function = {
            negativeCallback?.invoke()
        })

        // dismissable governs both back-press cancelling and outside touches.
        isCancelable = messageData.dismissable

        // Runs only when the dialog exists and mirrors the isCancelable flag above.
        dialog?.setCanceledOnTouchOutside(
            messageData.dismissable
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class dismissal on every dismiss, including ones started by the
        // button callbacks.
        dismissCallback?.invoke()
    }

    override fun onDestroyView() {
        /**
         * Clear the binding reference.
         */
        binding = null
        super.onDestroyView()
    }

    /**
     * Set up a positive button action for this dialog.
     */
    fun setPositiveCallback(positiveCallback: (() -> Unit)?) {
        this.positiveCallback = positiveCallback
    }

    /**
     * Set up a negative button action for this dialog.
     */
    fun setNegativeCallback(negativeCallback: (() -> Unit)?) {
        this.negativeCallback = negativeCallback
    }

    /**
     * Set up a dismiss action for this dialog.
     */
    fun setDismissCallback(dismissCallback: (() -> Unit)?) {
        this.dismissCallback = dismissCallback
    }

    /**
     * Lets subclasses that replace the positive click still run the configured positive action.
     */
    fun getPositiveCallback() = positiveCallback

}
