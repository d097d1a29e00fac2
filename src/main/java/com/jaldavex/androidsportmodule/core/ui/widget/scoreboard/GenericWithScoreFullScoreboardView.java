/*
 * Full-size variant of the generic scored scoreboard. Each constructor turns off the sport icon,
 * live icon, competition name and bet count flags and sets the bets guideline end to 0. Each
 * refresh hides the arrow after the parent redraw.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.util.AttributeSet;

public class GenericWithScoreFullScoreboardView extends
  GenericWithScoreLightScoreboardView {

  public GenericWithScoreFullScoreboardView(Context context) {
    super(context);
    init();
  }

  public GenericWithScoreFullScoreboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public GenericWithScoreFullScoreboardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }
  private void init(){
    showSportIcon = false;
    showLiveIcon = false;
    showCompetitionName = false;
    showNbBets = false;
    mNbBetsGuideline.setGuidelineEnd(0);
  }
  @Override
  protected void updateViews() {
    super.updateViews();
    // Without a scoreboard the parent drew nothing, so the arrow is left as it is.
    if(scoreboard == null){
      return ;
    }
    if (mArrowView != null){
      mArrowView.setVisibility(GONE);
    }
  }
}
