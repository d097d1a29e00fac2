package com.jaldavex.feature.login.ui.digest.gatherconsent

import android.content.Context
import com.jaldavex.core.snackbar.ui.SnackbarChannel
import com.jaldavex.feature.login.domain.usecase.digest.DigestDeleteUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SubmitDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import vq0.a_2

/**
 * The parameter named validateDigestGatherConsentUseCase holds a DigestDeleteUseCase, and
 * skipDigestUseCase holds a SubmitDigestUseCase; the names do not match the types.
 */
class GatherConsentViewModelDelegateFactory(
  private val appContext: a_2<Context>,
  private val validateDigestGatherConsentUseCase: a_2<DigestDeleteUseCase>,
  private val skipDigestUseCase: a_2<SubmitDigestUseCase>,
  private val digestGatherConsentConverter: a_2<DigestGatherConsentFormatter>,
  private val digestViewStateConverter: a_2<DigestUiStateMapper>,
  private val snackbarMessageProvider: a_2<SnackbarChannel>,
) {

  /**
   * The digestViewModel is the only value given at call time; the other dependencies are resolved
   * with get() on every call.
   */
  fun createViewModel(digestViewModel: DigestViewModel): DigestGatherConsentViewModel {
    return createViewModel(appContext.get(), digestViewModel, validateDigestGatherConsentUseCase.get(), skipDigestUseCase.get(), digestGatherConsentConverter.get(), digestViewStateConverter.get(), snackbarMessageProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      appContext: a_2<Context>,
      validateDigestGatherConsentUseCase: a_2<DigestDeleteUseCase>,
      skipDigestUseCase: a_2<SubmitDigestUseCase>,
      digestGatherConsentConverter: a_2<DigestGatherConsentFormatter>,
      digestViewStateConverter: a_2<DigestUiStateMapper>,
      snackbarMessageProvider: a_2<SnackbarChannel>,
    ): GatherConsentViewModelDelegateFactory {
      return GatherConsentViewModelDelegateFactory(appContext, validateDigestGatherConsentUseCase, skipDigestUseCase, digestGatherConsentConverter, digestViewStateConverter, snackbarMessageProvider)
    }

    /**
     * Argument order must match the DigestGatherConsentViewModel constructor, which takes
     * digestViewModel second, right after the context.
     */
    fun createViewModel(
      appContext: Context,
      digestViewModel: DigestViewModel,
      validateDigestGatherConsentUseCase: DigestDeleteUseCase,
      skipDigestUseCase: SubmitDigestUseCase,
      digestGatherConsentConverter: DigestGatherConsentFormatter,
      digestViewStateConverter: DigestUiStateMapper,
      snackbarMessageProvider: SnackbarChannel,
    ): DigestGatherConsentViewModel {
      return DigestGatherConsentViewModel(appContext, digestViewModel, validateDigestGatherConsentUseCase, skipDigestUseCase, digestGatherConsentConverter, digestViewStateConverter, snackbarMessageProvider)
    }
  }
}
