/*
 * Binds the views shared by all sport event rows, the odds view and the sport image, onto a
 * SportEventViewHolder and clears them on unbind. Subclass bindings call this constructor first
 * and this unbind last, so the shared fields are set before the subclass fields and cleared after
 * them.
 */
package com.jaldavex.androidsportmodule.core.ui.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.core.ui.widget.OddsView;

import app.core.sport.ViewIds;

public class SportEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second call throws.
   */
  private SportEventViewHolder target;

  public SportEventViewHolder_ViewBinding(SportEventViewHolder target, View source) {
    this.target = target;

    target.mOddsView = Utils.findRequiredViewAsType(source, ViewIds.item_sport_event_odds, "field 'mOddsView'", OddsView.class);
    target.mIvSportImage = Utils.findRequiredViewAsType(source, ViewIds.item_sport_event_image, "field 'mIvSportImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SportEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOddsView = null;
    target.mIvSportImage = null;
  }
}
