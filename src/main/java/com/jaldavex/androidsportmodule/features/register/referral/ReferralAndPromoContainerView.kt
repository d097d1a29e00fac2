/*
 * Inflates the referral and promo section into a RelativeLayout and wires its collapse behaviour,
 * holding no state beyond its child views.
 */
package com.jaldavex.androidsportmodule.features.register.referral

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import common.app.sport.LayoutIds
import common.app.sport.ViewIds
import net.cachapa.expandablelayout.ExpandableLayout

class ReferralAndPromoContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  companion object {}

  init {

    LayoutInflater.from(context).inflate(LayoutIds.view_referral_promocode_container, this,
        true
    )

    // the title toggles the expandable container and rotates the arrow accordingly
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(findViewById<TextView>(ViewIds.referralTitle), View.OnClickListener {
      // The expanded state is read before toggle() on the next line flips it. An expanded
      // container gives +180 and a collapsed one gives -180, so the arrow swings back and forth
      // between two angles instead of accumulating turns.
      val rotateBy = if (true == (findViewById<View>(
              ViewIds.referralExpandableContainer
          ) as ExpandableLayout).isExpanded) 180.0F else -180.0F
      requireViewById<ExpandableLayout>(ViewIds.referralExpandableContainer).toggle()
      requireViewById<ImageView>(ViewIds.referralImageArrow).animate().rotationBy(rotateBy)
    })
  }
}
