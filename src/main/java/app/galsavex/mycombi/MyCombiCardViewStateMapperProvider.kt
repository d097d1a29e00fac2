/*
 * Dagger factory for MyCombiCardViewStateMapper. get() takes a Context and a SportIdMapper from
 * their providers and builds a new mapper on each call. create wraps the two providers, and
 * newInstance builds a mapper directly from values that are already resolved.
 */
package app.galsavex.mycombi

import android.content.Context
import app.layout.SportIdMapper
import dagger.internal.Factory
import javax.inject.Provider

class MyCombiCardViewStateMapperProvider(
    private val appContext: Provider<Context>,
    private val sportEnumConverter: Provider<SportIdMapper>
) : Factory<MyCombiCardViewStateMapper> {

    override fun get(): MyCombiCardViewStateMapper =
        newInstance(appContext.get(), sportEnumConverter.get())

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            sportEnumConverter: Provider<SportIdMapper>
        ): MyCombiCardViewStateMapperProvider =
            MyCombiCardViewStateMapperProvider(appContext, sportEnumConverter)

        fun newInstance(
            appContext: Context,
            sportEnumConverter: SportIdMapper
        ): MyCombiCardViewStateMapper =
            MyCombiCardViewStateMapper(appContext, sportEnumConverter)
    }
}
