/*
 * Dagger factory object that supplies the reward adapter factory from ChallengeRewardModule and
 * fails fast if the module returns null.
 */
package challenge.json

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

object ChallengeRewardFactoryProvider : Factory<JsonAdapter.Factory> {

    @JvmStatic
    fun create(): ChallengeRewardFactoryProvider = this

    @JvmStatic
    fun provideRewardTypeFactory(): JsonAdapter.Factory {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(ChallengeRewardModule.provideRewardTypeFactory(), "Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Delegates to the static method, so both paths share the null check.
     */
    override fun get(): JsonAdapter.Factory {
        return provideRewardTypeFactory()
    }
}
