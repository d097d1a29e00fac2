/*
 * Supplies UsernameAvailabilityUseCase with its three dependencies, an Android Context, the format
 * validator and the auth repository, each held as a provider until get resolves them and passes
 * them to newInstance.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import app.network2.AuthRepository

/**
 * A provider-style implementation of factory.
 *
 */
class UsernameAvailabilityUseCaseProvider(
  private val appContext: Provider<Context>,
  private val validateFieldFormatUseCase: Provider<FieldFormatValidator>,
  private val registerRepository: Provider<AuthRepository>
) : Factory<UsernameAvailabilityUseCase> {

     /**
      * Resolves all three providers on every call, so each returned use case is a new object.
      */
     override fun get(): UsernameAvailabilityUseCase = newInstance(
         appContext = appContext.get(), validateFieldFormatUseCase = validateFieldFormatUseCase.get(), registerRepository = registerRepository.get()
         )

  companion object {
    @JvmStatic
    fun create(
      appContext: Provider<Context>, validateFieldFormatUseCase: Provider<FieldFormatValidator>,
      registerRepository: Provider<AuthRepository>,
    ): UsernameAvailabilityUseCaseProvider =
        UsernameAvailabilityUseCaseProvider(appContext, validateFieldFormatUseCase, registerRepository)

    // Direct construction path for callers that already hold resolved dependencies; argument order
    // matches the constructor.
    fun newInstance(
      appContext: Context, validateFieldFormatUseCase: FieldFormatValidator,
      registerRepository: AuthRepository,
    ): UsernameAvailabilityUseCase =
        UsernameAvailabilityUseCase(appContext, validateFieldFormatUseCase, registerRepository)

  }
}
