package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class GalsaVexViewModelFactory(
	owner: SavedStateRegistryOwner,
	defaultArgs: Bundle?,
	private val mainActivity: MainActivity
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
	override fun <T : ViewModel> create(
		key: String,
		modelClass: Class<T>,
		handle: SavedStateHandle
	): T {

		// key, modelClass and handle are ignored and the result is cast to T, so request only
		// GalsaVexViewModel here.
		return mainActivity.galsaVexViewModelFactory.create() as T
	}
}
