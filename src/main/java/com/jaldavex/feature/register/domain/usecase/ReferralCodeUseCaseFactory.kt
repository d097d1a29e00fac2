package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import app.session2.SessionManager

internal class ReferralCodeUseCaseFactory(
  private val appContext: vq0.a_2<Context>,
  private val referralRepository: vq0.a_2<SessionManager>,
  private val validateFieldFormatUseCase: vq0.a_2<FieldFormatValidator>,
) : mo0.c_2<ReferralCodeUseCase> {

  /**
   * Each get() resolves all three providers and builds a new ReferralCodeUseCase.
   */
  override fun get(): ReferralCodeUseCase =
    newInstance(appContext.get(), referralRepository.get(), validateFieldFormatUseCase.get())

  companion object {
    // create only stores the providers; nothing is resolved until get().
    @JvmStatic
    fun create(
      appContext: vq0.a_2<Context>,
      referralRepository: vq0.a_2<SessionManager>,
      validateFieldFormatUseCase: vq0.a_2<FieldFormatValidator>,
    ): ReferralCodeUseCaseFactory =
      ReferralCodeUseCaseFactory(appContext, referralRepository, validateFieldFormatUseCase)

    // Builds from already-resolved dependencies, in the same order as the ReferralCodeUseCase
    // constructor.
    fun newInstance(
      appContext: Context,
      referralRepository: SessionManager,
      validateFieldFormatUseCase: FieldFormatValidator,
    ): ReferralCodeUseCase =
      ReferralCodeUseCase(appContext, referralRepository, validateFieldFormatUseCase)
  }
}
