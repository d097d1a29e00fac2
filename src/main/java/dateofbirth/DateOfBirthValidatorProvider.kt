/*
 * Factory that builds a new DateOfBirthValidator on every get() from the Context its Provider
 * currently returns. The companion's create wraps a Provider in this factory, and createValidator
 * builds a validator directly from a Context.
 */
package dateofbirth

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

public class DateOfBirthValidatorProvider(
    private val appContext: Provider<Context>
) : Factory<DateOfBirthValidator> {
    override fun get(): DateOfBirthValidator {
        return DateOfBirthValidatorProvider.createValidator(appContext = appContext.get())
    }

    public companion object {
        @JvmStatic
        public fun create(appContext: Provider<Context>): DateOfBirthValidatorProvider {
            return DateOfBirthValidatorProvider(appContext = appContext)
        }

        public fun createValidator(appContext: Context): DateOfBirthValidator {
            return DateOfBirthValidator(appContext = appContext)
        }
    }
}
