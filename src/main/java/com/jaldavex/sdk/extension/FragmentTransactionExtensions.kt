package com.jaldavex.sdk.extension

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

/** Fragment transaction helpers for Java-style callers. */
object FragmentTransactionExtensions {
    /**
     * Commits [transaction], allowing state loss when [activity] already saved its state (a
     * commit would then throw).
     */
    @JvmStatic
    fun commitTransaction(transaction: FragmentTransaction, activity: FragmentActivity) {
        if (activity.supportFragmentManager.isStateSaved) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }
}
