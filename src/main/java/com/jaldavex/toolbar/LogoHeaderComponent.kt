/*
 * Shows a content header with the logo image in its centre slot. LogoHeader takes its state from
 * the caller. LogoHeaderComponent gets the state from an activity-scoped view model, or uses a
 * default state in previews, then passes it on with the callbacks.
 */
package com.jaldavex.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.ViewModelProvider
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import icons.IconResources
import com.jaldavex.compose.requireActivity
import com.jaldavex.compose.viewStatesAsState

@Composable
fun LogoHeader(
    viewState: ContentHeaderViewState,
    modifier: Modifier = Modifier,
    onLeftAction: () -> Unit = {},
    onRightAction: () -> Unit = {},
) {
    ContentHeader(
        viewState = viewState,
        modifier = modifier,
        leftAction = onLeftAction,
        rightAction = onRightAction,
    ) {
        // A null contentDescription keeps accessibility services from announcing the logo.
        Image(painterResource(IconResources.logo), contentDescription = null)
    }
}

@Composable
fun LogoHeaderComponent(
    modifier: Modifier = Modifier,
    onLeftAction: () -> Unit = {},
    onRightAction: () -> Unit = {},
) {
    // Previews have no hosting activity, so a default state stands in.
    val viewState = if (LocalInspectionMode.current) {
        ContentHeaderViewState()
    } else {
        // The view model is shared with the hosting activity.
        val activity = requireActivity()
        // Any lookup failure is rethrown naming the activity class, with the original exception
        // kept as its cause.
        val viewModel = try {
            ViewModelProvider(activity)[LogoHeaderViewModel::class.java]
        } catch (e: Exception) {
            throw IllegalStateException("Cannot retrieve activity scoped instance of LogoHeaderViewModel in ${activity.javaClass.simpleName}", e)
        }
        viewStatesAsState(
            viewModel,
        ).value
    }

    LogoHeader(
        viewState = viewState,
        modifier = modifier,
        onLeftAction = onLeftAction,
        onRightAction = onRightAction,
    )
}
