/*
 * Holds one process-wide Koin container built from the betting-domain, network and
 * freespin-deposit modules.
 */
package app.koin

import bettingdomain.bettingDomainModule
import freespindeposit.provideFreespinDepositModule
import network.networkModule
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object KoinSingleton {
    private val koinApplication: KoinApplication = koinApplication {
        modules(
            bettingDomainModule,
            networkModule,
            provideFreespinDepositModule
        )
    }

    /**
     * Read-only handle to the container, which is built once, when the object is first accessed.
     */
    val koin = koinApplication.koin
}
