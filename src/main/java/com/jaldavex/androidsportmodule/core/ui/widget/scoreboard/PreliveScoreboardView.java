/*
 * Renders a prelive event row showing sport icon, date, competition, title and bet count. The
 * parent's bind methods store the event data and then call updateViews here, which fills those
 * views in that order. updateViews does nothing while no date is set. hideStatusViews instead
 * turns the row into a compact single-line title. This class declares its own streaming icon
 * field, so the parent's helpers and this class each drive a different icon view.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.TextViewCompat;

import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;

import lib.common.sport.DimenIds;
import lib.common.sport.LayoutIds;

/**
 * Base for the prelive scoreboard. Its mIvJaldavexTvIcon field hides the parent field of the same
 * name, so this class's code and the parent's code each drive a different view.
 */
public class PreliveScoreboardView extends ScoreboardView {

    TextView mTvDate;
    TextView mTvTitle;
    ImageView mIvJaldavexTvIcon;
    Group mGroupNbBets;

    /**
     * Read only when the date views are refreshed, so a change shows after the next bind calls
     * updateViews.
     */
    private boolean showDate = true;

    public PreliveScoreboardView(Context context) {
        super(context);
    }

    public PreliveScoreboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreliveScoreboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The icon needs both hasLive and hasLiveStreaming. The date text is written only while it is
     * shown, so a hidden date view keeps its last text.
     */
    private void refreshDateViews() {
        ViewVisibility.setVisible(mIvJaldavexTvIcon, hasLive && hasLiveStreaming);
        if (showDate) {
            mTvDate.setText(labelFormatter.format(date));
        }
        ViewVisibility.setVisible(mTvDate, showDate);
    }

    @Override
    public void hideStatusViews() {
        mIvJaldavexTvIcon.setVisibility(View.GONE);
        mTvDate.setVisibility(View.GONE);
        mGroupNbBets.setVisibility(View.GONE);
        // A fixed height, a single line and autosizing between the two font sizes make long titles
        // shrink instead of wrapping.
        mTvTitle.setHeight(getResources().getDimensionPixelSize(DimenIds.softLandingScoreboardTitleHeight));
        mTvTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mTvTitle.setMaxLines(1);
        // The unit is pixels, which matches the pixel sizes read with getDimensionPixelSize.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mTvTitle,
                getResources().getDimensionPixelSize(DimenIds.FontLarge),
                getResources().getDimensionPixelSize(DimenIds.FontExtraLarge3),
                getResources().getDimensionPixelSize(DimenIds.defaultTextGranularity),
                TypedValue.COMPLEX_UNIT_PX);
    }

    @Override
    protected void initView() {
        // Must run first because it inflates and binds the views this class fills. The updateViews
        // call it triggers returns at once, since date is still null during construction.
        super.initView();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    @Override
    protected int getLayoutId() {
        return LayoutIds.layout_scoreboard_prelive;
    }

    @Override
    protected void updateViews() {
        // This early return is reached from the parent's constructor. It is also reached after
        // setData binds a featured event that is not prelive, since both leave date null and so no
        // view is touched.
        if (date == null) {
            return;
        }
        updateSportIcon();
        refreshDateViews();
        updateCompetition();
        mTvTitle.setText(title);
        updateNbBets();
    }

    public void setNbBets(boolean visible) {
        ViewVisibility.setVisible(mGroupNbBets, visible);
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }
}
