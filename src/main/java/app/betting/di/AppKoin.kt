package app.betting.di

import app.di2.koinApplication
import app.di4.getModule
import koin.dispatchers.getDispatchersModule
import network.module.NetworkModuleHolder
import org.koin.core.Koin
import org.koin.core.KoinApplication

/**
 * Modules are loaded once, on first access to this object, which the JVM initializes
 * thread-safely.
 */
internal object AppKoin {
    private val koinApplication: KoinApplication = koinApplication {
        modules(
            AppInjectorProvider.getModule(),
            getDispatchersModule(),
            NetworkModuleHolder.getModule(),
            getModule()
        )
    }

    /**
     * Cached so every getKoin call returns the same container.
     */
    private val koin = koinApplication.koin

    fun getKoin(): Koin{
        return koin
    }

}
