/*
 * Turns mission claimable DTOs into domain Claimable values by comparing the DTO's type string
 * with BetMoneyType type strings. toClaimable handles one DTO, and toClaimables applies it to each
 * list element in order. ChallengeImageUrlsMapper is used only for gift images. A type that
 * matches no branch, or a simple money type whose amount is missing, yields Claimable.None rather
 * than an error.
 */
package app.mapping

import app.bet.moneytype.BetMoneyType
import app.extensions.orZero
import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.jaldavex.core.challenge.domain.model.claimable.Claimable

/**
 * Claimable mapper
 */
class ClaimableMapper(
    private val imageUrlsMapper: ChallengeImageUrlsMapper,
) {
    /**
     * Maps a [MissionClaimableDto] to a [Claimable].
     *
     * @param dto The DTO representing a mission claimable.
     * @return The corresponding [Claimable] object.
     */
    @Suppress("ComplexMethod")
    fun toClaimable(dto: MissionClaimableDto): Claimable {
        val content = dto.content
        // Null when content is null or has no amount; the simple money branches require it, so
        // such a DTO falls through to Claimable.None.
        val amount = content?.amount
        return when {
            // Simple monetization types
            dto.type == BetMoneyType.DRADALOR.typeStr && amount != null -> Claimable.Dradalor(amount)
            dto.type == BetMoneyType.DRADALOR_SPORT.typeStr && amount != null -> Claimable.DradalorSport(amount)
            dto.type == BetMoneyType.BONUS_MONEY.typeStr && amount != null -> Claimable.BonusMoney(amount)
            // Unlike the money branches, a gift does not need content: its amount is fixed at 0.0,
            // the image mapper receives a possibly null image, and a missing label becomes an
            // empty string.
            dto.type == BetMoneyType.GIFT.typeStr -> Claimable.Gift(0.0, imageUrlsMapper.map(content?.image), content?.label ?: "")

            // Monetization types with nested dto
            dto.type == BetMoneyType.GAME.typeStr -> {
                // The min and max prizes come from the minimum and maximum amounts, with
                // probability and gift details left null. Only the entries built from
                // melsaTraPrizes carry a probability and gift fields.
                Claimable.Game(
                    maxAmount = content?.maximumAmount.orZero(),
                    minPrize = Claimable.GamePrize(
                        amount = content?.minimumAmount.orZero(),
                        type = BetMoneyType.fromTypeStr(content?.minimumAmountType),
                        probability = null,
                        giftName = null,
                        giftDescription = null,
                    ),
                    maxPrize = Claimable.GamePrize(
                        amount = content?.maximumAmount.orZero(),
                        type = BetMoneyType.fromTypeStr(content?.maxiumAmountType),
                        probability = null,
                        giftName = null,
                        giftDescription = null,
                    ),
                    prizes = content?.melsaTraPrizes
                        ?.map {
                            // A missing melsaTraPrizes list gives an empty prizes list rather
                            // than null.
                            Claimable.GamePrize(
                                amount = it.amount.orZero(),
                                type = BetMoneyType.fromTypeStr(it.type),
                                probability = it.probability.orZero(),
                                giftName = it.giftName,
                                giftDescription = it.giftDescription,
                            )
                        }
                        .orEmpty(),
                )
            }

            dto.type == BetMoneyType.CASINO_REWARD_GAME.typeStr -> {
                // Reads the casino-specific min and max amounts but reuses the same amount-type
                // fields as the GAME branch. It passes no maxAmount, so Game's default applies,
                // and it never has prize entries.
                Claimable.Game(
                    minPrize = Claimable.GamePrize(
                        amount = content?.casinoMinimumAmount.orZero(),
                        type = BetMoneyType.fromTypeStr(content?.minimumAmountType),
                        probability = null,
                        giftName = null,
                        giftDescription = null,
                    ),
                    maxPrize = Claimable.GamePrize(
                        amount = content?.casinoMaximumAmount.orZero(),
                        type = BetMoneyType.fromTypeStr(content?.maxiumAmountType),
                        probability = null,
                        giftName = null,
                        giftDescription = null,
                    ),
                    prizes = emptyList(),
                )
            }

            // Freespin is the only variant here that also carries the DTO's rewardId.
            dto.type == BetMoneyType.FREESPIN.typeStr && amount != null -> Claimable.Freespin(amount, dto.rewardId)
            dto.type == BetMoneyType.VIRTUAL_MONEY_CASINO.typeStr && amount != null -> Claimable.VirtualMoneyCasino(amount)
            dto.type == BetMoneyType.REAL_MONEY.typeStr && amount != null -> Claimable.RealMoney(amount)

            // Fallback
            else -> Claimable.None()
        }
    }

    /**
     * Maps a list of [MissionClaimableDto] to a list of [Claimable].
     *
     * @param dtos The list of DTOs to map.
     * @return The list of mapped [Claimable] objects.
     */
    fun toClaimables(dtos: List<MissionClaimableDto>): List<Claimable> {
        // Each DTO yields exactly one Claimable, so the output has the same size and order as the
        // input, with unmatched DTOs present as Claimable.None.
        return dtos.map { toClaimable(it) }
    }
}
