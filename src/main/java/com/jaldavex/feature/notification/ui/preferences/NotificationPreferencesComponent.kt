/*
 * Renders the notification preferences screen in Compose, with the view model as the single source
 * of state and the only receiver of user events. The entry composable collects the view model's
 * view state and hands it, with handleAction as the callback, to a stateless view. The view shows
 * a header, then either a centred loader or a scrolling column of three titled sections (push,
 * SMS, e-mail), each made of switch rows. Back presses, switch toggles and modal dismissals are
 * not handled here; each is sent as a NotificationPreferencesAction. A row's checked value is read
 * from the state on every recomposition.
 */
package com.jaldavex.feature.notification.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.RealisticSwitch
import com.jaldavex.tactics.switch_.SwitchViewState
import com.jaldavex.toolbar.TitleHeaderComponent

import com.jaldavex.compose.extensions.testTag
import compose.text.stringResourceWithPreview
import strings.NotificationStringIds
import app.text.style.Radius
import app.text.style.Spacing
import theme.itemTextColor
import theme.itemTextStyle
import theme.sectionBackgroundColor
import theme.sectionTitleTextStyle
import theme.themeColor024
import theme.themeColor121

@Composable
internal fun NotificationPreferencesComponent(
    viewModel: NotificationPreferencesViewModel
) {
    // The delegated read subscribes this composable to the view model's state, so each new state
    // recomposes the view below with fresh values.
    val state by viewModel.viewStatesAsState()
    NotificationPreferencesView(
        state = state,
        onAction = viewModel::handleAction
    )
}

@Composable
private fun NotificationPreferencesView(
    state: NotificationPreferencesViewState,
    onAction: (NotificationPreferencesAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.themeColor024())
            .testTag("NotificationPreferencesView")
    ) {
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(NotificationPreferencesAction.ClickBack) }
        )
        // isLoading is tested first, so the loader wins even when displayData is also true. When
        // neither flag is set, only the header and any visible modal are drawn.
        when {
            state.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colors.themeColor121(),
                        modifier = Modifier.testTag("NotificationPreferencesLoader")
                    )
                }
            }
            state.displayData -> {
                // Padding is applied before verticalScroll, so the padding stays fixed while the
                // sections scroll inside it. spacedBy puts a gap between sections but none before
                // the first or after the last.
                Column(
                    modifier = Modifier
                        .padding(Spacing.Small.value, Spacing.Medium.value)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(Spacing.Large.value),
                ) {
                    MultipleItemsNotificationSection(
                        stringResourceWithPreview(NotificationStringIds.pushNotificationsTitle, "Mes notifications push"),
                        state.pushNotificationItems,
                        onAction
                    )
                    SingleItemNotificationSection(
                        stringResourceWithPreview(NotificationStringIds.smsTitle, "Mes SMS"),
                        state.textNotificationViewState,
                        onAction
                    )
                    SingleItemNotificationSection(
                        stringResourceWithPreview(NotificationStringIds.emailsTitle, "Mes e-mails"),
                        state.emailNotificationViewState,
                        onAction
                    )
                }
            }
            else -> Unit
        }
        // This sits outside the when, so the modal is composed over the loading, data and empty
        // states alike. Both the up button and an outside dismiss send the same DismissDialog
        // action.
        state.modalVisibilityViewState.onVisible<ModalContent.BasicModal> {
            BasicModal(
                it,
                onUpButtonClick = { onAction(NotificationPreferencesAction.DismissDialog) },
                onDismissRequest = { onAction(NotificationPreferencesAction.DismissDialog) }
            )
        }
    }
}

@Composable
private fun NotificationSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            color = MaterialTheme.colors.themeColor121(),
            style = sectionTitleTextStyle(),
            modifier = Modifier.padding(bottom = Spacing.Small.value)
        )
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.sectionBackgroundColor(), RoundedCornerShape(Radius.Large.value))
                .padding(horizontal = Spacing.Small.value)
                .fillMaxWidth()
        ) {
            content()
        }
    }
}

@Composable
private fun SingleItemNotificationSection(
    title: String,
    item: NotificationSwitchItemViewState,
    onAction: (NotificationPreferencesAction) -> Unit
) {
    NotificationSection(title) {
        NotificationItem(item = item, onAction)
    }
}

@Composable
private fun MultipleItemsNotificationSection(
    title: String,
    items: List<NotificationSwitchItemViewState>,
    onAction: (NotificationPreferencesAction) -> Unit
) {
    NotificationSection(title) {
        // A separator follows every row except the last. For three items, indices 0 and 1 get one
        // and index 2 does not. A single item gets none, and an empty list leaves an empty card
        // under the title.
        items.forEachIndexed { index, item ->
            val isLastItem = items.count() == index + 1
            NotificationItem(item = item, onAction)
            if (items.count() > 1 && !isLastItem) {
                Separator()
            }
        }
    }
}

@Composable
private fun NotificationItem(
    item: NotificationSwitchItemViewState,
    onAction: (NotificationPreferencesAction) -> Unit
) {
    // The fixed 64 dp height keeps every row the same size whatever the title length.
    // CenterVertically lines the text up with the switch.
    Row(
        modifier = Modifier.height(64.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the switch does not use, which pushes the
        // switch to the row's end edge.
        Text(
            text = stringResourceWithPreview(id = item.type.titleRes, "Notification type"),
            color = MaterialTheme.colors.itemTextColor(),
            style = itemTextStyle(),
            modifier = Modifier
                .padding(end = Spacing.Small.value)
                .weight(1f)
        )
        // The switch's checked flag comes only from item.checked. A change sends ToggleSwitch with
        // the item type and the requested value, and the type's automationTag gives each switch
        // its own test tag.
        RealisticSwitch(
            viewState = SwitchViewState(checked = item.checked),
            onCheckedChange = { checked ->
                onAction(
                    NotificationPreferencesAction.ToggleSwitch(item.type, checked)
                )
            },
            modifier = Modifier.testTag(item.type.automationTag)
        )
    }
}
