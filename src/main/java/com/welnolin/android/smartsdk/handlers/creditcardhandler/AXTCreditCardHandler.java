/*
 * Drives a credit-card capture session: the base handler calls its lifecycle steps (configure,
 * capture, verify, analyze, display, finalize), and each step answers by firing a state-machine
 * event. configure starts an asynchronous card-reader init task, and its onCardIODone callback
 * fires configuration done. capture registers this handler for camera previews, and each valid
 * preview frame goes as an image to the card reader plugin, whose result comes back in
 * onCardIODone. That callback fills the shared sdkContext with document fields, crop, contour and
 * source image and fires capture done, or shows zoom or move-closer hints. Every fire call is
 * wrapped so that a LogicViolationError exits the SDK with an FSM_LOGICAL_ERROR exception.
 */
package com.welnolin.android.smartsdk.handlers.creditcardhandler;

import android.app.Activity;
import android.os.AsyncTask;

import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.reiki.utils.Image;
import com.welnolin.android.smartsdk.bean.AXTCardReaderResult;
import com.welnolin.android.smartsdk.bean.AXTImageStatus;
import com.welnolin.android.smartsdk.bean.AXTQuad;
import com.welnolin.android.smartsdk.bean.AXTSdkConf;
import com.welnolin.android.smartsdk.bean.AXTSdkContext;
import com.welnolin.android.smartsdk.bean.AXTVerifyImageResult;
import com.welnolin.android.smartsdk.bean.EnumUiMessage;
import com.welnolin.android.smartsdk.bean.enums.AXTOrientation;
import com.welnolin.android.smartsdk.bean.enums.AXTSdkParameters;
import com.welnolin.android.smartsdk.enums.EnumExtraParameter;
import com.welnolin.android.smartsdk.exception.CaptureApiException;
import com.welnolin.android.smartsdk.handlers.AXTAbstractHandler;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentAbstract;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentCreditCard;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentValidityResult;
import com.welnolin.android.smartsdk.interfaces.bean.EnumCaptureException;
import com.welnolin.android.smartsdk.manager.AXTSdkManager;
import com.welnolin.android.smartsdk.manager.ExceptionManager;
import com.welnolin.android.smartsdk.plugins.creditcardreader.AXTCreditCardReaderPlugin;
import com.welnolin.android.smartsdk.plugins.creditcardreader.IAXTCreditCardReaderPluginListener;
import com.welnolin.android.smartsdk.plugins.verifyimage.IAXTVerifyImagePluginListener;
import com.welnolin.android.smartsdk.services.autofocus.AutoFocusService;
import com.welnolin.android.smartsdk.services.camera.ICameraPreviewCallback;
import com.welnolin.android.smartsdk.services.cardio.ICardIOCallback;
import com.welnolin.android.smartsdk.services.message.MessageService;
import com.welnolin.android.smartsdk.services.sensor.ISensorCallback;
import com.welnolin.android.smartsdk.services.sensor.SensorService;
import com.welnolin.android.smartsdk.services.smartcrop.SmartCropService;
import com.welnolin.android.smartsdk.services.view.IViewServiceNotifier;
import com.welnolin.android.smartsdk.services.view.ViewService;
import com.welnolin.android.smartsdk.task.creditcardreader.InitCardIOTask;
import com.welnolin.android.smartsdk.utils.AXTImageUtils;
import com.welnolin.android.smartsdk.utils.CameraUtils;
import com.welnolin.android.smartsdk.utils.Logger;
import com.welnolin.android.smartsdk.utils.MaskUtils;
import com.welnolin.android.smartsdk.utils.ParametersUtils;

import au.com.ds.ef.err.LogicViolationError;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Handler capturing credit cards.
 */
