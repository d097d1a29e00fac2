package com.jaldavex.serverstate.ui

import galsavex.ui.banner.Factories
import galsavex.ui.banner.FactoryProvider
import app.ui.state.ServerStateViewModelProvider

/**
 * Each create call builds a fresh view model from the delegate. Reuse across configuration changes
 * comes from ViewModelProvider.
 */
public class ServerStateViewModelFactoryImpl( 
  private val delegateFactory: ServerStateViewModelProvider,
) : ServerStateViewModel.ServerStateViewModelFactory { 
  override fun create(): ServerStateViewModel = delegateFactory.createViewModel()
  
	
	public companion object { 
		@JvmStatic
		public fun createFactory(delegateFactory: ServerStateViewModelProvider): FactoryProvider =
		Factories.create(ServerStateViewModelFactoryImpl(delegateFactory))
	}
}
