/*
 * Shows the server-down error screen, giving the base connection error activity its title, its
 * body text and its animation. A retry shows the loading state and checks the connection at once.
 * A launch error is not shown to the user. The screen waits for the view model's awaitConnectivity
 * to signal on the main thread and then calls retry, and that wait is bound to the activity's
 * lifecycle.
 */
package reg.jaldavex.sport.features.connectionerrors.noconnection

import android.content.Context
import android.content.Intent
import app.sport.core.injection.Injector
import com.jaldavex.androidsportmodule.features.landing.model.FeaturedSportEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import reg.jaldavex.sport.features.connectionerrors.JaldavexConnectionErrorActivity
import reg.jaldavex.sport.R

class ServerNoConnectionActivity : JaldavexConnectionErrorActivity() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, ServerNoConnectionActivity::class.java)
    }

    override fun getTitleText() = getString(R.string.serverdown_title)

    override fun loadConfigAndRoute(): String {
        return getString(R.string.serverdown_text)
    }

    override fun getAnimationResourceId(): Int? {
        return R.raw.animation_server_no_connection
    }

    override fun routeToLiveOrLanding() {
        startButtonLoading()
        checkConnectionAndProceed()
    }

    override fun injectDependencies() {
        Injector.from(this).inject(this);
    }

    override fun handleLaunchError(throwable: Throwable) {

        // The throwable is not inspected, so every launch error is handled the same way, by
        // waiting for connectivity before retrying.
        viewModel.awaitConnectivity()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Any>())
            .subscribe { retry() }
    }

    override fun showLivePage(featuredSportEvent: FeaturedSportEvent) {
        mNavigator.openSportEvent(this, featuredSportEvent = featuredSportEvent)
    }
}
