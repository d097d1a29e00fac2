/*
 * Shows one of three bottom-sheet status icons as Lottie animations loaded from raw resources.
 * Each public composable loads its own composition, adds a test tag to the caller's modifier and
 * passes both to the private Icon, which picks the frame to draw. The composition can be null
 * while it is still loading.
 */
package com.jaldavex.tactics.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import resources.R
import testtag.testTag
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
private fun Icon(
    composition: LottieComposition?,
    playAnimation: Boolean,
    modifier: Modifier = Modifier,
) {
    // Inspection mode is checked first, so previews show the last frame even when playAnimation is
    // true.
    val progress = if (LocalInspectionMode.current) {
        1f // Static image
    } else if (playAnimation) {
        // The animation state is only created in this branch, so it is added to or removed from
        // the composition when playAnimation changes.
        animateLottieCompositionAsState(composition).value
    } else {
        0f // Static image
    }
    // The progress lambda returns the value read during this composition.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
    )
}

@Composable
public fun IconNegative(
    playAnimation: Boolean,
    modifier: Modifier = Modifier,
) {
    Icon(
        composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.bottom_sheet_negative),
        ).value,
        playAnimation = playAnimation,
        modifier = modifier.testTag("BottomSheetIconNegative"),
    )
}

@Composable
public fun IconPending(
    playAnimation: Boolean,
    modifier: Modifier = Modifier,
) {
    Icon(
        composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.bottom_sheet_pending),
        ).value,
        playAnimation = playAnimation,
        modifier = modifier.testTag("BottomSheetIconPending"),
    )
}

@Composable
public fun IconPositive(
    playAnimation: Boolean,
    modifier: Modifier = Modifier,
) {
    Icon(
        composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.bottom_sheet_positive),
        ).value,
        playAnimation = playAnimation,
        modifier = modifier.testTag("BottomSheetIconPositive"),
    )
}
