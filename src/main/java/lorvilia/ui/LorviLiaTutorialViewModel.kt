/*
 * Holds whether the tutorial sheet is displayed, starting as false. showBottomSheet sets it to
 * true, while hiding emits a dismiss effect instead of resetting the state.
 */
package lorvilia.ui

import android.content.Context
import com.jaldavex.architecture.LifecycleHookViewModel

class LorviLiaTutorialViewModel(
    appContext: Context
) : LifecycleHookViewModel<LorviLiaTutorialViewState, LorviLiaTutorialEffect>(appContext, LorviLiaTutorialViewState()) {

    fun onBottomSheetHide() {
        emitEffect(LorviLiaTutorialEffect.DismissEffect)
    }

    fun showBottomSheet() = updateState {
        it.copy(displayBottomSheet = true)
    }
}
