/*
 * Builds the dialog's view state from a BasicMessageData read out of the saved-state handle and
 * emits a DismissEvent effect when the dialog should close. Each button and dismiss callback
 * starts as dismiss(). Each setter swaps one callback and republishes the whole state, so the
 * screen always holds the current lambdas.
 */
package basicdialog

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.ModalButtonVariant
import com.jaldavex.tactics.modals.UpButtonViewState

class BasicDialogViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle
) : LifecycleHookViewModel<BasicDialogViewState, DialogEvent>(appContext, BasicDialogViewState()) {

    /**
     * Throws if the handle has no entry under ARGS_BASIC_MESSAGE_DATA, the key createArgs fills.
     */
    private val messageData = savedStateHandle.get<BasicMessageData>(ARGS_BASIC_MESSAGE_DATA)!!

    private var upButtonCallback: () -> Unit = { dismiss() }
    private var downButtonCallback: () -> Unit = { dismiss() }
    private var dismissCallback: () -> Unit = { dismiss() }

    /**
     * Runs after messageData and the callbacks above are initialized, because Kotlin initializes
     * in declaration order; placed higher, it would read them before assignment.
     */
    init {
        publishState()
    }

    fun dismiss() {
        emitEffect(DialogEvent.DismissEvent)
    }

    fun setDismissCallback(value: () -> Unit) {
        dismissCallback = value
        publishState()
    }

    fun setDownButtonCallback(value: () -> Unit) {
        downButtonCallback = value
        publishState()
    }

    fun setUpButtonCallback(value: () -> Unit) {
        upButtonCallback = value
        publishState()
    }

    private fun publishState() {
        updateState { state ->
            val title = messageData.title
            val content = messageData.content
            val popupStyle = messageData.popupStyle
            // The up button is always present and takes its style from the popup style.
            val upButtonViewState = UpButtonViewState(
                popupStyle.upButtonStyle,
                ButtonViewState(
                    text = messageData.positiveButtonText,
                    onClick = upButtonCallback
                )
            )
            // With no else branch, this when must list every PopupStyle. Two-button popups get a
            // ghost down button with the negative text, and one-button popups get none.
            val downButtonViewState = when (popupStyle) {
                PopupStyle.TWO_BUTTONS_PRIMARY -> DownButtonViewState(
                    ModalButtonVariant.GHOST,
                    ButtonViewState(
                        text = messageData.negativeButtonText,
                        onClick = downButtonCallback
                    )
                )

                PopupStyle.ONE_BUTTON_TERTIARY -> null
            }

            val dismissibleState = messageData.dismissable

            state.copy(
                title = title,
                content = content,
                upButtonViewState = upButtonViewState,
                downButtonViewState = downButtonViewState,
                dismissRequest = dismissCallback,
                dismissible = dismissibleState
            )
        }
    }

    interface ViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): BasicDialogViewModel
    }

    companion object {
        const val ARGS_BASIC_MESSAGE_DATA = "ARGS_BASIC_MESSAGE_DATA"
        /**
         * Builds the argument map under the same key the constructor reads.
         */
        fun createArgs(messageData: BasicMessageData) = mapOf(
            ARGS_BASIC_MESSAGE_DATA to messageData
        )
    }
}
