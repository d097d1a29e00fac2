/*
 * Runs the step of a capture flow that reads a document's RFID chip over NFC. configure prepares
 * the view, offers to turn on NFC when it is off, broadcasts ACTION_READ and fires the
 * configuration-done event. capture registers this handler with the NFC extract plugin and starts
 * it with the activity and the BAC value. The plugin callbacks then update the per-step tags on
 * screen, fill the chip document in sdkContext and fire capture-done, after which analyze
 * reformats the dates and finalizeHandler hands sdkContext to the listener. An optional timeout
 * marks the chip REFUSED, and skipping sets sdkContext to null so that the done, failed and
 * timeout paths, which check it, do nothing.
 */
package com.welnolin.android.smartsdk.handlers.chiphandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.widget.Toast;

import com.welnolin.android.smartsdk.bean.AXTSdkConf;
import com.welnolin.android.smartsdk.bean.AXTSdkContext;
import com.welnolin.android.smartsdk.bean.EnumRfidReadStep;
import com.welnolin.android.smartsdk.enums.EnumExtraParameter;
import com.welnolin.android.smartsdk.exception.CaptureApiException;
import com.welnolin.android.smartsdk.handlers.AXTAbstractHandler;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentChip;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentChipResult;
import com.welnolin.android.smartsdk.interfaces.bean.EnumCaptureException;
import com.welnolin.android.smartsdk.manager.AXTSdkManager;
import com.welnolin.android.smartsdk.manager.ExceptionManager;
import com.welnolin.android.smartsdk.plugins.chipextractdata.AXTNFCExtractDataPlugin;
import com.welnolin.android.smartsdk.plugins.chipextractdata.IAXTNFCExtractDataPluginListener;
import com.welnolin.android.smartsdk.services.view.IViewServiceNotifier;
import com.welnolin.android.smartsdk.services.view.ViewService;
import com.welnolin.android.smartsdk.task.chipextractdata.AsyncPassportCreate;
import com.welnolin.android.smartsdk.task.chipextractdata.AsyncPassportDecodification;
import com.welnolin.android.smartsdk.utils.AXTDateUtils;
import com.welnolin.android.smartsdk.utils.Logger;
import com.welnolin.android.smartsdk.utils.ParametersUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.ds.ef.err.LogicViolationError;

import java.util.HashMap;
import java.util.Map;

import org.jmrtd.lds.DG11File;
import org.jmrtd.lds.DG1File;

/**
 * The capture handler for the RFID reading.
 */
@SuppressWarnings("JavaDoc")
public final class AXTChipHandler extends AXTAbstractHandler implements IViewServiceNotifier, IAXTNFCExtractDataPluginListener {
    /**
     * The activity used for dialogs, toasts, resource lookups, starting settings screens and local
     * broadcasts; the same object is also passed to the superclass.
     */
    private Activity context;
    /**
     * Optional read timeout. It is null until startTimer runs and again after stopTimer, so
     * stopTimer can be called any number of times.
     */
    private CountDownTimer waitTimer;

    /**
     * Default constructor.
     *
     * @param context    the context
     * @param sdkContext the SDK configuration to use
     */
    public AXTChipHandler(Activity context, AXTSdkConf sdkContext) {
        super(context, sdkContext);
        this.context = context;
    }

    @Override
    public void capture() {
        // The listener is registered before the plugin starts, so its initialized, started, done
        // and failed callbacks reach this handler. The activity and BAC value are handed over
        // under the keys CONTEXT and BAC.
        Logger.INSTANCE.info("AXTChipHandler", "Waiting the chip detection.");

        // Skip presses reach onSkipVerso through the view notifier that configure registers, so
        // configure has to run first.
        ViewService.INSTANCE.addSkipButton();

        AXTNFCExtractDataPlugin.INSTANCE.registerNFCExtractDataPluginListener(this);

        Map<String, Object> values = new HashMap<>();
        values.put("CONTEXT", this.context);
        values.put("BAC", super.sdkContext.getBac());
        AXTNFCExtractDataPlugin.INSTANCE.processWithParams(values);
    }

