package com.jaldavex.androidsportmodule.features.register

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Checks the text of a register field that asks the server (civil id, tax number, referral):
 * first its form, then the server; each result is kept for [isFieldValid] and shown through
 * [observeValidity].
 */
abstract class RegisterViewModel {

    private val validity = BehaviorSubject.create<FieldValidType>()

    /** Checks each typed text (300 ms after the typing stops); emits each result. */
    fun validate(text: Observable<CharSequence>): Observable<FieldValidType> =
        text.debounce(300, TimeUnit.MILLISECONDS)
            .map { it.toString().trim() }
            .switchMap { value ->
                val local = checkFormat(value)
                if (local != FieldValidType.VALID) Observable.just(local)
                else checkOnServer(value).onErrorReturnItem(FieldValidType.ERROR_SERVER).toObservable()
            }
            .doOnNext(validity::onNext)

    fun observeValidity(): Observable<FieldValidType> = validity

    /** The last result, or null before any text was checked. */
    protected val lastValidity: FieldValidType?
        get() = validity.value

    open fun isFieldValid(): Boolean = lastValidity == FieldValidType.VALID

    fun isValid(): Boolean = isFieldValid()

    /** The check of the text alone: VALID lets the server check run. */
    protected abstract fun checkFormat(value: String): FieldValidType

    protected abstract fun checkOnServer(value: String): Single<FieldValidType>

    /** A number of exactly [length] digits (the PT identity numbers). */
    protected fun checkDigits(value: String, length: Int): FieldValidType = when {
        value.isEmpty() -> FieldValidType.EMPTY
        !value.all(Char::isDigit) -> FieldValidType.INVALID_CHAR
        value.length < length -> FieldValidType.INVALID_SIZE_TOO_SHORT
        value.length > length -> FieldValidType.INVALID_SIZE_TOO_LONG
        else -> FieldValidType.VALID
    }
}
