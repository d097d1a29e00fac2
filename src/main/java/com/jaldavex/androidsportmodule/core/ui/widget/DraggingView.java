/*
 * Card that decides when a vertical drag should be taken from its scrollable content and handled
 * by the card itself. onInterceptTouchEvent records the touch-down point, and on each move
 * updateInterceptState compares the drag distance with a threshold and with the scroll position of
 * the first scrollable found inside the content. A drag toward the slide direction is intercepted
 * only when the content is already scrolled to that edge. The card also lays out optional arrows
 * whose clicks go to the dragging listener, and it hosts a fragment in its content frame.
 */
package com.jaldavex.androidsportmodule.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.core.ui.SlideDirection;
import com.jaldavex.androidsportmodule.core.webview.SportWebView;
import com.jaldavex.sdk.navigation.BaseFragmentActivity;

import app.shared.sdk.navigation.FragmentHelper;
import app.shared.sport.Layouts;
import app.shared.sport.ViewIds;

public class DraggingView extends CardView {
    /**
     * Drag distance in pixels, in either direction, below which the gesture stays with the
     * children.
     */
    private static final int MIN_DRAGGING_THRESHOLD = 20;

    ConstraintLayout mContainer;
    FrameLayout mContent;
    ImageView mArrowDown;
    ImageView mArrowUp;

    private boolean canIntercept;
    /**
     * Raw screen Y at touch-down, read by callers through getStartingY; touchDownY is the same
     * point in view coordinates and is the base for the drag distance.
     */
    private float startingY;
    private float touchDownY;

    private SlideDirection direction;

    private ViewGroup scrollView;

    private OnDraggingListener draggingListener;

    public DraggingView(Context context) {
        this(context, null);
    }

    public DraggingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bindViews();
    }

    private void bindViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(Layouts.layout_dragging_view, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * ConstraintSet sides 3 and 4 are TOP and BOTTOM: with arrows, the content sits between the
     * down arrow above and the up arrow below; otherwise it fills the container.
     */
    public void updateContentConstraints(boolean addArrows) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mContainer);
        if (addArrows) {
            constraintSet.connect(ViewIds.dragging_view_content, 3, ViewIds.dragging_view_arrow_down, 4);
            constraintSet.connect(ViewIds.dragging_view_content, 4, ViewIds.dragging_view_arrow_up, 3);
        } else {
            constraintSet.connect(ViewIds.dragging_view_content, 3, ViewIds.dragging_view_container, 3);
            constraintSet.connect(ViewIds.dragging_view_content, 4, ViewIds.dragging_view_container, 4);
        }
        constraintSet.applyTo(mContainer);
    }

    public float getStartingY() {
        return startingY;
    }

    public void onArrowClick() {
        if (draggingListener != null) {
            draggingListener.onArrowClicked();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Looked up lazily because the content may be added after inflation; while nothing is
        // found, the search repeats on each event.
        if (scrollView == null) {
            scrollView = findScrollable(mContent);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Each new gesture starts uncaptured.
                canIntercept = false;
                touchDownY = event.getY();
                startingY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                canIntercept = false;
                break;
            }
            case MotionEvent.ACTION_SCROLL:
            case MotionEvent.ACTION_MOVE: {
                updateInterceptState(event.getY() - touchDownY);
                break;
            }
        }

        // Returning true takes the rest of the gesture from the children.
        return canIntercept;
    }

    public void setDirection(SlideDirection direction) {
        this.direction = direction;

        // Only hides: DOWN hides the up arrow, any other value hides the down arrow, and neither
        // arrow is shown again here.
        if (this.direction == SlideDirection.DOWN) {
            mArrowUp.setVisibility(View.GONE);
        } else {
            mArrowDown.setVisibility(View.GONE);
        }
    }

    public void setDraggingListener(OnDraggingListener listener) {
        this.draggingListener = listener;
    }

    public void setScrollView(ViewGroup scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Depth-first search in child order that returns the first NestedScrollView, RecyclerView or
     * SportWebView; other groups are searched inside, and null means none was found.
     */
    private ViewGroup findScrollable(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);

            if (child instanceof NestedScrollView) {
                return (NestedScrollView) child;
            } else if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            } else if (child instanceof SportWebView) {
                return (SportWebView) child;
            } else if (child instanceof ViewGroup) {
                ViewGroup found = findScrollable((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }

        return null;
    }

    private void updateInterceptState(float diff) {
        // Inside ±20, for example a move of 15, the gesture is never taken; beyond it with no
        // scrollable, for example 25, it always is.
        if (diff < MIN_DRAGGING_THRESHOLD && diff > -MIN_DRAGGING_THRESHOLD) {
            canIntercept = false;
            return;
        }

        if (scrollView == null) {
            canIntercept = true;
            return;
        }

        // A downward drag with DOWN direction is taken only when the content is at its top: scroll
        // offset 0 for a RecyclerView, scrollY 0 for other views, and never for a SportWebView.
        if (diff > 0 && direction == SlideDirection.DOWN) {
            if (scrollView instanceof RecyclerView) {
                canIntercept = ((RecyclerView) scrollView).computeVerticalScrollOffset() == 0;
            } else if (scrollView instanceof SportWebView) {
                canIntercept = false;
            } else {
                canIntercept = scrollView.getScrollY() == 0;
            }
        } else if (diff < 0 && direction == SlideDirection.UP) {
            View lastChild = scrollView.getChildAt(scrollView.getChildCount() - 1);

            // Intercept when the last child's bottom is within 10 px of the visible bottom; e.g.
            // bottom 1500, height 800 and scrollY 695 leave 5, so the drag is taken.
            // With no child views there is nothing to measure; a SportWebView keeps the drag.
            if (lastChild == null) {
                canIntercept = !(scrollView instanceof SportWebView);
                return;
            }
            canIntercept = (lastChild.getBottom() - (scrollView.getHeight() + scrollView.getScrollY())) <= 10;
        } else {
            canIntercept = false;
        }
    }

    public interface OnDraggingListener {
        void onArrowClicked();
    }

    public void showFragment(BaseFragmentActivity activity, Fragment fragment, String tag) {
        // Puts the fragment into the content frame, using the frame's id as the container.
        FragmentHelper.showFragment(activity, mContent.getId(), fragment, tag);
    }
}
