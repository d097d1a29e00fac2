package usecase

import app.promo.PromoError
import app.promo.PromoRedeemSuccess
import com.github.michaelbull.result.Result
import io.reactivex.Single

/** Redeems a promo code on the user's account: the credited amount and its type, or why it failed. */
fun interface RedeemPromoCodeUseCase {
    operator fun invoke(code: String): Single<Result<PromoRedeemSuccess, PromoError>>
}
