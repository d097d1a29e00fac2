/*
 * Dagger factory for ToggleSelectionPermissionUseCase; get() resolves the settings manager,
 * repository and session providers in that order and hands the instances to newInstance.
 */
package betting.slip

import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetsSettingsManager
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class ToggleSelectionPermissionUseCaseProvider(
    private val betsSettingsManager: Provider<BetsSettingsManager>,
    private val galsaVexRepository: Provider<BettingSlipRepository>,
    private val userManager: Provider<SessionManager>
) : Factory<ToggleSelectionPermissionUseCase> {
    /**
     * Each call builds a new use case, and each one opens its own settings subscription in its
     * init block, so calling get() per check adds one subscription per call.
     */
    override fun get(): ToggleSelectionPermissionUseCase {
        return newInstance(
            betsSettingsManager.get(),
            galsaVexRepository.get(),
            userManager.get()
        )
    }

    companion object {
        @JvmStatic

        fun create(
            betsSettingsManager: Provider<BetsSettingsManager>,
            galsaVexRepository: Provider<BettingSlipRepository>,
            userManager: Provider<SessionManager>
        ): ToggleSelectionPermissionUseCaseProvider {
            // create stores the three providers without resolving any of them.
            return ToggleSelectionPermissionUseCaseProvider(
                betsSettingsManager,
                galsaVexRepository,
                userManager
            )
        }

        fun newInstance(
            betsSettingsManager: BetsSettingsManager,
            galsaVexRepository: BettingSlipRepository,
            userManager: SessionManager
        ): ToggleSelectionPermissionUseCase {
            return ToggleSelectionPermissionUseCase(
                betsSettingsManager,
                galsaVexRepository,
                userManager
            )
        }
    }
}
