/*
 * Shows the no-internet error screen, giving the base connection error activity its title, its
 * body text and its animation. A retry shows the loading state and checks the connection at once,
 * with no delay. Instead of routing, openLanding waits for the view model's awaitConnectivity to
 * signal on the main thread and then calls retry, and that wait ends with the activity's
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

class NoNetworkActivity : JaldavexConnectionErrorActivity() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, NoNetworkActivity::class.java)
    }

    override fun getTitleText() = getString(R.string.nointernet_title)

    override fun loadConfigAndRoute(): String {
        return getString(R.string.nointernet_text)
    }

    override fun getAnimationResourceId(): Int? {
        return R.raw.animation_no_network
    }

    override fun routeToLiveOrLanding() {
        // Loading starts before the check, so the button shows progress while
        // checkConnectionAndProceed runs.
        startButtonLoading()
        checkConnectionAndProceed()
    }

    override fun injectDependencies() {
        Injector.from(this).inject(this);
    }

    override fun openLanding() {
        // Replaces the landing route, so this screen stays up until connectivity returns and then
        // goes through retry again.
        viewModel.awaitConnectivity()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Any>())
            .subscribe { retry() }
    }

    override fun showLivePage(featuredSportEvent: FeaturedSportEvent) {
        mNavigator.openSportEvent(this, featuredSportEvent = featuredSportEvent)
    }
}
