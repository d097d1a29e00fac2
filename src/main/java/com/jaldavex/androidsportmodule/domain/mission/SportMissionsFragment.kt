/*
 * Mission fragment on BaseFragment that finds its balance view in the host activity's toolbar.
 */
package com.jaldavex.androidsportmodule.domain.mission

import app.shared.mission.ui.BaseFragment
import app.shared.sport.R
import com.jaldavex.sdk.widget.AnimatedBalanceTextView

class SportMissionsFragment : BaseFragment() {

    companion object {
        fun newInstance(): SportMissionsFragment {
            return SportMissionsFragment()
        }
    }

    /**
     * Looked up once on first access and cached; null if the fragment has no activity or the id
     * isn't found.
     */
    override val dradalorBalanceView: AnimatedBalanceTextView? by lazy {
        activity?.window?.decorView?.findViewById<AnimatedBalanceTextView>(R.id.toolbar_dradalor_balance)
    }
}
