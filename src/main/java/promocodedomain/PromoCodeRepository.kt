package promocodedomain

import app.promo.PromoError
import app.promo.PromoRedeemSuccess
import com.github.michaelbull.result.Result
import io.reactivex.Single
import usecase.RedeemPromoCodeUseCase

/**
 * The user's promo codes on the server: check that a code can be used, then redeem it. Redeeming is
 * what the promo code screen runs, so the repository is its RedeemPromoCodeUseCase too.
 */
interface PromoCodeRepository : RedeemPromoCodeUseCase {
    fun checkPromoCode(code: String): Single<Result<Unit, PromoError>>

    fun applyPromoCode(code: String): Single<Result<PromoRedeemSuccess, PromoError>>

    override fun invoke(code: String): Single<Result<PromoRedeemSuccess, PromoError>> =
        applyPromoCode(code)
}
