/*
 * A dialog-style activity that shows match comments. Callers build its intent through createIntent
 * with an event id, a betradar id and a flag, and onCreate reads these back and sets the fragment
 * from MatchCommentsFactory, with content type COMMENTS, as its content. Dependencies are injected
 * through injectDependencies, and the toolbar is exposed through ToolbarOwner.
 */
package com.jaldavex.androidsportmodule.features.match.comments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jaldavex.androidsportmodule.core.ui.DialogActivity
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.core.webview.WebviewContent
import com.jaldavex.androidsportmodule.features.match.webcontent.MatchCommentsFactory
import com.jaldavex.androidsportmodule.injection.ComponentInjector

class CommentsActivity : DialogActivity(), ToolbarOwner {

    /**
     * A named companion, so Java callers write CommentsActivity.CommentsLauncher.createIntent.
     * Because the keys are private, building the intent here keeps the keys that are written in
     * step with the keys onCreate reads.
     */
    companion object CommentsLauncher {
        fun createIntent(context: Context, eventId: Int, betradarId: Int, hasJaldavexComments: Boolean): Intent {
            val intent = Intent(context, CommentsActivity::class.java)
            intent.putExtra(CommentsActivity.EVENT_ID_KEY, eventId)
            intent.putExtra(CommentsActivity.BETRADAR_ID_KEY, betradarId)
            intent.putExtra(CommentsActivity.HAS_JALDAVEX_COMMENTS_KEY, hasJaldavexComments)
            return intent
        }

        private const val EVENT_ID_KEY = "EVENT_ID_KEY"
        private const val BETRADAR_ID_KEY = "BETRADAR_ID_KEY"
        private const val HAS_JALDAVEX_COMMENTS_KEY = "HAS_JALDAVEX_COMMENTS_KEY"
    }

    override fun injectDependencies() {
        ComponentInjector.component(this).inject(this)
    }

    /**
     * Returns mToolbar to satisfy ToolbarOwner.
     */
    override fun getJaldavexToolbar(): JaldavexToolbar = mToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras give eventId 0, betradarId 0 and hasJaldavexComments false, which are
        // passed on as they are.
        val eventId = intent.getIntExtra(EVENT_ID_KEY, 0)
        val betradarId = intent.getIntExtra(BETRADAR_ID_KEY, 0)
        val hasJaldavexComments = intent.getBooleanExtra(HAS_JALDAVEX_COMMENTS_KEY, false)

        // The content type is always COMMENTS; only the ids and the flag vary from one intent to
        // another.
        setContentFragment(MatchCommentsFactory.create(eventId, betradarId, WebviewContent.WebviewContentType.COMMENTS, hasJaldavexComments))
    }

}
