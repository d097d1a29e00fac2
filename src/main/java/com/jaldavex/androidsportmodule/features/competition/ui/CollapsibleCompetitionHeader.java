/*
 * Lays out a competition header as a FrameLayout that stacks a sport layout above a display
 * header. It measures its own height as the sum of its visible children with their margins, plus
 * padding and extraHeight. It records the display header's measured height with margins as
 * collapsibleHeight. A tap on the stats icon emits on a PublishRelay exposed by getStatsStream.
 * getConsumer returns a consumer that sets the collapsible flag from StatsEvent states. All three
 * constructors run the same setup and then init, which inflates the layout into this view.
 */
package com.jaldavex.androidsportmodule.features.competition.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import base.sport.module.LayoutIds;
import base.sport.module.ViewIds;
import base.sport.module.competition.header.stats.StatsEvent;
import app.core.ui.utils.ViewUtils;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.functions.Consumer;

public class CollapsibleCompetitionHeader extends FrameLayout {
    private static final int LAYOUT_ID = LayoutIds.layout_collapsible_competition_header;
    /**
     * Starts true and is changed only by statsConsumer.
     */
    private boolean collapsible;
    private View displayHeader;
    /**
     * Set on the first measure pass that sees a visible display header with a nonzero total
     * height. After that it stays fixed, even if the header is later measured at another size.
     */
    private int collapsibleHeight;
    private int extraHeight;
    private float headerY;
    private boolean statsVisible;
    private Consumer<StatsEvent> statsConsumer;
    /**
     * A PublishRelay delivers only to observers subscribed when it emits, so taps before anyone
     * subscribes are not replayed.
     */
    private PublishRelay<Object> statsSubject;
    private ImageView statsIcon;

    public CollapsibleCompetitionHeader(Context context) {
        super(context);
        this.collapsible = true;
        this.statsVisible = false;
        this.statsSubject = PublishRelay.create();
        // Switches on the state's ordinal: 1 clears collapsible, 2 sets it, and any other ordinal
        // leaves it as it was.
        this.statsConsumer = stats -> {
            switch (stats.getState().ordinal()) {
                case 1:
                    CollapsibleCompetitionHeader.this.collapsible = false;
                    return;
                case 2:
                    CollapsibleCompetitionHeader.this.collapsible = true;
                    return;
                default:
                    return;
            }
        };
        init(context);
    }

    public Relay<Object> getStatsStream() {
        return this.statsSubject;
    }

    public int getCollapsibleHeight() {
        return this.collapsibleHeight;
    }

    public Consumer<StatsEvent> getConsumer() {
        return this.statsConsumer;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only visible children with the sport-layout or display-header id are positioned here.
        // Both use the left margin plus the left padding.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int count = getChildCount();
        View displayHeaderView = null;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int childLeft = lp.leftMargin + paddingLeft;
                // Example: topMargin 8, paddingTop 4 and bottomMargin 2 give childTop 10.
                int childTop = (lp.topMargin + paddingTop) - lp.bottomMargin;
                if (child.getId() == ViewIds.competition_sport_layout) {
                    int childBottom = childTop + (childHeight + 0);
                    child.layout(childLeft, childTop + 0, childLeft + childWidth, childBottom);
                    // The display header, when already found, is placed right below the sport layout.
                    if (displayHeaderView != null) {
                        displayHeaderView.layout(childLeft, childBottom, displayHeaderView.getMeasuredWidth() + childLeft, displayHeaderView.getMeasuredHeight() + childBottom);
                    }
                } else if (child.getId() == ViewIds.competition_display_header) {
                    displayHeaderView = child;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures every child so that their measured heights are ready for the sum
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        int heightSum = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Example: zero padding, a sport layout of 120 with no margins and a display
                // header of 80 with topMargin 8 give heightSum 208 and collapsibleHeight 88.
                heightSum += (child.getMeasuredHeight() + lp.topMargin) + lp.bottomMargin;
                if (child.getId() == ViewIds.competition_display_header && this.collapsibleHeight == 0) {
                    this.collapsibleHeight = (child.getMeasuredHeight() + lp.topMargin) + lp.bottomMargin;
                }
            }
        }
        // The second pass forces exactly heightSum + extraHeight, whatever height the parent asked
        // for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSum + this.extraHeight, MeasureSpec.EXACTLY));
    }

    public void setStatsButtonVisibility(boolean canDisplayStats) {
        ViewUtils.setVisible(this.statsIcon, canDisplayStats);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout as its children, so the lookups
        // below search inside this header.
        View view = LayoutInflater.from(context).inflate(LAYOUT_ID, this);
        this.displayHeader = view.findViewById(ViewIds.competition_display_header);
        this.statsIcon = (ImageView) view.findViewById(ViewIds.competition_stats_icon);
        // getY is read in a posted runnable rather than here, because a position has meaning only
        // once the view has been laid out.
        this.displayHeader.post(new Runnable() {
            public void run() {
                CollapsibleCompetitionHeader.this.headerY = CollapsibleCompetitionHeader.this.displayHeader.getY();
            }
        });
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.statsIcon, new OnClickListener() {
            public void onClick(View v) {
                // A fresh, empty Object is emitted each time; subscribers react to the tap itself,
                // not to any payload.
                CollapsibleCompetitionHeader.this.statsSubject.accept(new Object());
            }
        });
    }

    /**
     * Used when the view is inflated from XML; runs the same setup as the other constructors.
     */
    public CollapsibleCompetitionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.collapsible = true;
        this.statsVisible = false;
        this.statsSubject = PublishRelay.create();
        this.statsConsumer = stats -> {
            switch (stats.getState().ordinal()) {
                case 1:
                    CollapsibleCompetitionHeader.this.collapsible = false;
                    return;
                case 2:
                    CollapsibleCompetitionHeader.this.collapsible = true;
                    return;
                default:
                    return;
            }
        };
        init(context);
    }

    public CollapsibleCompetitionHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.collapsible = true;
        this.statsVisible = false;
        this.statsSubject = PublishRelay.create();
        this.statsConsumer = stats -> {
            switch (stats.getState().ordinal()) {
                case 1:
                    CollapsibleCompetitionHeader.this.collapsible = false;
                    return;
                case 2:
                    CollapsibleCompetitionHeader.this.collapsible = true;
                    return;
                default:
                    return;
            }
        };
        init(context);
    }
}
