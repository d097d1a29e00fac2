/*
 * Attaches the views of a market row to a MarketViewHolder. The constructor finds each required
 * child of source by id and assigns it to the holder's fields, and unbind clears them once. An id
 * missing from the layout, or a view of the wrong class, makes construction throw with the field
 * named in the message.
 */
package com.jaldavex.androidsportmodule.core.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.sport.ViewIds;

public class MarketViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private MarketViewHolder target;

  public MarketViewHolder_ViewBinding(MarketViewHolder target, View source) {
    this.target = target;

    target.mTvMarketHint = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_hint, "field 'mTvMarketHint'", ImageView.class);
    // Looked up without a type check because the field is a plain View.
    target.mTvMarketHintBackgroundAnimated = Utils.findRequiredView(source, ViewIds.item_market_normal_hint_background_animated, "field 'mTvMarketHintBackgroundAnimated'");
    target.mTvMarketName = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_name, "field 'mTvMarketName'", TextView.class);
    target.mIvCashout = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_cashout, "field 'mIvCashout'", ImageView.class);
    target.mIvMultiplus = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_multiplus, "field 'mIvMultiplus'", ImageView.class);
    target.mIvBoost = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_boost, "field 'mIvBoost'", ImageView.class);
    target.mMarketSelectionsView = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_selections, "field 'mMarketSelectionsView'", MarketSelectionsView.class);
    target.mSecondMarketSelectionsView = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_second_selections, "field 'mSecondMarketSelectionsView'", MarketSelectionsView.class);
  }

  @Override
  public void unbind() {
    MarketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMarketHint = null;
    target.mTvMarketHintBackgroundAnimated = null;
    target.mTvMarketName = null;
    target.mIvCashout = null;
    target.mIvMultiplus = null;
    target.mIvBoost = null;
    // Only view references are dropped; the holder's listeners and view model stay as they were.
    target.mMarketSelectionsView = null;
    target.mSecondMarketSelectionsView = null;
  }
}
