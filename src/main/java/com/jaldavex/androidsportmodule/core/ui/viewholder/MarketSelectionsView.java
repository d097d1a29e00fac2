/*
 * Shows a market's selections in up to three columns. Each column has a see-less LinearLayout that
 * reuses existing slots 0–2, and a see-more LinearLayout that reuses or inflates items from the
 * fourth selection on. setViewModel drives rendering. When viewModel.c() is true, it shows the
 * title, then either shows the suspended label or sets column visibility and binds the selections,
 * and finally syncs the see-more toggle. Otherwise it hides the view and calls reset. Per-column
 * counters give the next slot index and are zeroed only by reset, and hasMoreSelections records
 * whether any column overflowed.
 */
package com.jaldavex.androidsportmodule.core.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.R;
import com.jaldavex.androidsportmodule.core.adapter.OddClickListener;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.core.ui.widget.SelectionItem;
import com.jaldavex.androidsportmodule.core.viewmodel.MarketSelectionsState;
import com.jaldavex.androidsportmodule.core.viewmodel.MarketViewModel;
import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexEvent;
import com.jaldavex.androidsportmodule.domain.models.Market;
import com.jaldavex.androidsportmodule.domain.models.MarketSelection;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;

import com.jaldavex.common.logging.ErrorReporter;
import com.jaldavex.common.view.ViewUtils;

public class MarketSelectionsView extends LinearLayout {

    /**
     * Container holding the three see-more columns; setSeeMoreVisibility shows or hides it as one
     * unit.
     */
    ConstraintLayout mColumnLayoutSeeMore;

    LinearLayout mSelectionsColumn1SeeMore;

    LinearLayout mSelectionsColumn2SeeMore;

    LinearLayout mSelectionsColumn3SeeMore;

    TextView mTvGoalScorerTitle;

    private OddClickListener oddClickListener;

    /**
     * Container holding the see-less columns; bindSelection casts existing children at positions
     * 0–2 to SelectionItem.
     */
    ConstraintLayout mColumnLayout;

    LinearLayout mSelectionsColumn1;

    LinearLayout mSelectionsColumn2;

    LinearLayout mSelectionsColumn3;

    TextView mTextViewSuspended;

    ViewGroup mTextViewSeeMoreLessLayout;

    TextView mTextViewSeeMoreLess;

    Drawable mDrawablePlus;

    Drawable mDrawableMinus;

    String mSeeMoreString;

    String mSeeLessString;

    float mSelectionTopMargin;

    private LayoutInflater inflater;

    /**
     * Next slot index for column 1; addSelection passes it and then increments it.
     */
    private int column1Count;

    private int column2Count;

    private int column3Count;

    /**
     * Set when any column receives a fourth selection; it gates the see-more layout, its text and
     * its expansion.
     */
    private boolean hasMoreSelections = false;

    private MarketViewModel viewModel;

    private MarketViewHolder.SeeMoreListener seeMoreListener;
    private MarketViewHolder.SeeLessListener seeLessListener;

    /**
     * Every constructor calls init, so the layout and bindings exist whichever inflation path is
     * used.
     */
    public MarketSelectionsView(Context context) {
        super(context);
        init(context);
    }

    public MarketSelectionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarketSelectionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOddClickListener(OddClickListener listener) {
        this.oddClickListener = listener;
    }

    public void setSeeLessListener(MarketViewHolder.SeeLessListener seeLessListener) {
        this.seeLessListener = seeLessListener;
    }

    public void setSeeMoreListener(MarketViewHolder.SeeMoreListener seeMoreListener) {
        this.seeMoreListener = seeMoreListener;
    }

