/*
 * Full-screen activity that plays a match stream in a 16:9 picture-in-picture window. In onCreate
 * it inflates the layout, runs injection, gives the video surface to the view model and subscribes
 * to its states and effects. It then asks the system to enter PiP. State updates show or hide the
 * progress bar. Effects either finish the task or navigate to the match screen. Mode changes are
 * passed on to the view model, which decides what happens when the user leaves PiP.
 */
package com.jaldavex.streaming.pip

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.observeViewStates
import com.jaldavex.streaming.pip.PictureInPictureViewModel.ViewModelFactory
import app.loading.ProgressSurfaceBinding
import app.errorhandling.ErrorReporter
import app.extensions.enableImmersiveMode
import app.extensions.setVisible
import app.extensions.toBundle
import app.streaming.internal.streamingInjector
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import match.MatchNavigator
import streaming.StreamingProvider

class PictureInPictureStreamingActivity : LocalizedActivity() {

    /**
     * Built lazily because the factory reads viewModelFactory, which injection only sets in
     * onCreate. Reading it earlier throws UninitializedPropertyAccessException. A LifecycleBoundViewModel is
     * also registered as a lifecycle observer, so its hooks follow this activity.
     */
    private val viewModel by lazy {
        // The factory gives the view model a SavedStateHandle built from the intent extras that
        // createIntent set.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = viewModelFactory.create(handle) as T
        }
        ViewModelProvider(this, factory)[PictureInPictureViewModel::class.java]
            ?.apply {
                (this as? LifecycleBoundViewModel<*, *>)?.let { lifecycle.addObserver(it) }
            }
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${PictureInPictureViewModel::class.java}")
    }

    lateinit var navigator: MatchNavigator
    lateinit var viewModelFactory: ViewModelFactory

    init {
        // When ON_CREATE arrives, this observer reads viewModel so the view model exists, then
        // removes itself so it runs only once.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private fun getPictureInPictureParamsBuilder(): PictureInPictureParams.Builder {
        val aspectRatio = Rational(16, 9)
        return PictureInPictureParams.Builder()
            .setAspectRatio(aspectRatio)
    }

    private fun enterPictureInPicture() {
        try {
            // enterPictureInPictureMode can throw IllegalStateException, for example when the
            // device does not support PiP. The exception is reported here so the activity does not
            // crash.
            enterPictureInPictureMode(getPictureInPictureParamsBuilder().build())
        } catch (e: IllegalStateException) {
            ErrorReporter.report(e)
        }
    }

    private fun onEvent(effect: PictureInPictureEffect) {
        when (effect) {
            is PictureInPictureEffect.GoToMatchDetails -> {
                navigator.openMatch(
                    this,
                    effect.eventId,
                    effect.preloadedData
                )
            }
            PictureInPictureEffect.Close -> {
                // Removes the task as well as finishing the activity, so the PiP window does not
                // stay in recents.
                finishAndRemoveTask()
            }
        }
    }

    private fun onState(binding: ProgressSurfaceBinding, state: PictureInPictureViewState) {
        binding.progressBar.setVisible(state.loadingVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ProgressSurfaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must come before the next line. Reading viewModel builds the view model through
        // viewModelFactory, which only exists once injection has set it.
        streamingInjector.inject(this)

        // Besides setting the player surface, this marks the manager state as Active.
        viewModel.attachSurface(binding.surfaceView)

        viewModel.observeViewEffects(this) { onEvent(it) }
        viewModel.observeViewStates(this) { onState(binding, it) }

        // On Samsung devices above API 31, picture-in-picture is entered after a short delay
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S && Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {
            // The coroutine runs on lifecycleScope, so it is cancelled if the activity is
            // destroyed before the 1 ms delay ends.
            lifecycleScope.launch {
                delay(PIP_ENTER_DELAY_IN_MS)
                enterPictureInPicture()
            }
        } else {
            enterPictureInPicture()
        }

        enableImmersiveMode()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
       viewModel.onPictureInPictureChanged(isInPictureInPictureMode)
    }

    companion object {
        private const val PIP_ENTER_DELAY_IN_MS = 1L

        fun createIntent(
            context: Context,
            eventId: Long,
            streamingProvider: StreamingProvider,
        ): Intent =
            Intent(context, PictureInPictureStreamingActivity::class.java).apply {
                // The provider is stored as its enum ordinal, and the view model turns it back
                // into an enum by index.
                val map = PictureInPictureViewModel.createArguments(
                    eventId = eventId,
                    streamingProvider = streamingProvider
                )
                putExtras(map.toBundle())
            }
    }
}
