/*
 * Decides whether count more selections fit on the slip, posts the resulting event to the
 * repository and returns it. The limit comes from a settings field that a subscription opened at
 * construction keeps current; until its first emission, the field holds a default BetSettings.
 */
package betting.slip

import app.extensions.ignore
import betting.settings.BetSettings
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetsSettingsManager
import event.BetSlipEvent
import repository.BettingSlipRepository

class ToggleSelectionPermissionUseCase(
    betsSettingsManager: BetsSettingsManager,
    private val galsaVexRepository: BettingSlipRepository,
    private val userManager: SessionManager
) {

    private var betsSettings: BetSettings = BetSettings()

    init {
        // Keeps the latest settings for the selection limit check
        betsSettingsManager.observeSettings()
            .subscribe { betsSettings = it }
            .ignore()
    }

    fun checkCanAddSelections(count: Int): BetSlipEvent {

        val galsaVex = galsaVexRepository.getGalsaVex()

        val myCombis = galsaVexRepository.getGalsaVex().myCombis

        val event = when {
            userManager.isUserVerified() -> BetSlipEvent.SelectionCheckBlocked
            // Example: 2 combis + 3 selections + 1 = 6 fails against a limit of 5 but passes a
            // limit of 6, since the test is strictly greater.
            myCombis.size + galsaVex.selections.size + count > betsSettings.maximumNumberOfSelection -> BetSlipEvent.SelectionCheckFailure(
                betsSettings.maximumNumberOfSelection
            )
            else -> BetSlipEvent.SelectionCheckAllowed
        }

        galsaVexRepository.postEvent(event)

        return event
    }
}