public final class AXTCreditCardHandler extends AXTAbstractHandler implements ISensorCallback,
        ICameraPreviewCallback, IViewServiceNotifier, IAXTCreditCardReaderPluginListener, ICardIOCallback,
        IAXTVerifyImagePluginListener {

    /**
     * Log tag for most messages here; several error logs in this class pass the literal
     * "AXTImageHandler" instead.
     */
    private static final String TAG = "AXTCreditCardHandler";

    /**
     * Current torch state, starting off. onToggleFlash flips it only after the camera call
     * succeeds, so the first toggle turns the flash on.
     */
    private boolean isTorchEnabled = false;
    /**
     * Holds the most recently started card-reader init task; configure and each decline path
     * replace it with a new task.
     */
    private AsyncTask<Void, Void, Void> cardIOInitTask;

    /**
     * Starts true and is set back to true whenever an analyze or verify result is declined.
     */
    private boolean waitingForMask = true;

    /**
     * Instantiates a new AXT credit card handler.
     *
     * @param context the context
     * @param conf    the sdk conf to apply
     */
    public AXTCreditCardHandler(Activity context, AXTSdkConf conf) {
        super(context, conf);
    }

    /**
     * Unregisters the preview before firing, so no further frames reach the card reader while the
     * state machine moves past capture. It also marks the context as coming from the preview.
     */
    private void fireCaptureDone() {
        try {
            cameraService.unregisterPreview();
            sdkContext.setPreview(true);
            fireOnCaptureDone();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on capture done.");
            CaptureApiException captureException = new CaptureApiException(
                    "Logical error when firing on capture done.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    /**
     * True only for exactly one entry: an empty table or one with two fields both give false.
     */
    private boolean hasOneField(Hashtable<String, String> fields) {
        return (fields.size() == 1);
    }

    /**
     * Converts the source image to RGBA before analyze done fires. If conversion throws, the error
     * is only logged and the unconverted image stays in the context; the mask is still hidden and
     * analyze done still fires.
     */
    @Override
    public void analyze() {
        try {
            Image convertImage =
                    SmartCropService.INSTANCE.convertImageToRGBA(sdkContext.getImageSource(), true);
            sdkContext.setImageSource(convertImage);
        } catch (NativeException e) {
            Logger.INSTANCE.error(TAG, "Error on convert image to RGBA");
        }
        ViewService.INSTANCE.hideMask();
        skipAnalyze();
    }

    /**
     * Wraps the no-verification-display event so that a state-machine logic error ends the SDK
     * instead of propagating.
     */
    private void noNeedVerifyDisplay() {
        try {
            fireNoNeedVerifyDisplay();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing no need verification display.");
            CaptureApiException captureException = new CaptureApiException(
                    "Logical error when firing no need verification display.", e,
                    EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    /**
     * Fires analyze done directly; no further image analysis is done here.
     */
    private void skipAnalyze() {
        try {
            fireOnAnalyzeDone();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on analyze done.");
            CaptureApiException captureException = new CaptureApiException(
                    "Logical error when firing on analyze done.", e,
                    EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    /**
     * Order matters: the mask is reset and shown for the document type first. Registering this
     * handler for previews is what routes frames to onValidFramePreviewOk, and autofocus starts
     * last on the camera that is already previewing. The flash button is shown only when the
     * camera supports a flash.
     */
    @Override
    public void capture() {
        ViewService.INSTANCE.resetMask(conf.getDocumentType());
        ViewService.INSTANCE.showMask();
        if (cameraService.supportFlashLight()) {
            ViewService.INSTANCE.showFlashButton();
        }

        cameraService.setPreviewCallback(cameraService);
        ViewService.INSTANCE.listenForTouchScreenForAutofocus(cameraService);
        cameraService.registerPreview(this);
        AutoFocusService.INSTANCE.startAutoFocus(cameraService.mCamera);
    }

    /**
     * Registers this handler as view notifier so flash and button callbacks reach it. Sensors are
     * initialised only on devices that support them, and a failure exits the SDK. Configuration
     * done is not fired here: it is deferred to onCardIOInitDone, the callback of the init task
     * started on the thread pool.
     */
    @Override
    public void configure() {
        ViewService.INSTANCE.registerViewServiceNotifier(this);
        ViewService.INSTANCE.addLogoView();
        if (SensorService.INSTANCE.deviceSupportSensor(context)) {
            try {
                SensorService.INSTANCE.initSensorService(context);
            } catch (CaptureApiException e) {
                Logger.INSTANCE.error(TAG, "Error when initializing/starting accelerometers");
                ExceptionManager.INSTANCE.exitSdkWithException(e);
            }
        }

        Logger.INSTANCE.debug(TAG, "Début de l'initialisation du service cardio.");
        cardIOInitTask = new InitCardIOTask(this);
        // Runs on the shared thread-pool executor rather than the default serial one; the null
        // argument is the task's empty parameter array.
        cardIOInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
        ViewService.INSTANCE.initMask(conf.getDocumentType());
        if (cameraService.supportFlashLight()) {
            ViewService.INSTANCE.addFlashButton();
        }
    }

    /**
     * Shows the smart-crop result only when EXTRACT_DATA and the AXT_DISPLAY_CROPPED_IMAGE extra
     * parameter are both true; otherwise it shows the card-reader result. Both values must be
     * non-null, since the casts unbox them.
     */
    @Override
    public void displayAnalyzeResult() {
        if ((boolean) conf.get(AXTSdkParameters.EXTRACT_DATA)
                && (Boolean)
                ParametersUtils.INSTANCE.getExtraParameter(
                        EnumExtraParameter.AXT_DISPLAY_CROPPED_IMAGE)) {
            ViewService.INSTANCE.displaySmartCropResult(sdkContext);
        } else {
            ViewService.INSTANCE.displayCardIOResult(sdkContext);
        }
    }

    /**
     * Verification display always uses the smart-crop view, whatever the configuration.
     */
    @Override
    public void displayVerifyResult() {
        ViewService.INSTANCE.displaySmartCropResult(sdkContext);
    }

    /**
     * The merged-result map, with this context under "SDK_RECTO", is set only when the listener is
     * an AXTSdkManager. It is set before onHandlerCompleted, so the listener already sees it. The
     * handler is stopped after the listener is notified.
     */
    @Override
    public void finalizeHandler() {
        MessageService.INSTANCE.stop();
        if (handlerListener instanceof AXTSdkManager) {
            Map<String, AXTSdkContext> contexts = new HashMap<String, AXTSdkContext>();
            contexts.put("SDK_RECTO", sdkContext);
            sdkContext.setMapMergedResult(contexts);
        }
        handlerListener.onHandlerCompleted(sdkContext);
        stopHandler();
    }

    /**
     * Clears all views first. Analyze display is needed only when displayResult and extractData
     * are both true; any other combination fires the no-display event.
     */
    @Override
    public void isAnalyzeDisplayRequired() {
        ViewService.INSTANCE.cleanAllView();
        if (conf.isDisplayResult() && conf.isExtractData()) {
            try {
                fireNeedAnalyzeDisplay();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing need analyze display.");
                CaptureApiException captureException = new CaptureApiException(
                        "Logical error when firing need analyze display.", e,
                        EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(captureException);
            }
        } else {
            try {
                fireNoNeedAnalyzeDisplay();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing no need analyze display.");
                CaptureApiException captureException = new CaptureApiException(
                        "Logical error when firing no need analyze display.", e,
                        EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(captureException);
            }
        }
    }

    /**
     * Removes the capture-time UI and stops fixed-rate autofocus before deciding. When extracting
     * data, verification display is skipped whatever displayResult says. Otherwise displayResult
     * alone decides: extract=false with display=true needs display, and both false skips it.
     */
    @Override
    public void isVerifyDisplayRequired() {
        ViewService.INSTANCE.hideManualButton();
        ViewService.INSTANCE.removeComputeEdgesLog();
        ViewService.INSTANCE.removeQuad();
        MessageService.INSTANCE.removeMessage();
        AutoFocusService.INSTANCE.stopAutofocusAtFixedRate();

        if (conf.isExtractData()) {
            noNeedVerifyDisplay();
        } else {
            if (conf.isDisplayResult()) {
                try {
                    fireNeedVerifyDisplay();
                } catch (LogicViolationError e) {
                    Logger.INSTANCE.error(TAG, "Logical error when firing need verification display.");
                    CaptureApiException captureException = new CaptureApiException(
                            "Logical error when firing need verification display.", e,
                            EnumCaptureException.FSM_LOGICAL_ERROR);
                    ExceptionManager.INSTANCE.exitSdkWithException(captureException);
                }
            } else {
                noNeedVerifyDisplay();
            }
        }
    }

    /**
     * Forwards the user's acceptance of the analyze result to the state machine.
     */
    @Override
    public void onAnalyzeResultAccepted() {
        try {
            fireAnalyzeResultAccepted();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when accepting analyze result.");
            CaptureApiException captureException = new CaptureApiException(
                    "Logical error when accepting analyze result.", e,
                    EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    /**
     * Restarts the card-reader init task so a new capture can run. Unlike configure, it passes
     * null instead of this handler. It then resets waitingForMask and fires the declined event.
     */
    @Override
    public void onAnalyzeResultDeclined() {
        Logger.INSTANCE.debug(TAG, "Analyse Result Declined");
        // Lancement de la tache d'init.
        cardIOInitTask = new InitCardIOTask(null);
        cardIOInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);

        waitingForMask = true;

        try {
            fireAnalyzeResultDeclined();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when declining analyze result.");
            CaptureApiException captureException = new CaptureApiException(
                    "Logical error when declining analyze result.", e,
                    EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    /**
     * Callback of the init task started in configure; firing configuration done here is what lets
     * the state machine move on to capture.
     */
    @Override
    public void onCardIOInitDone() {
        try {
            Logger.INSTANCE.debug(TAG, "Fin de l'init (configure)");
            fireOnConfigurationDone();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on configuration done.");
            CaptureApiException captureException = new CaptureApiException(
                    "Logical error when firing on configuration done.", e,
                    EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    /**
     * Interface callbacks with no action in credit-card capture: init notification, movement,
     * skip-verso, start and manual buttons.
     */
    @Override
    public void onCardIOInitialized() {}

    @Override
    public void onMovement(boolean b) {}

    @Override
    public void onSkipVerso() {}

    @Override
    public void onStartButton() {}

    /**
     * The button is updated with the state before the flip, then the flag is inverted. For
     * example, false starts the flash, calls toggleFlashButton(false) and leaves the flag true.
     * Any exception is logged and leaves the flag unchanged.
     */
    @Override
    public void onToggleFlash() {
        try {
            if (isTorchEnabled) {
                cameraService.stopFlashLight();
            } else {
                cameraService.startFlashLight();
            }
            ViewService.INSTANCE.toggleFlashButton(isTorchEnabled);
            isTorchEnabled = !isTorchEnabled;
        } catch (Exception exception) {
            Logger.INSTANCE.error(TAG, "Exception lors du toggle du fash : ", exception);
        }
    }

    @Override
    public void onManualClick() {}

    /**
     * Handles one card-reader result per preview frame. If the quad is null, or
     * calculateScreenPositionInPreview rejects it, only the trailing logs run and capture goes on
     * with later frames.
     */
    @Override
    public void onCardIODone(Map<String, Object> mapResult) {
        Logger.INSTANCE.debug(TAG, "Result from cardIO");
        AXTCardReaderResult creditCardIOResult = (AXTCardReaderResult) mapResult
                .get("RESULT_CARD_READER");
        if (creditCardIOResult.getQuad() != null) {
            // Converts the detected quad into mask coordinates for the overlay. The mask follows
            // the card at once only when AXT_CROP_ASAP is set; otherwise it is updated only on a
            // successful capture.
            AXTQuad quad =
                    MaskUtils.INSTANCE.initializeMaskInfoWithAXTQuad(creditCardIOResult.getQuad(), context);
            if ((boolean)
                    ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_CROP_ASAP)) {
                ViewService.INSTANCE.updateMask(quad);
            }

            if (cameraService.calculateScreenPositionInPreview(
                    cameraService.getPreviewSize(), creditCardIOResult.getQuad())) {
                Logger.INSTANCE.debug(TAG, "Quad       => " + creditCardIOResult.getQuad());

                // Width is the horizontal span of the top edge: left-top x 100 and right-top x 700
                // give 600.
                int widthCC =
                        creditCardIOResult.getQuad().getRightTop().x
                                - creditCardIOResult.getQuad().getLeftTop().x;
                // Height is the vertical span of the right edge: right-top y 200 and right-bottom
                // y 580 give 380.
                int heightCC =
                        creditCardIOResult.getQuad().getRightBottom().y
                                - creditCardIOResult.getQuad().getRightTop().y;
                Logger.INSTANCE.info(TAG, "Taille de la CB = " + widthCC + "/" + heightCC);

                // Reader data is used when extraction is on, or when the result is unusable.
                // Otherwise a usable result is taken only as a crop, in the else-if branch below.
                if (conf.isExtractData() || !creditCardIOResult.isUsable()) {
                    // Without a number nothing is stored and capture does not end for this frame.
                    if (creditCardIOResult.getNumber() != null) {
                        AXTDocumentAbstract document = new AXTDocumentCreditCard();
                        document.setDocumentType("CREDIT_CARD_DOC");

                        Logger.INSTANCE.debug(TAG, "Usable     => " + creditCardIOResult.isUsable());
                        // An unusable read still builds a document, marked INVALID rather than
                        // VALID.
                        if (creditCardIOResult.isUsable()) {
                            document.setDocumentValidity(AXTDocumentValidityResult.VALID);
                        } else {
                            document.setDocumentValidity(AXTDocumentValidityResult.INVALID);
                        }
                        // Only the last digits of the card number are logged
                        String cardNumber = creditCardIOResult.getNumber();
                        // Logs only the last four characters: "4111222233334444" gives "****4444";
                        // a number of four characters or fewer logs just "****".
                        Logger.INSTANCE.debug(TAG, "Number     => " + (cardNumber.length() > 4
                                ? "****" + cardNumber.substring(cardNumber.length() - 4) : "****"));
                        document.addField(AXTDocumentCreditCard.AxtField.PAYMENT_CARD_NUMBER.name(),
                                creditCardIOResult.getNumber());

                        Logger.INSTANCE.debug(TAG, "Complete     => " + creditCardIOResult.isComplete());
                        // Only a complete read (with expiry) fills the context and ends capture.
                        // An incomplete read leaves the document unused and waits for another
                        // frame.
                        if (creditCardIOResult.isComplete()) {
                            document.addField(AXTDocumentCreditCard.AxtField.EXPIRATION_MONTH.name(),
                                    creditCardIOResult.getExpiryMonth() + "");
                            document.addField(AXTDocumentCreditCard.AxtField.EXPIRATION_YEAR.name(),
                                    creditCardIOResult.getExpiryYear() + "");
                            Logger.INSTANCE.debug(
                                    TAG,
                                    "Expiration => "
                                            + creditCardIOResult.getExpiryMonth()
                                            + "/"
                                            + creditCardIOResult.getExpiryYear());

                            // The context is filled before fireCaptureDone, because later steps
                            // (verify, analyze, display) read these values from it.
                            sdkContext.setDocument(document);
                            sdkContext.setImageCropped(creditCardIOResult.getCroppedImage());
                            sdkContext.setDetectionContour(creditCardIOResult.getQuad());
                            // Stores the preview image that onValidFramePreviewOk put under the
                            // same key.
                            sdkContext.setImageSource((Image) mapResult.get("IMAGE_GET_DATA"));
                            ViewService.INSTANCE.updateMask(quad);
                            fireCaptureDone();
                        }
                    }
                } else if (creditCardIOResult.isCropped()) {
                    sdkContext.setImageCropped(creditCardIOResult.getCroppedImage());
                    sdkContext.setDetectionContour(creditCardIOResult.getQuad());
                    sdkContext.setImageSource((Image) mapResult.get("IMAGE_GET_DATA"));
                    ViewService.INSTANCE.updateMask(quad);
                    fireCaptureDone();
                }


                // Minimum card width in pixels, depending on the forced orientation
                int targetWidthCC = 640;
                // Portrait mode halves the required width, from 640 to 320 pixels.
                if (ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_FORCE_ORIENTATION)
                        == AXTOrientation.PORTRAIT) {
                    targetWidthCC = 320;
                }

                // Hints run even when capture was fired above in this same call. With a 640
                // target, a width of 600 shows DISPLAY_ZOOM; a wide enough card taller than the
                // preview height shows DISPLAY_CLOSE instead.
                if (cameraService != null && cameraService.getPreviewSize() != null) {
                    if (widthCC < targetWidthCC) {
                        MessageService.INSTANCE.showMessage(EnumUiMessage.DISPLAY_ZOOM);
                    } else if (heightCC > cameraService.getPreviewSize().height) {
                        MessageService.INSTANCE.showMessage(EnumUiMessage.DISPLAY_CLOSE);
                    }
                }
            }
        }
        // These logs run for every result, including those rejected above.
        Logger.INSTANCE.debug(TAG, "Cropped    => " + creditCardIOResult.isCropped());
        Logger.INSTANCE.debug(TAG, "UpsideDown => " + creditCardIOResult.isUpsideDown());
    }

    /**
     * Converts the NV21 preview bytes into an Image sized to the preview. It stores the image
     * under "IMAGE_GET_DATA", the key onCardIODone reads back as the source image. Listener
     * registration and plugin init are repeated before each frame is processed.
     */
    @Override
    public void onValidFramePreviewOk(byte[] frame) {
        try {
            Logger.INSTANCE.debug(TAG, "Receive Preview");
            Image imageFromByte =
                    CameraUtils.INSTANCE.getImageFromByte(
                            frame, cameraService.getPreviewSize(), context, Image.ImageFormat.NV21);
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("IMAGE_GET_DATA", imageFromByte);
            AXTCreditCardReaderPlugin.INSTANCE.registerExtractDataPluginListener(this);
            AXTCreditCardReaderPlugin.INSTANCE.initPluginWithParams(null, context);
            AXTCreditCardReaderPlugin.INSTANCE.processWithParams(params);
        } catch (CaptureApiException e) {
            Logger.INSTANCE.error(TAG, "Error when retrieving image before analyze.");
            CaptureApiException captureException = new CaptureApiException(
                    "Error when retrieving image before analyze.", e,
                    EnumCaptureException.IMAGE_DETECTION_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    /**
     * With EXTRACT_DATA and AXT_DISPLAY_CROPPED_IMAGE both true, the verify screen is handled as
     * an analyze screen, matching displayAnalyzeResult. The decline is then routed through
     * onAnalyzeResultDeclined. Otherwise it restarts the init task itself and fires verify
     * declined.
     */
    @Override
    public void onVerifyResultDeclined() {
        waitingForMask = true;
        if ((boolean) conf.get(AXTSdkParameters.EXTRACT_DATA)
                && (Boolean)
                ParametersUtils.INSTANCE.getExtraParameter(
                        EnumExtraParameter.AXT_DISPLAY_CROPPED_IMAGE)) {
            onAnalyzeResultDeclined();
        } else {
            Logger.INSTANCE.debug(TAG, "Verify Result Declined");
            // Lancement de la tache d'init.
            cardIOInitTask = new InitCardIOTask(null);
            cardIOInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);

            try {
                fireVerifyResultDeclined();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when declining verify result.");
                CaptureApiException captureException = new CaptureApiException(
                        "Logical error when declining verify result.", e,
                        EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(captureException);
            }
        }
    }

    /**
     * Uses the same flag pair as onVerifyResultDeclined: with both true, acceptance is treated as
     * an analyze acceptance; otherwise verify accepted is fired.
     */
    @Override
    public void onVerifyResultaccepted() {
        if ((boolean) conf.get(AXTSdkParameters.EXTRACT_DATA)
                && (Boolean)
                ParametersUtils.INSTANCE.getExtraParameter(
                        EnumExtraParameter.AXT_DISPLAY_CROPPED_IMAGE)) {
            onAnalyzeResultAccepted();
        } else {
            try {
                fireVerifyResultAccepted();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when accepting verify result.");
                CaptureApiException captureException = new CaptureApiException(
                        "Logical error when accepting verify result.", e,
                        EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(captureException);
            }
        }
    }

    /**
     * When data is not extracted, the crop is computed here from the RGBA-converted source and the
     * detection contour. A failure is only logged, leaving whatever cropped image the context
     * already had. DPI is then derived from that cropped image for the configured document type.
     */
    @Override
    public void verify() {
        ViewService.INSTANCE.hideLoadingSpinner();
        if (!(boolean) conf.get(AXTSdkParameters.EXTRACT_DATA)) {
            try {
                Image convertedImage =
                        SmartCropService.INSTANCE.convertImageToRGBA(sdkContext.getImageSource(), true);
                Image imageCropped =
                        SmartCropService.INSTANCE.cropImage(convertedImage, sdkContext.getDetectionContour());
                sdkContext.setImageCropped(imageCropped);
            } catch (Exception e) {
                Logger.INSTANCE.error(TAG, "Unable to crop image : " + e.getMessage());
            }
        }
        int dpiFromImage =
                AXTImageUtils.getDpiFromImage(sdkContext.getImageCropped(), conf.getDocumentType());
        sdkContext.setDpiSource(dpiFromImage);

        try {
            // No image verification is performed: the status is set to IMAGE_NOT_VERIFIED before
            // verification done is fired.
            AXTVerifyImageResult verifyImageResult = new AXTVerifyImageResult();
            verifyImageResult.setStatus(AXTImageStatus.IMAGE_NOT_VERIFIED);
            sdkContext.setVerifyImageResult(verifyImageResult);
            fireOnVerificationDone();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing on verification done.");
            CaptureApiException captureException = new CaptureApiException(
                    "Logical error when firing on verification done.", e,
                    EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureException);
        }
    }

    /**
     * Verify-image plugin callbacks; this handler does nothing with them.
     */
    @Override
    public void onVerifyImageInitialized() {

    }

    @Override
    public void onVerifyImageDone(Map<String, Object> map) {

    }
}
