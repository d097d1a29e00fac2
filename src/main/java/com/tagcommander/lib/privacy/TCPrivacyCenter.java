package com.tagcommander.lib.privacy;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.tagcommander.lib.BalanceManager;
import com.tagcommander.lib.ConsentSdk;
import reg.jaldavex.sport.R.anim;
import reg.jaldavex.sport.R.id;
import reg.jaldavex.sport.R.layout;

public class TCPrivacyCenter extends AppCompatActivity {

    private PrivacyDataManager manager;
    Context appContext;
    private ConsentSdk consent;

    private PurposeFragment getPurposeFragment() {

        if (manager.purposeFragment == null) {

            manager.purposeFragment = new PurposeFragment();
        }
        return manager.purposeFragment;
    }

    private void initConfig() {

        appContext = getApplicationContext();

        loadConfig();
        BalanceManager.getInstance().log("Error loading PCM configuration", 6);
    }

    private void handleBackPress() {

        boolean onSubScreen = getPurposeFragment().isVisible() || getVendorFragment().isVisible();
        if (!onSubScreen || manager.centerFragment == null) {
            super.onBackPressed();
            return;
        }
        showFragment(true);
    }

    private void handleStartScreen() {

        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.getString("kTCPC_START_SCREEN") == null) {
            manager.centerFragment = new PrivacyCenterFragment();
            showFragment(false);
            return;
        }
        String screen = extras.getString("kTCPC_START_SCREEN");
        consent.onStartScreenRequested();

        switch (screen) {
            case "startWithPurposeScreen":
                showPurposeScreen();
                return;
            case "startWithVendorScreen":

                showVendorScreen();
                return;
            default:
                return;
        }
    }

    private void showFragment(boolean reverseAnimation) {

        if (reverseAnimation) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(anim.slide_in_left, anim.slide_out_right, anim.slide_in_right, anim.slide_out_left)
                    .replace(id.fragment_container, manager.centerFragment)
                    .commit();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(id.fragment_container, manager.centerFragment)
                .commit();
    }

    VendorFragment getVendorFragment() {

        if (manager.vendorFragment == null) {

            manager.vendorFragment = new VendorFragment();
        }
        return manager.vendorFragment;
    }

    void loadConfig() {

        manager.getConfig();
    }

    public PrivacyDataManager getManager() {

        return manager;
    }

    public void showPurposeScreen() {

        FragmentManager fm = getSupportFragmentManager();
        PurposeFragment purposeFrag = getPurposeFragment();
        if (purposeFrag.isAdded()) {
            return;
        }
        if (manager.centerFragment == null || !manager.centerFragment.isVisible()) {
            fm.beginTransaction()
                    .replace(id.fragment_container, purposeFrag)
                    .commit();
            return;
        }
        fm.beginTransaction()
                .setCustomAnimations(anim.slide_in_right, anim.slide_out_left, anim.slide_in_left, anim.slide_out_right)
                .replace(id.fragment_container, purposeFrag)
                .commit();
    }

    public void showVendorScreen() {

        FragmentManager fm = getSupportFragmentManager();
        VendorFragment vendorFrag = getVendorFragment();
        vendorFrag.applyFilter(null);
        if (vendorFrag.isAdded()) {
            return;
        }
        consent.onVendorScreenShown();
        if (manager.centerFragment == null || !manager.centerFragment.isVisible()) {
            fm.beginTransaction()
                    .replace(id.fragment_container, vendorFrag)
                    .commit();
            return;
        }
        fm.beginTransaction()
                .setCustomAnimations(anim.slide_in_right, anim.slide_out_left, anim.slide_in_left, anim.slide_out_right)
                .replace(id.fragment_container, vendorFrag)
                .commit();
    }

    @Override
    public void onBackPressed() {

        if (ConsentSdk.getInstance().ignoreBackPress) {
            return;
        }
        if (consent.configurationLoaded) {
            handleBackPress();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        consent = ConsentSdk.getInstance();
        manager = new PrivacyDataManager(getApplicationContext());
        String customTitle = getIntent().getStringExtra("TC_Custom_Title");
        if (customTitle != null) {
            getSupportActionBar().setTitle(customTitle);
        }
        setContentView(layout.activity_privacy_center);
        consent.onPrivacyCenterCreated();
        if (consent.configurationLoaded) {

            handleStartScreen();
            return;
        }
        initConfig();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
