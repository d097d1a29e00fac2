package com.jaldavex.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.themeColor112
import com.jaldavex.architecture.BaseViewModel
import kotlinx.coroutines.flow.Flow

// View state of a BaseViewModel, collected while the lifecycle is at least STARTED; the several names
// under which screens read it.
@Composable
fun <VS : Any> BaseViewModel<VS, *>.collectViewState(): State<VS> = stateFlow.collectAsStateWithLifecycle()

@Composable
@JvmName("collectViewStateOf")
fun <VS : Any> collectViewState(viewModel: BaseViewModel<VS, *>): State<VS> = viewModel.collectViewState()

@Composable
fun <VS : Any> BaseViewModel<VS, *>.collectViewStateAsState(): State<VS> = collectViewState()

@Composable
fun <VS : Any> collectState(viewModel: BaseViewModel<VS, *>): State<VS> = viewModel.collectViewState()

@Composable
fun <VS : Any> BaseViewModel<VS, *>.state(): State<VS> = collectViewState()

@Composable
fun <VS : Any> BaseViewModel<VS, *>.uiStateNonNull(): State<VS> = collectViewState()

/** Runs [onEffect] for each value of the flow while in the composition. */
@Composable
fun <T> ObserveEffect(effects: Flow<T>, onEffect: suspend (T) -> Unit) {
    val currentOnEffect by rememberUpdatedState(onEffect)
    LaunchedEffect(effects) {
        effects.collect { currentOnEffect(it) }
    }
}

@Composable
fun <T> SubscribeEffect(effects: Flow<T>, onEffect: suspend (T) -> Unit) = ObserveEffect(effects, onEffect)

@Composable
fun <T> Flow<T>.handleEffect(onEffect: suspend (T) -> Unit) = ObserveEffect(this, onEffect)

/** The ComponentActivity that hosts this context. */
fun Context.findComponentActivity(): ComponentActivity {
    var context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    error("No ComponentActivity found for $this")
}

@Composable
fun findComponentActivity(): ComponentActivity = LocalContext.current.findComponentActivity()

@Composable
fun currentComponentActivity(): ComponentActivity = findComponentActivity()

/**
 * The ViewModel that the host activity already holds. The activity's default factory cannot build the
 * app's ViewModels, so asking for one that the activity never created throws.
 */
@Composable
inline fun <reified VM : ViewModel> sharedViewModelOrThrow(): VM {
    val activity = currentComponentActivity()
    return remember(activity) { ViewModelProvider(activity)[VM::class.java] }
}

// Navigation from a back-stack entry, only while it is resumed (see navigateIfResumed).
fun NavController.navigate(navBackStackEntry: NavBackStackEntry, route: String) =
    navigateIfResumed(navBackStackEntry, route)

fun NavController.safeNavigate(navBackStackEntry: NavBackStackEntry, route: String) =
    navigateIfResumed(navBackStackEntry, route)

fun navigateTo(navController: NavController, navBackStackEntry: NavBackStackEntry, route: String) =
    navController.navigateIfResumed(navBackStackEntry, route)

// Click modifiers.
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

fun Modifier.tappable(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

fun Modifier.onClickAction(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

fun Modifier.onTap(onTap: () -> Unit): Modifier = pointerInput(Unit) { detectTapGestures { onTap() } }

/** A click that first takes the focus away (closing the keyboard). */
fun Modifier.clickWithClearFocus(onClick: () -> Unit): Modifier = composed {
    val focusManager = LocalFocusManager.current
    noRippleClickable {
        focusManager.clearFocus()
        onClick()
    }
}

/** Applies [block] only when [condition] holds. */
fun Modifier.whenSafe(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** The thin border that outlines a card, on the card's rounded corners. */
fun Modifier.cardDecoration(): Modifier = composed {
    border(1.dp, MaterialTheme.colors.themeColor112(), RoundedCornerShape(Radius.Large.value))
}
