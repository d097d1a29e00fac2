/*
 * Provides a shared error screen whose subclasses supply the title, description, optional
 * animation and retry action through four abstract hooks. onCreate inflates the layout, fills the
 * views from the hooks once, and routes each retry tap to isSkipRestriction.
 */
package reg.jaldavex.sport.features.connectionerrors

import android.os.Bundle
import app.modules.common.extensions.setAnimationByResId
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.sdk.widget.RoundedButton
import kotlinx.android.synthetic.main.activity_connection_error.*
import reg.jaldavex.sport.features.splash.LaunchingActivity
import reg.jaldavex.sport.R

abstract class JaldavexConnectionErrorActivity : LaunchingActivity(), ToolbarOwner {

    /**
     * The getter reads the view each time, so it works only after setContentView in onCreate.
     */
    override val actionButton: RoundedButton
        get() = activity_connection_error_retry

    protected abstract fun isSkipRestriction()

    protected abstract fun errorTitle(): String?

    protected abstract fun loadConfigAndRoute(): String?

    protected abstract fun openFeaturedSport(): Int?

    override fun getJaldavexToolbar(): JaldavexToolbar {
        // Throws ClassCastException if the layout's toolbar view is not a JaldavexToolbar.
        return activity_connection_error_toolbar as JaldavexToolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connection_error)
        // A null resource id leaves the image without an animation.
        openFeaturedSport()?.let { image ->
            activity_connection_error_image.setAnimationByResId(image, false)
        }
        activity_connection_error_title.text = errorTitle()
        // The hooks run once, so their text stays fixed until the activity is recreated.
        activity_connection_error_description.text = loadConfigAndRoute()

        activity_connection_error_retry.setOnClickListener {
            // The hook runs again on every tap, and the subclass does all the retry work.
            isSkipRestriction()
        }
    }
}
