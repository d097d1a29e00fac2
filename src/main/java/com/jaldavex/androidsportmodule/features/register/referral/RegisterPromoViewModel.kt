package com.jaldavex.androidsportmodule.features.register.referral

import com.jaldavex.androidusermodule.domain.register.RegisterService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The optional promo code of the register form: empty is fine, else the server says whether the
 * code exists (Register/Promo/Valid).
 */
class RegisterPromoViewModel @Inject constructor(private val registerService: RegisterService) {

    enum class PromoValidType { EMPTY, VALID, INVALID, INVALID_SIZE, ERROR_SERVER }

    private val promoValidity = BehaviorSubject.create<PromoValidType>()

    /** Checks each typed code (300 ms after the typing stops); emits each result. */
    fun observeUsername(text: Observable<CharSequence>): Observable<PromoValidType> =
        text.debounce(300, TimeUnit.MILLISECONDS)
            .map { it.toString().trim() }
            .switchMap { code ->
                when {
                    code.isEmpty() -> Observable.just(PromoValidType.EMPTY)
                    code.length > MAX_LENGTH -> Observable.just(PromoValidType.INVALID_SIZE)
                    else -> registerService.validatePromoCode(code)
                        .subscribeOn(Schedulers.io())
                        .map { if (it.isPromoValid) PromoValidType.VALID else PromoValidType.INVALID }
                        .onErrorReturnItem(PromoValidType.ERROR_SERVER)
                        .toObservable()
                }
            }
            .doOnNext(promoValidity::onNext)

    fun promoValidSubject(): Observable<PromoValidType> = promoValidity

    private companion object {
        const val MAX_LENGTH = 20
    }
}
