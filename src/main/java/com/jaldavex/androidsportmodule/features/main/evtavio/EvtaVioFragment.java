/*
 * Hosts a three-page tabbed pager that is shown only to logged-in users; logged-out users see an
 * empty view with a login button instead. On resume it subscribes to the presenter's login state.
 * Each distinct value toggles the visible content, attaches the pager adapter the first time,
 * reports the tab to analytics, and starts or stops a count subscription whose values feed number
 * pins on the first two tabs. The selected index lives in selectedTab, which is filled from the
 * arguments, saved state and page changes, and applied when the adapter attaches. The host
 * activity must implement BottomViewHost.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldavex.androidsportmodule.core.BottomViewHost;
import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager;
import com.jaldavex.androidsportmodule.core.ui.utils.ViewVisibility;
import com.jaldavex.androidsportmodule.core.ui.widget.EmptyView;
import com.jaldavex.androidsportmodule.core.ui.widget.NumberPinTabLayout;
import com.jaldavex.androidsportmodule.core.ui.widget.viewpager.LockableViewPager;
import com.jaldavex.androidsportmodule.features.main.evtavio.cashout.CashoutFragment;
import com.jaldavex.sdk.navigation.BaseNavigationFragment;
import com.google.android.material.tabs.TabLayout;

import app.sport.common.ui.BackToTopManager;
import app.sport.core.R;
import app.sport.core.injection.ComponentInjector;
import app.sport.core.navigation.Navigator;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class EvtaVioFragment extends BaseNavigationFragment implements com.jaldavex.androidsportmodule.features.main.evtavio.EvtaVioListener {

    private Unbinder unbinder;

    /**
     * Created in onCreate and kept across view recreation; it is attached in setupViewPager and
     * detached in onDestroyView.
     */
    private EvtaVioPagerAdapter pagerAdapter;

    /**
     * Held only so the count stream can be disposed when the user logs out.
     */
    private Disposable countSubscription;

    /**
     * The order matches the pager pages: index 0 is cashout, 1 is active and 2 is ended.
     */
    protected String[] tabTitles;

    @Inject
    EvtaVioPresenter presenter;

    @Inject
    AnalyticsManager tabTracker;

    protected LockableViewPager mViewPager;
    protected NumberPinTabLayout mTabLayout;

    EmptyView mViewLoggedOut;

    @Inject
    Navigator navigator;

    @Inject
    BackToTopManager betRefresher;

    /**
     * Stays -1 until the arguments or saved state supply an index; afterwards it follows every
     * page selection.
     */
    protected int selectedTab = -1;

    /**
     * True from setupViewPager until onDestroyView. It prevents a second attach and stops pin
     * values from being written before the tabs exist.
     */
    private boolean adapterAttached = false;

    /**
     * Reports each page selection to analytics and records its index so it can be saved and
     * restored.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            tabTracker.trackTab(position);
            selectedTab = position;
        }

        @Override
        public void onPageScrollStateChanged(int position) {
            // Do nothing.
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Do nothing.
        }
    };

    /**
     * Every tab selection notifies betRefresher; reselecting a tab does not.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            betRefresher.notifyTabSelected();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // do nothing
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // do nothing
        }
    };

    private BottomViewHost bottomView;

    /**
     * selectedTab must be non-null, because putInt unboxes it to an int.
     */
    public static EvtaVioFragment newInstance(Integer selectedTab) {
        EvtaVioFragment fragment = new EvtaVioFragment();
        Bundle args = new Bundle();
        args.putInt("selectedTab", selectedTab);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViewPager() {
        // The adapter is set before setupWithViewPager so that the tabs are created from the
        // adapter's page titles; the stored index is applied only after both exist.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        selectTab(selectedTab);
        adapterAttached = true;
    }

    protected void setContentVisible(boolean visible) {
        ViewVisibility.setVisible(mTabLayout, visible);
        ViewVisibility.setVisible(mViewPager, visible);
    }

    /**
     * Subscribing refreshes the presenter first. Counts are written only while the adapter is
     * attached: pin 0 gets the cashoutable count and pin 1 gets the ongoing count.
     */
    protected void setCountSubscribed(boolean subscribe) {
        if (subscribe) {
            presenter.refresh();
            countSubscription = presenter.countStream().observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe(count -> {
                        if (this.adapterAttached) {
                            mTabLayout.setNumberPinValue(0, count.getCashoutableCount());
                            mTabLayout.setNumberPinValue(1, count.getOngoingCount());
                        }
                    });
        } else if (countSubscription != null) {
            countSubscription.dispose();
            countSubscription = null;
        }
    }


    protected void handleLoginState(boolean loggedIn) {
        if (loggedIn) {
            setLoggedOutVisible(false);
            setContentVisible(true);
            if (!adapterAttached) {
                setupViewPager();
            }
            // Reports the tab that is restored or already current once content is shown.
            tabTracker.trackTab(selectedTab);
        } else {
            // While logged out, null is reported as the tab.
            tabTracker.trackTab((Integer) null);
            setLoggedOutVisible(true);
            setContentVisible(false);
            bottomView.refreshTabs();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast with an IllegalStateException that names the activity class and the required
        // interface.
        if (!(activity instanceof BottomViewHost)) {
            throw new IllegalStateException(String.format("%s should implement %s", activity.getClass().getName(), BottomViewHost.class.getName()));
        } else {
            bottomView = (BottomViewHost) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Defaults to tab 1 when the key is absent; with no arguments at all, selectedTab
            // stays -1.
            selectedTab = args.getInt("selectedTab", 1);
        }
        // Fills presenter, tabTracker, navigator and betRefresher, which the listeners and
        // onResume rely on.
        ComponentInjector.get(this).inject(this);
        tabTitles = new String[] {
                getString(R.string.evtavio_cashout),
                getString(R.string.evtavio_active),
                getString(R.string.evtavio_ended)
        };
        // Uses the child fragment manager so the pages belong to this fragment; this fragment is
        // passed as their listener.
        pagerAdapter = new EvtaVioPagerAdapter(getChildFragmentManager(), tabTitles, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_my_bets, container, false);
        // Fills mViewLoggedOut, mViewPager and mTabLayout, so it must run before the listeners
        // below are registered.
        unbinder = ButterKnife.bind(this, view);

        // screen tracking
        mViewPager.addOnPageChangeListener(pageChangeListener);

        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        mTabLayout.removeOnTabSelectedListener(tabSelectedListener);
        // screen tracking
        mViewPager.removeOnPageChangeListener(pageChangeListener);

        // Detaching the adapter and clearing the flag lets the next view attach again on login.
        // unbind nulls the view fields, so it runs after their last use.
        mViewPager.setAdapter(null);
        adapterAttached = false;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Drops the host reference taken in onAttach.
        this.bottomView = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // distinctUntilChanged stops a repeated login state from resetting the content and the
        // count subscription; results are delivered on the main thread because views are touched.
        presenter.loginState()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(loggedIn -> {
                    handleLoginState(loggedIn);
                    setCountSubscribed(loggedIn);
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("selectedTab", selectedTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both panels stay hidden until the first login state arrives.
        setLoggedOutVisible(false);
        setContentVisible(false);
        mViewLoggedOut.setButtonClickListener(
                v -> navigator.goToLogin(v.getContext())
        );
        // With three pages, a limit of 2 keeps every page alive whichever page is current.
        mViewPager.setOffscreenPageLimit(2);
        bottomView.refreshTabs();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the index saved in onSaveInstanceState, defaulting to 1.
            selectedTab = savedInstanceState.getInt("selectedTab", 1);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    protected void setLoggedOutVisible(boolean visible) {
        ViewVisibility.setVisible(mViewLoggedOut, visible);
    }

    @Override
    public void openBetDetail(int betId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            navigator.goToBetDetail(activity, betId, null, null);
        }
    }

    protected void selectTab(int position) {
        // Without a view, only the index is stored, and setupViewPager applies it later. With a
        // view, the page-change listener updates selectedTab.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        } else {
            selectedTab = position;
        }
    }

    @Override
    public void showCashoutUpdate(String eventName) {
        // If page 0 does not return a CashoutFragment, no update is shown and only the page switch
        // happens.
        Fragment fragment = pagerAdapter.getFragmentAt(0);
        if (fragment instanceof CashoutFragment) {
            ((CashoutFragment) fragment).showCashoutUpdate(eventName);
        }
        // Smoothly scrolls to the cashout page.
        mViewPager.setCurrentItem(0, true);
    }

    @Override
    public void navigateAway() {
        // Does nothing when the fragment is detached.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            navigator.goToHome(activity, false);
        }
    }
}