    @Override
    public void configure() {
        // start timer if timer parameter is present
        if (ParametersUtils.INSTANCE.isPresent(EnumExtraParameter.AXT_READ_RFID_TIMER)) {
            this.startTimer();
        }

        Logger.INSTANCE.info("AXTChipHandler", "Initialization for reading the passport chip.");

        ViewService.INSTANCE.registerViewServiceNotifier(this);

        ViewService.INSTANCE.cleanAllView();
        ViewService.INSTANCE.deleteCameraView();
        ViewService.INSTANCE.hideMask();
        ViewService.INSTANCE.addLogoView();

        // Asking to activate NFC if deactivated.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this.context);
        // A null adapter means the device has no NFC. In that case, and when NFC is already on, no
        // prompt is shown and the step goes straight on.
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            AlertDialog.Builder alertbox = new AlertDialog.Builder(this.context);
            // Labels are looked up by resource name at runtime, so the host application supplies
            // the texts; getIdentifier returns 0 when no such string exists.
            alertbox.setPositiveButton(this.context.getResources().getIdentifier("com_welnolin_android_sdk_rfid_nfc_not_activate_yes", "string", this.context.getPackageName()), new DialogInterface.OnClickListener() {
                // Yes
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_NFC_SETTINGS only exists from API 16 (JELLY_BEAN), so older devices
                    // are sent to the wireless settings screen instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        AXTChipHandler.this.context.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                    } else {
                        AXTChipHandler.this.context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                }
            });
            alertbox.setNegativeButton(this.context.getResources().getIdentifier("com_welnolin_android_sdk_rfid_nfc_not_activate_no", "string", this.context.getPackageName()), new DialogInterface.OnClickListener() {
                // No
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Refusing to turn on NFC ends the step the same way as the skip button: the
                    // listener receives a null context.
                    AXTChipHandler.this.onSkipVerso();
                }
            });

            alertbox.setTitle(this.context.getResources().getIdentifier("com_welnolin_android_sdk_rfid_nfc_not_activate_title", "string", this.context.getPackageName()));
            alertbox.setMessage(this.context.getResources().getIdentifier("com_welnolin_android_sdk_rfid_nfc_not_activate", "string", this.context.getPackageName()));
            // Not cancelable, so the dialog only closes through one of its two buttons.
            alertbox.setCancelable(false);
            alertbox.create().show();
        }

        // Sent in-process through LocalBroadcastManager; the same action is sent again when
        // passport decoding fails.
        Intent intent = new Intent("ACTION_READ");
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);

        // LogicViolationError means the state machine does not accept this event in its current
        // state. The SDK is then exited with FSM_LOGICAL_ERROR, the same handling used by every
        // fire call in this class.
        try {
            super.fireOnConfigurationDone();
        } catch (LogicViolationError fsmException) {
            Logger.INSTANCE.error("AXTChipHandler", "Logical error when firing on configuration done.");
            CaptureApiException captureException = new CaptureApiException("Logical error when firing on configuration done." , fsmException, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    @Override
    public void finalizeHandler() {
        // Only when the listener is the SDK manager is the context stored in its own merged-result
        // map under the key SDK_RFID before it is handed over.
        if (super.handlerListener instanceof AXTSdkManager) {
            Map<String, AXTSdkContext> mapSdkContext = new HashMap<>();
            mapSdkContext.put("SDK_RFID", super.sdkContext);
            super.sdkContext.setMapMergedResult(mapSdkContext);
        }
        // The listener is notified before stopHandler runs.
        super.handlerListener.onHandlerCompleted(super.sdkContext);
        super.stopHandler();
    }

    @Override
    public void verify() {
        // Nothing is checked for the chip step, so the verification-done event is fired at once.
        try {
            super.fireOnVerificationDone();
        } catch (LogicViolationError fsmException) {
            Logger.INSTANCE.error("AXTChipHandler", "Logical error when firing on verify done.");
            CaptureApiException captureException = new CaptureApiException("Logical error when firing on verify done." , fsmException, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    @Override
    public void displayAnalyzeResult() {
        // Nothing to do
    }

    @Override
    public void displayVerifyResult() {
        // Nothing to do
    }

    @Override
    public void onStartButton() {
        // Nothing to do
    }

    @Override
    public void onAnalyzeResultAccepted() {
        // Nothing to do
    }

    @Override
    public void onAnalyzeResultDeclined() {
        // Nothing to do
    }

    @Override
    public void onVerifyResultaccepted() {
        // Nothing to do
    }

    @Override
    public void onVerifyResultDeclined() {
        // Nothing to do
    }

    @Override
    public void onToggleFlash() {
        // Nothing to do
    }

    @Override
    public void onManualClick() {
        // Nothing to do
    }

    @Override
    public void onSkipVerso() {
        // The skip button is removed first and all views are cleared before control goes back to
        // the listener.
        ViewService.INSTANCE.removeSkipButton();
        ViewService.INSTANCE.cleanAllView();
        // A null context tells the listener that no chip was read. It also makes the done, failed
        // and timeout paths ignore any result that arrives later.
        this.sdkContext = null; // no chip reading
        super.handlerListener.onHandlerCompleted(this.sdkContext);
    }

    @Override
    public void onNFCExtractDataInitialized() {
        // Shows the scan prompt for the RFID type held in the context. The skip button is added
        // back because the views were just cleared.
        ViewService.INSTANCE.removeAllViews();
        ViewService.INSTANCE.displayScanRfidChip(this.sdkContext.getRfidType());
        ViewService.INSTANCE.addSkipButton();
    }

    @Override
    public void onNFCExtractDataDone(Map<String, Object> value) {
        // If the step was skipped, sdkContext is null and the extracted data is dropped without
        // firing any event.
        if (this.sdkContext != null) {
            // FILE1 holds the DG1 data group, which builds the document; FILE11 (DG11) adds extra
            // fields only when the plugin provided it.
            AXTDocumentChip docTmp = new AXTDocumentChip((DG1File) value.get("FILE1"));

            if (value.containsKey("FILE11")) {
                docTmp.setExtraInformations((DG11File) value.get("FILE11"));
            }

            this.sdkContext.setDocumentRfid(docTmp);
            // The document is marked OK as soon as DG1 has been parsed, before the image is
            // checked.
            this.sdkContext.getDocumentRfid().setChipValidity(AXTDocumentChipResult.OK);

            // The IMAGE value is expected to be a map; a null map counts as a failed read.
            Map<String, Object> imageMap = (Map<String, Object>) value.get("IMAGE");
            // Fill images result if present
            if (imageMap == null) {
                // Without an image map, the READ_TAGS step is shown as failed, a read-error toast
                // appears, and the document read so far is replaced with an empty one.
                ViewService.INSTANCE.activateFailTagRFID(EnumRfidReadStep.READ_TAGS);
                Toast.makeText(this.context, this.context.getResources().getIdentifier("com_welnolin_android_sdk_rfid_nfc_read_error", "string", this.context.getPackageName()), Toast.LENGTH_LONG).show();
                this.sdkContext.setDocumentRfid(new AXTDocumentChip());
            } else if (imageMap.containsKey("BITMAP")) {
                this.sdkContext.setRfidImage((Bitmap) imageMap.get("BITMAP"));
            }

            try {
                // Capture-done is fired in all three image cases, so analyze runs next whatever
                // happened with the image.
                super.fireOnCaptureDone();
            } catch (LogicViolationError fsmException) {
                Logger.INSTANCE.error("AXTChipHandler", "Logical error when firing on analyze failed.");
                CaptureApiException captureException = new CaptureApiException("Logical error when firing on analyze failed." , fsmException, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(captureException);
            }
        }
    }

    @Override
    public void onNFCExtractDataFailed(AsyncPassportCreate.ErrorNFC error) {
        if (this.sdkContext != null) {
            // Stopping the timer here keeps the timeout from firing a second capture-done after
            // this failure.
            stopTimer();
            Logger.INSTANCE.warn("AXTChipHandler", "Fail to extract data on NFC => " + error);

            switch (error) {
                // A refused BAC gets its own message; card-service errors and other errors share
                // the generic read-error message.
                case BAC_DENIED:
                    ViewService.INSTANCE.activateFailTagRFID(EnumRfidReadStep.READ_TAGS);
                    Toast.makeText(this.context, this.context.getResources().getIdentifier("com_welnolin_android_sdk_rfid_nfc_read_refused", "string", this.context.getPackageName()), Toast.LENGTH_LONG).show();
                    break;

                case CARD_SERVICE:
                case OTHER:
                    ViewService.INSTANCE.activateFailTagRFID(EnumRfidReadStep.READ_TAGS);
                    Toast.makeText(this.context, this.context.getResources().getIdentifier("com_welnolin_android_sdk_rfid_nfc_read_error", "string", this.context.getPackageName()), Toast.LENGTH_LONG).show();
                    break;
            }

            // Whatever the error, the result is an empty document marked REFUSED, the same result
            // the timeout produces.
            this.sdkContext.setDocumentRfid(new AXTDocumentChip());
            this.sdkContext.getDocumentRfid().setChipValidity(AXTDocumentChipResult.REFUSED);

            try {
                super.fireOnCaptureDone();
            } catch (LogicViolationError fsmException) {
                Logger.INSTANCE.error("AXTChipHandler", "Logical error when firing on analyze failed.");
                CaptureApiException captureException = new CaptureApiException("Logical error when firing on analyze failed." , fsmException, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(captureException);
            }
        }
    }

    @Override
    public void onNFCExtractDataStarted() {
        // Once reading has started, the timeout is cancelled so a slow read is not cut off.
        stopTimer();

        ViewService.INSTANCE.removeAllViews();
        // The scan prompt is replaced by the progress display, all step tags are reset, and a
        // spinner is shown on the tag-reading step.
        ViewService.INSTANCE.displayInitRfidReadProgress();
        ViewService.INSTANCE.hideallTagRFID();
        ViewService.INSTANCE.activateSpinnerLoadingRFID(EnumRfidReadStep.READ_TAGS);
    }

    @Override
    public void onNFCDecodeImageDone() {
        // A decoded image also marks the VERIFICATION step OK, and analyze marks it again when a
        // document is present.
        ViewService.INSTANCE.activateOKTagRFID(EnumRfidReadStep.DECODE_IMAGE);
        ViewService.INSTANCE.activateOKTagRFID(EnumRfidReadStep.VERIFICATION);
    }

    @Override
    public void onNFCDecodeImageFailed() {
        ViewService.INSTANCE.activateFailTagRFID(EnumRfidReadStep.DECODE_IMAGE);
    }

    @Override
    public void onNFCDecodeImageStarted() {
        ViewService.INSTANCE.activateSpinnerLoadingRFID(EnumRfidReadStep.DECODE_IMAGE);
    }

    @Override
    public void onNFCDecodePassportDone() {
        ViewService.INSTANCE.activateOKTagRFID(EnumRfidReadStep.DECODE_INFO);
    }

    @Override
    public void onNFCDecodePassportFailed(AsyncPassportDecodification.ErrorDecode errorDecode) {
        Logger.INSTANCE.warn("AXTChipHandler", "Failed to decode data on NFC => " + errorDecode);
        // The four listed decode errors all show the generic read-error toast; any other value
        // reaches default and shows no toast.
        switch (errorDecode) {
            case IO:
            case CERTIFICATE:
            case ALGORITHM:
            case OTHER:
                Toast.makeText(this.context, this.context.getResources().getIdentifier("com_welnolin_android_sdk_rfid_nfc_read_error", "string", this.context.getPackageName()), Toast.LENGTH_LONG).show();
                break;

            default:
                break;
        }

        ViewService.INSTANCE.activateFailTagRFID(EnumRfidReadStep.DECODE_INFO);

        // Sends the same in-process ACTION_READ broadcast as configure.
        Intent intent = new Intent("ACTION_READ");
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    @Override
    public void onNFCDecodePassportStared() {
        // Decoding only starts after the tags have been read, so READ_TAGS is marked OK here.
        ViewService.INSTANCE.activateOKTagRFID(EnumRfidReadStep.READ_TAGS);
        ViewService.INSTANCE.activateSpinnerLoadingRFID(EnumRfidReadStep.DECODE_INFO);
    }

    /**
     * Marks the RFID steps and reformats the chip dates, then fires the analyze done event.
     */
    @Override
    public void analyze() {
        // Expects a non-null sdkContext. With no chip document, all four steps are shown as
        // failed.
        if (this.sdkContext.getDocumentRfid() == null) {
            ViewService.INSTANCE.activateFailTagRFID(EnumRfidReadStep.READ_TAGS);
            ViewService.INSTANCE.activateFailTagRFID(EnumRfidReadStep.DECODE_INFO);
            ViewService.INSTANCE.activateFailTagRFID(EnumRfidReadStep.DECODE_IMAGE);
            ViewService.INSTANCE.activateFailTagRFID(EnumRfidReadStep.VERIFICATION);
        } else {
            // Updating the date format
            try {
                // Both dates are in one try block, so if the birth date cannot be converted the
                // expiry date is left unconverted too. Any field that fails keeps its raw chip
                // value, and the failure is only logged.
                String birthDate = this.sdkContext.getDocumentRfid().getField(AXTDocumentChip.AxtField.BIRTH_DATE);
                this.sdkContext.getDocumentRfid().addField(AXTDocumentChip.AxtField.BIRTH_DATE.name(), AXTDateUtils.convertStringBruteDateToFormatDate(birthDate));
                String expiryDate = this.sdkContext.getDocumentRfid().getField(AXTDocumentChip.AxtField.EXPIRATION_DATE);
                this.sdkContext.getDocumentRfid().addField(AXTDocumentChip.AxtField.EXPIRATION_DATE.name(), AXTDateUtils.convertStringBruteDateToFormatDate(expiryDate));
            } catch (Exception e) {
                Logger.INSTANCE.info("AXTChipHandler", "Unable to convert dates.");
            }

            // VERIFICATION is marked OK only when a document exists, even one emptied by a failed
            // read.
            ViewService.INSTANCE.activateOKTagRFID(EnumRfidReadStep.VERIFICATION);
        }

        try {
            // Analyze-done is fired on both branches, so the flow goes on even when nothing was
            // read.
            super.fireOnAnalyzeDone();
        } catch (LogicViolationError fsmException) {
            Logger.INSTANCE.error("AXTChipHandler", "Logical error when firing on analyze done.");
            CaptureApiException captureException = new CaptureApiException("Logical error when firing on analyze done." , fsmException, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    /**
     * No analyze display is needed.
     */
    @Override
    public void isAnalyzeDisplayRequired() {
        try {
            // The chip step never shows an analyze screen, so the state machine is always told to
            // skip it.
            super.fireNoNeedAnalyzeDisplay();
        } catch (LogicViolationError fsmException) {
            Logger.INSTANCE.error("AXTChipHandler", "Logical error when firing on isAnalyzeDisplayRequired done.");
            CaptureApiException captureException = new CaptureApiException("Logical error when firing on isAnalyzeDisplayRequired done." , fsmException, EnumCaptureException.FSM_LOGICAL_ERROR);

            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    /**
     * No verify display is needed.
     */
    @Override
    public void isVerifyDisplayRequired() {
        try {
            // The verify display is skipped in the same way as the analyze display.
            super.fireNoNeedVerifyDisplay();
        } catch (LogicViolationError fsmException) {
            Logger.INSTANCE.error("AXTChipHandler", "Logical error when firing on isVerifyDisplayRequired done.");
            CaptureApiException captureException = new CaptureApiException("Logical error when firing on isVerifyDisplayRequired done." , fsmException, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    /**
     * Start the timer
     */
    public void startTimer() {
        // The AXT_READ_RFID_TIMER parameter is in seconds and must be stored as an Integer for
        // this cast to work; for example, 30 gives a 30000 ms countdown. Ticks come every 2000 ms
        // but do nothing.
        this.waitTimer = new CountDownTimer((Integer) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_READ_RFID_TIMER) * 1000, 2000L) {
            @Override
            public void onFinish() {
                // When the countdown ends after a skip, the context is null and nothing happens.
                // Otherwise an empty REFUSED document is stored and capture-done is fired, as on a
                // read failure.
                if (AXTChipHandler.this.sdkContext != null) {
                    AXTChipHandler.this.sdkContext.setDocumentRfid(new AXTDocumentChip());
                    AXTChipHandler.this.sdkContext.getDocumentRfid().setChipValidity(AXTDocumentChipResult.REFUSED);
                    try {
                        AXTChipHandler.this.fireOnCaptureDone();
                    } catch (LogicViolationError fsmException) {
                        Logger.INSTANCE.error("AXTChipHandler", "Logical error when firing on analyze failed.");
                        CaptureApiException captureException = new CaptureApiException("Logical error when firing on analyze failed." , fsmException, EnumCaptureException.FSM_LOGICAL_ERROR);
                        ExceptionManager.INSTANCE.exitSdkWithException(captureException);
                    }
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Nothing to do.
            }
        };

        this.waitTimer.start();
    }

    /**
     * Stop the timer.
     */
    public void stopTimer() {
        // The null guard lets this run even when no timer was started, for example when the timer
        // parameter is absent.
        if (this.waitTimer != null) {
            this.waitTimer.cancel();
        }
        // The field is cleared so a cancelled timer is not reused; startTimer always creates a new
        // one.
        this.waitTimer = null;
    }
}
