/*
 * Shows one game as a card: the constructor injects the view model and inflates the item layout,
 * and `bind` fills the name, rating and click action, then loads the picture with Glide. A
 * listener on that load drives a name-and-rating overlay. For a memory-cache hit it jumps straight
 * to the final look; otherwise it animates there over 250 ms. Each `bind` first resets the
 * overlay, so calling it again for another game starts from the unfaded state.
 */
package com.jaldavex.androidcasinomodule.feature.game

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import com.jaldavex.androidcasinomodule.R
import com.jaldavex.androidcasinomodule.core.ui.widget.CasinoCardView
import com.jaldavex.androidcasinomodule.domain.model.Game
import com.jaldavex.androidcasinomodule.injection.injector
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import javax.inject.Inject

import kotlinx.android.synthetic.main.item_game.view.*

class GameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CasinoCardView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModel: GameViewModel

    var onGameClicked: ((Game) -> Unit)? = null

    init {
        // Injection runs before any `bind`, because `bind` reads `viewModel` right away.
        injector().inject(this)

        LayoutInflater.from(context).inflate(R.layout.item_game, this, true)
    }

    fun bind(game: Game) {

        gameRating.rating = game.rating

        val pictureUrl = viewModel.getPictureUrl(game)

        gameName.text = game.name
        // The listener captures this `game`, and each `bind` replaces it. The callback is read
        // when the click happens, so it can be set after binding.
        setOnClickListener {
            onGameClicked?.invoke(game)
        }

        // Reset to the unfaded state: name visible, rating background hidden, original rating
        // colour. The listener below fades away from exactly these values.
        gameName.alpha = 1f
        gameRatingBackground.alpha = 0f
        gameRating.setEnabledColor(gameRating.initialEnabledColor)

        // The application context keeps the request from being tied to this view's activity
        // lifecycle. `SIZE_ORIGINAL` loads full size, and `DATA` caches the source data on disk.
        Glide.with(context.applicationContext)
            .load(pictureUrl)
            .apply(
                RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.casino_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .transition(DrawableTransitionOptions.withCrossFade(250))
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A memory-cache hit sets the end state at once, with no fade.
                    if (dataSource == DataSource.MEMORY_CACHE) {
                        gameName.alpha = 0f
                        gameRatingBackground.alpha = 1f
                        gameRating.setEnabledColor(Color.WHITE)
                    } else {
                        // Transition colors and alpha overlay
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 250
                            addUpdateListener { animation ->
                                // 0 to 1
                                val fraction: Float = animation.animatedValue as Float
                                // Worked values: at fraction 0.25 the name alpha is 0.75, the
                                // background alpha is 0.25, and the colour is a quarter of the way
                                // from the initial colour to white.
                                gameName.alpha = 1f - fraction
                                gameRatingBackground.alpha = fraction
                                gameRating.setEnabledColor(
                                    ArgbEvaluator().evaluate(fraction, gameRating.initialEnabledColor, Color.WHITE) as Int
                                )
                            }
                        }.start()
                    }
                    // Returning false lets Glide put the drawable into `gamePicture` and run the
                    // cross-fade.
                    return false
                }

                // Returning true marks the failure as handled, so the target's failure handling is
                // not called. The overlay keeps its unfaded state.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean = true
            }).into(gamePicture)
    }

    companion object
}
