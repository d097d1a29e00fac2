/*
 * Factory that creates a new InsuranceModalConverter on each get(), resolving the context provider
 * only at that point.
 */
package app.evtavio.popup

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class InsuranceModalConverterProvider(
    private val appContext: Provider<Context>,
) : Factory<InsuranceModalConverter> {

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
        ): InsuranceModalConverterProvider =
            InsuranceModalConverterProvider(
                appContext = appContext,
            )

        fun createConverter(
            appContext: Context,
        ) = InsuranceModalConverter(appContext)
    }

    /**
     * Delegates to createConverter so both creation paths build the converter the same way.
     */
    override fun get(): InsuranceModalConverter = createConverter(appContext.get())
}
