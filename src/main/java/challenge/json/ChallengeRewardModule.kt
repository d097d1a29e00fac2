package challenge.json

import com.squareup.moshi.JsonAdapter

/** Provides the Moshi factory that decodes a challenge reward by its "type" field. */
object ChallengeRewardModule {
    fun provideRewardTypeFactory(): JsonAdapter.Factory = rewardTypeFactory
}
