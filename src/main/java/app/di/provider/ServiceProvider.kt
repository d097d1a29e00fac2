/*
 * Dagger factory singleton that supplies ActivityDashboardViewEffect by reading
 * ViewEffectProvider.effect, with get delegating to provideEffect.
 */
package app.di.provider

import analytics.ActivityDashboardViewEffect
import dagger.internal.Factory
import dagger.internal.Preconditions

object ServiceProvider : Factory<ActivityDashboardViewEffect> {
    @JvmStatic
    fun create(): ServiceProvider = this

    /**
     * Dagger's checkNotNull throws with this message if the effect is null, so a null is never
     * returned.
     */
    @JvmStatic
    fun provideEffect(): ActivityDashboardViewEffect =
        Preconditions.checkNotNull(
            ViewEffectProvider.effect,
            "Cannot return null from a non-@Nullable @Provides method"
        )

    override fun get(): ActivityDashboardViewEffect {
        return provideEffect()
    }
}
