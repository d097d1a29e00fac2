/*
 * A list-row view that shows a title, an icon and a count badge. Each constructor funnels into the
 * three-argument one, which reads the values from XML attributes, inflates the row layout into
 * this view, binds the child views and renders them. After that, setCount updates the badge and
 * setTint recolours the icon and the title.
 */
package com.jaldavex.androidsportmodule.features.myaccount;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.Badge;

import shared.app.sport.LayoutIds;
import shared.app.sport.StyleableRes;
import androidx.core.content.ContextCompat;

public class MenuEntryView extends RelativeLayout {

    TextView mTvTitle;
    ImageView mIvIcon;
    Badge mBdgCount;

    private String title;
    private int count;
    private Drawable icon;

    /**+ Constructor
     *
     * @param context
     */
    public MenuEntryView(Context context) {
        // Defaults to no attributes and no style attribute by chaining to the full constructor.
        this(context, null, 0);
    }

    /**+ Constructor
     *
     * @param context
     * @param attrs   : attribute list
     */
    public MenuEntryView(Context context, AttributeSet attrs) {
        // Adds no default style attribute and delegates to the full constructor.
        this(context, attrs, 0);
    }

    /**+ Constructor
     *
     * @param context
     * @param attrs   : attribute list
     * @param defStyleAttr : style
     */
    public MenuEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read before init because init ends in updateViews, which renders title,
        // icon and count from these fields.
        loadAttributes(attrs);
        init();
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableRes.MenuEntryView, 0, 0);
        try {
            // A missing count attribute gives 0, so the badge starts hidden.
            count = a.getInt(StyleableRes.MenuEntryView_count, 0);
            title = a.getString(StyleableRes.MenuEntryView_title);
            int iconId = a.getResourceId(StyleableRes.MenuEntryView_icon, 0);
            // A resource id of 0 means no icon attribute was set, so icon stays null and
            // setImageDrawable(null) leaves the icon view empty.
            if (iconId != 0) {
                icon = ContextCompat.getDrawable(getContext(), iconId);
            }
        } finally {
            // The recycle call sits in finally so the TypedArray is released even when a read
            // throws.
            a.recycle();
        }
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children to this view and returns
        // this view, so ButterKnife finds the title, icon and badge ids among its children.
        ButterKnife.bind(this, RelativeLayout.inflate(getContext(), LayoutIds.view_my_account_menu_entry, this));

        updateViews();
    }

    private void updateViews() {
        mTvTitle.setText(title);
        mIvIcon.setImageDrawable(icon);

        // Only a positive count shows the badge: count 3 shows "3", while 0 or a negative value
        // sets it GONE, so it also takes no space.
        if (count > 0) {
            mBdgCount.setVisibility(View.VISIBLE);
            mBdgCount.setText(Integer.toString(count));
        } else {
            mBdgCount.setVisibility(View.GONE);
        }
    }

    public void setCount(int count) {
        this.count = count;
        updateViews();
    }

    public void setTint(int color) {
        // The tint goes onto whatever drawable the icon view holds at call time, normally the one
        // loaded from the icon attribute.
        DrawableCompat.setTint(mIvIcon.getDrawable(), color);
        mTvTitle.setTextColor(color);
    }
}
