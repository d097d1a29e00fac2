/*
 * Dagger factory for ReferralCodeUseCase. create() holds providers for the context, the
 * SessionManager and the FieldFormatValidator without resolving them. get() resolves all three in
 * constructor order and passes them to newInstance, which builds a new use case on every call.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import app.session2.SessionManager

class ReferralCodeUseCaseFactory(
  private val appContext: javax.inject.Provider<Context>,
  private val referralRepository: javax.inject.Provider<SessionManager>,
  private val validateFieldFormatUseCase: javax.inject.Provider<FieldFormatValidator>,
) : dagger.internal.Factory<ReferralCodeUseCase> {

  /**
   * Resolution happens here, so each get() takes whatever the three providers currently return.
   */
  override fun get(): ReferralCodeUseCase =
    newInstance(appContext.get(), referralRepository.get(), validateFieldFormatUseCase.get())

  companion object {
    @JvmStatic
    fun create(
      appContext: javax.inject.Provider<Context>,
      referralRepository: javax.inject.Provider<SessionManager>,
      validateFieldFormatUseCase: javax.inject.Provider<FieldFormatValidator>,
    ): ReferralCodeUseCaseFactory =
      ReferralCodeUseCaseFactory(appContext, referralRepository, validateFieldFormatUseCase)

    // Builds the use case directly from already resolved dependencies, with no providers involved.
    fun newInstance(
      appContext: Context,
      referralRepository: SessionManager,
      validateFieldFormatUseCase: FieldFormatValidator,
    ): ReferralCodeUseCase =
      ReferralCodeUseCase(appContext, referralRepository, validateFieldFormatUseCase)
  }
}
