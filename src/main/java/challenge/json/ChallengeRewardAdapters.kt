/*
 * Builds a Moshi adapter factory that decodes ChallengeRewardDto JSON by reading its "type" field
 * and picking the matching subtype class.
 */
package challenge.json

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * A "type" label outside the four registered ones decodes to ChallengeRewardDto.Unknown instead of
 * throwing.
 */
val rewardTypeFactory: JsonAdapter.Factory = PolymorphicJsonAdapterFactory
    .of(ChallengeRewardDto::class.java, "type")
    .withSubtype(ChallengeRewardDto.DradalorDto::class.java, "DRADALOR")
    .withSubtype(ChallengeRewardDto.FreespinDto::class.java, "FREESPIN")
    .withSubtype(ChallengeRewardDto.CasinoVirtualMoneyDto::class.java, "VIRTUAL_MONEY_CASINO")
    .withSubtype(ChallengeRewardDto.GiftDto::class.java, "PHYSICAL")
    .withDefaultValue(ChallengeRewardDto.Unknown)
