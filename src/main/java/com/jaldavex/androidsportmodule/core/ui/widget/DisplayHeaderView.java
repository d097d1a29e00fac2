/*
 * Two-item selector header: one item is highlighted as selected, and the other, drawn in grey,
 * carries the click listener. updateItems pairs the item views into selected and unselected
 * holders according to selectedItem and styles each one. A click on the unselected item reports
 * the other position to the listener but does not change selectedItem; the highlight moves only
 * when setItemSelected is called. Badge styling depends on whether a counter has text, so counters
 * should be set before updateItems runs.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.shared.sport.Colors;
import app.shared.sport.Drawables;
import app.shared.sport.Layouts;
import app.shared.sport.StyleableRes;
import butterknife.ButterKnife;

public class DisplayHeaderView extends ConstraintLayout {

    private final static int layoutRes = Layouts.layout_display_header;

    ConstraintLayout mClFirstItemBackground;
    TextView mTvFirstItemText;
    TextView mTvFirstItemCounter;
    ConstraintLayout mClSecondItemBackground;
    TextView mTvSecondItemText;
    TextView mTvSecondItemCounter;

    /**
     * Initial selection only; no constructor calls updateItems, so styles appear after
     * setItemSelected or updateItems.
     */
    private ItemPosition selectedItem = ItemPosition.FIRST_ITEM;
    private OnItemSelectedListener callback;

    public DisplayHeaderView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public DisplayHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout is inflated before attributes are read because the attribute setters write into
        // the bound views; the one-argument constructor reads no attributes.
        inflateLayout(context);
        readAttributes(context, attrs);
    }

    public DisplayHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        readAttributes(context, attrs);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemLayout = inflater.inflate(layoutRes, this, true);
        ButterKnife.bind(this, itemLayout);
    }

    /**
     * Black title and selected background, plus white text on the enabled badge when a counter is
     * present; click listeners are removed so the selected item does not report itself.
     */
    private void applySelectedStyle(DisplayItemViews viewsToHighlight) {

        int blackColor = ContextCompat.getColor(getContext(), Colors.black);
        int whiteColor = ContextCompat.getColor(getContext(), Colors.white);

        // update item background color
        viewsToHighlight.getBackgroundView().setBackgroundResource(Drawables.background_competition_display_header_item_selected);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(viewsToHighlight.getBackgroundView(), (View.OnClickListener) null);

        // update item text color
        viewsToHighlight.getTitleView().setTextColor(blackColor);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((View) viewsToHighlight.getTitleView(), (View.OnClickListener) null);

        // update item badge if no counter is set
        if (TextUtils.isEmpty(viewsToHighlight.getCounterView().getText())) {
            // An empty counter gets only a transparent background, so no badge shows; any text,
            // including "0", counts as present.
            viewsToHighlight.getCounterView().setBackgroundResource(Colors.transparent);
        } else {
            viewsToHighlight.getCounterView().setTextColor(whiteColor);
            viewsToHighlight.getCounterView().setBackgroundResource(Drawables.background_badge_enabled);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((View) viewsToHighlight.getCounterView(), (View.OnClickListener) null);
        }
    }

    /**
     * Grey title and counter on the unselected background; only the background gets the click
     * listener, while the title and counter are marked non-clickable.
     */
    private void applyUnselectedStyle(DisplayItemViews viewsToUnhighlight) {

        int greyColor = ContextCompat.getColor(getContext(), Colors.grey);

        // update item background color
        viewsToUnhighlight.getBackgroundView().setBackgroundResource(Drawables.background_competition_display_header_item_unselected);

        // update item text color
        viewsToUnhighlight.getTitleView().setTextColor(greyColor);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(viewsToUnhighlight.getBackgroundView(), (View.OnClickListener) view -> notifyCallback());
        viewsToUnhighlight.getTitleView().setClickable(false);

        // update item badge if no counter is set
        if (TextUtils.isEmpty(viewsToUnhighlight.getCounterView().getText())) {
            viewsToUnhighlight.getCounterView().setBackgroundResource(Colors.transparent);
        } else {
            viewsToUnhighlight.getCounterView().setTextColor(greyColor);
            viewsToUnhighlight.getCounterView().setBackgroundResource(Drawables.background_badge_disabled);
            viewsToUnhighlight.getCounterView().setClickable(false);
        }
    }

    /**
     * Reports the opposite of selectedItem, so FIRST_ITEM yields SECOND_ITEM and vice versa;
     * nothing happens without a listener.
     */
    private void notifyCallback() {
        if (callback != null) {
            ItemPosition newSelection = selectedItem.equals(ItemPosition.FIRST_ITEM) ? ItemPosition.SECOND_ITEM : ItemPosition.FIRST_ITEM;
            callback.onItemSelected(newSelection);
        }
    }

    /**
     * Only attributes actually set in XML are applied, leaving other texts and counters as the
     * layout defines them.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.DisplayHeaderView, 0, 0);

        try {
            if (a.hasValue(StyleableRes.DisplayHeaderView_firstElementText)) {
                setFirstItemText(a.getString(StyleableRes.DisplayHeaderView_firstElementText));
            }

            if (a.hasValue(StyleableRes.DisplayHeaderView_secondElementText)) {
                setSecondItemText(a.getString(StyleableRes.DisplayHeaderView_secondElementText));
            }

            if (a.hasValue(StyleableRes.DisplayHeaderView_firstElementCounter)) {
                setFirstItemCounter(a.getInteger(StyleableRes.DisplayHeaderView_firstElementCounter, 0));
            }

            if (a.hasValue(StyleableRes.DisplayHeaderView_secondElementCounter)) {
                setSecondItemCounter(a.getInteger(StyleableRes.DisplayHeaderView_secondElementCounter, 0));
            }
        } finally {
            a.recycle();
        }
    }

    public void updateItems() {
        DisplayItemViews selectedItemViewHolder = new DisplayItemViews();
        DisplayItemViews unselectedItemViewHolder = new DisplayItemViews();

        // Any value other than FIRST_ITEM, which here can only be SECOND_ITEM, selects the second
        // item.
        switch (selectedItem) {
            case FIRST_ITEM:
                selectedItemViewHolder.setTitleView(mTvFirstItemText);
                selectedItemViewHolder.setCounterView(mTvFirstItemCounter);
                selectedItemViewHolder.setBackgroundView(mClFirstItemBackground);
                unselectedItemViewHolder.setTitleView(mTvSecondItemText);
                unselectedItemViewHolder.setCounterView(mTvSecondItemCounter);
                unselectedItemViewHolder.setBackgroundView(mClSecondItemBackground);
                break;
            default:
                selectedItemViewHolder.setTitleView(mTvSecondItemText);
                selectedItemViewHolder.setCounterView(mTvSecondItemCounter);
                selectedItemViewHolder.setBackgroundView(mClSecondItemBackground);
                unselectedItemViewHolder.setTitleView(mTvFirstItemText);
                unselectedItemViewHolder.setCounterView(mTvFirstItemCounter);
                unselectedItemViewHolder.setBackgroundView(mClFirstItemBackground);
        }
        applySelectedStyle(selectedItemViewHolder);
        applyUnselectedStyle(unselectedItemViewHolder);
    }

    public void setCallback(OnItemSelectedListener callback) {
        this.callback = callback;
    }

    /**
     * String.valueOf on the Integer shows "null" for a null value; the badge style updates only on
     * the next updateItems.
     */
    public void setFirstItemCounter(Integer value) {
        mTvFirstItemCounter.setText(String.valueOf(value));
    }

    public void setFirstItemText(CharSequence charSequence) {
        mTvFirstItemText.setText(charSequence);
    }

    /**
     * Changes the highlight and restyles both items at once.
     */
    public void setItemSelected(ItemPosition itemSelected) {
        selectedItem = itemSelected;
        updateItems();
    }

    public void setSecondItemCounter(Integer value) {
        mTvSecondItemCounter.setText(String.valueOf(value));
    }

    public void setSecondItemText(CharSequence charSequence) {
        mTvSecondItemText.setText(charSequence);
    }

    public enum ItemPosition {
        FIRST_ITEM, SECOND_ITEM
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ItemPosition selectedItem);
    }
}
