/*
 * Activity base that wraps its base context with locale, Restring and inflation wrappers, and
 * reapplies the locale override on each configuration change. Like LifecycleAwareBase, it lazily
 * creates a lifecycle-observing DialogTransactionQueue.
 */
package app.dialog

import android.content.Context
import android.content.res.Configuration
import app.format.LocaleOverride
import base.HostActivity
import dev.b3nedikt.restring.Restring
import inflate.InflateContextWrapper

abstract class LocalizedActivity : HostActivity() {
    /**
     * Created and added as an observer only on the first getLifecycleHelper call.
     */
    private val lifecycleHelperLazy by lazy {
        DialogTransactionQueue(lifecycle).also {
            lifecycle.addObserver(it)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // LocaleOverride wraps innermost, then Restring, and InflateContextWrapper is outermost.
        super.attachBaseContext(InflateContextWrapper.wrap(Restring.wrapContext(LocaleOverride.wrapContext(newBase))))
    }

    fun getLifecycleHelper(): DialogTransactionQueue {
        return lifecycleHelperLazy
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(LocaleOverride.applyLocaleToConfiguration(newConfig))
    }
}
