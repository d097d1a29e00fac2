/*
 * Keeps a screen's view state and its one-off effects, and exposes them to observers as a
 * StateFlow and a SharedFlow. Subclasses change state only through updateState. When the result is
 * Parcelable and a SavedStateHandle exists, updateState writes it under the same key that the init
 * block reads back, so saving and restoring use one entry. RxJava subscriptions registered here
 * are disposed when the ViewModel is cleared.
 */
package com.jaldavex.architecture

import android.content.Context
import android.os.Parcelable
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.events.EventEmitter
import app.events.StateHolder

abstract class BaseViewModel<VS : Any, VE : Any>(
    private val appContext: Context,
    initialState: VS,
    savedStateHandle: SavedStateHandle?
) : ViewModel() {

    /**
     * Reads the value held by the same state that stateFlow exposes.
     */
    val currentState: VS
        get() = stateHolder.state.value

    private val stateHolder: StateHolder<VS>
    private val effectHandler: EventEmitter
    private val savedStateHandle: SavedStateHandle?

    val stateFlow: StateFlow<VS>
    val effectFlow: SharedFlow<VE>

    private val disposables: CompositeDisposable

    init {
        this.savedStateHandle = savedStateHandle

        // A parcelable view state is restored from the saved state when one was stored.
        val state =
            if (initialState is Parcelable) {
                // A stored entry takes the place of initialState. With no handle, or no entry
                // under the key, initialState seeds the holder.
                savedStateHandle?.get<VS>(SAVED_STATE_KEY) ?: initialState
            } else {
                initialState
            }

        stateHolder = StateHolder(state)
        effectHandler = EventEmitter()

        stateFlow = stateHolder.state
        // Only emitEffect feeds this emitter, and it accepts only VE values, so the typed view
        // matches what is sent.
        @Suppress("UNCHECKED_CAST")
        effectFlow = effectHandler.events as SharedFlow<VE>

        disposables = CompositeDisposable()
    }

    /**
     * Builds the next state from the current one. When a handle exists and the result is
     * Parcelable, it stores the state under the key that init restores from.
     */
    protected fun updateState(stateUpdate: (VS) -> VS) {
        val newState = stateHolder.updateState(stateUpdate)

        if (savedStateHandle != null && newState is Parcelable) {
            viewModelScope.launch {
                savedStateHandle[SAVED_STATE_KEY] = newState
            }
        }
    }

    /**
     * Disposes the subscriptions added here before the base class finishes clearing. After
     * dispose, a CompositeDisposable disposes anything added to it at once.
     */
    override fun onCleared() {
        disposables.dispose()

        super.onCleared()
    }

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    /**
     * Without this name, the member and the extension above would compile to the same JVM
     * signature taking a Disposable.
     */
    @JvmName("addDisposableOf")
    protected fun addDisposable(disposable: Disposable) = disposable.addDisposable()

    /**
     * The quantity only selects the plural form. It is not inserted into the text; use the
     * formatted variant for that.
     */
    protected fun getPluralText(@PluralsRes id: Int, quantity: Int): String {
        return appContext.resources.getQuantityString(id, quantity)
    }

    protected fun getPluralTextFormatted(
        @PluralsRes id: Int,
        quantity: Int,
        vararg formatArgs: Any?
    ): String {
        return appContext.resources.getQuantityString(id, quantity, *formatArgs)
    }

    protected fun getText(@StringRes id: Int): String {
        return appContext.getString(id)
    }

    protected fun getTextFormatted(@StringRes id: Int, vararg formatArgs: Any): String {
        return appContext.getString(id, *formatArgs)
    }

    /**
     * The emission runs on viewModelScope, so the call returns at once. Once that scope is
     * cancelled on clearing, nothing launched here runs.
     */
    protected fun emitEffect(effect: VE) {
        viewModelScope.launch {
            effectHandler.emit(effect)
        }
    }

    companion object {
        private const val SAVED_STATE_KEY = "SAVED_STATE_KEY"
    }
}
