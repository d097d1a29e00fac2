/*
 * Singleton Factory for the registration use case, and getInstance returns the object itself. get
 * goes through provideRegistrationUseCase, which takes the value from RegistrationDependencies and
 * applies a not-null check. Nothing is cached here, so every get call asks
 * RegistrationDependencies again.
 */
package registration.providers

import app.analytics.EventMappingSource
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.Factory
import dagger.internal.Preconditions

object RegistrationUseCaseProvider : Factory<EventMappingSource> {
    @JvmStatic
    fun getInstance(): RegistrationUseCaseProvider = this
    override fun get(): EventMappingSource {
        return provideRegistrationUseCase()
    }

    @JvmStatic
    fun provideRegistrationUseCase(): EventMappingSource {
        val instance = Preconditions.checkNotNull(
            RegistrationDependencies.provideRegistrationUseCase(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
        return instance
    }
}
