/*
 * Builds a compound control from view_betting_slip_dradalor, made of a switch and an info button.
 * An XML enabled attribute, true when missing, picks one of two set-ups in init. When enabled, the
 * view injects its dependencies and forwards every switch change to dradalorListener. The info
 * button then opens DradalorInfoDialogActivity with the animated background image. When disabled,
 * the switch is checked, nothing listens, and both controls stop taking clicks.
 */
package com.jaldavex.androidsportmodule.features.galsavex.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager
import com.jaldavex.androidsportmodule.features.dradalor.DradalorInfoDialogActivity
import shared.sport.module.R
import shared.sport.module.injection.ComponentInjector
import com.jaldavex.sdk.extension.consume
import javax.inject.Inject

class GalsaVexDradalorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyle), CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned only by the injector in the enabled branch; on a view built with enabled false it
     * stays unset and any read throws.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    init {
        // Starts true so a view built in code without attrs takes the enabled branch.
        var enabled = true
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.GalsaVexDradalorView, 0, 0).consume { typedArray ->
                enabled = typedArray.getBoolean(R.styleable.GalsaVexDradalorView_enabled, true)
            }
        }
        // Inflated with attachToRoot true, so the children sit directly in this layout; every
        // requireViewById below depends on this running first.
        LayoutInflater.from(context).inflate(R.layout.view_betting_slip_dradalor, this, true)
        if (enabled) {
            ComponentInjector
                    .from(this)
                    .inject(this)
            requireViewById<SwitchCompat>(R.id.bs_dradalor_switch).setOnCheckedChangeListener(this)
            requireViewById<ImageButton>(R.id.bs_dradalor_info).setOnClickListener {
                // The cast throws ClassCastException on click if the view was created with a
                // Context that is not a FragmentActivity.
                DradalorInfoDialogActivity.start(
                        context as FragmentActivity,
                        findViewById<ImageView>(R.id.bs_dradalor_info_background_animated)
                )
            }
        } else {
            // Disabled from XML: dradalor forced on and not editable
            requireViewById<SwitchCompat>(R.id.bs_dradalor_switch).isChecked = true
            // No listener is attached in this branch, so the forced check never reaches
            // dradalorListener.
            requireViewById<SwitchCompat>(R.id.bs_dradalor_switch).isClickable = false
            requireViewById<ImageButton>(R.id.bs_dradalor_info).isClickable = false
        }
    }

    var dradalorListener: DradalorListener? = null

    /**
     * Turning clicks back on for a view disabled from XML lets the switch toggle again, but it
     * still has no checked listener and the info button has no click listener.
     */
    fun setControlsClickable(clickable: Boolean) {
        requireViewById<SwitchCompat>(R.id.bs_dradalor_switch).isClickable = clickable
        requireViewById<ImageButton>(R.id.bs_dradalor_info).isClickable = clickable
    }

    /**
     * Programmatic isChecked changes are forwarded too; events are dropped while dradalorListener
     * is null.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        dradalorListener?.onDradalorChecked(isChecked)
    }
}
