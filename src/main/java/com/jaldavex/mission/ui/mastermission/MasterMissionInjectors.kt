/*
 * Sets dependencies on a MasterMissionActivity from outside, with one static function per property
 * that writes the given object straight into the instance.
 */
package com.jaldavex.mission.ui.mastermission

import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import app.mission.MissionNavigator

/**
 * The class is abstract and has no members of its own, so callers reach the functions through the
 * companion object.
 */
abstract class MasterMissionInjectors
{
	companion object
	{
		// @JvmStatic exposes each function as a static method to Java callers.
		@JvmStatic
		fun injectMainHeaderViewModelFactory(instance: MasterMissionActivity, mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory)
		{
			instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
		}
		
		@JvmStatic
		fun injectNavigator(instance: MasterMissionActivity, navigator: MissionNavigator)
		{
			instance.navigator = navigator
		}
		
		@JvmStatic
		fun injectToolbarNavigator(instance: MasterMissionActivity, toolbarNavigator: ToolbarCallbacks)
		{
			instance.toolbarNavigator = toolbarNavigator
		}
		
		@JvmStatic
		fun injectViewModelFactory(instance: MasterMissionActivity, viewModelFactory: MasterMissionViewModel.Navigation)
		{
			instance.viewModelFactory = viewModelFactory
		}

	}
}
