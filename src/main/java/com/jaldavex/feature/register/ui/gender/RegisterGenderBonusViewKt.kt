/*
 * Shows two stacked remote bonus images inside a step animator whose enter timing and animation
 * depend on whether the register step is being re-entered. Each image writes its Coil load state
 * into its own remembered holder, and a derived flag per holder turns false once that image
 * reaches Error. The Box holding both images is composed only while both flags are true.
 */
package com.jaldavex.feature.register.ui.gender

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.jaldavex.feature.register.ui.EnterAnimation
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.rememberStepAnimatorContainerState
import app.text.style.Spacing

@Composable
internal fun RegisterGenderBonusView(state: RegisterGenderViewState) {

    // Starts at Empty rather than Error, so the images are composed on the first pass and get a
    // chance to load at all.
    var imageBonusState: AsyncImagePainter.State by remember {
        mutableStateOf(
            AsyncImagePainter.State.Empty,
        )
    }

    // derivedStateOf makes readers recompose only when the error/not-error result flips, not on
    // every Loading-to-Success change of imageBonusState.
    val isShownBonusText by remember {
        derivedStateOf {
            imageBonusState !is AsyncImagePainter.State.Error
        }
    }

    var imageBackgroundState: AsyncImagePainter.State by remember {
        mutableStateOf(
            AsyncImagePainter.State.Empty,
        )
    }

    val isNotInError by remember {
        derivedStateOf {
            imageBackgroundState !is AsyncImagePainter.State.Error
        }
    }

    // The timing fields are reassigned on every recomposition rather than remembered: re-entering
    // gives duration 300 and delay 300, while a first entry gives duration 500 and delay 100.
    val stepAnimatorContainerState = rememberStepAnimatorContainerState()
    if (state.isReentering) {
        stepAnimatorContainerState.enterDuration = 300
        stepAnimatorContainerState.enterDelay = 300
    } else {
        stepAnimatorContainerState.enterDuration = 500
        stepAnimatorContainerState.enterDelay = 100
    }
    // Keyed on isReentering, so the animation choice is redone only when that flag changes.
    val enterAnimation = remember(state.isReentering) {
        if (state.isReentering) {
            EnterAnimation.FADE_IN
        } else {
            EnterAnimation.FADE_IN_SCALE_IN
        }
    }

    RegisterStepAnimatorContainer(
        state = stepAnimatorContainerState,
        enter = enterAnimation,
    ) {
        // Both images are hidden as soon as either of them fails to load
        if (isShownBonusText && isNotInError) {
            // Once hidden, neither AsyncImage is composed, so no callback can clear the Error and
            // the images stay hidden while this view remains in composition.
            Box(
                modifier = Modifier.padding(
                    top = (Spacing.Xlarge.size + Spacing.Xxxlarge.size),
                    bottom = Spacing.Xxxlarge.size,
                ),
            ) {
                // Drawn first, so the bonus image below is painted over it in the Box; every
                // callback stores its state, so imageBackgroundState follows Loading, Success and
                // Error.
                AsyncImage(
                        model = state.bonusImageBackgroundState.getValue(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        onLoading = { imageBackgroundState = it },
                        onSuccess = { imageBackgroundState = it },
                        onError = { imageBackgroundState = it },
                        contentScale = ContentScale.FillWidth,
                )
                // Same wiring as the background image, but feeding imageBonusState and so
                // isShownBonusText.
                AsyncImage(
                        model = state.bonusImageState.getValue(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        onLoading = { imageBonusState = it },
                        onSuccess = { imageBonusState = it },
                        onError = { imageBonusState = it },
                        contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}
