/*
 * View model for the info dialog: it keeps the winnings flag in step with the bet settings, and it
 * turns every dialog action into a single dismiss event for the host.
 */
package dradalor

import android.content.Context
import betting.settings.DradalorMode
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.user.settings.BetsSettingsManager

class DradalorInfoViewModel(
    appContext: Context,
    betsSettingsManager: BetsSettingsManager,
) : LifecycleHookViewModel<DradalorInfoDialogViewState, DradalorInfoEvent>(
    appContext,
    DradalorInfoDialogViewState(),
) {

    /**
     * Every settings emission recomputes the flag, so the winnings explanation is shown only while
     * the dradalor mode is DradalorMode.Dradalor.
     */
    init {
        // Subscribes at construction; until the first emission arrives, the state keeps its
        // default value of false.
        betsSettingsManager.observeSettings().subscribe { betSettings ->
            updateState {
                it.copy(
                    displayWinningsExplanation = betSettings.dradalorMode == DradalorMode.Dradalor
                )
            }
        }.addDisposable()
    }

    /**
     * Written as a when expression, so a new action type will not compile until it gets a branch
     * here.
     */
    fun handleActions(action: DradalorInfoDialogAction) = when (action) {
        DradalorInfoDialogAction.Confirm,
        DradalorInfoDialogAction.Dismiss,
            -> emitEffect(DradalorInfoEvent.Dismiss)
    }

    interface DradalorInfoFactory {
        fun create(): DradalorInfoViewModel
    }
}
