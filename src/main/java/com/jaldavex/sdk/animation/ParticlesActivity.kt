/*
 * Plays a one-shot particles animation from a start point to an end point, then closes itself.
 * Callers build the launch intent with createIntent, which stores both points and a raw resource
 * id as extras, and the lazy properties read them back. onResume starts the animation and a close
 * timer on the main thread. onPause cancels that timer and finishes the activity, so any pause
 * ends it. Back presses are ignored and window transitions are turned off on the way in and out.
 */
package com.jaldavex.sdk.animation

import app.dialog.LocalizedActivity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import androidx.annotation.RawRes
import app.ui.binding.ParticlesViewBinding
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import resources.ClaimStringRes
import java.util.concurrent.TimeUnit

/**
 * Full-screen activity that plays a particles animation between two points and closes itself.
 */
class ParticlesActivity : LocalizedActivity() {

    /**
     * Read on first use, which is in onResume, so the !! in the intent readers makes a missing
     * point extra throw there.
     */
    private val startPosition by lazy { intent.startPosition() }
    private val endPosition by lazy { intent.endPosition() }
    private val lottieRes by lazy { intent.lottieRes() }
    private val binding by lazy { inflateBinding() }
    private var closeTimer: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Zero for both resources switches off the window transition, so the animation appears
        // without a slide or fade.
        overridePendingTransition(0, 0)
    }

    /**
     * Left empty without calling super, so back does not finish the activity; only the timer or a
     * pause does.
     */
    override fun onBackPressed() {
        // prevent back button to shortcut the animation
    }

    override fun onPause() {
        super.onPause()
        closeTimer?.dispose()
        overridePendingTransition(0, 0)
        // Because every pause finishes the activity, the animation is never restarted by a later
        // resume.
        if (!isFinishing) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        binding.particles.setLottieRawRes(lottieRes)
        binding.particles.animateParticles(
            startPosition = startPosition,
            endPosition = endPosition,
            animationDurationMs = 1200L,
            delayBetweenParticles = 80L,
            numberOfParticles = 30
        )

        // The activity closes when this timer fires, whatever duration was passed to
        // animateParticles.
        val animationDuration = 3600L
        // Bound to the resumed state: onPause disposes it.
        closeTimer = Completable
            .timer(animationDuration, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                finish()
            }, {
                // An error from the timer also closes the activity, so it cannot stay open.
                finish()
            })
    }

    // region INTENT

    companion object {
        private const val EXTRA_START_POSITION = "StartPosition"
        private const val EXTRA_END_POSITION = "EndPosition"
        private const val EXTRA_LOTTIE_RES = "LottieRes"

        fun createIntent(
            context: Context,
            startPosition: PointF,
            endPosition: PointF,
            @RawRes lottieRes: Int
        ): Intent {
            return Intent(context, ParticlesActivity::class.java).apply {
                putExtra(EXTRA_START_POSITION, startPosition)
                putExtra(EXTRA_END_POSITION, endPosition)
                putExtra(EXTRA_LOTTIE_RES, lottieRes)
            }
        }

        private fun Intent.startPosition(): PointF {
            // API 33 added the typed getParcelableExtra; older versions use the untyped call with
            // a safe cast, which gives null for a value of another type.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(EXTRA_START_POSITION, PointF::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra(EXTRA_START_POSITION) as? PointF?
            }!!
        }

        private fun Intent.endPosition(): PointF {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(EXTRA_END_POSITION, PointF::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra(EXTRA_END_POSITION) as? PointF?
            }!!
        }

        @RawRes
        private fun Intent.lottieRes(): Int {
            return getIntExtra(EXTRA_LOTTIE_RES, ClaimStringRes.defaultLottie)
        }
    }

    // endregion
    // region VIEW BINDING

    private fun inflateBinding() = ParticlesViewBinding.inflate(layoutInflater)

    // endregion
}
