/*
 * A footer row of legal and info links plus an app version label, with taps routed through a view
 * model to navigation. Construction inflates the layout, injects dependencies, fills the link
 * texts and wires the clicks. onAttachedToWindow then subscribes to the view state and to the view
 * effects. The state only decides whether the more-games link shows, and each effect opens a web
 * page, the products screen or version info. Both subscriptions are bound to the view and are made
 * again on each attach.
 */
package com.jaldavex.androidusermodule.android.footer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.sdk.extension.disposedBy
import com.app.sdk.extension.setVisible
import com.app.usermodule.R
import com.app.usermodule.config.Configuration
import com.app.usermodule.di.userModuleComponent
import com.app.usermodule.navigation.Navigator
import com.jaldavex.androidusermodule.core.model.webview.WebViewUrlEnum
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_footer_links.view.*

class FooterLinksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModel: FooterLinksViewModel

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var configuration: Configuration

    init {
        LayoutInflater.from(context).inflate(R.layout.view_footer_links, this, true)
        if (!isInEditMode) {
            userModuleComponent(this).let {
                it.inject(this)
            }
        }

        footer_link_responsible_gaming.text = context.getString(R.string.footer_responsible_gaming_text)
        // Every link after the first gets a leading spaced bullet, so the texts read as one
        // separated row.
        footer_link_terms_and_conditions.text = " \u2022 " + context.getString(R.string.footer_terms_conditions_text)
        footer_link_privacy.text = " \u2022 " + context.getString(R.string.footer_privacy_policy_text)
        footer_link_about.text = " \u2022 " + context.getString(R.string.footer_about_jaldavex_text)
        footer_link_more_games.text = " \u2022 " + context.getString(R.string.menu_ourProducts)
        // configuration is only injected outside edit mode, so previews keep the inflated version
        // text; otherwise the label reads versionName followed by versionCode in parentheses.
        if (!isInEditMode) {
            footer_link_version.text = configuration.versionName + " (" + configuration.versionCode + ")"
        }

        // Web-page links pass a WebViewUrlEnum value; more games and version use their own view
        // model calls.
        footer_link_responsible_gaming.setOnClickListener { viewModel.onLinkClicked(WebViewUrlEnum.GARRIRIO) }
        footer_link_terms_and_conditions.setOnClickListener { viewModel.onLinkClicked(WebViewUrlEnum.TERMANDCONDITIONS) }
        footer_link_privacy.setOnClickListener { viewModel.onLinkClicked(WebViewUrlEnum.PRIVACYPOLICY) }
        footer_link_about.setOnClickListener { viewModel.onLinkClicked(WebViewUrlEnum.ABOUT) }
        footer_link_more_games.setOnClickListener { viewModel.onMoreGamesClicked() }
        footer_link_version.setOnClickListener {
            viewModel.onVersionClicked()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        viewModel.observeViewState()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe(::updateView)
            .disposedBy()

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe {
                when (it) {
                    is FooterLinksEffect.OpenWebView -> {
                        // The is-check is needed because OpenWebView carries a url, while the
                        // other two effects are matched by equality.
                        navigator.openWebView(context, (it as FooterLinksEffect.OpenWebView).url)
                    }
                    FooterLinksEffect.OpenOurProducts -> {
                        navigator.openOurProducts(context)
                    }
                    FooterLinksEffect.OpenVersionInfo -> {
                        // The cast requires the view's context to be an Activity.
                        navigator.openVersionInfo(context as Activity)
                    }
                }
            }
            .disposedBy()
    }

    // Only the more-games link is driven by state; the other links keep their inflated visibility.
    private fun updateView(state: FooterLinksViewState) {
        footer_link_more_games.setVisible(state.moreGamesVisible)
    }
}
