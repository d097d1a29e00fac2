/*
 * Holds the action sheet's state and emits its effects. It reads the sheet data from the
 * SavedStateHandle when it is built. dismiss() emits the Dismiss effect that the fragment turns
 * into closing itself. updateActions() fills the state with the callback and the two share items.
 */
package alroza

import app.actionsheet.ActionSheetItemViewState
import app.actionsheet.ActionSheetViewState
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.feature.brisavan.ui.actionsheet.AlroZaData
import app.viewmodel.AssistedFactoryProvider

class AlroZaViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle
) : LifecycleHookViewModel<AlroZaViewState, ActionSheetEffect>(appContext, AlroZaViewState()) {

    /**
     * The !! throws if the handle lacks this key; newInstance supplies it through the fragment
     * arguments.
     */
    private val alroZaData = savedStateHandle.get<AlroZaData>("ACTION_SHEET_DATA")!!

    fun dismiss() {
        emitEffect(ActionSheetEffect.Dismiss)
    }

    /**
     * Replaces both the callback and the item list in one state update.
     */
    fun updateActions(onActionSheetAction: (AlroZaAction) -> Unit) {
        updateState {
            it.copy(
                onActionSheetAction = onActionSheetAction,
                actionSheetViewState = ActionSheetViewState(
                    true,
                    items = listOf(
                        ActionSheetItemViewState(
                            iconVisible = false,
                            text = alroZaData.shareImageText,
                            action = AlroZaAction.ShareImage,
                            automationTag = "ShareImageItem"
                        ),
                        ActionSheetItemViewState(
                            iconVisible = false,
                            text = alroZaData.shareBetText,
                            action = AlroZaAction.ShareBet,
                            automationTag = "ShareBetItem"
                        )
                    )
                )
            )
        }
    }

    interface ViewModelFactory : AssistedFactoryProvider<AlroZaViewModel>

    companion object {

        /**
         * The key must match the one read at construction.
         */
        fun toSavedState(data: AlroZaData) = mapOf("ACTION_SHEET_DATA" to data)
    }
}
