/*
 * Wires a MarketSelectionsView to its layout. The constructor looks up each required child view by
 * id and stores it on the target. It then attaches a debounced click handler to the see-more/less
 * container that calls toggleSeeMore, and loads the dimension, drawables and strings the view
 * needs. unbind undoes the view wiring once, clearing the view fields and the click listener.
 */
package com.jaldavex.androidsportmodule.core.ui.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.sport.DimenIds;
import app.core.sport.DrawableIds;
import app.core.sport.StringIds;
import app.core.sport.ViewIds;

public class MarketSelectionsView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the bindings count as cleared, so a second unbind throws.
   */
  private MarketSelectionsView target;

  /**
   * Kept only so unbind can detach the click listener from the same view that received it.
   */
  private View seeMoreView;

  public MarketSelectionsView_ViewBinding(MarketSelectionsView target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent from source or, for the AsType form, if
    // the view is of another class; the quoted text names the field in that error.
    target.mTvGoalScorerTitle = Utils.findRequiredViewAsType(source, ViewIds.item_market_goal_scorer_title, "field 'mTvGoalScorerTitle'", TextView.class);
    target.mTextViewSuspended = Utils.findRequiredViewAsType(source, ViewIds.item_market_suspended_tv, "field 'mTextViewSuspended'", TextView.class);
    View view;
    // Looked up once as a plain View because it serves both the field and the click handler; the
    // description names both uses so a missing view reports each of them.
    view = Utils.findRequiredView(source, ViewIds.item_market_see_more_less_layout, "field 'mTextViewSeeMoreLessLayout' and method 'toggleSeeMore'");
    // Cast separately so the same uncast instance can be kept in seeMoreView for removing the
    // listener later.
    target.mTextViewSeeMoreLessLayout = Utils.castView(view, ViewIds.item_market_see_more_less_layout, "field 'mTextViewSeeMoreLessLayout'", ViewGroup.class);
    seeMoreView = view;
    // The debouncing listener drops taps that follow too closely on a previous one, so a quick
    // double tap does not toggle see-more and then straight back.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toggleSeeMore();
      }
    });
    target.mTextViewSeeMoreLess = Utils.findRequiredViewAsType(source, ViewIds.item_market_see_more_less, "field 'mTextViewSeeMoreLess'", TextView.class);
    target.mSelectionsColumn1 = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_selections_column1, "field 'mSelectionsColumn1'", LinearLayout.class);
    target.mSelectionsColumn2 = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_selections_column2, "field 'mSelectionsColumn2'", LinearLayout.class);
    target.mSelectionsColumn3 = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_selections_column3, "field 'mSelectionsColumn3'", LinearLayout.class);
    target.mSelectionsColumn1SeeMore = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_selections_column1_see_more, "field 'mSelectionsColumn1SeeMore'", LinearLayout.class);
    target.mSelectionsColumn2SeeMore = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_selections_column2_see_more, "field 'mSelectionsColumn2SeeMore'", LinearLayout.class);
    target.mSelectionsColumn3SeeMore = Utils.findRequiredViewAsType(source, ViewIds.item_market_normal_selections_column3_see_more, "field 'mSelectionsColumn3SeeMore'", LinearLayout.class);
    target.mColumnLayout = Utils.findRequiredViewAsType(source, ViewIds.item_market_column_layout, "field 'mColumnLayout'", ConstraintLayout.class);
    target.mColumnLayoutSeeMore = Utils.findRequiredViewAsType(source, ViewIds.item_market_column_layout_see_more, "field 'mColumnLayoutSeeMore'", ConstraintLayout.class);

    // Resolved once per binding from the source view's context; the dimension, drawables and
    // strings below are all read through it.
    Context context = source.getContext();
    Resources resources = context.getResources();

    // getDimension returns the value already converted to pixels as a float, not the raw value
    // written in the resources.
    target.mSelectionTopMargin = resources.getDimension(DimenIds.matchPageMarketSelectionTopMargin);
    target.mDrawablePlus = ContextCompat.getDrawable(context, DrawableIds.ic_plus);
    target.mDrawableMinus = ContextCompat.getDrawable(context, DrawableIds.ic_minus);
    target.mSeeMoreString = resources.getString(StringIds.match_seeMore);
    target.mSeeLessString = resources.getString(StringIds.match_seeLess);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled first, so a repeated call sees null and throws
    // instead of clearing twice.
    MarketSelectionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoalScorerTitle = null;
    target.mTextViewSuspended = null;
    target.mTextViewSeeMoreLessLayout = null;
    target.mTextViewSeeMoreLess = null;
    target.mSelectionsColumn1 = null;
    target.mSelectionsColumn2 = null;
    target.mSelectionsColumn3 = null;
    target.mSelectionsColumn1SeeMore = null;
    target.mSelectionsColumn2SeeMore = null;
    target.mSelectionsColumn3SeeMore = null;
    target.mColumnLayout = null;
    target.mColumnLayoutSeeMore = null;

    // Detaches the click handler so the view no longer reaches the target; the resource fields set
    // in the constructor are left in place.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(seeMoreView, (View.OnClickListener) null);
    seeMoreView = null;
  }
}
