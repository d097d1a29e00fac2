/*
 * Hosts a PokerGameFragment for a Twister passed in the intent, keeping the screen on and
 * switching full screen by orientation. createIntent stores the Twister under the "twister" key
 * that twisterLazy reads back on first access. onCreate injects dependencies after setting the
 * layout and adds the fragment once, and lockOrientation runs both at creation and on each
 * configuration change delivered to the activity.
 */
package reg.jaldavex.sport.features.poker

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import com.jaldavex.androidpokermodule.domain.domain.Twister
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.sdk.navigation.BaseFragmentActivity
import regulated.app.core.injection.ActivityInjector
import shared.core.poker.game.ui.PokerGameFragment
import shared.core.utils.extensions.commitSafely
import shared.core.utils.extensions.enterFullScreen
import shared.core.utils.extensions.exitFullScreen
import shared.core.utils.helpers.ContextHelper
import reg.jaldavex.sport.R

/**
 * Poker game activity
 */
class PokerGameActivity : BaseFragmentActivity(), ToolbarOwner {

    companion object {

        fun createIntent(context: Context, twister: Twister): Intent = Intent(context, PokerGameActivity::class.java)
                .apply {
                    putExtra("twister", twister)
                }
    }

    /**
     * Lazy, so the intent extra is read only when twister is first used, which is when onCreate
     * creates the fragment.
     */
    private val twisterLazy = lazy { intent.getParcelableExtra<Twister>("twister") }

    private val twister by twisterLazy

    override fun getJaldavexToolbar(): JaldavexToolbar = findViewById(R.id.poker_game_toolbar)

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(ContextHelper.wrap(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_poker_game)

        ActivityInjector.activityComponent(this).injectPokerGameActivity(this)

        lockOrientation(resources.configuration.orientation)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .apply {
                    add(R.id.poker_game_container, PokerGameFragment.newInstance(twister), "PokerGameFragment")
                    commitSafely(this@PokerGameActivity)
                }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lockOrientation(newConfig.orientation)
    }

    /**
     * Enters full screen in landscape and exits it in any other orientation; it does not itself
     * fix the screen orientation.
     */
    private fun lockOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen()
        } else {
            exitFullScreen()
        }
    }
}
