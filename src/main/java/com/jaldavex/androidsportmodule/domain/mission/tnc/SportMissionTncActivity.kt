/*
 * Hosts the mission terms-and-conditions screen. onCreate inflates the layout and puts a new
 * MissionTncFragment into the container under its TAG. onAttachFragment then makes the activity
 * that fragment's listener. Its callbacks either close the activity or open the global terms web
 * view through the navigator.
 */
package com.jaldavex.androidsportmodule.domain.mission.tnc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.core.mission.tnc.MissionTncFragment
import app.base.core.mission.tnc.MissionTncListener
import app.base.sport.R
import app.base.utils.fragment.changeFragment
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidusermodule.core.model.webview.WebViewUrlEnum
import kotlinx.android.synthetic.main.activity_mission_tnc.*

class SportMissionTncActivity : JaldavexSportActivity(), ToolbarOwner, MissionTncListener {

    // Throws ClassCastException if the layout's toolbar view is not a JaldavexToolbar.
    override val jaldavexToolbar: JaldavexToolbar
        get() = mission_tnc_toolbar as JaldavexToolbar

    companion object {
        /**
         * The intent carries no extras, so the screen always starts the same way.
         */
        fun newIntent(context: Context) = Intent(context, SportMissionTncActivity::class.java)
    }

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    // This also runs for fragments the framework restores after recreation, so a restored
    // MissionTncFragment gets its listener again. Fragments of other types are ignored.
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        (fragment as? MissionTncFragment)?.apply {
            this.setListener(this@SportMissionTncActivity)
        }
    }

    override fun onFinishClick() {
        finish()
    }

    override fun onGlobalTncClick() {
        mNavigator.showWebView(this, WebViewUrlEnum.TERMANDCONDITIONS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mission_tnc)

        // savedInstanceState is not checked, so every onCreate, including one after recreation,
        // replaces the container with a fresh fragment.
        supportFragmentManager
            .beginTransaction()
            .apply {
                this.replace(R.id.mission_tnc_container, MissionTncFragment.newInstance(), MissionTncFragment.TAG)
            }
            .changeFragment(this)
    }
}
