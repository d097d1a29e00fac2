/*
 * Returns the UpdateViewModel scoped to the activity, built by ScreenViewModelFactory with the
 * extras of the activity's intent as default saved-state arguments.
 */
package reg.jaldavex.sport.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import update2.UpdateViewModel

class UpdateViewModelProvider(
    private val activity: FragmentActivity,
    private val mainActivity: MainActivity
) : () -> ViewModel { override operator fun invoke(): ViewModel {
    val intent: Intent = activity.intent
    val extras = intent.extras
    val factory = ScreenViewModelFactory(activity, extras, mainActivity)
    val instance = ViewModelProvider(activity, factory).get(UpdateViewModel::class.java)
    checkNotNull(instance) { "The ViewModel cannot be provided: ${UpdateViewModel::class.java}" }
    (instance as? LifecycleBoundViewModel<*, *>)?.let { activity.lifecycle.addObserver(it) }
    return instance
}
}
