/*
 * Builds PictureInPictureViewModel instances from injected Providers plus a per-screen
 * SavedStateHandle. The factory keeps the Provider wrappers. createViewModel resolves them with
 * get() and passes the results, with the handle, to newViewModel, which calls the view model
 * constructor.
 */
package com.jaldavex.streaming.pip

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.disposables.DeviceInfo
import javax.inject.Provider
import io.reactivex.Observable
import streaming.player.PlayerController

/**
 * Stores only the Provider wrappers, and nothing is resolved until createViewModel runs.
 */
class PictureInPictureViewModelFactory(
    private val appContext: Provider<Context>,
    private val pictureInPictureManager: Provider<PictureInPictureManager>,
    private val buildWrapper: Provider<DeviceInfo>,
    private val matchStreamingController: Provider<PlayerController>,
    private val userLoggedRelay: Provider<Observable<*>>
) {
    /**
     * Each call invokes get() on all five providers again, so dependencies are obtained when a
     * view model is made, not when the factory is built.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): PictureInPictureViewModel {
        return newViewModel(
            appContext.get(),
            pictureInPictureManager.get(),
            buildWrapper.get(),
            matchStreamingController.get(),
            userLoggedRelay.get(),
            savedStateHandle
        )
    }

    companion object {
        /**
         * Static entry point for Java callers that only forwards the five providers to the
         * constructor.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            pictureInPictureManager: Provider<PictureInPictureManager>,
            buildWrapper: Provider<DeviceInfo>,
            matchStreamingController: Provider<PlayerController>,
            userLoggedRelay: Provider<Observable<*>>
        ): PictureInPictureViewModelFactory {
            return PictureInPictureViewModelFactory(
                appContext,
                pictureInPictureManager,
                buildWrapper,
                matchStreamingController,
                userLoggedRelay
            )
        }

        fun newViewModel(
            appContext: Context,
            pictureInPictureManager: PictureInPictureManager,
            buildWrapper: DeviceInfo,
            matchStreamingController: PlayerController,
            userLoggedRelay: Observable<*>,
            savedStateHandle: SavedStateHandle
        ): PictureInPictureViewModel {
            // The relay arrives as Observable<*> and is cast to Observable<Boolean> without a
            // check, so its element type is not verified at this point.
            return PictureInPictureViewModel(
                appContext,
                pictureInPictureManager,
                buildWrapper,
                matchStreamingController,
                @Suppress("UNCHECKED_CAST") (userLoggedRelay as Observable<Boolean>),
                savedStateHandle
            )
        }
    }
}
