/*
 * Adapts ServerStateViewModelProvider to the view model factory interface, delegating each
 * create() to createViewModel().
 */
package com.jaldavex.serverstate.ui

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import app.ui.state.ServerStateViewModelProvider

public class ServerStateViewModelFactoryImpl( 
  private val delegateFactory: ServerStateViewModelProvider,
) : ServerStateViewModel.ServerStateViewModelFactory { 
  override fun create(): ServerStateViewModel = delegateFactory.createViewModel()
  
	
	/**
	 * Wraps one adapter in a Dagger InstanceFactory, so every get() returns that same adapter.
	 */
	public companion object { 
		@JvmStatic
		public fun createFactory(
			delegateFactory: ServerStateViewModelProvider,
		): Factory<ServerStateViewModel.ServerStateViewModelFactory> =
		InstanceFactory.create(ServerStateViewModelFactoryImpl(delegateFactory))
	}
}
