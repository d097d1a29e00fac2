package app.betting.di

import app.di4.module
import koin.dispatchers.dispatchersModule
import network.module.networkModule
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Holds a standalone Koin container built with koinApplication rather than startKoin, so its five
 * modules resolve separately from any global Koin context.
 */
internal object AppKoin {
    private val koinApplication: KoinApplication = koinApplication {
        modules(
            bettingDomainModule,
            bettingModule,
            dispatchersModule,
            networkModule,
            module
        )
    }

    private val koin = koinApplication.koin

    /**
     * Every caller gets the same Koin instance, created once when this object is first touched.
     */
    fun getKoin(): Koin{
        return koin
    }

}
