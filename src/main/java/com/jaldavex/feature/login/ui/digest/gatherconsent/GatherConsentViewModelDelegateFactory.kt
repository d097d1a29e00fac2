/*
 * Builds DigestGatherConsentViewModel instances. The injected dependencies arrive as providers,
 * while the caller supplies the DigestViewModel on each call. The instance method resolves each
 * provider and hands the values to the static createViewModel, which calls the constructor.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent

import android.content.Context
import com.jaldavex.core.snackbar.ui.SnackbarChannel
import com.jaldavex.feature.login.domain.usecase.digest.DigestDeleteUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import javax.inject.Provider

/**
 * The parameter named validateDigestGatherConsentUseCase holds a DigestDeleteUseCase; the name
 * does not match the type.
 */
class GatherConsentViewModelDelegateFactory(
  private val appContext: Provider<Context>,
  private val validateDigestGatherConsentUseCase: Provider<DigestDeleteUseCase>,
  private val skipDigestUseCase: Provider<SkipDigestUseCase>,
  private val digestGatherConsentConverter: Provider<DigestGatherConsentFormatter>,
  private val digestViewStateConverter: Provider<DigestUiStateMapper>,
  private val snackbarMessageProvider: Provider<SnackbarChannel>,
) {

  /**
   * Every call resolves all six providers and returns a new view model, so whether two view models
   * share a dependency depends on how each provider is bound.
   */
  fun createViewModel(digestViewModel: DigestViewModel): DigestGatherConsentViewModel {
    return createViewModel(appContext.get(), digestViewModel, validateDigestGatherConsentUseCase.get(), skipDigestUseCase.get(), digestGatherConsentConverter.get(), digestViewStateConverter.get(), snackbarMessageProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      appContext: Provider<Context>,
      validateDigestGatherConsentUseCase: Provider<DigestDeleteUseCase>,
      skipDigestUseCase: Provider<SkipDigestUseCase>,
      digestGatherConsentConverter: Provider<DigestGatherConsentFormatter>,
      digestViewStateConverter: Provider<DigestUiStateMapper>,
      snackbarMessageProvider: Provider<SnackbarChannel>,
    ): GatherConsentViewModelDelegateFactory {
      // Only stores the providers; nothing is resolved until createViewModel is called.
      return GatherConsentViewModelDelegateFactory(appContext, validateDigestGatherConsentUseCase, skipDigestUseCase, digestGatherConsentConverter, digestViewStateConverter, snackbarMessageProvider)
    }

    fun createViewModel(
      appContext: Context,
      digestViewModel: DigestViewModel,
      validateDigestGatherConsentUseCase: DigestDeleteUseCase,
      skipDigestUseCase: SkipDigestUseCase,
      digestGatherConsentConverter: DigestGatherConsentFormatter,
      digestViewStateConverter: DigestUiStateMapper,
      snackbarMessageProvider: SnackbarChannel,
    ): DigestGatherConsentViewModel {
      // Arguments are passed by position, so their order must match the constructor: context,
      // digest view model, delete use case, skip use case, formatter, UI-state mapper, snackbar
      // channel.
      return DigestGatherConsentViewModel(appContext, digestViewModel, validateDigestGatherConsentUseCase, skipDigestUseCase, digestGatherConsentConverter, digestViewStateConverter, snackbarMessageProvider)
    }
  }
}
