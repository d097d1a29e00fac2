/*
 * A constraint layout that inflates the TV player layout into itself and switches between a
 * loading spinner, a refresh panel and the video surface. Callers choose the content with
 * showDisplayState, switch fullscreen with setFullscreen, and draw video onto the surface from
 * getViewPlayer. The listener given to setOnClickListener goes, through an instrumentation
 * callback, to the two close buttons, the fullscreen button, the refresh button and the surface
 * rather than to the layout itself. Two flags link these calls: the fullscreen flag and a one-shot
 * pending-request flag decide which buttons are shown.
 */
package com.jaldavex.androidsportmodule.features.match.betclictv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.sdk.widget.RoundedButton;

import app.sport.core.LayoutIds;
import app.sport.core.ViewIds;

public class JaldavexTvView extends ConstraintLayout {

    /**
     * Layout resource that every constructor inflates into this view.
     */
    private static final int layoutId = LayoutIds.layout_jaldavex_tv;

    //region UI Views
    private ImageButton closeButtonPortrait;
    private ImageButton closeButtonLandscape;
    private ImageButton fullscreenButton;
    private RoundedButton refreshButton;
    private View refreshLayout;
    private ProgressBar loaderProgress;
    private SurfaceView playerSurface;
    //endregion

    private boolean fullscreen;
    /**
     * Set by markPendingRequest and read by the next setFullscreen call, which shows the landscape
     * close button only while this is true and then clears it.
     */
    private boolean pendingRequest;

    /**
     * Every constructor calls initViews, so all child fields are set before any other method runs;
     * the methods below read them without null checks.
     */
    public JaldavexTvView(Context context) {
        super(context);
        initViews(context);
    }

    public JaldavexTvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JaldavexTvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflate views and find references to them
     *
     * @param context, {@link Context}
     */
    private void initViews(Context context) {
        // With this view as root and attaching on, inflate returns the root, so contentView is
        // this layout and the lookups search its new children.
        View contentView = LayoutInflater.from(context).inflate(layoutId, this);
        closeButtonPortrait = contentView.findViewById(ViewIds.jaldavex_tv_button_close_portrait);
        closeButtonLandscape = contentView.findViewById(ViewIds.jaldavex_tv_button_close_landscape);
        fullscreenButton = contentView.findViewById(ViewIds.jaldavex_tv_button_fullscreen);
        refreshButton = contentView.findViewById(ViewIds.jaldavex_tv_button_refresh);
        refreshLayout = contentView.findViewById(ViewIds.jaldavex_tv_layout_refresh);
        loaderProgress = contentView.findViewById(ViewIds.jaldavex_tv_progressbar);
        playerSurface = contentView.findViewById(ViewIds.jaldavex_tv_surface_view);
    }

    /**
     * Hide all player views
     */
    private void hidePlayerViews() {
        // INVISIBLE rather than GONE keeps each view's space in the layout, so switching states
        // does not shift the other children.
        playerSurface.setVisibility(View.INVISIBLE);
        refreshLayout.setVisibility(View.INVISIBLE);
        loaderProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Hide the whole view
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Show the whole view
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Arms the one-shot flag that the next setFullscreen call consumes.
     */
    public void markPendingRequest() {
        this.pendingRequest = true;
    }

    /**
     * Return the surface view used for playing video
     *
     * @return SurfaceView
     */
    public SurfaceView getViewPlayer() {
        return playerSurface;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The container itself gets no listener; only the five children below are wired. Because
        // they all share one listener, that listener has to tell them apart by the clicked view it
        // receives.
        super.setOnClickListener(null);
        InstrumentationCallbacks.setOnClickListenerCalled(closeButtonPortrait, onClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(closeButtonLandscape, onClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(playerSurface, onClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(fullscreenButton, onClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(refreshButton, onClickListener);
    }

    /**
     * The three content states; showDisplayState makes exactly one of them visible.
     */
    public enum DisplayState {
        LOADER, REFRESH, PLAYER
    }

    public void showDisplayState(DisplayState displayState) {
        // Hiding all three first guarantees that only the view for the requested state is visible
        // afterwards.
        hidePlayerViews();
        // GONE by default, so the REFRESH state hides the fullscreen button, while LOADER and
        // PLAYER show it.
        int fullscreenVisibility = View.GONE;
        switch (displayState) {
            case LOADER:
                loaderProgress.setVisibility(VISIBLE);
                fullscreenVisibility = View.VISIBLE;
                break;
            case REFRESH:
                refreshLayout.setVisibility(VISIBLE);
                break;
            case PLAYER:
                playerSurface.setVisibility(VISIBLE);
                fullscreenVisibility = View.VISIBLE;
                break;
        }
        // In fullscreen the button stays hidden in every state; for example, PLAYER with
        // fullscreen true gives GONE, and with fullscreen false gives VISIBLE.
        fullscreenButton.setVisibility(fullscreen ? View.GONE : fullscreenVisibility);
    }

    /**
     * Stores the flag that showDisplayState also reads, so later state changes keep the fullscreen
     * buttons consistent.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (fullscreen) {
            closeButtonPortrait.setVisibility(GONE);
            fullscreenButton.setVisibility(GONE);
        } else {
            closeButtonPortrait.setVisibility(VISIBLE);
            // Mirrors the REFRESH rule in showDisplayState: while the refresh panel is visible,
            // the fullscreen button stays hidden after leaving fullscreen.
            fullscreenButton.setVisibility(refreshLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
        // Runs on every call, so a request marked before this call is consumed whether fullscreen
        // is being entered or left.
        updateFullscreenButton();
    }

    /**
     * Passes the pending flag to ViewVisibility for the landscape close button and then clears it,
     * so the next call hides the button unless markPendingRequest runs again first.
     */
    private void updateFullscreenButton() {
        ViewVisibility.setVisible(closeButtonLandscape, pendingRequest);
        pendingRequest = false;
    }
}
