/*
 * Watches activity and fragment resumes and, for each one, swaps the single in-app message
 * subscription to a location string, then passes every delivered batch of messages to the
 * executors on the main thread. When an activity resumes, it gets the "Deposit" location if it is
 * a DeprecatedDepositActivity. Any other AppCompatActivity instead registers the fragment
 * callbacks, so its resumed fragments choose the location. All other activities get "Unknown".
 * previousMsgListener holds the only live subscription, and each update disposes it before
 * replacing it.
 */
package com.jaldavex.androidsportmodule.domain.inappcomm

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.jaldavex.androidsportmodule.features.deposit.DeprecatedDepositActivity
import com.jaldavex.androidsportmodule.features.main.popularbets.PopularBetsFragment
import com.jaldavex.inappcomm.model.InAppMessage
import com.jaldavex.sdk.lifecycle.SimpleActivityLifecycleCallbacks
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.sdk.navigation.lock
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import inapp.communication.core.InAppCommunicationManager
import inapp.communication.core.InAppMessageExecutor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SportInAppFullScreenManager(
    private val communicationManager: InAppCommunicationManager,
    private val executors: List<InAppMessageExecutor>,
    private val lockManager: LockManager,
) : SimpleActivityLifecycleCallbacks {

    private var previousMsgListener: Disposable? = null

    // Stops at the first message that one of the executors handles
    private fun handleMessages(messages: List<InAppMessage>, activity: Activity) {
        // Executors are tried in list order for each message, and any stops at the first one that
        // returns true. For example, with messages [A, B] and executors [e1, e2], if e1(A) is
        // false and e2(A) is true, B is never executed.
        messages.forEach { message ->
            (executors.any {
                it.execute(
                    activity = activity,
                    message = message
                )
            }).takeIf { it }?.apply { return }
        }
    }

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
            // Every fragment resume re-subscribes: PopularBetsFragment maps to
            // "Homepage/PopularBets" and all others map to "Unknown".
            when (fragment) {
                is PopularBetsFragment -> updateMsgListener("Homepage/PopularBets", fragment.activity)
                else -> updateMsgListener("Unknown", fragment.activity)
            }
        }
    }

    private fun registerFragmentsCallbacks(activity: AppCompatActivity) {
        // Passing false for recursive means only fragments held directly by this
        // supportFragmentManager trigger the callback, not child fragments.
        activity.supportFragmentManager
            .registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
    }

    private fun unregisterFragmentsCallbacks(activity: AppCompatActivity) {
        activity.supportFragmentManager
            .unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    private fun updateMsgListener(location: String, activity: Activity?) {
        // A fragment that is no longer attached gives a null activity, and then nothing changes.
        activity ?: return
        if (activity !is RxAppCompatActivity) {
            return
        }
        // Disposing first ensures only one location is observed at a time.
        previousMsgListener?.dispose()
        // Messages are delivered on the main thread because the executors receive the Activity,
        // and bindToLifecycle ends the subscription along with that activity.
        previousMsgListener = communicationManager.observeMessages(location)
            .lock(lockManager)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activity.bindToLifecycle<List<InAppMessage>>())
            .subscribe { handleMessages(it, activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        when (activity) {
            is DeprecatedDepositActivity -> updateMsgListener("Deposit", activity)
            is AppCompatActivity -> registerFragmentsCallbacks(activity)
            else -> updateMsgListener("Unknown", activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Pairs with the registration in onActivityResumed, so the callback is added once for each
        // resume and removed on each pause.
        if (activity is AppCompatActivity) {
            unregisterFragmentsCallbacks(activity)
        }
    }

}
