package resources

import androidx.annotation.RawRes
import reg.jaldavex.sport.R

/**
 * Lottie animations of a claimed reward flying to the header balance (ParticlesActivity's EXTRA_LOTTIE_RES).
 */
object ClaimStringRes {
    /** A claimed Dradalor (free bet) amount. */
    @RawRes
    val DRADALOR: Int = R.raw.animation_dradalor

    /** A claimed bonus money amount. */
    @RawRes
    val MONEY: Int = R.raw.coin_animation

    /** The animation ParticlesActivity plays when its intent names none. */
    @RawRes
    val defaultLottie: Int = R.raw.claim_res

    /** The claim animation of a fullscreen reward message, then its success ending. */
    @RawRes
    val lottieDefault: Int = R.raw.lottieDefault

    @RawRes
    val lottieSuccess: Int = R.raw.lottieSuccess
}