    /**
     * Stores viewModel even on the hidden path, so toggleSeeMore and refreshSeeMore later have it.
     */
    public void setViewModel(MarketViewModel viewModel) {
        this.viewModel = viewModel;

        if (viewModel.c()) {
            ViewUtils.show(this);
            MarketSelectionsState state = viewModel.a();
            String goalScorerTitle = state.f();
            if (goalScorerTitle != null) {
                mTvGoalScorerTitle.setVisibility(View.VISIBLE);
                mTvGoalScorerTitle.setText(goalScorerTitle);
            } else {
                mTvGoalScorerTitle.setVisibility(View.GONE);
            }

            // When state.j() is true, no selections are bound, but refreshSeeMore still runs.
            if (state.j()) {
                showSuspended();
            } else {
                setColumnsVisibility(state);
                addSelections(state);
            }
            refreshSeeMore();
        } else {
            ViewUtils.hide(this);
            reset();
        }
    }

    /**
     * Forwards the event to each SelectionItem in all six columns, including hidden ones.
     */
    public void propagateGalsaVexEvent2(GalsaVexEvent galsaVexEvent) {
        propagateToColumn(mSelectionsColumn1 , galsaVexEvent);
        propagateToColumn(mSelectionsColumn2 , galsaVexEvent);
        propagateToColumn(mSelectionsColumn3 , galsaVexEvent);
        propagateToColumn(mSelectionsColumn1SeeMore , galsaVexEvent);
        propagateToColumn(mSelectionsColumn2SeeMore , galsaVexEvent);
        propagateToColumn(mSelectionsColumn3SeeMore , galsaVexEvent);
    }

    private void propagateToColumn(LinearLayout selectionsColumn, GalsaVexEvent galsaVexEvent) {
        for (int i = 0 ; i < selectionsColumn.getChildCount() ; ++i) {
            View child = selectionsColumn.getChildAt(i);
            if (child instanceof SelectionItem) {
                ((SelectionItem) child).propagateGalsaVexEvent(galsaVexEvent);
            }
        }
    }

    /**
     * Hides children instead of removing them, so items inflated into the see-more columns can be
     * reused by bindSelection.
     */
    public void reset() {
        clearColumns();
        column1Count = column2Count = column3Count = 0;
        hasMoreSelections = false;
        mTextViewSuspended.setVisibility(View.GONE);
        mTextViewSeeMoreLessLayout.setVisibility(View.GONE);
        mTvGoalScorerTitle.setVisibility(View.GONE);
    }

    /**
     * Calls viewModel.d() and then reads viewModel.b() to pick expand or collapse. The matching
     * listener is notified only if one is set. Without a viewModel, it reports and returns.
     */
    public void toggleSeeMore() {
        if (viewModel == null) {
            ErrorReporter.report(new IllegalStateException("View Model should not be null when view id display"));
            return;
        }

        viewModel.d();

        if (viewModel.b()) {
            expandSeeMore();

            if (seeMoreListener != null) {
                seeMoreListener.onSeeMore();
            }
        } else {
            collapseSeeMore();

            if (seeLessListener != null) {
                seeLessListener.onSeeLess();
            }
        }
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);

