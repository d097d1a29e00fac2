/*
 * Opens a web page inside the app for a notification, with a back-button toolbar. The two
 * companion builders put url, urlSuffix and contentId into the Intent extras through
 * NotificationWebViewModel.toArgsMap. The view model reads these keys from its SavedStateHandle to
 * pick the page. The three injected fields are set by sportComponent at the start of onCreate. The
 * delegated view models depend on those factories, so injection has to happen before they are
 * first read.
 */
package com.jaldavex.androidsportmodule.features.notificationweb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.extensions.toBundle
import app.format.SecureWindowApplier
import com.jaldavex.architecture.extensions.savedStateViewModel
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.webview.BaseWebActivity
import javax.inject.Inject
import sportdi.sportComponent
import webview3.SectionType

/**
 * The notification web activity.
 */
class NotificationWebActivity : BaseWebActivity() {

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory

    @Inject
    lateinit var notificationWebViewModelFactory: NotificationWebViewModel.ViewModelFactory

    @Inject
    lateinit var secureDisplayHelper: SecureWindowApplier

    companion object {
        /**
         * Creates an Intent for the NotificationWebActivity opening the given URL.
         *
         * @param context the context
         * @param url the URL to be opened
         */
        fun createIntent(context: Context, url: String?): Intent {
            val intent = Intent(context, NotificationWebActivity::class.java)
            // Suffix and id are null here, so the view model loads this url as given. If url is
            // null it falls back to resolvePath("").
            intent.putExtras(NotificationWebViewModel.toArgsMap(url, null, null).toBundle())
            return intent
        }

        /**
         * Creates an Intent for the NotificationWebActivity.
         *
         * @param context the context
         * @param urlSuffix the section type
         * @param contentId content Id number
         */
        fun createIntentForContent(
            context: Context,
            urlSuffix: SectionType,
            contentId: Long?
        ): Intent {
            val intent = Intent(context, NotificationWebActivity::class.java)
            // With url null, the view model formats the path resolved for urlSuffix with
            // contentId. If contentId is null it falls back to resolvePath("") instead.
            intent.putExtras(NotificationWebViewModel.toArgsMap(null, urlSuffix, contentId).toBundle())
            return intent
        }
    }

    /**
     * The factory gets the SavedStateHandle in which the view model looks up the url, urlSuffix
     * and contentId keys.
     */
    override val webViewModel: NotificationWebViewModel by savedStateViewModel {
        notificationWebViewModelFactory.createViewModel(it)
    }

    override val toolbarViewModel: MainHeaderViewModel by savedStateViewModel {
        mainHeaderViewModelFactory.create(
            toolbarConfiguration = JaldavexToolbarConfiguration(
                level = JaldavexToolbarConfiguration.ToolbarLevel.Level3,
                icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                balanceState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                userState = JaldavexToolbarConfiguration.ToolbarItemState.SELECTED,
                evtaVioState = JaldavexToolbarConfiguration.ToolbarItemState.DISABLED,
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and applySecureFlag. Reading a lateinit field
        // that has not been set throws UninitializedPropertyAccessException.
        sportComponent.inject(this)
        super.onCreate(savedInstanceState)
        secureDisplayHelper.applySecureFlag(this)
    }
}
