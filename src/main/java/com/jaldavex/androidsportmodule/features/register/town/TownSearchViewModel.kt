package com.jaldavex.androidsportmodule.features.register.town

import com.jaldavex.androidusermodule.domain.register.RegisterService
import com.jaldavex.androidusermodule.domain.town.Town
import com.jaldavex.androidusermodule.domain.town.toDomain
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Searches the towns that match the typed name (Register/ExistingCities) once at least
 * [MIN_INPUT] characters are typed.
 */
class TownSearchViewModel @Inject constructor(private val registerService: RegisterService) {

    private val minimumInput = BehaviorSubject.createDefault(false)

    /** Whether the typed name is long enough to be searched; emits on each change. */
    fun hasMinimumInput(): Observable<Boolean> = minimumInput.distinctUntilChanged()

    /** The towns of each long-enough typed name (300 ms after the typing stops). */
    fun searchTowns(input: Observable<CharSequence>): Observable<List<Town>> =
        input.map { it.toString().trim() }
            .doOnNext { minimumInput.onNext(it.length >= MIN_INPUT) }
            .filter { it.length >= MIN_INPUT }
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMap { name ->
                registerService.searchTowns(name)
                    .subscribeOn(Schedulers.io())
                    .map { towns -> towns.map { it.toDomain() } }
                    .toObservable()
            }

    private companion object {
        const val MIN_INPUT = 2
    }
}
