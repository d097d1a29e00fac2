package com.jaldavex.feature.winnings.ui

import androidx.annotation.RawRes
import reg.jaldavex.sport.R

/** The Lottie animations of the winnings screens: the crack steps, the boom reveal and the banner. */
object WinningsCrackLottieResources {
    /** The crack animation a crack screen starts with when no step list is given. */
    @RawRes val DEFAULT_CRACK_LOTTIE: Int = R.raw.default_crack_lottie

    /** The four crack steps, one per tap. */
    @RawRes val crackFirstLottie: Int = R.raw.crack_first_lottie
    @RawRes val crackSecondLottie: Int = R.raw.crack_second_lottie
    @RawRes val crackThirdLottie: Int = R.raw.crack_third_lottie
    @RawRes val crackFourthLottie: Int = R.raw.crack_fourth_lottie

    /** The reveal once cracked: the burst, its text and the capture shared afterwards. */
    @RawRes val boomLottie: Int = R.raw.boom_lottie
    @RawRes val boomTextLottie: Int = R.raw.boom_text_lottie
    @RawRes val boomCaptureLottie: Int = R.raw.boom_capture_lottie

    /** The winnings banner's animation. */
    @RawRes val WINNINGS_BANNER_LOTTIE_RES: Int = R.raw.winnings_banner_lottie_res
}
