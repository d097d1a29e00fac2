/*
 * Shows the login screen: the activity wraps its base context, sets the activity_login layout,
 * applies shared configuration, and adds a LoginFragment to the root container under the tag
 * login_fragment.
 */
package com.jaldavex.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jaldavex.login.R
import com.jaldavex.sdk.context.BaseContextWrapper
import com.jaldavex.sdk.extension.ActivityExtensions
import com.jaldavex.sdk.extension.FragmentTransactionExtensions
import com.jaldavex.sdk.navigation.BaseFragmentActivity

class LoginActivity : BaseFragmentActivity() {

    companion object {

        fun createIntent(context: Context) = Intent(context, LoginActivity::class.java).apply {
            // If a LoginActivity is already in the task, the activities above it are closed rather
            // than a second one being stacked.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(BaseContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        ActivityExtensions.configure(this)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.login_activity_root, LoginFragment.newInstance(), "login_fragment")
                FragmentTransactionExtensions.commitTransaction(this, this@LoginActivity)
            }
        }
    }
}
