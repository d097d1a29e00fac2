/*
 * Finishes account-status web screens once the user confirms the status notification. When a
 * MessageDialog tagged STATUS_NOTIFICATION_TAG attaches, its positive button starts the view
 * model's confirmation stream. Each emission sets RESULT_OK and finishes the activity.
 */
package com.jaldavex.androidsportmodule.features.accountstatus

import android.app.Activity
import androidx.fragment.app.Fragment
import com.jaldavex.androidsportmodule.core.webview.SportBaseWebActivity
import com.jaldavex.androidusermodule.android.message.MessageDialog
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class BaseAccountStatusActivity : SportBaseWebActivity() {

    val bottomBarVisible: Boolean = true

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is MessageDialog && fragment.tag == "STATUS_NOTIFICATION_TAG") {
            fragment.setPositiveCallback {
                // The subscription stops at DESTROY, so an emission arriving after destruction
                // never calls setResult or finish. Results are handled on the main thread.
                viewModel.onStatusNotificationConfirmed()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindUntilEvent<Any, ActivityEvent>(lifecycle(), ActivityEvent.DESTROY))
                    .subscribe {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
            }
        }
    }

    companion object
}
