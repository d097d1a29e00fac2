/*
 * Shows the betting-slip content fragment inside a dialog-style activity that slides down, and
 * relays slip events between the host and the fragment. While resumed, the activity holds a
 * LockManager lock under a single key. It finishes itself on any configuration change. An
 * input-locked flag blocks both touch handling and back navigation. Lock state, show-animation and
 * drag events are forwarded to the fragment reached through a weak reference created in onCreate,
 * and each forward is skipped when that reference returns null.
 */
package com.jaldavex.androidsportmodule.features.galsavex;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jaldavex.androidsportmodule.core.ui.DialogActivity;
import com.jaldavex.androidsportmodule.core.ui.SlideDirection;
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar;
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner;
import com.jaldavex.sdk.navigation.LockManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class GalsaVexActivity extends DialogActivity implements GalsaVexHost, ToolbarOwner {

    /**
     * Filled when injectDependencies runs; onResume and onPause both use it, so injection must
     * happen before the activity resumes.
     */
    @Inject
    LockManager lockManager;

    /**
     * Set by lockSlip and cleared by unlockSlip; while true, onTouch returns false and back
     * presses are ignored.
     */
    private boolean inputLocked;

    //reference to the betting slip content fragment
    private WeakReference<GalsaVexContent> fragmentRef;

    public static Intent createIntent(Context context) {
        return new Intent(context, GalsaVexActivity.class);
    }

    @Override
    public JaldavexToolbar getJaldavexToolbar() {
        return mToolbar;
    }

    /**
     * We should not keep this activity when configuration changes (when the screen rotates for instance).
     * The betting slip should automatically close.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        timber.log.Timber.i("Detected a configuration changed: self-finishing");
        finish();
    }

    @Override
    public void injectDependencies() {
        getSportInjector().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        direction = SlideDirection.DOWN;
        setHorizontalPadding(0, 0);

        // The fragment passed to setContentFragment is the same object held by fragmentRef, so
        // later lookups reach the instance shown here for as long as it stays reachable.
        fragmentRef = new WeakReference<>(GalsaVexContent.Companion.newInstance());
        setContentFragment(fragmentRef.get());
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Runs for every attached GalsaVexContent, including ones the framework restores, so
        // each gets the dismiss listener.
        if (fragment instanceof GalsaVexContent) {
            ((GalsaVexContent) fragment).setOnDismissListener(this::dismiss);
        }
    }

    @Override
    protected void onPause() {
        // Releases the key taken in onResume before the base pause logic runs, so lock and unlock
        // calls stay paired over each resume/pause cycle.
        lockManager.unlock("GalsaVexActivityLock");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lockManager.lock("GalsaVexActivityLock");
    }

    @Override
    public void onBackPressed() {
        // Back closes the slip only when a fragment is reachable, it reports canClose as true, and
        // input is not locked; if the reference is empty, canClose stays false and the press is
        // swallowed.
        boolean canClose = false;
        GalsaVexContent content = animateEntrance();

        if (content != null) {
            canClose = content.canClose();
        }

        if (!inputLocked && canClose) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Short-circuits, so the base touch handling never runs while input is locked.
        return !inputLocked && super.onTouch(view, event);
    }

    @Override
    public void unlockSlip() {
        inputLocked = false;
        GalsaVexContent content = animateEntrance();
        if (content != null) {
            content.setLocked(false);
        }
    }

    @Override
    public void lockSlip() {
        inputLocked = true;
        GalsaVexContent content = animateEntrance();
        if (content != null) {
            content.setLocked(true);
        }
    }

    @Override
    protected void onShowAnimationStarted() {
        GalsaVexContent content = animateEntrance();
        if (content != null) {
            content.onShowAnimationStarted();
        }
    }

    @Override
    protected void onDragMoved() {
        super.onDragMoved();
        GalsaVexContent content = animateEntrance();
        if (content != null) {
            content.onDragMoved();
        }
    }

    protected GalsaVexContent animateEntrance() {
        return fragmentRef.get();
    }
}
