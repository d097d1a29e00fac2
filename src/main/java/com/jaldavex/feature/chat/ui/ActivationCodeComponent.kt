/*
 * Puts the chat badge over every resumed screen except ChatActivity and removes it when that
 * screen pauses, so a screen carries the badge only while it is in front. The badge is a
 * ComposeView found again by its tag, so resume and pause pair up without this class holding any
 * view.
 */
package com.jaldavex.feature.chat.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.jaldavex.feature.chat.ui.badge.ChatBadge
import com.jaldavex.tactics.themes.TacticsTheme

/**
 * While the chat is collapsed (ChatActivity registers this on the application), every other
 * screen shows the chat's floating bubble on top of its content; tapping it reopens the chat.
 */
class ActivationCodeComponent : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        if (activity is ChatActivity) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // A second resume with no pause in between would otherwise stack another badge.
        if (content.findViewWithTag<ComposeView>(BADGE_TAG) != null) return
        val badge = ComposeView(activity).apply {
            tag = BADGE_TAG
            setContent {
                TacticsTheme {
                    ChatBadge(onClick = { activity.startActivity(ChatActivity.createIntent(activity)) })
                }
            }
        }
        // Added last and at full size, it is drawn above the screen's own content.
        content.addView(badge, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onActivityPaused(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Because the badge is removed here, the next resume builds a fresh one bound to that
        // activity. ChatActivity never gets one, so its pause finds nothing to remove.
        content.findViewWithTag<ComposeView>(BADGE_TAG)?.let(content::removeView)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    private companion object {
        const val BADGE_TAG = "ChatBadge"
    }
}
