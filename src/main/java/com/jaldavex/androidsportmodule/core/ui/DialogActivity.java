/*
 * Shows subclass content in a draggable panel that springs in from off screen on its first
 * pre-draw, follows vertical finger drags, and then either slides off screen and finishes the
 * activity or springs back. onCreate binds the views, wires the touch and drag listeners and
 * registers a one-shot pre-draw listener. That listener records the background alpha and the panel
 * height, then starts the entrance spring. During a drag, onTouch turns the finger position into a
 * fraction of that height. The fraction drives the close hint text and the background alpha, and
 * on release a 30% threshold chooses between dismissing and springing back. startY, touchOffset,
 * measuredHeight and touchDirection are shared across these calls.
 */
package com.jaldavex.androidsportmodule.core.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.R;
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity;
import com.jaldavex.androidsportmodule.core.ui.widget.DraggingView;
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public abstract class DialogActivity extends JaldavexSportActivity implements View.OnTouchListener, DraggingView.OnDraggingListener {
    protected DraggingView mDraggingView;
    protected JaldavexToolbar mToolbar;
    /**
     * Direction the panel enters from and must be dragged toward to dismiss. onCreate passes it to
     * mDraggingView once, while the entrance, dismissal and threshold checks read it each time.
     */
    protected SlideDirection direction = SlideDirection.DOWN;
    protected ViewGroup mSlidingContainer;

    /**
     * The color and the three hint strings below are assigned by ButterKnife.bind in onCreate.
     */
    int mBlackAlpha80Color;
    String mTextRelease;
    String mTextPull;
    String mTextPush;

    TextView mTvCloseText;

    /**
     * Set to true when the entrance spring is built; onCreate registers the pre-draw listener only
     * while it is false.
     */
    private boolean animated = false;
    /**
     * Baseline Y recorded in updateCloseTextGravity during onCreate; used for the touch offset,
     * the close text height and the spring-back target.
     */
    private float startY;
    /**
     * Panel height captured on the first pre-draw; onTouch divides by it to get the drag fraction.
     */
    private float measuredHeight;
    /**
     * True from the first touch event of a gesture until UP or CANCEL, so touchOffset is computed
     * once per gesture.
     */
    private boolean dragging;
    private float touchOffset;
    /**
     * Sign of the latest drag distance; compared with direction to decide whether the hint updates
     * and whether the threshold counts.
     */
    private SlideDirection touchDirection;

    /**
     * Runs on the first pre-draw, once the panel has been measured, so the entrance can use the
     * real height; it removes itself so the entrance plays once.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {

        @Override
        public boolean onPreDraw() {
            // Reads the alpha of the ColorDrawable set in onCreate; updateBackgroundAlpha scales
            // from this base.
            originalAlpha = mSlidingContainer.getBackground().getAlpha();
            measuredHeight = mDraggingView.getMeasuredHeight();

            animateEntrance();

            mDraggingView.getViewTreeObserver().removeOnPreDrawListener(this);
            // Returning true lets the current frame draw.
            return true;
        }
    };

    /**
     * When true, the back button and the toolbar arrow do nothing. Only setClosing changes it;
     * dismissWithAnimation does not set it.
     */
    private boolean closing = false;

    @Override
    protected int getThemeResource() {
        return R.style.JaldavexTheme_Transparent;
    }

    @Override
    public void setDefaultScreenOrientation() {

    }

    @Override protected void showSnackbarAppError(int mode, int msg, int duration) {

    }

    @Override
    public void onArrowClicked() {
        if (!closing) {
            dismissWithAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        if (!closing) {
            dismissWithAnimation();
        }
    }

    private int originalAlpha = 0;

    /**
     * Raises the alpha up to the 0.3 threshold, then fades it. With originalAlpha 100: a delta of
     * 0.2 gives 130, and 0.3 gives 145. Above the threshold, 0.4 gives 100*(1.9-0.6)=130, and near
     * 1.27 the value is clamped at 0.
     */
    private void updateBackgroundAlpha(float delta) {
        int alpha;
        if (delta <= .3f) {
            alpha = (int) (originalAlpha * (1 + (delta * 1.5)));
            ((ColorDrawable) mSlidingContainer.getBackground()).setAlpha(alpha);
        } else {
            alpha = Math.max(0, (int) (originalAlpha * (1.9f - (delta * 1.5))));
            ((ColorDrawable) mSlidingContainer.getBackground()).setAlpha(alpha);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);

        // Installs a ColorDrawable, so the casts in updateBackgroundAlpha and the alpha read in
        // the pre-draw listener hold.
        mSlidingContainer.setBackground(new ColorDrawable(mBlackAlpha80Color));
        mDraggingView.setDraggingListener(this);
        mDraggingView.setOnTouchListener(this);
        // Kept invisible until animateEntrance has moved it off screen, so it does not appear at
        // rest first.
        mDraggingView.setVisibility(View.INVISIBLE);
        mDraggingView.setDirection(direction);
        // Besides setting the hint gravity, this records startY, which the touch and spring-back
        // logic depend on.
        updateCloseTextGravity();

        if (!animated) {
            mDraggingView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override protected void onDestroy() {
        mDraggingView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDestroy();
    }

    /**
     * Example: raw Y 600, touchOffset -100 and measuredHeight 1000 give a distance of 0.5, so DOWN
     * with delta 0.5. If direction is DOWN, lifting the finger then dismisses. Handled actions
     * return true to consume the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!dragging) {
            dragging = true;
            // The offset between startY and the panel's starting Y, added to every raw Y in this
            // gesture.
            touchOffset = startY - mDraggingView.getStartingY();
        }

        // How far the view has traveled, relative to its height.
        float distance = (event.getRawY() + touchOffset) / measuredHeight;
        touchDirection = distance >= 0 ? SlideDirection.DOWN : SlideDirection.UP;

        // Absolute value of the distance.
        float delta = Math.abs(distance);

        float y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                y = event.getRawY() + touchOffset;
                // A zero duration makes the panel track the finger without lag.
                v.animate().y(y).setDuration(0).start();
                updateCloseText(event, delta);
                onDragMoved();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both UP and CANCEL settle the panel, so an interrupted drag does not leave it
                // stranded.
                if (isPastThreshold(delta)) {
                    dismissWithAnimation();
                } else {
                    animateBackToStart(event);
                }
                // Cleared so the next gesture recomputes touchOffset.
                dragging = false;
                break;

            default:
                // Other actions are not consumed.
                return false;
        }

        return true;
    }

    /**
     * Subclass hook called after each move step.
     */
    protected void onDragMoved() {
    }

    /**
     * Slides the panel one screen height beyond the edge on the direction side over 400 ms, then
     * finishes the activity. Any direction other than UP leaves downward.
     */
    public void dismissWithAnimation() {
        // get the size of the user window
        Window window = getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);

        final float y;
        switch (direction) {
            case UP:
                y = -size.y;
                break;
            case DOWN: // fallthrough
            default:
                y = size.y;
        }

        mDraggingView.animate().y(y).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                // Disables the window transition, so only the slide is seen.
                overridePendingTransition(0, 0);
            }
        }).start();
    }

    protected void onShowAnimationFinished() {
        timber.log.Timber.d("Dialog animation finished");
    }

    protected void onShowAnimationStarted() {
        timber.log.Timber.d("Dialog animation started");
    }

    /**
     * Springs TRANSLATION_Y from one screen height off the direction side to 0, the laid-out
     * position. Any direction other than UP or DOWN starts at 0, with no offset.
     */
    private void animateEntrance() {
        // get the size of the user window
        Window window = getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);

        final float y;
        switch (direction) {
            case UP:
                y = -size.y;
                break;
            case DOWN:
                y = size.y;
                break;
            default:
                y = 0;
        }

        SpringForce springForce = new SpringForce(0);
        // A damping ratio of 0.6 lets the panel overshoot slightly and settle; a stiffness of 100
        // keeps the motion slow.
        springForce.setDampingRatio(0.6F);
        springForce.setStiffness(100);

        SpringAnimation springAnimation = new SpringAnimation(mDraggingView, DynamicAnimation.TRANSLATION_Y);
        animated = true;
        springAnimation.setStartValue(y);
        springAnimation.setSpring(springForce);
        springAnimation.addEndListener((animation, canceled, value, velocity) -> onShowAnimationFinished());

        // Sets the offset before starting and before showing the panel, so the first visible frame
        // is already off screen.
        mDraggingView.setTranslationY(y);
        springAnimation.start();

        onShowAnimationStarted();
        mDraggingView.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses only when the drag went toward direction and covered at least 30% of the height.
     * For example, delta 0.35 upward with direction DOWN springs back.
     */
    private boolean isPastThreshold(float delta) {
        return direction == touchDirection && delta >= .3f;
    }

    /**
     * Updates nothing for drags against direction. For drags toward it, the hint appears after
     * 7.5% of the height and grows to fill the gap from startY. It reads release past the
     * threshold, and otherwise push or pull depending on direction.
     */
    private void updateCloseText(MotionEvent event, float delta) {
        boolean sameDirection = direction.equals(touchDirection);

        if (sameDirection) {
            if (delta > .075f) {
                mTvCloseText.setVisibility(View.VISIBLE);
            } else {
                mTvCloseText.setVisibility(View.GONE);
            }

            // Example: raw Y 500, touchOffset 20 and startY 100 give a height of 420 px.
            int height = (int) Math.abs(event.getRawY() + touchOffset - startY);
            mTvCloseText.getLayoutParams().height = height;
            mTvCloseText.requestLayout();

            if (isPastThreshold(delta)) {
                mTvCloseText.setText(mTextRelease);
            } else if (direction == SlideDirection.UP) {
                mTvCloseText.setText(mTextPush);
            } else {
                mTvCloseText.setText(mTextPull);
            }
            updateBackgroundAlpha(delta);
        }
    }

    /**
     * ORs the new vertical gravity into the existing bits, anchoring the hint at the bottom for UP
     * and at the top for DOWN.
     */
    private void updateCloseTextGravity() {
        startY = mDraggingView.getY();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTvCloseText.getLayoutParams();
        if (direction == SlideDirection.UP) {
            layoutParams.gravity |= Gravity.BOTTOM;
        } else if (direction == SlideDirection.DOWN) {
            layoutParams.gravity |= Gravity.TOP;
        }
        mTvCloseText.setLayoutParams(layoutParams);
    }

    /**
     * Springs TRANSLATION_Y back toward startY with a stiffness of 1500 and a damping ratio of
     * 0.5, for a fast and slightly bouncy return. The hint height follows the remaining distance.
     */
    private void animateBackToStart(MotionEvent event) {
        SpringAnimation positionAnim = new SpringAnimation(mDraggingView, DynamicAnimation.TRANSLATION_Y);
        SpringForce positionAnimSpring = new SpringForce(startY);
        positionAnimSpring.setDampingRatio(0.5F);
        positionAnimSpring.setStiffness(1500f);
        positionAnim.setSpring(positionAnimSpring);
        positionAnim.addUpdateListener((animation, value, velocity) -> {
            // Shrinks the close text with the view's remaining distance to startY, giving height 0
            // at rest.
            mTvCloseText.getLayoutParams().height = (int) Math.abs(value - startY);
        });
        // Hides the hint once the spring ends, whether it finished or was canceled.
        positionAnim.addEndListener((animation, canceled, value, velocity) -> mTvCloseText.setVisibility(View.GONE));
        positionAnim.start();
    }

    /**
     * Lets callers block the arrow and back-button dismissal.
     */
    public void setClosing(boolean closing) {
        this.closing = closing;
    }

    protected void setDraggingEnabled(boolean enabled) {
        mDraggingView.updateContentConstraints(enabled);
    }

    protected void setContentFragment(Fragment fragment) {
        // Uses a fixed tag so the content fragment is shown under the same tag each time.
        mDraggingView.showFragment(this, fragment, "DialogContentTag");
    }

    protected void setHorizontalPadding(final int paddingLeft, final int paddingRight) {
        mDraggingView.setPadding(paddingLeft, mDraggingView.getPaddingTop(), paddingRight, mDraggingView.getPaddingBottom());
    }

    public void setScrollView2(ViewGroup viewGroup) {
        mDraggingView.setScrollView(viewGroup);
    }
}
