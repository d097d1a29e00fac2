/*
 * Red banner view that shows one reminder. bind asks the injected ReminderBannerHelper for the
 * title, subtitle, icon and optional action label, and routes taps back to the helper before
 * calling the caller's callbacks. Each bind resets the action label and the container click
 * listener, so the view can be rebound.
 */
package com.jaldavex.androidsportmodule.features.reminders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.adapter.banner.ReminderBannerItem
import com.jaldavex.androidsportmodule.di.componentInjector
import com.jaldavex.sdk.extension.getDrawableCompat
import com.jaldavex.sdk.extension.visible
import com.jaldavex.sdk.locale.LocaleHelper
import kotlinx.android.synthetic.main.layout_reminder.view.*

import javax.inject.Inject

class ReminderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    @Inject
    lateinit var reminderBannerHelper: ReminderBannerHelper

    /**
     * The initial true is stored without running the setter, so reminder_action keeps its layout
     * visibility until the property is assigned, as bind does.
     */
    var actionLabelVisibility: Boolean = true
        set(visible) {
            field = visible
            reminder_action.visible(visible)
        }

    init {
        componentInjector().inject(this)
        LayoutInflater.from(context).inflate(R.layout.layout_reminder, this, true)
        setBackgroundColor(ContextCompat.getColor(context, R.color.red))
    }

    fun bind(bannerItem: ReminderBannerItem, onActionClick: (() -> Unit)? = null, onCloseClick: () -> Unit) {
        val reminderBanner = reminderBannerHelper.getReminderBanner(bannerItem)

        reminder_title.text = context.getString(reminderBanner.titleRes)
        reminder_subtitle.text = reminderBannerHelper.getSubtitle(LocaleHelper.getLocale(context), reminderBanner, bannerItem)
        // With an action label, the whole container becomes clickable. Without one, the label is
        // hidden and the listener cleared, so a rebound view keeps no stale click from an earlier
        // banner.
        reminderBanner.actionLabelRes?.let { actionLabelRes ->
            actionLabelVisibility = true
            reminder_action.text = context.getString(actionLabelRes)
            reminder_container.setOnClickListener {
                reminderBannerHelper.onBannerClick(bannerItem.id)
                onActionClick?.invoke()
            }
        } ?: run {
            actionLabelVisibility = false
            reminder_container.setOnClickListener(null)
        }
        reminder_icon.setImageDrawable(context.getDrawableCompat(reminderBanner.iconRes))

        // The helper records the close and hides the banner before onCloseClick runs.
        reminder_close.setOnClickListener {
            reminderBannerHelper.onBannerClose(bannerItem.id)
            reminderBannerHelper.hideBanner(bannerItem.id)
            onCloseClick()
        }
    }
}
