/*
 * Shows snackbars from the injected shared channel one at a time, and only while the lifecycle is
 * resumed. Each received message sets the icon state, then suspends in showSnackbar until the
 * snackbar is dismissed or its action runs. The result then goes to onResult, and the next message
 * is not taken until this has happened. Nothing is composed in inspection mode.
 */
package com.jaldavex.core.snackbar.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.LifecycleResumeEffect

import com.jaldavex.tactics.snackbar.Snackbar

import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import snackbar.di.getSnackbarInjector

@Composable
fun SnackbarHost(
    modifier: Modifier = Modifier,
    onResult: (SnackbarResult) -> Unit = {  }
) {
    // In inspection (preview) mode, just display nothing
    val isInEditMode = LocalInspectionMode.current

    if (!isInEditMode) {
        val localContext = LocalContext.current
        // The channel is fetched once and also keys the lifecycle effect below.
        val snackbarChannel = remember {
            localContext.getSnackbarInjector().snackbarChannel
        }

        val coroutineScope = rememberCoroutineScope()
        val scaffoldState = remember { SnackbarHostState() }
        // Holds the current message's icon, which the host state does not carry. The Snackbar
        // content lambda reads it.
        val icon: MutableState<Int?> = remember {
            mutableStateOf(null)
        }

        LifecycleResumeEffect(snackbarChannel) {
            // The job runs in the composition's scope, not the effect's. Cancelling it on pause
            // leaves unread messages in the channel, and collection starts again on the next
            // resume.
            val job = snackbarChannel.messageChannel.receiveAsFlow().onEach { snackbarMessage ->
                icon.value = snackbarMessage.iconRes
                val result = scaffoldState.showSnackbar(
                    message = snackbarMessage.message,
                    actionLabel = snackbarMessage.actionLabel,
                    duration = snackbarMessage.duration
                )
                onResult(result)
            }.launchIn(coroutineScope)
            JobCancelHandle(this, job)
        }

        androidx.compose.material.SnackbarHost(
            scaffoldState,
            modifier
        ) { data ->
            Snackbar(
                data,
                icon = icon.value
            )
        }
    }
}
