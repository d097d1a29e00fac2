/*
 * Builds SelfExclusionPlViewModel instances from four injected dependencies. The class stores
 * Provider references instead of resolved objects. get() resolves them when it is called and
 * passes them to newInstance, which runs the view model constructor.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import com.jaldavex.feature.exclusion.domain.usecase.ApplyExclusionUseCase
import com.jaldavex.feature.exclusion.domain.usecase.GetSelfExclusionReasonsUseCase
import com.jaldavex.user.SessionManager
import javax.inject.Provider

class ExclusionViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val userManager: Provider<SessionManager>,
    private val getSelfExclusionReasonsUseCase: Provider<GetSelfExclusionReasonsUseCase>,
    private val selfExcludeTemporarilyUseCase: Provider<ApplyExclusionUseCase>,
) {

    /**
     * Each call asks every provider for a value, so whether dependencies are shared between view
     * models depends on each Provider's binding.
     */
    fun get(): SelfExclusionPlViewModel =
        newInstance(
            appContext.get(),
            userManager.get(),
            getSelfExclusionReasonsUseCase.get(),
            selfExcludeTemporarilyUseCase.get(),
        )

    companion object {

        // @JvmStatic lets Java callers use create as a static method on this class.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            userManager: Provider<SessionManager>,
            getSelfExclusionReasonsUseCase: Provider<GetSelfExclusionReasonsUseCase>,
            selfExcludeTemporarilyUseCase: Provider<ApplyExclusionUseCase>,
        ) = ExclusionViewModelDelegateFactory(
            appContext,
            userManager,
            getSelfExclusionReasonsUseCase,
            selfExcludeTemporarilyUseCase,
        )

        // Named arguments bind each dependency to its matching constructor parameter, so this
        // parameter list's order matters only to callers such as get().
        fun newInstance(
            appContext: Context,
            userManager: SessionManager,
            getSelfExclusionReasonsUseCase: GetSelfExclusionReasonsUseCase,
            selfExcludeTemporarilyUseCase: ApplyExclusionUseCase,
        ) = SelfExclusionPlViewModel(
            appContext = appContext,
            userManager = userManager,
            getSelfExclusionReasonsUseCase = getSelfExclusionReasonsUseCase,
            selfExcludeTemporarilyUseCase = selfExcludeTemporarilyUseCase,
        )
    }
}
