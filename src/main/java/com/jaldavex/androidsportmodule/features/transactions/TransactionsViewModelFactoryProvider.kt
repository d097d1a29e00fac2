/*
 * Adapts a WebviewFactory to TransactionsViewModel.Factory: createViewModel forwards to the
 * delegate's createWebview() on each call, and create wraps a single adapter in a Dagger Provider
 * that hands out that adapter.
 */
package com.jaldavex.androidsportmodule.features.transactions

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import velsatia.WebviewFactory

class TransactionsViewModelFactoryProvider(
  private val delegateFactory: WebviewFactory
) : TransactionsViewModel.Factory {

  override fun createViewModel(): TransactionsViewModel {
    return delegateFactory.createWebview()
  }

  companion object {

    @JvmStatic
    fun create(delegateFactory: WebviewFactory): Provider<TransactionsViewModel.Factory> {
      return InstanceFactory.create(TransactionsViewModelFactoryProvider(delegateFactory))
    }
  }
}
