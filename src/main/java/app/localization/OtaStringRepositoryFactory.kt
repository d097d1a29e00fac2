/*
 * Builds OtaStringRepository for Dagger. The factory holds one Provider per constructor
 * dependency. get() resolves all six and passes them, in constructor order, to createRepository.
 * The static create only wraps the providers in a factory without resolving any of them, so no
 * dependency is fetched until get() is called.
 */
package app.localization

import app.languages.RegulationLanguages
import app.ota.OtaTranslationsRepository
import com.jaldavex.sdk.android.update.AppUpdateChecker
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.brimeto.LanguageSwizzler
import dagger.internal.Provider
import ota.translation.OtaStringMapper

internal class OtaStringRepositoryFactory constructor(
    private val appLifecycleObserver: Provider<AppForegroundObserver>,
    private val brimetoApiClient: Provider<OtaTranslationsRepository>,
    private val otaStringMapper: Provider<OtaStringMapper>,
    private val regulationBehavior: Provider<RegulationLanguages>,
    private val restringWrapper: Provider<LanguageSwizzler>,
    private val updateDetector: Provider<AppUpdateChecker>
) : dagger.internal.Factory<OtaStringRepository> {
    /**
     * Calls every provider on each get(), so each call builds a new repository, which again
     * subscribes to foreground events and registers an update callback.
     */
    override fun get(): OtaStringRepository {
        return createRepository(
            appLifecycleObserver.get(),
            brimetoApiClient.get(),
            otaStringMapper.get(),
            regulationBehavior.get(),
            restringWrapper.get(),
            updateDetector.get()
        )
    }

    companion object {
        /**
         * Plain constructor call, usable when the dependencies are already at hand rather than
         * behind providers.
         */
        fun createRepository(
            appLifecycleObserver: AppForegroundObserver,
            brimetoApiClient: OtaTranslationsRepository,
            otaStringMapper: OtaStringMapper,
            regulationBehavior: RegulationLanguages,
            restringWrapper: LanguageSwizzler,
            updateDetector: AppUpdateChecker
        ): OtaStringRepository {
            return OtaStringRepository(
                appLifecycleObserver,
                brimetoApiClient,
                otaStringMapper,
                regulationBehavior,
                restringWrapper,
                updateDetector
            )
        }

        @JvmStatic
        fun create(
            appLifecycleObserver: Provider<AppForegroundObserver>,
            brimetoApiClient: Provider<OtaTranslationsRepository>,
            otaStringMapper: Provider<OtaStringMapper>,
            regulationBehavior: Provider<RegulationLanguages>,
            restringWrapper: Provider<LanguageSwizzler>,
            updateDetector: Provider<AppUpdateChecker>
        ): OtaStringRepositoryFactory {
            return OtaStringRepositoryFactory(
                appLifecycleObserver,
                brimetoApiClient,
                otaStringMapper,
                regulationBehavior,
                restringWrapper,
                updateDetector
            )
        }
    }
}
