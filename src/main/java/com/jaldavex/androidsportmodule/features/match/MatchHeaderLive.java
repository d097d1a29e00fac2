/*
 * Runs the app-bar header of a live match page, which switches between three displays: a native
 * scoreboard with action buttons, a web-page scoreboard, and a live TV stream player. Streaming
 * goes through a bound media player service: connectPlayer binds it, onServiceConnected stores the
 * control and attaches the surface, and requestStream fetches an HLS URL whose observer starts
 * playback. The flags liveTvActive, landscapeLocked, lastPauseTime and scoreboardLoading, together
 * with currentEvent, drive the layout choices. After each visibility change HeaderLayoutListener
 * is registered, and it resizes the header and the hidden toolbar after the next layout pass.
 * Match page events arrive through observeActions and are sent on to the pause, release, connect,
 * layout and update methods.
 */
package com.jaldavex.androidsportmodule.features.match;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.jaldavex.androidsportmodule.R;
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager;
import com.jaldavex.androidsportmodule.core.player.PlayerListener;
import com.jaldavex.androidsportmodule.core.ui.animation.SportLoader;
import com.jaldavex.androidsportmodule.core.ui.utils.DialogUtils;
import com.jaldavex.androidsportmodule.core.ui.utils.SportIconHelper;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardFactory;
import com.jaldavex.androidsportmodule.core.ui.widget.scoreboard.ScoreboardView;
import com.jaldavex.androidsportmodule.core.webview.SportWebView;
import com.jaldavex.androidsportmodule.core.webview.WebViewClientImpl;
import com.jaldavex.androidsportmodule.domain.match.streaming.StreamingErrorException;
import com.jaldavex.androidsportmodule.domain.match.streaming.api.StreamingResponseWrapper;
import com.jaldavex.androidsportmodule.domain.match.streaming.model.StreamingError;
import com.jaldavex.androidsportmodule.domain.models.BetRadarInfo;
import com.jaldavex.androidsportmodule.domain.models.Scoreboard;
import com.jaldavex.androidsportmodule.domain.models.SportEnum;
import com.jaldavex.androidsportmodule.domain.models.UiSportEvent;
import com.jaldavex.androidsportmodule.features.filter.FilterTag;
import com.jaldavex.androidsportmodule.features.filter.FilterToolbar;
import com.jaldavex.androidsportmodule.features.match.betclictv.JaldavexTvView;
import com.jaldavex.androidsportmodule.features.match.betclictv.StreamingMediaPlayerService;
import com.jaldavex.androidsportmodule.features.match.betclictv.StreamingRepository;
import com.jaldavex.androidsportmodule.features.match.tracking.EventTracker;
import com.jaldavex.androidsportmodule.injection.ComponentInjector;
import com.jaldavex.androidsportmodule.navigation.Navigator;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.SingleObserver;

/**
 * Acts as both the header view and the delegate of its own actions view, so taps on the comments,
 * TV and scoreboard actions come back into this class.
 */
