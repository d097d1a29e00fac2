/*
 * Shows the localization-restricted screen as a launching activity rather than a connection error
 * activity. It inflates its own layout, and its button starts the loading state and calls
 * checkRestrictionsAndRoute, so the restriction check runs again each time the user presses it.
 * The footer offers only the FAQ help entry, and a featured event opens through the navigator's
 * sport event screen.
 */
package reg.jaldavex.sport.features.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.sport.core.injection.Injector
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.jaldavex.androidsportmodule.features.landing.model.FeaturedSportEvent
import com.jaldavex.androidusermodule.android.footer.FooterHelpType
import com.jaldavex.androidusermodule.android.footer.FooterHelpView
import com.jaldavex.sdk.widget.RoundedButton
import reg.jaldavex.sport.features.splash.LaunchingActivity
import reg.jaldavex.sport.R

class LocalizationRestrictedActivity : LaunchingActivity() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, LocalizationRestrictedActivity::class.java)
    }

    override fun injectDependencies() {
        Injector.from(this).inject(this);
    }

    /**
     * Resolved with findViewById on each call, so it needs setContentView in onCreate to have run
     * first; it is the same view the click listener is set on.
     */
    override fun getActionButton(): RoundedButton {
        return findViewById(R.id.loc_restricted_btn)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout has to be set before the findViewById calls below, or those lookups find no
        // views.
        setContentView(R.layout.activity_localization_restricted)
        // The click listener is registered through the AppDynamics instrumentation callback.
        // Pressing the button shows loading first, then repeats the restriction check.
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<RoundedButton>(R.id.loc_restricted_btn), View.OnClickListener {
            startButtonLoading()
            checkRestrictionsAndRoute()
        })

        // The list holds only FAQ, so no other help types are set up in this footer.
        findViewById<FooterHelpView>(R.id.loc_restricted_contact)
            .setupView(listOf(FooterHelpType.FAQ))
    }

    override fun showLivePage(featuredSportEvent: FeaturedSportEvent) {
        mNavigator.openSportEvent(this, featuredSportEvent = featuredSportEvent)
    }
}
