/*
 * Shows the user's referral link and lets them copy it, open an info dialog or share a message
 * containing the link and code. The injected view model supplies the link and code and is told
 * about resume, info and share events. onCreate must inflate the layout and inject before
 * setupViews, because the views and the view model are read there.
 */
package com.jaldavex.androidsportmodule.features.referafriend

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ShareCompat
import app.modules.sport.DrawableIds
import app.modules.sport.LayoutIds
import app.modules.sport.StringIds
import app.modules.sport.ViewIds
import app.modules.sport.injection.ComponentInjector
import app.modules.toolkit.extensions.getDrawableCompat
import app.modules.toolkit.extensions.show
import app.modules.toolkit.extensions.showToast
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.sdk.widget.RoundedButton
import javax.inject.Inject

class ReferAFriendActivity : JaldavexSportActivity(), ToolbarOwner {

    @Inject
    lateinit var viewModel: ReferAFriendViewModel

    override fun getJaldavexToolbar(): JaldavexToolbar = findViewById(ViewIds.toolbar)

    override fun injectDependencies() {
        ComponentInjector.from(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_refer_a_friend)
        // setupViews reads the lateinit viewModel, so injection has to happen first or an
        // UninitializedPropertyAccessException is thrown.
        injectDependencies()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    private fun copyReferralLink() {
        val clipboardManager: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val link = findViewById<TextView>(ViewIds.referAFriendLink)

        // The text already shown in the link view is copied, not a fresh value from the view
        // model.
        clipboardManager.primaryClip = ClipData.newPlainText("referral link", link.text)
        showToast(resources.getString(StringIds.referafriend_action_confirmation))
    }

    private fun shareReferral() {
        // The view model is notified before the share chooser opens.
        viewModel.onShareClicked()

        ShareCompat.IntentBuilder.from(this)
            .setType("text/plain")
            .setChooserTitle(StringIds.referafriend_cta)
            .setText(buildShareMessage())
            .startChooser()
    }

    private fun buildShareMessage(): String {
        val message = resources.getString(StringIds.referafriend_shareable_message)
        // The resource string serves as the format, with the link as the first argument and the
        // code as the second.
        return String.format(
            message,
            viewModel.getReferralLink(),
            viewModel.getReferralCode()
        )
    }

    private fun setupViews() {
        findViewById<TextView>(ViewIds.referAFriendLink).run {
            text = viewModel.getReferralLink()
            // The copy icon goes in the end (right) slot with its intrinsic size, leaving the
            // other sides empty.
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getDrawableCompat(DrawableIds.ic_copy),
                null
            )
            setOnClickListener {
                copyReferralLink()
            }
        }

        requireViewById<ImageView>(ViewIds.referAFriendQuestionImage).setOnClickListener {
            viewModel.onInfoClicked()

            // The fragment is shown under this tag.
            ReferAFriendDialogFragment.newInstance().show(this, "ReferAFriendDialogFragment")
        }

        requireViewById<RoundedButton>(ViewIds.referAFriendShareButton).setOnClickListener {
            shareReferral()
        }
    }

    companion object {
        /**
         * Callers start the screen with this intent, and no extras are attached.
         */
        fun createIntent(context: Context) = Intent(context, ReferAFriendActivity::class.java)
    }
}
