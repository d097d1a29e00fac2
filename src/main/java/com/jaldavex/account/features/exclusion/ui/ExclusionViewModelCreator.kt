/*
 * Builds ExclusionViewModel instances by joining dependencies held as providers with two values
 * known only at creation time, the SavedStateHandle and the HeaderViewModel. The static create
 * function builds the creator from eight providers. On each createViewModel call, the creator
 * resolves every provider and hands the results to the companion's createViewModel, which calls
 * the view model constructor.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCase
import com.jaldavex.feature.exclusion.domain.usecase.FetchExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.LiftExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.ObserveExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.GetSelfExclusionReasonsUseCase
import com.jaldavex.feature.exclusion.domain.usecase.RequestExclusionUseCase
import com.jaldavex.toolbar.HeaderViewModel
import com.jaldavex.user.SessionManager
import javax.inject.Provider

/**
 * Holds providers rather than resolved objects, so nothing is looked up until createViewModel
 * runs.
 */
class ExclusionViewModelCreator(
    private val appContext: Provider<Context>,
    private val getRestrictedAccessRightsUseCase: Provider<ExclusionDataUseCase>,
    private val userManager: Provider<SessionManager>,
    private val getSelfExclusionReasonsUseCase: Provider<GetSelfExclusionReasonsUseCase>,
    private val getAccountClosureReasonsUseCase: Provider<ObserveExclusionUseCase>,
    private val closeAccountPermanentlyUseCase: Provider<LiftExclusionUseCase>,
    private val selfExcludePermanentlyUseCase: Provider<RequestExclusionUseCase>,
    private val reactivateAccountUseCase: Provider<FetchExclusionUseCase>
) {

    /**
     * Calls get() on all eight providers on every call, so each view model receives whatever the
     * providers return at that moment; the resolved values keep their declaration order and are
     * followed by the two runtime arguments.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle, headerViewModel: HeaderViewModel): ExclusionViewModel = Companion.createViewModel(appContext.get(), getRestrictedAccessRightsUseCase.get(), userManager.get(), getSelfExclusionReasonsUseCase.get(), getAccountClosureReasonsUseCase.get(), closeAccountPermanentlyUseCase.get(), selfExcludePermanentlyUseCase.get(), reactivateAccountUseCase.get(), savedStateHandle, headerViewModel)

    companion object {
        // Only forwards: the ten arguments go to the ExclusionViewModel constructor by position,
        // so a change to that constructor's parameter order needs the same change here.
        fun createViewModel(appContext: Context, getRestrictedAccessRightsUseCase: ExclusionDataUseCase, userManager: SessionManager, getSelfExclusionReasonsUseCase: GetSelfExclusionReasonsUseCase, getAccountClosureReasonsUseCase: ObserveExclusionUseCase, closeAccountPermanentlyUseCase: LiftExclusionUseCase, selfExcludePermanentlyUseCase: RequestExclusionUseCase, reactivateAccountUseCase: FetchExclusionUseCase, savedStateHandle: SavedStateHandle, headerViewModel: HeaderViewModel): ExclusionViewModel = ExclusionViewModel(appContext, getRestrictedAccessRightsUseCase, userManager, getSelfExclusionReasonsUseCase, getAccountClosureReasonsUseCase, closeAccountPermanentlyUseCase, selfExcludePermanentlyUseCase, reactivateAccountUseCase, savedStateHandle, headerViewModel)

        // Only stores the eight providers in a new creator; none of them is resolved at this
        // point.
        @JvmStatic
        fun create(appContext: Provider<Context>, getRestrictedAccessRightsUseCase: Provider<ExclusionDataUseCase>, userManager: Provider<SessionManager>, getSelfExclusionReasonsUseCase: Provider<GetSelfExclusionReasonsUseCase>, getAccountClosureReasonsUseCase: Provider<ObserveExclusionUseCase>, closeAccountPermanentlyUseCase: Provider<LiftExclusionUseCase>, selfExcludePermanentlyUseCase: Provider<RequestExclusionUseCase>, reactivateAccountUseCase: Provider<FetchExclusionUseCase>): ExclusionViewModelCreator = ExclusionViewModelCreator(appContext, getRestrictedAccessRightsUseCase, userManager, getSelfExclusionReasonsUseCase, getAccountClosureReasonsUseCase, closeAccountPermanentlyUseCase, selfExcludePermanentlyUseCase, reactivateAccountUseCase)
    }
}
