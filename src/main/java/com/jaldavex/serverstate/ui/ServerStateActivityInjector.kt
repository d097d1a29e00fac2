/*
 * Provides static setters that assign each of the activity's three @Inject fields from a supplied
 * dependency. All of them must run before the activity's lazy view models are read, or the
 * lateinit fields throw.
 */
package com.jaldavex.serverstate.ui

import com.jaldavex.toolbar.LogoHeaderViewModel
import app.serverstate.ServerStateNavigator

public abstract class ServerStateActivityInjector { 
	public companion object { 
		@JvmStatic
		public fun injectLogoHeaderFactory(
			instance: ServerStateActivity,
			logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory,
		) { 
			instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
		}
		
		@JvmStatic
		public fun injectNavigator(
			instance: ServerStateActivity,
			navigator: ServerStateNavigator,
		) { 
			instance.navigator = navigator
		}
		
		@JvmStatic
		public fun injectViewModelFactory(
			instance: ServerStateActivity,
			viewModelFactory: ServerStateViewModel.ServerStateViewModelFactory,
		): Unit { 
			instance.viewModelFactory = viewModelFactory
		}
	}
}
