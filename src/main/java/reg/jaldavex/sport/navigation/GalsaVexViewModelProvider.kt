package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel

/**
 * Returns the GalsaVexViewModel scoped to host, and adds it as a lifecycle observer only when
 * it is a LifecycleBoundViewModel.
 */
class GalsaVexViewModelProvider(
	private val host: FragmentActivity,
	private val mainActivity: MainActivity
) : () -> GalsaVexViewModel {
	override fun invoke(): GalsaVexViewModel {

		// Intent extras are given as default args, although this factory's create ignores the
		// saved state handle.
		val factory = GalsaVexViewModelFactory(host, host.intent.extras, mainActivity)
		val viewModel = ViewModelProvider(host, factory)
			.get(GalsaVexViewModel::class.java)
		return (viewModel ?: throw IllegalStateException("The ViewModel cannot be provided: ${GalsaVexViewModel::class.java}"))
			.also {
				if (it is LifecycleBoundViewModel<*, *>) {
					host.lifecycle.addObserver(it)
				}
			}
	}
}
