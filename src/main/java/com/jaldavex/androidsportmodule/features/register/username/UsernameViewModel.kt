package com.jaldavex.androidsportmodule.features.register.username

import com.jaldavex.androidsportmodule.features.register.TextFieldValidType
import com.jaldavex.androidusermodule.domain.register.RegisterService
import com.jaldavex.androidusermodule.domain.register.UsernameValidationRequest
import com.jaldavex.feature.register.domain.usecase.RegisterRegexes
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Checks the typed username: its form first (6 to 20 characters, a letter first, letters and
 * digits with at most one inner underscore), then, unless the field turns the server check off,
 * whether it is free (the server answers with suggested names when it is not).
 */
class UsernameViewModel @Inject constructor(private val registerService: RegisterService) {

    private val validity = BehaviorSubject.createDefault(TextFieldValidType.EMPTY)
    private val suggestions = PublishSubject.create<List<String>>()

    /** Checks each typed text (300 ms after the typing stops); emits each result. */
    fun validateUsername(text: Observable<CharSequence>, checkOnServerDisabled: Boolean): Observable<TextFieldValidType> =
        text.debounce(300, TimeUnit.MILLISECONDS)
            .map { it.toString().trim() }
            .switchMap { username ->
                val local = localValidity(username)
                if (local != TextFieldValidType.VALID || checkOnServerDisabled) Observable.just(local) else serverValidity(username)
            }
            .doOnNext(validity::onNext)

    fun usernameValidity(): Observable<TextFieldValidType> = validity.skip(1)

    /** Names the server suggests instead of a username in use (three are shown). */
    fun usernameSuggestions(): Observable<List<String>> = suggestions.filter { it.size >= SHOWN_SUGGESTIONS }

    fun isUsernameValid(): Boolean = validity.value == TextFieldValidType.VALID

    private fun localValidity(username: String): TextFieldValidType = when {
        username.isEmpty() -> TextFieldValidType.EMPTY
        username.length !in MIN_LENGTH..MAX_LENGTH || !RegisterRegexes.getIdentifierRegex().matches(username) -> TextFieldValidType.INVALID_CHAR
        else -> TextFieldValidType.VALID
    }

    private fun serverValidity(username: String): Observable<TextFieldValidType> =
        registerService.validateUsernameAndGetSuggestedNamesIfNotValid(UsernameValidationRequest(username))
            .subscribeOn(Schedulers.io())
            .map { suggested ->
                if (suggested.isEmpty()) {
                    TextFieldValidType.VALID
                } else {
                    suggestions.onNext(suggested)
                    TextFieldValidType.TAKEN
                }
            }
            .onErrorReturnItem(TextFieldValidType.ERROR_SERVER)
            .toObservable()

    private companion object {
        const val MIN_LENGTH = 6
        const val MAX_LENGTH = 20
        const val SHOWN_SUGGESTIONS = 3
    }
}
