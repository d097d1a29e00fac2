/*
 * Dagger-style factory that builds ReferralCenterStateMapper from three providers. get resolves
 * the Context, Clock and DateFormatter providers on every call and passes them to
 * createStateMapper. createStateMapper calls the mapper constructor directly, so each get yields a
 * new mapper that reads its title string from the Context again. create only wraps providers that
 * already exist and resolves nothing.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import android.content.Context
import dagger.internal.Factory
import app.format.Clock
import app.format.DateFormatter
import javax.inject.Provider

class ReferralCenterStateMapperProvider(
    private val appContext: Provider<Context>,
    private val nowProvider: Provider<Clock>,
    private val dateFormatter: Provider<DateFormatter>,
) : Factory<ReferralCenterStateMapper> {
    override fun get(): ReferralCenterStateMapper = createStateMapper(
        appContext.get(),
        nowProvider.get(),
        dateFormatter.get(),
    )

    companion object {
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            nowProvider: Provider<Clock>,
            dateFormatter: Provider<DateFormatter>,
        ): ReferralCenterStateMapperProvider = ReferralCenterStateMapperProvider(
            appContext,
            nowProvider,
            dateFormatter,
        )

        public fun createStateMapper(
            appContext: Context,
            nowProvider: Clock,
            dateFormatter: DateFormatter,
        ): ReferralCenterStateMapper = ReferralCenterStateMapper(
            appContext,
            nowProvider,
            dateFormatter,
        )
    }
}
