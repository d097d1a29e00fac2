/*
 * Supplies the FraudForce device blackbox as an RxJava Single. initialize() sets up the shared
 * FraudForceManager singleton with a default configuration. Each request refreshes and reads that
 * same singleton on the io scheduler.
 */
package app.registration

import android.content.Context
import com.jaldavex.feature.register.ui.di.modules.IOvationException
import com.iovation.mobile.android.FraudForceConfiguration
import com.iovation.mobile.android.FraudForceManager
import error.logging.ErrorReporter
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class FraudBlackboxProvider(
    private val context: Context,
    private val exceptionLogger: ErrorReporter,
) {

    fun initialize() {
        val conf = FraudForceConfiguration.Builder()
            .build()
        FraudForceManager.getInstance().initialize(conf, context)
    }

    fun getBlackboxOrEmpty(): Single<String> = Single
        .fromCallable { fetchBlackbox() }
        .subscribeOn(Schedulers.io())
        .onErrorReturn {
            // Any failure, including from refresh or getBlackbox, is reported and becomes an empty
            // string, so subscribers never receive onError and must treat an empty value as
            // missing.
            exceptionLogger.report(IOvationException(throwable = it))
            ""
        }

    private fun fetchBlackbox(): String {
        val manager = FraudForceManager.getInstance()
        manager.refresh(context)
        return manager.getBlackbox(context)
    }
}
