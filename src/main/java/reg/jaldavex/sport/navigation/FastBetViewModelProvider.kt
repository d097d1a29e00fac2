/*
 * Supplies the activity's FastBetViewModel. Each invoke builds a FastBetViewModelFactory from the
 * launch intent's extras and asks an activity-scoped ViewModelProvider, which returns the stored
 * instance while the activity's store lives. A lifecycle-bound model is added as an observer of
 * the activity's lifecycle.
 */
package reg.jaldavex.sport.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModel

class FastBetViewModelProvider(
    private val activity: FragmentActivity,
    private val mainActivity: MainActivity
) : () -> ViewModel { override operator fun invoke(): ViewModel {
    val intent: Intent = activity.intent
    val extras = intent.extras
    val factory = FastBetViewModelFactory(activity, extras, mainActivity)
    val instance = ViewModelProvider(activity, factory).get(FastBetViewModel::class.java)
    checkNotNull(instance) { "The ViewModel cannot be provided: ${FastBetViewModel::class.java}" }
    (instance as? LifecycleBoundViewModel<*, *>)?.let { activity.lifecycle.addObserver(it) }
    return instance
}
}
