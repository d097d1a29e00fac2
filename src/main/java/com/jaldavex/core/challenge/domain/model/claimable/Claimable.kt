package com.jaldavex.core.challenge.domain.model.claimable

import android.os.Parcelable
import app.bet.moneytype.BetMoneyType
import com.jaldavex.core.challenge.domain.model.ChallengeImageUrls
import kotlinx.parcelize.Parcelize

/**
 * What completing a mission gives: an amount of one of the app's monies, a gift, or a reward game
 * whose prize is drawn among [Game.allPrizes]. [None] stands for a reward of an unknown type.
 */
sealed class Claimable : Parcelable {

    @Parcelize
    data class Dradalor(val amount: Double) : Claimable()

    @Parcelize
    data class DradalorSport(val amount: Double) : Claimable()

    @Parcelize
    data class BonusMoney(val amount: Double) : Claimable()

    @Parcelize
    data class RealMoney(val amount: Double) : Claimable()

    @Parcelize
    data class VirtualMoneyCasino(val amount: Double) : Claimable()

    @Parcelize
    data class Freespin(val amount: Double, val rewardId: String?) : Claimable()

    @Parcelize
    data class Gift(val amount: Double, val image: ChallengeImageUrls?, val label: String) : Claimable()

    /** One prize of a reward game; [probability] is only known for the prizes of the draw. */
    @Parcelize
    data class GamePrize(
        val amount: Double,
        val type: BetMoneyType?,
        val probability: Double?,
        val giftName: String?,
        val giftDescription: String?,
    ) : Claimable()

    @Parcelize
    data class Game(
        val maxAmount: Double = 0.0,
        val minPrize: GamePrize,
        val maxPrize: GamePrize,
        val prizes: List<GamePrize>,
        /** The reward game drawing the prize, once one is attached. */
        val rewardIdentifier: String? = null,
    ) : Claimable() {
        val minimumPrize: GamePrize get() = minPrize
        val maximumPrize: GamePrize get() = maxPrize
        val allPrizes: List<GamePrize> get() = prizes
    }

    @Parcelize
    class None : Claimable() {
        override fun equals(other: Any?): Boolean = other is None

        override fun hashCode(): Int = javaClass.hashCode()
    }
}
