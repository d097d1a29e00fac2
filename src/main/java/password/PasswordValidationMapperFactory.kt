/*
 * Dagger factory for PasswordValidationMapper: each get call builds a new mapper from the context
 * the provider supplies at that moment.
 */
package password

import android.content.Context

import dagger.internal.Factory
import javax.inject.Provider

class PasswordValidationMapperFactory(
    private val appContext: Provider<Context>,
) : Factory<PasswordValidationMapper> {
    override fun get(): PasswordValidationMapper = createMapper(appContext.get())

    companion object {
        // JvmStatic lets Java callers invoke create on the class without going through Companion.
        @JvmStatic
        fun create(appContext: Provider<Context>): PasswordValidationMapperFactory =
            PasswordValidationMapperFactory(appContext)

        fun createMapper(appContext: Context): PasswordValidationMapper =
            PasswordValidationMapper(appContext)
    }
}
