/*
 * Runs an SDK capture session and, when asked, reads an identity chip over NFC. onResume calls
 * performManagerLaunch only when the requested and current screen orientations agree, and
 * onConfigurationChanged starts or stops the session as rotation changes that agreement.
 * ACTION_READ and ACTION_END local broadcasts go through resolveIntent and turn RFID mode and NFC
 * foreground dispatch on or off. In RFID mode, tags reach onNewIntent, and IsoDep tags are handed
 * to the NFC extraction plugin. The readRfid and reloaded flags, shared by the lifecycle
 * callbacks, decide whether a pause or resume stops or restarts the SDK manager.
 */
package com.welnolin.android.smartsdk.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appdynamics.eumagent.runtime.a;
import com.appdynamics.eumagent.runtime.c;
import com.welnolin.android.smartsdk.bean.enums.AXTOrientation;
import com.welnolin.android.smartsdk.bean.enums.AXTSdkParameters;
import com.welnolin.android.smartsdk.enums.EnumExtraParameter;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentType;
import com.welnolin.android.smartsdk.interfaces.bean.AXTSdkParams;
import com.welnolin.android.smartsdk.manager.AXTSdkManager;
import com.welnolin.android.smartsdk.manager.ExceptionManager;
import com.welnolin.android.smartsdk.plugins.chipextractdata.AXTNFCExtractDataPlugin;
import com.welnolin.android.smartsdk.utils.AXTBuildUtils;
import com.welnolin.android.smartsdk.utils.Logger;
import com.welnolin.android.smartsdk.utils.OrientationUtils;
import com.welnolin.android.smartsdk.utils.ParametersUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ProcessActivity extends Activity {

    /**
     * Intent extra keys and broadcast actions. SDK_PARAMS and IMAGE_PARAMS are read from the
     * launching intent in getSdkParams and performManagerLaunch. ACTION_READ and ACTION_END are
     * matched in resolveIntent.
     */
    public static final String EXCEPTION_RESULT_PARAM = "exception_result_params";
    public static final String SDK_PARAMS = "sdk_params";
    public static final String IMAGE_PARAMS = "IMAGE_PARAMS";
    public static final String RESULT_PARAMS = "result_params";
    public static final String ACTION_READ = "ACTION_READ";
    public static final String ACTION_END = "ACTION_END";


    /**
     * True between an ACTION_READ and an ACTION_END broadcast. While it is set, tech-discovered
     * intents are handled, foreground dispatch is re-enabled on each launch, and onPause leaves
     * the SDK manager running.
     */
    private Boolean readRfid = false;
    /**
     * Set in onStop and cleared in onCreate and for each tech-discovered intent. It lets
     * performManagerLaunch start the SDK manager again after a stop, even while readRfid is set.
     */
    private Boolean reloaded = false;
    /**
     * Result of the last orientation check. It lets onConfigurationChanged act only when the
     * result flips, not on every configuration event.
     */
    private boolean isConfigGood;

    /**
     * Session parameters, loaded in onCreate and loaded again on each launch. Its READ_RFID entry
     * gates NFC handling in onBackPressed, onPause and onNewIntent.
     */
    private AXTSdkParams sdkParams;

    /**
     * Registered in onCreate for both broadcast actions and removed in onStop or on ACTION_END.
     * Every broadcast it receives is passed to resolveIntent.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            resolveIntent(intent);
        }
    };

    // AppDynamics agent runtime flag
    static {
        try {
            if (!a.a) {
                a.a = true;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Turns off tag dispatch only when the session allows RFID, the device has an adapter and a
     * read is in progress. An exception from the adapter is logged and otherwise ignored.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ((Boolean) sdkParams.get(AXTSdkParameters.READ_RFID) && NfcAdapter.getDefaultAdapter(this) != null && readRfid) {
            try {
                NfcAdapter.getDefaultAdapter(this).disableForegroundDispatch(this);
            } catch (Exception e) {
                Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(), "Disable foreground dispatch : Already disabled.");
            }
        }
    }

    /**
     * Returns false only for a clear mismatch: landscape requested while the device is portrait,
     * or portrait requested while it is landscape. Any other pair passes. For example, an
     * unspecified requested orientation with a portrait device gives true.
     */
    private boolean checkConfig(int deviceOrientation) {
        return (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || deviceOrientation !=
                Configuration.ORIENTATION_PORTRAIT) && (this.getRequestedOrientation() != ActivityInfo
                .SCREEN_ORIENTATION_PORTRAIT || deviceOrientation != Configuration
                .ORIENTATION_LANDSCAPE);
    }

    /**
     * Sends IsoDep tags to this activity while it is in the foreground. The pending intent targets
     * this same activity with SINGLE_TOP, so a tag arrives through onNewIntent instead of starting
     * a new instance. If the adapter rejects the call, the exception is only logged. Devices
     * without NFC skip this silently.
     */
    private void enableForegroundDispatch() {
        final NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            Intent intent = new Intent(this.getApplicationContext(), ProcessActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // A tag matches when it supports every technology in one inner array. With a single
            // array holding only IsoDep, any IsoDep tag matches.
            String[][] techList = new String[][]{new String[]{IsoDep.class.getName()}};
            try {
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, techList);
            } catch (Exception e) {
                Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(),  "Enable foreground dispatch : Maybe already enable.");
            }
        }
    }

    /**
     * Builds the parameters from the current intent. If the intent has an action, for example the
     * NFC intent stored by onNewIntent, it gets fresh parameters with document type ANY and no
     * defaults. Otherwise the serialized SDK_PARAMS extra is used and default parameters are added
     * to it.
     */
    private AXTSdkParams getSdkParams() {
        AXTSdkParams sdkParams;
        if (this.getIntent().getAction() != null) {
            sdkParams = new AXTSdkParams();
            sdkParams.setDocType(AXTDocumentType.ANY);
        } else {
            sdkParams = (AXTSdkParams) (this.getIntent().getSerializableExtra(SDK_PARAMS));

            AXTBuildUtils.addDefaultParameters(sdkParams);

            // Downgrades an RFID request on a device with no NFC adapter, so later READ_RFID
            // checks read false and no code tries to use the missing adapter.
            if (sdkParams != null && NfcAdapter.getDefaultAdapter(this) == null && (Boolean) sdkParams.get(AXTSdkParameters.READ_RFID)) {
                sdkParams.addParameters(AXTSdkParameters.READ_RFID, false);
                Logger.INSTANCE.info(ProcessActivity.class.getSimpleName(), "RFID unsupported on this device");
            }
        }
        return sdkParams;
    }

    /**
     * Gives the chip connection a 1000 ms timeout, then hands it to the NFC data-extraction
     * plugin.
     */
    private void handleIsoDepFound(IsoDep isoDep) {
        Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(), "Handle Iso Dep Found");
        isoDep.setTimeout(1000); // 1s timeout
        AXTNFCExtractDataPlugin.INSTANCE.passportDetected(isoDep);
    }

    /**
     * Starts the SDK manager unless a chip read is in progress; in that case the running session
     * is kept. After onStop has set reloaded, the manager starts regardless. Parameters are read
     * again from the current intent each time. An IMAGE_PARAMS JSON extra selects image analysis
     * instead of the normal flow. In RFID mode, dispatch is switched back on because onPause
     * turned it off.
     */
    private void performManagerLaunch() {
        if (!readRfid || reloaded) {
            ExceptionManager.INSTANCE.registerActivity(this);
            this.sdkParams = getSdkParams();
            String jsonParams = getIntent().getStringExtra(IMAGE_PARAMS);
            if (jsonParams != null) {
                AXTSdkManager.INSTANCE.startSdkManagerForImageAnalysis(sdkParams, this, jsonParams);
            } else {
                AXTSdkManager.INSTANCE.startSdkManagerWithParams(sdkParams, this);
            }
        }
        if (readRfid) {
            enableForegroundDispatch();
        }
    }

    /**
     * Handles both local broadcasts and NFC intents. ACTION_READ turns on dispatch and RFID mode.
     * ACTION_END turns both off and stops listening for broadcasts; a failure there, for instance
     * when not resumed, is only logged. A tech-discovered intent is handled only in RFID mode and
     * only for tags that list IsoDep.
     */
    private void resolveIntent(Intent intent) {
        String action = intent.getAction();

        Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(), "Resolve intent : " + intent.getAction());

        if (ACTION_READ.equals(action)) {
            enableForegroundDispatch();
            readRfid = true;
        } else if (ACTION_END.equals(action)) {
            readRfid = false;
            try {
                NfcAdapter.getDefaultAdapter(this).disableForegroundDispatch(this);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
            } catch (Exception e) {
                Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(), "Activity isn't resumed.");
            }
        } else if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) && readRfid) {
            // Cleared so a resume during the same read keeps the session instead of restarting the
            // SDK manager.
            reloaded = false;
            Tag tag = intent.getExtras().getParcelable(NfcAdapter.EXTRA_TAG);
            List<String> techList = Arrays.asList(tag.getTechList());
            if (techList.contains(IsoDep.class.getName())) {
                try {
                    handleIsoDepFound(IsoDep.get(tag));
                } catch (Exception e) {
                    Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(), "Something really wrong in resolve RFID intent");
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        c.a(this, newConfig);

        Logger.INSTANCE.info(ProcessActivity.class.getSimpleName(), "Orientation wan't good, now : " + newConfig.orientation);

        super.onConfigurationChanged(newConfig);

        // Acts only on a change. A rotation into a matching orientation starts the manager, and a
        // rotation out of it stops the manager. Repeated events with the same outcome do nothing.
        if (!isConfigGood && checkConfig(newConfig.orientation)) {
            isConfigGood = true;
            performManagerLaunch();
        } else if (isConfigGood && !checkConfig(newConfig.orientation)) {
            isConfigGood = false;
            AXTSdkManager.INSTANCE.stopSdkManager();
        }
    }

    /**
     * Prepares the window, locale, orientation and broadcast receiver. The SDK manager is not
     * started here but from onResume, once the orientation matches.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        c.a(this, savedInstanceState);

        Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(), "Process activity on create");
        super.onCreate(savedInstanceState);

        sdkParams = getSdkParams();

        // The AXT_LANGUAGE value, such as "fr", becomes both the process default locale and the
        // base context's resource locale, so string lookups follow it.
        if(ParametersUtils.INSTANCE.isPresent(EnumExtraParameter.AXT_LANGUAGE)) {

            String languageToLoad;

            languageToLoad = ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_LANGUAGE).toString();

            final Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            final Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A forced orientation takes precedence over the document-type preference. Any value other
        // than PORTRAIT gives landscape.
        if(ParametersUtils.INSTANCE.isPresent(EnumExtraParameter.AXT_FORCE_ORIENTATION)) {

            if(ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_FORCE_ORIENTATION) == AXTOrientation.PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            OrientationUtils.INSTANCE.getPreferredOrientationFromDocType(this, getSdkParams().getDocType());
        }

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        reloaded = false;

        // Two registrations of the same receiver, one per action. A single unregisterReceiver call
        // removes both.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(ACTION_READ));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(ACTION_END));
        if(ParametersUtils.INSTANCE.isPresent(EnumExtraParameter.AXT_FORCE_ORIENTATION)) {

            if(ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_FORCE_ORIENTATION) == AXTOrientation.PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            OrientationUtils.INSTANCE.getPreferredOrientationFromDocType(this, getSdkParams().getDocType());
        }
    }

    /**
     * Tags arrive here because the dispatch intent uses SINGLE_TOP. When the session allows RFID,
     * the intent becomes the activity's current intent and is resolved. Otherwise a "not ready"
     * string, found by resource name in the host package, is shown as a toast.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if ((Boolean) sdkParams.get(AXTSdkParameters.READ_RFID)) {
            this.setIntent(intent);
            Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(), "Receive new intent for RFID");
            resolveIntent(intent);
        } else {
            int toast_id = this.getResources().getIdentifier("com_welnolin_android_sdk_nfc_not_ready", "string", this.getPackageName());
            Toast.makeText(this, toast_id, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dispatch has to be disabled before the activity leaves the foreground. Outside RFID mode the
     * SDK manager is stopped here. During a chip read it keeps its session across the pause.
     */
    @Override
    protected void onPause() {
        c.b(this);
        Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(), "Process activity on pause");

        if ((Boolean) sdkParams.get(AXTSdkParameters.READ_RFID) && NfcAdapter.getDefaultAdapter(this) != null && readRfid) {
            NfcAdapter.getDefaultAdapter(this).disableForegroundDispatch(this);
        }
        if (!readRfid) {
            AXTSdkManager.INSTANCE.stopSdkManager();
        }
        super.onPause();
    }

    /**
     * Returning after being stopped closes this activity instead of resuming the flow.
     */
    @Override
    protected void onRestart() {
        c.c(this);
        super.onRestart();
        Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(), "Process activity on restart");
        finish();
    }

    /**
     * Launch point of the SDK flow, run on every resume. The manager starts only when the
     * orientations match; otherwise onConfigurationChanged waits for a rotation that makes them
     * match.
     */
    @Override
    protected void onResume() {
        c.d(this);
        Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(), "Process activity on resume");
        super.onResume();

        if (checkConfig(getResources().getConfiguration().orientation)) {
            isConfigGood = true;
            performManagerLaunch();
        } else {
            isConfigGood = false;
        }
    }

    /**
     * Stops listening for broadcasts and, in RFID mode, stops the manager that onPause left
     * running. It also sets reloaded so the next launch starts a fresh session.
     */
    @Override
    protected void onStop() {
        c.f(this);
        Logger.INSTANCE.debug(ProcessActivity.class.getSimpleName(), "Process activity on stop");

        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.unregisterReceiver(messageReceiver);
        if (readRfid) AXTSdkManager.INSTANCE.stopSdkManager();
        reloaded = true;
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        c.a(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        c.a(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        c.e(this);
        super.onStart();
    }
}
