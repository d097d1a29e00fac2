package com.jaldavex.feature.register.ui.proofofaddress.postal

import galsavex.ui.banner.Factories
import galsavex.ui.banner.FactoryProvider
import proofofaddress.PostalViewModelDelegate

class PostalViewModelFactory(
    private val delegateFactory: PostalViewModelDelegate,
) : PostalProofOfAddressViewModel.Factory {
    override fun create() = delegateFactory.createViewModel()

  companion object {
    // This lets Java callers use PostalViewModelFactory.create(...) without going through
    // Companion.
    @JvmStatic
    fun create(delegateFactory: PostalViewModelDelegate): FactoryProvider =
        Factories.create(PostalViewModelFactory(delegateFactory))
  }
}
