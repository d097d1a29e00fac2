/*
 * Turns footer view effects into navigation. bindNavigation subscribes to the view model's effects
 * for the given activity, and each effect is launched in viewModelScope and then handed to
 * navigateToDestination. navigateToDestination maps it to a FooterNavigator call or a URL open.
 */
package com.jaldavex.feature.footer.ui.extension

import app.dialog.LocalizedActivity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.extensions.openUrl
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.footer.ui.FooterAction
import com.jaldavex.feature.footer.ui.FooterViewModel
import kotlinx.coroutines.launch
import footer.FooterNavigator

/**
 * Maps one FooterAction to its screen; web pages always open with the toolbar shown and the
 * action's own title.
 */
private fun navigateToDestination(
    context: Context,
    destination: FooterAction,
    footerNavigator: FooterNavigator
) {
    when (destination) {
        is FooterAction.NavigateToAdminPage -> footerNavigator.openAdmin(context)
        is FooterAction.NavigateToExternalLink -> context.openUrl(destination.url)
        is FooterAction.NavigateToNativeChatbot -> footerNavigator.openChat(context)
        is FooterAction.NavigateToWebviewChatbot -> footerNavigator.openChatbot(context)
        is FooterAction.NavigateToGarriRio -> footerNavigator.openGarriRio(context)

        is FooterAction.NavigateToWebPage -> footerNavigator.openPublicWebPage(
            context = context,
            webViewUrl = destination.footerWebViewUrl,
            shouldDisplayToolbar = true,
            title = destination.title,
        )

        is FooterAction.OpenRgpdCenter -> footerNavigator.showRgpdPrivacyCenter(context)
    }
}

/**
 * Call once per activity. Navigation is launched in viewModelScope, so effects that arrive after
 * the view model is cleared lead to no navigation.
 */
fun FooterViewModel.bindNavigation(activity: LocalizedActivity, footerNavigator: FooterNavigator) {
    observeViewEffects(
        activity,
        onEffectSent = {
            viewModelScope.launch {
                navigateToDestination(activity, it, footerNavigator)
            }
        }
    )
}