public class MatchHeaderLive extends AppBarLayout implements MatchHeaderView, MatchHeaderLiveActionsView.Delegate {
    /**
     * 120000 ms, used by isIdleTimedOut and by the delayed check that togglePlayback posts after a
     * pause.
     */
    private static final long IDLE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(2);
    @Inject
    AnalyticsManager analytics;
    @Inject
    StreamingRepository streamingRepository;
    SportWebView mLegacyScoreboardWebView;
    TextView mTvSportTitle;
    CollapsingToolbarLayout mLiveMatchHeader;
    @Inject
    Navigator navigator;
    JaldavexTvView mLiveTvView;
    FilterToolbar mMarketFilterView;
    ViewGroup mMatchSportLayout;
    ViewGroup mMatchPageLayout;
    Toolbar mHidedToolbar;
    @Inject
    ScoreboardUrlProvider scoreboardUrlProvider;
    MatchHeaderLiveActionsView mMatchActionsView;
    @Inject
    EventTracker eventTracker;
    SportLoader mLoader;
    ImageButton mBtnCloseAnimatedScoreboard;
    ScoreboardView scoreboardView;
    /**
     * Attached to the web-page scoreboard's client in setupLegacyWebView; it keeps
     * scoreboardLoading current and resizes the header as pages load.
     */
    private WebViewClientImpl.Callback scoreboardCallback = new WebViewClientImpl.Callback() {
        @Override
        public void onPageStarted() {
            // While this is true, updateSportEvent keeps the action buttons hidden.
            scoreboardLoading = true;
        }

        @Override
        public void onPageFinished() {
            scoreboardLoading = false;
            mLoader.startDefaultAnimation();
            // onScoreboardClick sets the web view INVISIBLE and onPageVisible turns it VISIBLE, so
            // this branch runs once the page is showing: the header wraps it, and the toolbar is
            // collapsed with a negative top margin equal to the header padding.
            if (mLegacyScoreboardWebView.getVisibility() == View.VISIBLE) {
                mLoader.setVisibility(View.INVISIBLE);
                mLiveMatchHeader.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                MarginLayoutParams toolbarLayoutParams = (MarginLayoutParams) mHidedToolbar.getLayoutParams();
                toolbarLayoutParams.height = 0;
                toolbarLayoutParams.setMargins(0, -getPaddingTop(), 0, 0);
                mHidedToolbar.setLayoutParams(toolbarLayoutParams);
            } else {
                mLoader.setVisibility(View.GONE);
                MatchHeaderLive.this.setPadding(0, 0, 0, 0);

                MarginLayoutParams toolbarLayoutParams = (MarginLayoutParams) mHidedToolbar.getLayoutParams();
                toolbarLayoutParams.setMargins(0, 0, 0, 0);
                mHidedToolbar.setLayoutParams(toolbarLayoutParams);

                addLayoutListener();
                int headerPadding = getResources()
                        .getDimensionPixelSize(R.dimen.matchDetailHeaderMarginHeight);
                MatchHeaderLive.this.setPadding(0, headerPadding, 0, 0);
            }
        }

        @Override
        public void onPageVisible() {
            scoreboardLoading = false;
            // Only INVISIBLE is turned VISIBLE, so a web view already set GONE by an error or by
            // hideLegacyScoreboard stays hidden.
            if (mLegacyScoreboardWebView.getVisibility() == View.INVISIBLE) {
                mLegacyScoreboardWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageError(String url, int errorCode) {
            // A 400 on the favicon request is ignored so a missing icon does not hide the
            // scoreboard; any other error stops loading and removes the web view.
            if (url.contains("favicon.ico") && errorCode == 400) {
                return;
            }
            scoreboardLoading = false;
            mLegacyScoreboardWebView.setVisibility(View.GONE);
        }
    };
    /**
     * Null until onServiceConnected; every other method that uses it checks for null first,
     * because binding is asynchronous.
     */
    protected StreamingMediaPlayerService.StreamingControl streamPlayer;
    /**
     * Written by updateSystemUi: the configuration orientation while in TV mode, otherwise
     * portrait. releaseServices reads it.
     */
    private int savedOrientation;
    /**
     * Set true only by enterTvMode and false only by exitTvMode; many layout and playback branches
     * test it.
     */
    private boolean liveTvActive;
    /**
     * True only when TV mode was active and the display was rotated 90 or 270 degrees at the last
     * updateSystemUi call.
     */
    private boolean landscapeLocked;
    private HeaderLayoutListener layoutListener;
    /**
     * Wall-clock milliseconds of the last user pause; 0 means not paused, and it is reset whenever
     * playback starts or is refreshed.
     */
    private long lastPauseTime;
    private UiSportEvent currentEvent;
    private boolean scoreboardLoading;
    /**
     * The last HLS URL received, reused by onServiceConnected when the service binds again.
     */
    private String streamUrl;
    /**
     * Cast from the constructor context, so a context that is not an RxAppCompatActivity makes
     * construction throw ClassCastException.
     */
    private RxAppCompatActivity activity;

    /**
     * Added when the service connects and in resumeTv; both error callbacks route to
     * refreshStream, which shows a refresh button instead of retrying on its own.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            timber.log.Timber.d("onPlayerStateChanged " + playWhenReady + ", " + playbackState);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            timber.log.Timber.e(error);
            refreshStream();
        }

        @Override
        public void onLoadError(int windowIndex, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId,
                com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo,
                com.google.android.exoplayer2.source.MediaLoadData mediaLoadData, IOException error, boolean wasCancelled) {
            timber.log.Timber.e(error);
            refreshStream();
        }
    };

    /**
     * Subscribed by requestStream. On success it stores the URL and starts playback, then switches
     * the TV view to the player state and attaches the surface.
     */
    protected SingleObserver<StreamingResponseWrapper> streamObserver = new SingleObserver<StreamingResponseWrapper>() {
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            timber.log.Timber.d("live tv subscribe");
        }

        @Override
        public void onSuccess(StreamingResponseWrapper streamingResponse) {
            streamUrl = streamingResponse.getHlsUrl();
            timber.log.Timber.d("hls url %s", streamUrl);

            // Does nothing if the service is not bound yet; onServiceConnected later loads the
            // stored streamUrl.
            startStreamPlayback();
            mLiveTvView.showDisplayState(JaldavexTvView.DisplayState.PLAYER);
            attachPlayerView();
            // Releases any orientation lock so that rotating the device can move the stream to
            // fullscreen.
            resetOrientation();

            analytics.trackScreen("LiveMatch/Streaming");
            analytics.trackSection(AnalyticsManager.Section.STREAMING);
        }

        @Override
        public void onError(Throwable e) {
            // Eligibility is checked two ways: the exception itself carries NOT_USER_ELIGIBLE, or
            // the repository maps the throwable to it. Either one opens the deposit dialog.
            StreamingError error = streamingRepository.getStreamingError(e);

            boolean notEligible = e instanceof StreamingErrorException && ((StreamingErrorException) e).getStreamingError()
                    .equals(StreamingError.NOT_USER_ELIGIBLE);

            if (notEligible || error.equals(StreamingError.NOT_USER_ELIGIBLE)) {
                showDepositDialog();
            } else {
                timber.log.Timber.e(e);
            }
            // On the deposit path exitTvMode has already cleared liveTvActive, so this call does
            // nothing; for other errors it shows the refresh state.
            refreshStream();
        }
    };
    /**
     * Set on the TV view in initTvView and dispatched by the id of the clicked child: close,
     * fullscreen, refresh, or a tap on the surface to toggle playback.
     */
    private View.OnClickListener tvClickListener = (view) -> {
        if (view.getId() == R.id.jaldavex_tv_button_close_portrait) {
            exitTvMode();
        } else if (view.getId() == R.id.jaldavex_tv_button_close_landscape) {
            // Restores the saved padding and requests portrait, then resetOrientation immediately
            // lifts the lock again.
            exitFullscreen();
            resetOrientation();
        } else if (view.getId() == R.id.jaldavex_tv_surface_view) {
            togglePlayback(view);
        } else if (view.getId() == R.id.jaldavex_tv_button_fullscreen) {
            enterFullscreen();
        } else if (view.getId() == R.id.jaldavex_tv_button_refresh) {
            refreshTv();
        }
    };
    /**
     * Captured by layoutFullscreen before it zeroes the padding, and restored by exitFullscreen.
     */
    int savedPaddingTop = 0;
    /**
     * On the first update ensureScoreboard has just created and bound the scoreboard, so the extra
     * bind is skipped.
     */
    private boolean firstEvent = true;
    /**
     * Non-null while the service is bound; it keeps bindPlayerService from binding twice and
     * unbindPlayerService from unbinding when nothing is bound.
     */
    private ServiceConnection serviceConnection = null;

    public MatchHeaderLive(Context context) {
        super(context);
        this.activity = (RxAppCompatActivity) context;
        initView();
    }

    public MatchHeaderLive(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.activity = (RxAppCompatActivity) context;

        initView();
    }

    @Override
    public io.reactivex.Observable<FilterTag> getFilterItemClick() {
        return mMarketFilterView.getTagClicked();
    }

    /**
     * Returns from the web-page scoreboard to the native scoreboard and the actions, then
     * re-registers the layout listener so heights are measured again.
     */
    public void hideLegacyScoreboard() {
        mLegacyScoreboardWebView.stopLoading();
        mLegacyScoreboardWebView.setVisibility(View.GONE);
        mLoader.setVisibility(View.GONE);
        mBtnCloseAnimatedScoreboard.setVisibility(View.GONE);
        mMatchActionsView.setVisibility(View.VISIBLE);

        if (scoreboardView != null) {
            scoreboardView.setVisibility(View.VISIBLE);
        }

        mLiveMatchHeader.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Reports the rotation recorded at the last updateSystemUi call while in TV mode, not the
     * current configuration.
     */
    public boolean isLandscape() {
        return landscapeLocked;
    }

    public boolean isTvMode() {
        return liveTvActive;
    }

    public void addLayoutListener() {
        mLiveMatchHeader.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Binds the player service on each attach; bindPlayerService does nothing if a connection
     * already exists.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        connectPlayer();
    }

    /**
     * The web view is destroyed and the service released before the listener is removed and the
     * superclass detaches.
     */
    @Override
    protected void onDetachedFromWindow() {
        destroyLegacyWebView();
        releaseServices();
        mLiveMatchHeader.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void destroyLegacyWebView() {
        if (mLegacyScoreboardWebView != null) {
            mLegacyScoreboardWebView.destroy();
        }
    }

    /**
     * Stops playback if running and releases the player, then forces portrait if TV mode is still
     * on.
     */
    public void pausePlayback() {

        if (streamPlayer != null) {
            if (streamPlayer.isPlaying()) {
                streamPlayer.stop();
            }
            streamPlayer.release();
        }
        if (liveTvActive) {
            setPortrait();
        }
    }

    /**
     * Saves the top padding, expands the app bar, hides the sport header and the page content, and
     * stretches both the header and the TV view to fill the parent.
     */
    public void layoutFullscreen() {
        updateSystemUi();

        savedPaddingTop = getPaddingTop();
        setPadding(0, 0, 0, 0);
        setExpanded(true);
        updateSystemUi();

        getLayoutParams().width = LayoutParams.MATCH_PARENT;
        getLayoutParams().height = LayoutParams.MATCH_PARENT;

        // Hide match sport header/widget
        mMatchSportLayout.setVisibility(View.GONE);
        // Hide match content page
        mMatchPageLayout.setVisibility(View.GONE);

        mLiveMatchHeader.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        mLiveMatchHeader.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        mLiveTvView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        mLiveTvView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        mLiveTvView.setFullscreen(true);
        mLiveTvView.setVisibility(View.VISIBLE);
    }

    /**
     * Top padding is the header margin dimension only when statistics or lineups are available,
     * for example lineup only gives the dimension, and neither gives 0. In TV mode the player gets
     * a fixed height from resources.
     */
    public void layoutMatchPage() {
        updateSystemUi();

        mMatchSportLayout.setVisibility(View.VISIBLE);

        int headerPadding = 0;
        Scoreboard scoreboard = getScoreboard();
        if (scoreboard != null && (scoreboard.isStatisticsAvailable() || scoreboard.isLineupAvailable())) {
            headerPadding = getResources().getDimensionPixelSize(R.dimen.matchDetailHeaderMarginHeight);
            addLayoutListener();
        }
        setPadding(0, headerPadding, 0, 0);

        getLayoutParams().width = LayoutParams.MATCH_PARENT;
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;

        if (liveTvActive) {
            mLiveTvView.getLayoutParams().height = getResources()
                    .getDimensionPixelSize(R.dimen.jaldavexTvMatchPageHeaderHeight);
            mLiveTvView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            mLiveTvView.setFullscreen(false);
            mLiveTvView.setVisibility(View.VISIBLE);
            mLiveMatchHeader.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            mLiveMatchHeader.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            mLiveMatchHeader.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void setOnFilterClickListener(OnClickListener listener) {
        mMarketFilterView.setOnFilterClickListener(listener);
    }

    /**
     * Only the first event chooses a layout, based on the orientation at that moment; later events
     * just replace currentEvent.
     */
    public void setSportEvent(UiSportEvent uiSportEvent) {
        if (currentEvent == null) {
            currentEvent = uiSportEvent;

            if (isPortrait()) {
                layoutMatchPage();
            } else {
                layoutFullscreen();
            }
        } else {
            currentEvent = uiSportEvent;
        }

        mMatchActionsView.setData(uiSportEvent);
    }

    /**
     * The bind may finish asynchronously, so with no player yet onServiceConnected completes the
     * setup. With a player already bound, the listener is removed before it is added so it is not
     * registered twice.
     */
    public void resumeTv() {
        connectPlayer();
        enterTvMode();
        requestStream();
        if (streamPlayer != null) {
            streamPlayer.removeEventListener(playerListener);
            streamPlayer.addEventListener(playerListener);
        }
    }

    public void stopTv() {
        exitTvMode();
        releaseServices();
    }

    /**
     * Unbinding comes first so the listener is removed from the control before the player is
     * paused; cookie syncing stops only in portrait on API 21 or lower.
     */
    public void releaseServices() {
        unbindPlayerService();
        releasePlayer();

        if (savedOrientation == Configuration.ORIENTATION_PORTRAIT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    /**
     * Refreshes the title, the sport icon and the scoreboard. The title joins sport and
     * competition with " / ", so "Tennis" and "Open" give "Tennis / Open".
     */
    public void updateSportEvent(UiSportEvent sportEvent) {
        setSportEvent(sportEvent);
        SportEnum sportEnum = sportEvent.getSportEnumId();
        Drawable drawable = sportEnum != null ? SportIconHelper.getSportIcon(getContext(), sportEnum) : null;

        String title = formatTitle(sportEvent.getSportName(), sportEvent.getCompetitionName());

        mTvSportTitle.setText(title);
        mTvSportTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        ensureScoreboard(sportEvent);

        if (!firstEvent && scoreboardView != null) {
            scoreboardView.bindUiSportEvent(sportEvent, true);
        }
        firstEvent = false;

        // Actions show only when neither the TV view nor the web scoreboard is on screen and no
        // scoreboard page is loading.
        if (!mLiveTvView.isShown() && !mLegacyScoreboardWebView.isShown() && !scoreboardLoading) {
            mMatchActionsView.setVisibility(View.VISIBLE);
        } else {
            mMatchActionsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommentsClick() {
        analytics.trackScreen("LiveMatch/Comments");
        analytics.trackSection(AnalyticsManager.Section.COMMENTS);
        navigator.goToComments(getContext(),
                currentEvent.getId(),
                getBetradarId(),
                getScoreboard().hasJaldavexComments());
    }

    /**
     * Does nothing outside TV mode. Otherwise it clears keep-screen-on, pauses and stops the
     * stream, restores the page and actions, and requests portrait.
     */
    public void exitTvMode() {
        if (liveTvActive) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            liveTvActive = false;

            releasePlayer();
            if (streamPlayer != null) {
                streamPlayer.stop();
            }
            mLiveTvView.hide();
            mMatchPageLayout.setVisibility(View.VISIBLE);
            mMatchActionsView.setVisibility(View.VISIBLE);
            mLiveMatchHeader.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            setPortrait();
        }
    }

    public void resetActions() {
        mMatchActionsView.dismissTooltip();
    }

    /**
     * The listener is created before initTvView and any later call can register it; at
     * construction streamPlayer is still null, so attachPlayerView does nothing yet.
     */
    public void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_match_page_header_live, this);
        ComponentInjector.getComponent(this).inject(this);

        ButterKnife.bind(root, this);

        layoutListener = new HeaderLayoutListener();

        initTvView();

        updateSystemUi();

        mMatchActionsView.setDelegate(this);
    }

    public boolean isLiveTvOn() {
        return liveTvActive;
    }

    /**
     * Registered after each visibility change. Each callback posts a measurement 200 ms later, and
     * the posted code removes the listener, so every layout pass before that posts another
     * measurement.
     */
    class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // In landscape no resizing is done and the listener simply removes itself.
            if (isLandscape()) {
                mLiveMatchHeader.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                return;
            }
            mMatchPageLayout.postDelayed(() -> {
                MarginLayoutParams actionsLayoutParams = (MarginLayoutParams) mMatchActionsView.getLayoutParams();
                int layoutHeight = mMatchPageLayout.getMeasuredHeight();
                int actionsHeight = mMatchActionsView.getMeasuredHeight();
                int tvHeight = mLiveTvView.getMeasuredHeight();
                // With a page height of 600 and top padding of 48, the toolbar gets 552.
                int errorWebViewAndHeaderHeight = layoutHeight - getPaddingTop();

                // With TV showing, the header takes the TV height: 400 and padding 48 give 400 and
                // 352. Without TV or a web scoreboard, the actions are added: 600 + 120 + 8 + 8
                // gives 736.
                if (mLiveTvView.isShown()) {
                    layoutHeight = tvHeight;
                    errorWebViewAndHeaderHeight = layoutHeight - getPaddingTop();
                } else if (!mLegacyScoreboardWebView.isShown()) {
                    // Actions visible
                    layoutHeight = layoutHeight + actionsHeight + actionsLayoutParams.topMargin + actionsLayoutParams.bottomMargin;
                }

                MarginLayoutParams toolbarLayoutParams = (MarginLayoutParams) mHidedToolbar.getLayoutParams();
                toolbarLayoutParams.height = errorWebViewAndHeaderHeight;
                toolbarLayoutParams.width = LayoutParams.MATCH_PARENT;
                toolbarLayoutParams.setMargins(0, 0, 0, 0);

                mHidedToolbar.setLayoutParams(toolbarLayoutParams);

                ViewGroup.LayoutParams scoreboardLayoutParams = mLiveMatchHeader.getLayoutParams();
                scoreboardLayoutParams.width = LayoutParams.MATCH_PARENT;
                scoreboardLayoutParams.height = layoutHeight;
                mLiveMatchHeader.setLayoutParams(scoreboardLayoutParams);
                mLiveMatchHeader.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }, 200);
        }
    }

    /**
     * Reads the current configuration, unlike isLandscape, which reads the flag saved from
     * rotation.
     */
    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void setPortrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Leaves TV mode first, then offers a dialog whose positive button dismisses it and opens the
     * deposit screen.
     */
    private void showDepositDialog() {
        exitTvMode();

        DialogUtils.showDialog(activity,
                R.string.sport_liveTV_no_deposit,
                R.string.sport_liveTV_deposit,
                Integer.valueOf(R.string.sport_liveTV_cancel),
                (dialog, which) -> {
                    dialog.dismiss();
                    navigator.goToDeposit(activity);
                });
    }

    private void goToLogin() {
        exitTvMode();
        navigator.goToLogin(getContext());
    }

    /**
     * Keeps the screen on, shows the loader state, and hides the page content and actions until
     * the stream arrives.
     */
    private void enterTvMode() {
        liveTvActive = true;
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mLiveTvView.show();
        mLiveTvView.showDisplayState(JaldavexTvView.DisplayState.LOADER);
        mMatchPageLayout.setVisibility(View.GONE);
        mMatchActionsView.setVisibility(View.GONE);
        mLiveMatchHeader.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Does nothing without an event. Results come back on the main thread, and the subscription is
     * tied to this view's attachment.
     */
    private void requestStream() {
        if (currentEvent != null) {
            streamingRepository
                    .getStreaming(currentEvent.getId())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                    .subscribe(streamObserver);
        }
    }

    /**
     * Requesting landscape rotates the activity, and the TV view records that a request is
     * pending.
     */
    private void enterFullscreen() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mLiveTvView.markPendingRequest();
    }

    private void exitFullscreen() {
        setPadding(0, savedPaddingTop, 0, 0);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Needs both a bound player and a non-empty URL; starting playback clears the pause time so no
     * idle timeout fires.
     */
    private void startStreamPlayback() {
        if (streamPlayer != null && !TextUtils.isEmpty(streamUrl)) {
            streamPlayer.loadUrl(streamUrl);
            streamPlayer.play();
            lastPauseTime = 0;
        }
    }

    /**
     * Stops the stream if it is playing, then pauses, while keeping the service bound.
     */
    private void releasePlayer() {
        if (streamPlayer != null) {
            if (streamPlayer.isPlaying()) {
                streamPlayer.stop();
            }
            streamPlayer.pause();
        }
    }

    /**
     * Removes the listener before unbinding and clears the connection, so the next bind creates a
     * new one.
     */
    private void unbindPlayerService() {
        if (streamPlayer != null) {
            streamPlayer.removeEventListener(playerListener);
        }
        if (serviceConnection != null) {
            activity.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    private void resetOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Flags stay 0, which clears any immersive mode, unless TV is active and the display is
     * rotated. At rotation 270 in TV mode, landscapeLocked becomes true with immersive flags; at
     * rotation 0 it is false.
     */
    private void updateSystemUi() {
        int flags = 0;
        landscapeLocked = false;
        if (liveTvActive) {
            savedOrientation = getResources().getConfiguration().orientation;

            WindowManager manager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
            if (manager != null) {
                int rotation = manager.getDefaultDisplay().getRotation();
                if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                    flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    landscapeLocked = true;
                }
            }
        } else {
            savedOrientation = Configuration.ORIENTATION_PORTRAIT;
        }

        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Returns -1 when there is no scoreboard or no Betradar info.
     */
    private int getBetradarId() {
        int betRadarId = -1;
        Scoreboard scoreboard = getScoreboard();

        if (scoreboard != null) {
            BetRadarInfo betRadarInfo = scoreboard.getBetRadarInfo();
            if (betRadarInfo != null) {
                betRadarId = betRadarInfo.getId();
            }
        }
        return betRadarId;
    }

    /**
     * Null when there is no current event or it has no live data.
     */
    private Scoreboard getScoreboard() {
        if (currentEvent != null && currentEvent.getLiveData() != null) {
            return currentEvent.getLiveData().getScoreboard();
        }
        return null;
    }

    private String formatTitle(String sportName, String competitionName) {
        return String.format("%1$s / %2$s", sportName, competitionName);
    }

    private void attachPlayerView() {
        if (streamPlayer != null) {
            streamPlayer.setSurfaceView(mLiveTvView.getViewPlayer());
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; the connection callback comes later, on the
     * main thread.
     */
    private void bindPlayerService() {
        if (serviceConnection == null) {
            serviceConnection = createServiceConnection();
            Intent intent = new Intent(activity, StreamingMediaPlayerService.class);
            activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void connectPlayer() {
        bindPlayerService();
    }

    private ServiceConnection createServiceConnection() {
        return new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                timber.log.Timber.d("onServiceConnected called");
                streamPlayer = ((StreamingMediaPlayerService.ControlBinder) service).getStreamingControl();
                attachPlayerView();
                streamPlayer.addEventListener(playerListener);
                // A logged-out user in TV mode is sent out of it. With TV active and a known URL,
                // the stream is reloaded and resumed, unless the pause has already passed the idle
                // timeout.
                if (!scoreboardUrlProvider.isLoggedIn() && liveTvActive) {
                    exitTvMode();
                } else if (liveTvActive && !TextUtils.isEmpty(streamUrl)) {
                    enterTvMode();
                    streamPlayer.loadUrl(streamUrl);

                    if (!isIdleTimedOut()) {
                        streamPlayer.play();
                        lastPauseTime = 0;
                        mLiveTvView.showDisplayState(JaldavexTvView.DisplayState.PLAYER);
                    } else {
                        // For example, paused at T and reconnected at T+3 min: the timeout has
                        // passed, so the refresh state is shown instead of playing.
                        refreshStream();
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                timber.log.Timber.d("onServiceDisconnected called");
            }

            @Override
            public void onBindingDied(ComponentName name) {
                timber.log.Timber.e("Died ?");
            }
        };
    }

    /**
     * Pausing records the time and posts a check two minutes later on the tapped view. Pause at T,
     * resume at T+30 s, pause at T+60 s: the check at T+120 s sees 60 s and stays, and the one at
     * T+180 s exits.
     */
    private void togglePlayback(View notification) {
        if (streamPlayer != null) {
            if (streamPlayer.isPlaying()) {
                streamPlayer.pause();
                lastPauseTime = System.currentTimeMillis();

                // Leave TV mode if the pause lasts more than 2 minutes
                notification.postDelayed(() -> {
                    if (isIdleTimedOut()) {
                        exitTvMode();
                    }
                }, IDLE_TIMEOUT_MILLIS);
            } else {
                streamPlayer.play();
                lastPauseTime = 0;
            }
        }
    }

    /**
     * A zero pause time, meaning playing or never paused, never times out.
     */
    private boolean isIdleTimedOut() {
        return lastPauseTime > 0 && System.currentTimeMillis() - lastPauseTime >= IDLE_TIMEOUT_MILLIS;
    }

    /**
     * Fetches a fresh stream URL and shows the loader until the observer answers.
     */
    private void refreshTv() {
        requestStream();
        mLiveTvView.showDisplayState(JaldavexTvView.DisplayState.LOADER);
    }

    /**
     * Acts only in TV mode with a bound player. It logs a tracking exception, stops the stream,
     * and shows the refresh button, leaving the retry to the user.
     */
    private void refreshStream() {
        if (liveTvActive && streamPlayer != null) {
            timber.log.Timber.e(new RefreshTrackingException());
            lastPauseTime = 0;
            streamPlayer.stop();
            mLiveTvView.showDisplayState(JaldavexTvView.DisplayState.REFRESH);
        }
    }

    /**
     * Logged-in users resume TV; others leave TV mode and go to login.
     */
    @Override
    public void onJaldavexTvClick() {
        eventTracker.trackJaldavexTvClick();
        if (scoreboardUrlProvider.isLoggedIn()) {
            resumeTv();
        } else {
            goToLogin();
        }
    }

    /**
     * Submits a one-element list containing the tag.
     */
    @Override
    public void addFilter(FilterTag filterTag) {
        List<FilterTag> filters = new ArrayList<>(1);
        filters.add(filterTag);
        mMarketFilterView.submitFilters(filters);
    }

    /**
     * Creates the cache directory if it is missing and wires a new client with the scoreboard
     * callback on each call; third-party cookies are accepted for this web view.
     */
    private void setupLegacyWebView() {
        File cache = getContext().getCacheDir();
        if (!cache.exists()) {
            cache.mkdirs();
        }

        WebViewClientImpl webViewClient = new WebViewClientImpl(mLoader);
        webViewClient.setCallback(scoreboardCallback);
        webViewClient.setNeedOverride(true);
        mLegacyScoreboardWebView.configureWebSettings(webViewClient, cache, "nativeandroid");
        CookieManager.getInstance().setAcceptThirdPartyCookies(mLegacyScoreboardWebView, true);
    }

    private void initTvView() {
        mLiveTvView.setFullscreen(landscapeLocked);
        mLiveTvView.setOnClickListener(tvClickListener);
        attachPlayerView();
    }

    /**
     * The web view starts INVISIBLE with the loader showing, so onPageVisible can reveal it once
     * the page is ready.
     */
    @Override
    public void onScoreboardClick() {
        mLegacyScoreboardWebView.setVisibility(View.INVISIBLE);
        mLoader.setVisibility(View.VISIBLE);
        if (scoreboardView != null) {
            scoreboardView.setVisibility(View.GONE);
        }
        setupLegacyWebView();
        loadScoreboardUrl(currentEvent);
        mMatchActionsView.setVisibility(View.GONE);
        mBtnCloseAnimatedScoreboard.setVisibility(View.VISIBLE);
        analytics.trackScreen("LiveMatch/Scoreboards");
        mLiveMatchHeader.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        analytics.trackSection(AnalyticsManager.Section.LIVE_SCOREBOARD);
    }

    /**
     * The URL comes from the provider using the event id and the Betradar id, which is -1 when
     * unknown; the instrumentation hook is notified just before loadUrl.
     */
    private void loadScoreboardUrl(UiSportEvent currentEvent) {
        int betradarId = getBetradarId();
        WebView scoreboardWebView = mLegacyScoreboardWebView;
        String scoreboardUrl = scoreboardUrlProvider.getScoreboardUrl(currentEvent.getId(), betradarId);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.loadUrlCalled(scoreboardWebView);
        scoreboardWebView.loadUrl(scoreboardUrl);
    }

    /**
     * Event type codes map to methods: 0 pause, 1 update event, 2 connect, 3 release, 6 destroy
     * web view, 7 page layout, 8 fullscreen. Other codes are ignored.
     */
    @Override
    public void observeActions(io.reactivex.Observable<MatchDetailEvent> matchDetailEventObservable) {
        matchDetailEventObservable.compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(matchDetailEvent -> {
                    switch (matchDetailEvent.getType()) {
                        case 0:
                            pausePlayback();
                            break;
                        case 3:
                            releaseServices();
                            break;
                        case 2:
                            connectPlayer();
                            break;
                        case 6:
                            destroyLegacyWebView();
                            break;
                        case 7:
                            layoutMatchPage();
                            break;
                        case 1:
                            updateSportEvent(matchDetailEvent.getSportEvent());
                            break;
                        case 8:
                            layoutFullscreen();
                            break;
                    }
                });
    }

    /**
     * Builds the scoreboard only once, for the first non-null event, adds it to the page layout,
     * and hides the web scoreboard and loader.
     */
    public void ensureScoreboard(UiSportEvent uiSportEvent) {
        if (scoreboardView == null && uiSportEvent != null) {
            scoreboardView = ScoreboardFactory.create(getContext(), uiSportEvent, true);
            mLegacyScoreboardWebView.setVisibility(View.GONE);
            mLoader.setVisibility(View.GONE);
            scoreboardView.bindUiSportEvent(uiSportEvent, true);
            mMatchPageLayout.addView(scoreboardView);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Passed only to the logger in refreshStream and never thrown.
     */
    private class RefreshTrackingException extends IllegalStateException {
        RefreshTrackingException() {
            super("Display JaldavexTV 'refresh' button. Not a bug, just tracking issue...");
        }
    }
}
