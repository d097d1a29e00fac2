/*
 * Compact scoreboard for generic events without scores. updateViews refreshes the shared header
 * parts, then a title taken from the scoreboard caption or else from the stored title, and a
 * subtitle that appears only while suspended. initView sets a minimum title height and a fixed
 * view height. hideStatusViews moves the bets guideline to the live margin, pins the title to the
 * top and lets the height wrap content.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import app.sport.core.DimenIds;
import app.sport.core.LayoutIds;
import app.sport.core.ViewIds;

public class GenericWithoutScoreLightScoreboardView extends ScoreboardView {

  TextView mTvTitle;

  TextView mTvSubtitle;

  /**
   * Protected and possibly null, since the binding looks it up as optional.
   */
  protected Guideline mNbBetsGuideline;

  String mSuspendedString;

  public GenericWithoutScoreLightScoreboardView(Context context) {
    super(context);
  }

  public GenericWithoutScoreLightScoreboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GenericWithoutScoreLightScoreboardView(Context context, AttributeSet attrs,
    int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId() {
    return LayoutIds.layout_scoreboard_light_generic_without_score;
  }

  @Override
  protected void updateViews() {
    if (scoreboard == null) {
      return;
    }
    updateBetSeparator();
    setTitle();
    updateSportIcon();
    updateCompetition();
    updateLiveIcons();
    updateNbBets();
    setSubtitle();
    updateBetMarket();
    updateOddView();
    updateLiveMargin();
  }

  @Override
  protected void initView() {
    super.initView();
    mTvTitle.setMinHeight(
      getResources()
        .getDimensionPixelSize(DimenIds.scoreboardMinTextHeight));

    // -1 is MATCH_PARENT for the width. The height stays fixed until hideStatusViews switches it
    // to -2, WRAP_CONTENT.
    setLayoutParams(
      new ConstraintLayout.LayoutParams(-1,
        getResources()
          .getDimensionPixelSize(DimenIds.scoreboardHeight)));
  }

  @Override
  public void hideStatusViews() {
    super.hideStatusViews();
    if (mNbBetsGuideline != null) {
      mNbBetsGuideline
        .setGuidelineEnd(getResources().getDimensionPixelSize(
          DimenIds.scoreboardLiveMargin));
    }

    // Update view constraints
    ConstraintSet set = new ConstraintSet();
    set.clone(this);
    // Re-anchors only the title's top to the parent; every other constraint comes from the cloned
    // set.
    set.connect(ViewIds.layout_scoreboard_light_generic_title, ConstraintSet.TOP,
      ConstraintSet.PARENT_ID, ConstraintSet.TOP);
    set.applyTo(this);

    // Update layout params
    setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
  }

  private void setTitle() {
    String caption = scoreboard.getCaption();
    // An empty caption counts as missing, so "" falls back to title.
    if (caption == null || caption.isEmpty()) {
      mTvTitle.setText(title);
    } else {
      mTvTitle.setText(caption);
    }
  }

  protected void setSubtitle() {
    // Optional view: layouts without it skip the subtitle entirely.
    if (mTvSubtitle != null) {
      if (suspended) {
        mTvSubtitle.setVisibility(View.VISIBLE);
        mTvSubtitle.setText(mSuspendedString);
      } else {
        mTvSubtitle.setVisibility(View.GONE);
      }
    }
  }
}
