package app.dialog

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.b0_2
import app.format.LocaleOverride
import base.HostActivity
import dev.b3nedikt.restring.d_2

abstract class LocalizedActivity : HostActivity() {
    private val lifecycleHelperLazy by lazy {
        DialogTransactionQueue(lifecycle).also {
            lifecycle.addObserver(it)
        }
    }

    // Wraps the default delegate so that contexts pass through wrapContext
    private val delegateLazy: AppCompatDelegate by lazy {
        b0_2(
            super.getDelegate(),
            this,
            d_2::wrapContext
        )
    }

    /**
     * The locale override wraps the base context before the activity resolves any resources
     * through it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleOverride.wrapContext(newBase))
    }

    fun getLifecycleHelper(): DialogTransactionQueue {
        return lifecycleHelperLazy
    }

    /**
     * The lazy hands back one wrapped delegate instance on every call.
     */
    override fun getDelegate(): AppCompatDelegate = delegateLazy

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The incoming configuration goes through LocaleOverride before the superclass applies it.
        super.onConfigurationChanged(LocaleOverride.applyLocaleToConfiguration(newConfig))
    }
}
