package com.jaldavex.feature.footer.ui.extension

import app.dialog.LocalizedActivity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.extensions.openUrl
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.footer.ui.FooterAction
import com.jaldavex.feature.footer.ui.FooterViewModel
import kotlinx.coroutines.launch
import navigation.FooterNavigator

private fun navigateToDestination(
    context: Context,
    destination: FooterAction,
    footerNavigator: FooterNavigator
) {
    when (destination) {
        is FooterAction.NavigateToAdminPage -> footerNavigator.navigateToAdminPage(context)
        is FooterAction.NavigateToExternalLink -> openUrl(context, destination.url)
        is FooterAction.NavigateToNativeChatbot -> footerNavigator.navigateToNativeChatbot(context)
        is FooterAction.NavigateToWebviewChatbot -> footerNavigator.navigateToWebviewChatbot(context)
        is FooterAction.NavigateToGarriRio -> footerNavigator.navigateToGarriRio(
            context
        )

        is FooterAction.NavigateToWebPage -> footerNavigator.navigateToWebPage(
            context = context,
            footerWebViewUrl = destination.footerWebViewUrl,
            title = destination.title,
        )

        is FooterAction.OpenRgpdCenter -> footerNavigator.openRgpdCenter(context)
    }
}

/**
 * Routes each emitted view effect to a single destination, using the activity as the navigation
 * context.
 */
fun FooterViewModel.bindNavigation(activity: LocalizedActivity, footerNavigator: FooterNavigator) {
    observeViewEffects(
        activity,
        consumer = {
            viewModelScope.launch {
                // Launched in viewModelScope, so pending navigation is cancelled once the view
                // model is cleared.
                navigateToDestination(activity, it, footerNavigator)
            }
        }
    )
}
