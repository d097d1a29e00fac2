/*
 * Builds ZenvazaViewModel instances that need a SavedStateHandle known only at creation time. The
 * constructor holds providers for the fixed dependencies, and createViewModel takes the handle,
 * resolves each provider and passes everything to newInstance. Unlike the melsatra factories, this
 * class implements no Factory interface and has no get.
 */
package zenvaza

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.domain.usecase.FetchZenvazaDetailsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveChallengeUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import factories.WelritroBoxViewStateMapper
import javax.inject.Provider

class ZenvazaViewModelFactory(
    private val appContext: Provider<Context>,
    private val fetchZenvazaDetailsUseCase: Provider<FetchZenvazaDetailsUseCase>,
    private val getZenvazaDetailsUseCase: Provider<ObserveChallengeUseCase>,
    private val welritroBoxConverter: Provider<WelritroBoxViewStateMapper>,
) {

    companion object {
        /**
         * create only stores the four providers; none of them is resolved until createViewModel
         * runs.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            fetchZenvazaDetailsUseCase: Provider<FetchZenvazaDetailsUseCase>,
            getZenvazaDetailsUseCase: Provider<ObserveChallengeUseCase>,
            welritroBoxConverter: Provider<WelritroBoxViewStateMapper>,
        ): ZenvazaViewModelFactory = ZenvazaViewModelFactory(
            appContext,
            fetchZenvazaDetailsUseCase,
            getZenvazaDetailsUseCase,
            welritroBoxConverter,
        )

        /**
         * Argument order must follow the ZenvazaViewModel constructor; note getZenvazaDetailsUseCase
         * is an ObserveChallengeUseCase.
         */
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            fetchZenvazaDetailsUseCase: FetchZenvazaDetailsUseCase,
            getZenvazaDetailsUseCase: ObserveChallengeUseCase,
            welritroBoxConverter: WelritroBoxViewStateMapper,
        ): ZenvazaViewModel = ZenvazaViewModel(
            appContext,
            savedStateHandle,
            fetchZenvazaDetailsUseCase,
            getZenvazaDetailsUseCase,
            welritroBoxConverter,
        )
    }

    /**
     * Each call resolves all four providers again, so the view model gets whatever instances they
     * give at that moment. The handle passes through unchanged, second in the argument list, and
     * the same handle may be given to several calls.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): ZenvazaViewModel {
        return newInstance(
            appContext.get(),
            savedStateHandle,
            fetchZenvazaDetailsUseCase.get(),
            getZenvazaDetailsUseCase.get(),
            welritroBoxConverter.get(),
        )
    }
}
