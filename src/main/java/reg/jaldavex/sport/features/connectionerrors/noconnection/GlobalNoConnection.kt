/*
 * Shows the global timeout error screen, giving the base connection error activity its title, its
 * body text (returned by loadConfigAndRoute) and its animation resource. A retry puts the action
 * button into its loading state, waits five seconds and then calls checkConnectionAndProceed. A
 * launch error triggers retry only while that loading state is still shown, and the screen
 * finishes as soon as it stops.
 */
package reg.jaldavex.sport.features.connectionerrors.noconnection

import android.content.Context
import android.content.Intent
import app.sport.core.injection.Injector
import com.jaldavex.androidsportmodule.features.landing.model.FeaturedSportEvent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import reg.jaldavex.sport.features.connectionerrors.JaldavexConnectionErrorActivity
import reg.jaldavex.sport.R
import java.util.concurrent.TimeUnit

class GlobalNoConnection: JaldavexConnectionErrorActivity() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, GlobalNoConnection::class.java)
    }

    override fun getTitleText() = getString(R.string.timeout_title)

    override fun loadConfigAndRoute(): String {
        return getString(R.string.timeout_text)
    }

    override fun routeToLiveOrLanding() {
        startButtonLoading()
        // Bound to the lifecycle, so the delayed connection check does not run after the
        // activity's binding ends.
        Completable.timer(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<Any>())
            .subscribe { checkConnectionAndProceed() }
    }

    override fun injectDependencies() {
        Injector.from(this).inject(this);
    }

    override fun onStop() {
        super.onStop()
        // Finishing on every stop keeps this screen out of the back stack once it is covered or
        // the app goes to the background.
        finish()
    }

    override fun handleLaunchError(throwable: Throwable) {
        // Outside the loading state the error is ignored, so only a user-started retry is
        // repeated.
        if (getActionButton().isLoading()) {
            retry()
        }
    }

    override fun getAnimationResourceId(): Int? {
        return R.raw.animation_global_no_connection
    }

    override fun showLivePage(featuredSportEvent: FeaturedSportEvent) {
        mNavigator.openSportEvent(this, featuredSportEvent = featuredSportEvent)
    }
}
