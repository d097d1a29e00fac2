/*
 * Supplies SelectionToggler instances to Dagger through dagger.internal.Factory, holding three
 * sources: the slip repository, the permission use case and the toggle analytics. get() resolves
 * them and passes the values to newInstance, which builds the toggler positionally. create wraps
 * the unresolved sources.
 */
package betting.slip

import analytics.ToggleSelectionAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class SelectionTogglerProvider(
    private val galsaVexRepository: Provider<BettingSlipRepository>,
    private val checkUserCanToggleSelectionUseCase: Provider<ToggleSelectionPermissionUseCase>,
    private val toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>
) : Factory<SelectionToggler> {
    override fun get(): SelectionToggler {
        // Resolves the three sources in declaration order on every call, so each get() builds a
        // separate toggler and keeps no instance.
        return newInstance(
            galsaVexRepository.get(),
            checkUserCanToggleSelectionUseCase.get(),
            toggleSelectionAnalytics.get()
        )
    }

    companion object {
        /**
         * The annotation applies to create despite the blank line. newInstance is not static, so
         * Java reaches it through the companion instance.
         */
        @JvmStatic

        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>,
            checkUserCanToggleSelectionUseCase: Provider<ToggleSelectionPermissionUseCase>,
            toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>
        ): SelectionTogglerProvider {
            return SelectionTogglerProvider(
                galsaVexRepository,
                checkUserCanToggleSelectionUseCase,
                toggleSelectionAnalytics
            )
        }

        fun newInstance(
            galsaVexRepository: BettingSlipRepository,
            checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
            toggleSelectionAnalytics: ToggleSelectionAnalytics
        ): SelectionToggler {
            return SelectionToggler(
                galsaVexRepository,
                checkUserCanToggleSelectionUseCase,
                toggleSelectionAnalytics
            )
        }
    }
}
