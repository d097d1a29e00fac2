/*
 * Holds composable lambdas for the cancel-bet UI. One draws an icon followed by a spacer. Two
 * others show the post-validation bottom sheet with fixed text and amount, one of them adding a
 * credited-stake icon, and both ignore events.
 */
package com.jaldavex.feature.telmevel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jaldavex.feature.telmevel.ui.CancelViewState.PostValidationCancelViewState
import betting2.Visibility
import icons.IconResources
import app.text.style.Spacing

// Shared composable lambdas of the cancel bet component.
internal object TelmeVelComponentSingletons {
    /**
     * Takes a drawable resource id, draws it with no content description, then adds an
     * Xxsmall-wide spacer before whatever follows.
     */
    val iconWithSpacer: @Composable (Int) -> Unit = { icon ->
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(Spacing.Xxsmall.dp))
    }

    /**
     * Fixed recredited-balance text and a 0,10 € amount, with no stake icon.
     */
    private val postValidationContent: @Composable () -> Unit = {
        ShowPostValidationCancelBottomSheet(
            postTelmeVelViewState = PostValidationCancelViewState(
                content = "Ta balance a été recréditée",
                amount = "0,10 €",
            ),
            onTelmeVelEvent = {}
        )
    }

    /**
     * Same as above, but the stake icon state comes from Visibility.factory with the
     * credited-stake drawable.
     */
    private val postValidationWithStakeIconContent: @Composable () -> Unit = {
        ShowPostValidationCancelBottomSheet(
            postTelmeVelViewState = PostValidationCancelViewState(
                content = "Ta balance a été recréditée",
                amount = "0,10 €",
                stakeDrawableViewState = Visibility.factory(IconResources.stakeCredited),
            ),
            onTelmeVelEvent = {}
        )
    }
}
