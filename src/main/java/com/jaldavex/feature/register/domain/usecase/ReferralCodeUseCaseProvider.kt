/*
 * Creates ReferralCodeUseCase from a SessionManager provider, resolving the manager in get and
 * constructing through newInstance.
 */
package com.jaldavex.feature.register.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.session2.SessionManager

/**
 * A provider-style implementation of factory.
 *
 */
class ReferralCodeUseCaseProvider(
  private val referralRepository: Provider<SessionManager>
) : Factory<ReferralCodeUseCase> {


     /**
      * A fresh use case is built on each call; newInstance can be used directly when a
      * SessionManager is already at hand.
      */
     override fun get(): ReferralCodeUseCase = newInstance(
         referralRepository = referralRepository.get()
         )

  companion object {
    @JvmStatic
    fun create(referralRepository: Provider<SessionManager>): ReferralCodeUseCaseProvider = ReferralCodeUseCaseProvider(referralRepository)

    fun newInstance(referralRepository: SessionManager): ReferralCodeUseCase = ReferralCodeUseCase(referralRepository)

  }
}
