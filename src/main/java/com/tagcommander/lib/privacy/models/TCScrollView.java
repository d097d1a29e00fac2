/*
 * A scroll view that calls its listener whenever a scroll change leaves the content's bottom edge
 * within the visible area.
 */
package com.tagcommander.lib.privacy.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener when its content has been scrolled to the end.
 */
public class TCScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public TCScrollView(Context context) {
        super(context);
    }

    public TCScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // getChildAt returns null when there is no child.
        View content = getChildAt(getChildCount() - 1);
        // For example, with content bottom 1500, height 600 and scrollY 900, 1500 − 1500 = 0, so
        // the listener fires, and it fires again on each later change at the end.
        if (content != null && scrollViewListener != null && content.getBottom() - (getHeight() + getScrollY()) <= 0) {
            scrollViewListener.onScrolledToBottom();
        }
    }
}
