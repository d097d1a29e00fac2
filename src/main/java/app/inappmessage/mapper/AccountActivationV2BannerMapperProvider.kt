/*
 * A Dagger factory that waits until get() is called to read the context and regulation from their
 * providers, then builds a mapper from those values. createProvider wraps the two providers, and
 * createMapper is the plain constructor call that get() also uses.
 */
package app.inappmessage.mapper

import android.content.Context
import build.constants.AppRegulation
import dagger.internal.Factory
import javax.inject.Provider

class AccountActivationV2BannerMapperProvider(
    private val appContext: Provider<Context>,
    private val appRegulation: Provider<AppRegulation>
) : Factory<AccountActivationV2BannerMapper> {

    companion object {

        @JvmStatic
        fun createProvider(
            appContext: Provider<Context>,
            appRegulation: Provider<AppRegulation>
        ): AccountActivationV2BannerMapperProvider =
            AccountActivationV2BannerMapperProvider(
                appContext,
                appRegulation
            )

        fun createMapper(appContext: Context, appRegulation: AppRegulation): AccountActivationV2BannerMapper =
            AccountActivationV2BannerMapper(appContext, appRegulation)
    }

    /**
     * Each call builds a new mapper, and none is cached here.
     */
    override fun get(): AccountActivationV2BannerMapper =
        createMapper(appContext.get(), appRegulation.get())
}
