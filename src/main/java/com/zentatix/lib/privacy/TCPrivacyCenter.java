package com.zentatix.lib.privacy;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import ao0.BalanceManager;
import bo0.ConsentSdk;
import bo0.anim;
import bo0.id;
import bo0.layout;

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
                    .o(id.fragment_container, manager.centerFragment)
                    .g();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .o(id.fragment_container, manager.centerFragment)
                .g();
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
                    .o(id.fragment_container, purposeFrag)
                    .g();
            return;
        }
        fm.beginTransaction()
                .setCustomAnimations(anim.slide_in_right, anim.slide_out_left, anim.slide_in_left, anim.slide_out_right)
                .o(id.fragment_container, purposeFrag)
                .g();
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
                    .o(id.fragment_container, vendorFrag)
                    .g();
            return;
        }
        fm.beginTransaction()
                .setCustomAnimations(anim.slide_in_right, anim.slide_out_left, anim.slide_in_left, anim.slide_out_right)
                .o(id.fragment_container, vendorFrag)
                .g();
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
            getSupportActionBar().u(customTitle);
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