        // Inflates with attachToRoot true, so the layout's views are added to this view before
        // ButterKnife binds them.
        View root = inflater.inflate(R.layout.view_market_selections, this, true);
        setOrientation(VERTICAL);
        ButterKnife.bind(this, root);
    }

    /**
     * Hides each child and resets SelectionItems across all six columns.
     */
    private void clearColumns() {
        hideChildren(mSelectionsColumn1);
        hideChildren(mSelectionsColumn2);
        hideChildren(mSelectionsColumn3);
        hideChildren(mSelectionsColumn1SeeMore);
        hideChildren(mSelectionsColumn2SeeMore);
        hideChildren(mSelectionsColumn3SeeMore);
    }

    /**
     * When state.c() is 4, every selection is stacked in column 1 with gaps. Otherwise each
     * selection goes to its own column. An empty list binds nothing.
     */
    private void addSelections(MarketSelectionsState state) {
        if (!state.d().isEmpty()) {
            if (state.c() == 4) {
                addSelectionsWithTopMargins(state);
            } else {
                for (MarketSelection selection : state.d()) {
                    addSelection(selection.getColumn(), state.b(), selection, state.e(), state.a());
                }
            }
        }
    }

    /**
     * Example: selections in columns 1,1,2,2,3 take column 1 slots 0–4. Slots 0, 2 and 4 start a
     * new column number and get the extra top margin. Slots 3 and 4 land in the see-more column. A
     * column number lower than one already seen gets no margin.
     */
    private void addSelectionsWithTopMargins(MarketSelectionsState state) {
        int lastColumnIndex = -1;
        for (MarketSelection selection : state.d()) {
            SelectionItem view = addSelection(1, state.b(), selection, state.e(), state.a());
            if (selection.getColumn() > lastColumnIndex) {
                lastColumnIndex = selection.getColumn();
                addTopMargin(view);
            }
        }
    }

    /**
     * Adds to the current margin instead of setting it, which is why bindSelection resets margins
     * on reused items. The float is truncated on assignment.
     */
    private void addTopMargin(View view) {
        if (view != null) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
            param.topMargin += mSelectionTopMargin;
            view.setLayoutParams(param);
        }
    }

    private void hideChildren(ViewGroup viewsColumn) {
        int childCount = viewsColumn.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = viewsColumn.getChildAt(i);
            childView.setVisibility(View.GONE);
            if (childView instanceof SelectionItem) {
                SelectionItem selectionItems = (SelectionItem) childView;
                selectionItems.resetSelection();
            }
        }
    }

    /**
     * Hides all six columns; setColumnsVisibility shows them again on the next non-suspended
     * state.
     */
    private void showSuspended() {
        mSelectionsColumn1.setVisibility(View.GONE);
        mSelectionsColumn2.setVisibility(View.GONE);
        mSelectionsColumn3.setVisibility(View.GONE);
        mSelectionsColumn1SeeMore.setVisibility(View.GONE);
        mSelectionsColumn2SeeMore.setVisibility(View.GONE);
        mSelectionsColumn3SeeMore.setVisibility(View.GONE);

        mTextViewSuspended.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same flag for each see-less column and its see-more counterpart.
     */
    private void setColumnsVisibility(MarketSelectionsState state) {
        ViewVisibility.setVisible(mSelectionsColumn1, state.g());
        ViewVisibility.setVisible(mSelectionsColumn2, state.h());
        ViewVisibility.setVisible(mSelectionsColumn3, state.i());

        ViewVisibility.setVisible(mSelectionsColumn1SeeMore, state.g());
        ViewVisibility.setVisible(mSelectionsColumn2SeeMore, state.h());
        ViewVisibility.setVisible(mSelectionsColumn3SeeMore, state.i());
    }

    /**
     * The post-increment passes the current count and then advances it. Column numbers other than
     * 2 or 3 go to column 1. Example: the fourth column-2 selection gets count 3, so it goes to
     * see-more slot 0.
     */
    private SelectionItem addSelection(int column, Market market, MarketSelection selection, Bundle enhancedData, UiSportEvent event) {
        switch (column) {
            case 2:
                return bindSelection(mSelectionsColumn2, mSelectionsColumn2SeeMore, column2Count++, market, selection, enhancedData, event);
            case 3:
                return bindSelection(mSelectionsColumn3, mSelectionsColumn3SeeMore, column3Count++, market, selection, enhancedData, event);
            case 1:
            default:
                return bindSelection(mSelectionsColumn1, mSelectionsColumn1SeeMore, column1Count++, market, selection, enhancedData, event);
        }
    }

    /**
     * Counts 0–2 use the see-less slot at that index. Counts 3 and up use the see-more slot at
     * count−3, inflating and appending a new item when none exists. Because counts rise by one,
     * that appended item lands at the requested index.
     */
    private SelectionItem bindSelection(ViewGroup seeLessCollumn,
                                        ViewGroup seeMoreColumn,
                                        int columnCount,
                                        Market market,
                                        MarketSelection selection,
                                        Bundle enhancedData, UiSportEvent event) {
        SelectionItem item;

        // Keep 3 items in default view (see less)
        if (columnCount > 2) {
            hasMoreSelections = true;
            item = (SelectionItem) seeMoreColumn.getChildAt(columnCount - 3);
            if (item == null) {
                item = getSelectionView();
                seeMoreColumn.addView(item);
            } else {
                // Clears margin added on an earlier pass, since addTopMargin accumulates.
                resetTopMargin(item);
            }
        } else {
            // If the layout lacks this slot, item is null; binding is skipped and null is
            // returned.
            item = (SelectionItem) seeLessCollumn.getChildAt(columnCount);
            resetTopMargin(item);
        }

        bindSelectionItem(item, event, market, selection, enhancedData, oddClickListener);

        return item;
    }

    /**
     * Skips null items. Otherwise it sets the event, selection, click listener and odds, then
     * makes the item visible.
     */
    private static void bindSelectionItem(SelectionItem item, UiSportEvent event, Market market, MarketSelection selection, Bundle enhancedData, OddClickListener oddClickListener) {
        if (item != null) {
            item.setEvent(event);
            item.setSelection(market, selection);
            item.setOnOddClickListener(oddClickListener);
            item.updateOdds(enhancedData);
            item.setVisibility(VISIBLE);
        }
    }

    private void resetTopMargin(View view) {
        if (view != null) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
            param.topMargin = 0;
            view.setLayoutParams(param);
        }
    }

    private void updateSeeMoreLayoutVisibility() {
        ViewVisibility.setVisible(mTextViewSeeMoreLessLayout, hasMoreSelections);
    }

    /**
     * Changes the label and icon only when the current text differs from the one required by
     * viewModel.b(), so repeat calls do nothing.
     */
    private void updateSeeMoreText() {
        if (viewModel == null) {
            ErrorReporter.report(new IllegalStateException("View Model should not be null when view id display"));
            return;
        }

        if (viewModel.b() && !mSeeLessString.contentEquals(mTextViewSeeMoreLess.getText())) {
            mTextViewSeeMoreLess.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawableMinus, null);
            mTextViewSeeMoreLess.setText(mSeeLessString);
        } else if (!viewModel.b() && !mSeeMoreString.contentEquals(mTextViewSeeMoreLess.getText())) {
            mTextViewSeeMoreLess.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawablePlus, null);
            mTextViewSeeMoreLess.setText(mSeeMoreString);
        }
    }

    /**
     * Inflated without a parent; addView in bindSelection supplies the LinearLayout layout params.
     */
    private SelectionItem getSelectionView() {
        return (SelectionItem) inflater.inflate(R.layout.item_market_selection, null);
    }

    /**
     * Shows the toggle row only when a column overflowed, then expands or collapses based on
     * viewModel.b().
     */
    private void refreshSeeMore() {
        if (viewModel == null) {
            ErrorReporter.report(new IllegalStateException("View Model should not be null when view id display"));
            return;
        }

        updateSeeMoreLayoutVisibility();

        if (viewModel.b()) {
            expandSeeMore();
        } else {
            collapseSeeMore();
        }
    }

    /**
     * Does nothing when no column overflowed, leaving the see-more container's visibility
     * unchanged.
     */
    private void expandSeeMore() {
        if (hasMoreSelections) {
            updateSeeMoreText();
            setSeeMoreVisibility(true);
        }
    }

    private void collapseSeeMore() {
        if (hasMoreSelections) {
            updateSeeMoreText();
            setSeeMoreVisibility(false);
        }
    }

    /**
     * Hides or shows all three see-more columns together.
     */
    private void setSeeMoreVisibility(boolean visible) {
        ViewVisibility.setVisible(mColumnLayoutSeeMore, visible);
    }
}
