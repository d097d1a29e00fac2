/*
 * Runs one image capture session through callbacks from camera, sensor, view and plugin services.
 * configure() starts a chain of asynchronous copy and init steps, and each completion callback
 * starts the next, ending in onRecognizerInitialized or onExtractDataInitialized. Preview frames
 * or a full picture then go to contour detection. A detected quad is converted, cropped and stored
 * in the shared sdkContext, and the state machine moves on through capture, verify, analyze
 * (recognizer or data extraction) and the optional result displays using fire* calls. Flags such
 * as pictureIsNeeded, waitingForMask, isManualMode and skipAnalyse carry decisions from one
 * callback to the next, so where they are reset matters.
 */
package com.welnolin.android.smartsdk.handlers.imagehandler;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.reiki.utils.Image;
import com.welnolin.android.reiki.utils.RecognizerModelEnum;
import com.welnolin.android.smartsdk.bean.AXTContourDetectionResult;
import com.welnolin.android.smartsdk.bean.AXTEdgeResult;
import com.welnolin.android.smartsdk.bean.AXTExtractDataResult;
import com.welnolin.android.smartsdk.bean.AXTImageStatus;
import com.welnolin.android.smartsdk.bean.AXTQuad;
import com.welnolin.android.smartsdk.bean.AXTSdkConf;
import com.welnolin.android.smartsdk.bean.AXTSdkContext;
import com.welnolin.android.smartsdk.bean.AXTVerifyImageResult;
import com.welnolin.android.smartsdk.bean.BacCredentials;
import com.welnolin.android.smartsdk.bean.EnumUiMessage;
import com.welnolin.android.smartsdk.bean.SdkState;
import com.welnolin.android.smartsdk.bean.enums.AXTSdkParameters;
import com.welnolin.android.smartsdk.enums.EnumExtraParameter;
import com.welnolin.android.smartsdk.exception.CaptureApiException;
import com.welnolin.android.smartsdk.handlers.AXTAbstractHandler;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDataExtractionRequirement;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentAbstract;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentIdentity;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentType;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentValidityResult;
import com.welnolin.android.smartsdk.interfaces.bean.EnumCaptureException;
import com.welnolin.android.smartsdk.manager.AXTSdkManager;
import com.welnolin.android.smartsdk.manager.ExceptionManager;
import com.welnolin.android.smartsdk.plugins.contourdetection.AXTContourDetectionPlugin;
import com.welnolin.android.smartsdk.plugins.contourdetection.IAXTContourDetectionPluginListener;
import com.welnolin.android.smartsdk.plugins.extractdata.AXTExtractDataPlugin;
import com.welnolin.android.smartsdk.plugins.extractdata.IAXTExtractDataPluginListener;
import com.welnolin.android.smartsdk.plugins.recognizer.AXTRecognizerPlugin;
import com.welnolin.android.smartsdk.plugins.recognizer.IAXTRecognizerPluginListener;
import com.welnolin.android.smartsdk.plugins.verifyimage.AXTVerifyImagePlugin;
import com.welnolin.android.smartsdk.plugins.verifyimage.IAXTVerifyImagePluginListener;
import com.welnolin.android.smartsdk.security.SecurityManager;
import com.welnolin.android.smartsdk.services.autofocus.AutoFocusService;
import com.welnolin.android.smartsdk.services.camera.ICameraPictureCallback;
import com.welnolin.android.smartsdk.services.camera.ICameraPreviewCallback;
import com.welnolin.android.smartsdk.services.message.MessageService;
import com.welnolin.android.smartsdk.services.sensor.ISensorCallback;
import com.welnolin.android.smartsdk.services.sensor.SensorService;
import com.welnolin.android.smartsdk.services.smartcrop.ISmartCropCallback;
import com.welnolin.android.smartsdk.services.smartcrop.SmartCropService;
import com.welnolin.android.smartsdk.services.smartocr.ISmartOcrCallback;
import com.welnolin.android.smartsdk.services.view.IManualCropNotifier;
import com.welnolin.android.smartsdk.services.view.IViewServiceNotifier;
import com.welnolin.android.smartsdk.services.view.ViewService;
import com.welnolin.android.smartsdk.task.CopyAxtdocprocessDirTask;
import com.welnolin.android.smartsdk.task.CopyReikiDirTask;
import com.welnolin.android.smartsdk.task.InitSmartCropTask;
import com.welnolin.android.smartsdk.task.InitSmartOcrTask;
import com.welnolin.android.smartsdk.utils.AXTDateUtils;
import com.welnolin.android.smartsdk.utils.AXTImageUtils;
import com.welnolin.android.smartsdk.utils.AXTStringUtils;
import com.welnolin.android.smartsdk.utils.CameraUtils;
import com.welnolin.android.smartsdk.utils.DeviceUtils;
import com.welnolin.android.smartsdk.utils.DisplayUtils;
import com.welnolin.android.smartsdk.utils.Logger;
import com.welnolin.android.smartsdk.utils.MaskUtils;
import com.welnolin.android.smartsdk.utils.ParametersUtils;
import com.welnolin.android.smartsdk.utils.ResourcesUtils;

import au.com.ds.ef.err.LogicViolationError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Capture handler for the image capture.
 */
public final class AXTImageHandler extends AXTAbstractHandler implements ISmartCropCallback, ISmartOcrCallback, IAXTContourDetectionPluginListener, IAXTVerifyImagePluginListener, IAXTExtractDataPluginListener, ISensorCallback, ICameraPreviewCallback, ICameraPictureCallback, IViewServiceNotifier, IAXTRecognizerPluginListener, IManualCropNotifier {
    /**
     * Torch state as last set through cameraService. onToggleFlash flips it only after the camera
     * call succeeds, so a failed toggle leaves it unchanged.
     */
    private boolean isTorchEnabled = false;
    /**
     * Set by the HD branch of onContourDetectionDone when neither the picture nor the earlier
     * preview produced a contour, so the whole rotated picture becomes the crop. When set,
     * verify() skips the verification plugin and analyze() leaves the display fixed. It is cleared
     * in capture() and in analyze().
     */
    private boolean isManualMode = false;
    /**
     * Blocks onManualClick from starting a second manual shot. It is cleared in capture() and when
     * takePicture fails. extractDataOnAnalyze also reads it to apply AXT_MANUAL_FORCE_PHOTO to the
     * current manual shot only.
     */
    private boolean manualPictureInProgress = false;
    /**
     * Each copy or init task receives this handler and reports back through one of the
     * on...CopyDone or on...InitDone callbacks, which starts the next step of the init chain.
     */
    private AsyncTask<Context, Void, Void> smartcroptCopyDirTask;
    private AsyncTask<Context, Void, Void> smartocrCopyDirTask;
    private AsyncTask<Context, Void, Void> smartcropInitTask;
    private AsyncTask<Context, Void, Void> smartocrInitTask;
    /**
     * Stays false until configure() has run to its end, so onStartButton ignores presses that come
     * earlier.
     */
    private boolean isClickable = false;
    /**
     * Preview contour results are accepted only while this is true. It is cleared once a preview
     * crop passes verification, so later preview results are ignored. Every failure or decline
     * path sets it back to true.
     */
    private boolean waitingForMask = true;
    private boolean analysisInProgress = false;
    /**
     * True when the next capture() must take a full picture instead of analysing preview frames.
     * It is set by a manual click, or when a preview crop passed verification but USE_HD is on or
     * the preview resolution is not good enough. Verification of the resulting picture then clears
     * it.
     */
    private boolean pictureIsNeeded = false;
    /**
     * At most one countdown runs at a time, because startTimer cancels any earlier timer before
     * creating a new one.
     */
    private CountDownTimer waitTimer;
    private boolean isManualCrop = false;

    private static final float MASK_WIDTH_RATIO = 0.18f;
    private static final float MASK_HEIGHT_RATIO = 0.4f;
    private static final float MASK_X_RATIO_HC_0450 = 0.515f;
    private static final float MASK_Y_RATIO_HC_0450 = 0.820f;
    private static final float MASK_X_RATIO_HC_0332 = 0.45f;
    private static final float MASK_Y_RATIO_HC_0332 = 0.650f;


    /**
     * Latest stability reported by the sensor service through onMovement. The preview branch of
     * onContourDetectionDone accepts a contour only when this is true. configure() forces it to
     * true for the FX100 model-name match.
     */
    private boolean isDeviceStable;
    /**
     * Once true, startPicture takes the picture without autofocus. This bounds the focus retry to
     * one extra attempt. It is reset at the start of each capture().
     */
    private boolean focusFailed = false;
    /**
     * When true, isAnalyzeDisplayRequired skips the analyze result display. It is set when
     * analysis is skipped or not activated, and when the verify result is displayed.
     */
    private boolean skipAnalyse = false;

    /**
     * Constructor.
     *
     * @param activity the activity on which the SDK is started
     * @param conf     the configuration of the SDK
     */
    public AXTImageHandler(Activity activity, AXTSdkConf conf) {
        super(activity, conf);
    }

    /**
     * Converts one preview frame (NV21, at the preview size) into an Image and sends it to contour
     * detection. The answer arrives asynchronously in onContourDetectionDone. If conversion fails,
     * the SDK exits with IMAGE_DETECTION_ERROR.
     */
    @Override
    public void onValidFramePreviewOk(final byte[] data) {
        try {
            //Get the Image from preview to compute Contour Edge
            Image im = CameraUtils.INSTANCE.getImageFromByte(data,  cameraService.getPreviewSize(), context, Image.ImageFormat.NV21);

            Map<String, Object> pluginParams = new HashMap<>();
            pluginParams.put("IMAGE_GET_CONTOUR", im);
            // The configured document type is passed unchanged for preview frames. The picture
            // path instead maps A4 variants and ID to ONE_SHOT.
            pluginParams.put("REIKI_RATIO_SET", conf.getDocumentType());
            // The quality tag travels with the parameters into the detection result, and
            // onContourDetectionDone uses it to tell preview results (BASIC) from picture results
            // (HD).
            pluginParams.put("IMAGE_QUALITY", AXTContourDetectionPlugin.ImageQuality.BASIC);

            AXTContourDetectionPlugin.INSTANCE.processWithParams(pluginParams);
        } catch (final CaptureApiException e) {
            Logger.INSTANCE.error("AXTImageHandler", "Error when retrieving image before analyze.");
            final CaptureApiException ex = new CaptureApiException("Error when retrieving image before analyze.", e, EnumCaptureException.IMAGE_DETECTION_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        }
    }

    /**
     * Converts a captured JPEG (at the picture size) to YCrBr and sends it to contour detection
     * with HD quality. Any exception exits the SDK as FSM_LOGICAL_ERROR.
     */
    @Override
    public void onValidFramePictureOk(final byte[] data) {
        //Get the Image converted to YCrBr
        try {
            Image image = CameraUtils.INSTANCE.getImageFromByte(data, cameraService.getPictureSize(), context, Image.ImageFormat.JPEG);
            Image reformatedImage = SmartCropService.INSTANCE.convertImageToYCrBr(image);

            // The HD branch of onContourDetectionDone reads the image back from sdkContext, not
            // from the image it is handed, so it must be stored here before detection starts.
            sdkContext.setImageSource(reformatedImage);

            Map<String, Object> pluginParams = new HashMap<>();
            pluginParams.put("IMAGE_GET_CONTOUR", reformatedImage);
            AXTDocumentType documentType = conf.getDocumentType();
            // Picks the ratio set for the picture. For example, A4_PORTRAIT or ID becomes
            // ONE_SHOT, while VEHICLE_REGISTRATION is passed unchanged.
            AXTDocumentType docType = AXTDocumentType.ONE_SHOT;
            if (documentType == AXTDocumentType.A4 || documentType == AXTDocumentType.A4_LANDSCAPE || documentType == AXTDocumentType.A4_PORTRAIT || documentType == AXTDocumentType.ID) {
                docType = AXTDocumentType.ONE_SHOT;
            } else {
                docType = documentType;
            }
            pluginParams.put("REIKI_RATIO_SET", docType);
            pluginParams.put("IMAGE_QUALITY", AXTContourDetectionPlugin.ImageQuality.HD);

            AXTContourDetectionPlugin.INSTANCE.processWithParams(pluginParams);
        } catch (final Exception e) {
            Logger.INSTANCE.error("AXTImageHandler", "Error when firing on manual capture done");
            CaptureApiException ex = new CaptureApiException("Error when firing on manual capture done", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        }
    }

    /**
     * A picture callback failure is not retried. It ends the SDK with DEVICE_HARDWARE_ERROR.
     */
    @Override
    public void onErrorPictureTaken() {
        CaptureApiException ex = new CaptureApiException("Erreur lors de la prise d'une photo manuelle", null, EnumCaptureException.DEVICE_HARDWARE_ERROR);
        ExceptionManager.INSTANCE.exitSdkWithException(ex);
    }

    /**
     * Stops periodic autofocus, then takes the picture either directly or after one autofocus
     * pass. The result is delivered through cameraService.mPictureCallback. A focus failure sets
     * focusFailed and calls this method again; that call takes the bypass branch, so the recursion
     * goes at most one level deep.
     */
    private void startPicture() {
        MessageService.INSTANCE.showMessage(EnumUiMessage.DISPLAY_PICTURE);

        AutoFocusService.INSTANCE.stopAutofocusAtFixedRate();
        Logger.INSTANCE.debug("AXTImageHandler", "Arret de l'autofocus de fa\u00c3\u00a7on cyclique");

        // The callback is built before the branch is chosen but is only used in the autofocus
        // branch.
        final Camera.AutoFocusCallback autoFocusCaptureCallback = new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(final boolean success, final Camera camera) {
                // The camera may already be released when focus completes; in that case the
                // callback does nothing.
                if (cameraService != null && cameraService.mCamera != null) {
                    Logger.INSTANCE.debug("AXTImageHandler", "Mise au point de l'autofocus pour prendre une photo.");

                    if (success) {
                        Logger.INSTANCE.debug("AXTImageHandler", "Mise au point r\u00c3\u00a9ussite");
                        try {
                            cameraService.mCamera.takePicture(null, null, cameraService.mPictureCallback);
                        } catch (final Exception e) {
                            try {
                                Logger.INSTANCE.error("AXTImageHandler", "Error when trying to take a picture : ", e);
                                // If takePicture throws, the handler restarts the preview, swaps
                                // the picture callback back to preview frames and clears
                                // manualPictureInProgress, so capture can go on from preview. If
                                // this recovery also throws, the SDK exits with a hardware error.
                                cameraService.mCamera.startPreview();
                                cameraService.unregisterPicture();
                                registerPreview();
                                manualPictureInProgress = false;
                            } catch (final Exception e1) {
                                Logger.INSTANCE.error("AXTImageHandler", "Hardware exception when trying to take a picture");
                                final CaptureApiException ex = new CaptureApiException("Hardware exception when trying to take a picture", e1, EnumCaptureException.DEVICE_HARDWARE_ERROR);
                                ExceptionManager.INSTANCE.exitSdkWithException(ex);
                            }
                        }
                    } else {
                        // Setting the flag before the recursive call makes that call bypass
                        // autofocus, so a camera that keeps failing to focus cannot loop forever.
                        focusFailed = true;
                        Logger.INSTANCE.debug("AXTImageHandler", "AutoFocusService : Echec de la mise au point. On relance la prise de photo.");
                        startPicture();
                    }
                }
            }
        };

        Logger.INSTANCE.debug("AXTImageHandler", "AutoFocusService : Demande d'autofocus pour prendre une photo.");

        // Autofocus is skipped when the front camera is configured, when the model name contains
        // FX100 (case-insensitive), or when focus has already failed during this capture.
        if ((Boolean) conf.get(AXTSdkParameters.USE_FRONT_CAMERA) || AXTStringUtils.containsIgnoreCase(DeviceUtils.getModelName(), "FX100") || focusFailed) {
            // Bypass focus
            try {
                Logger.INSTANCE.debug("AXTImageHandler", "AutoFocusService : Bypassing autofocus.");
                cameraService.mCamera.takePicture(null, null, cameraService.mPictureCallback);
            } catch (final Exception e) {
                try {
                    Logger.INSTANCE.error("AXTImageHandler", "AutoFocusService : Error when trying to take a picture : ", e);
                    cameraService.mCamera.startPreview();
                    cameraService.unregisterPicture();
                    registerPreview();
                    manualPictureInProgress = false;
                } catch (final Exception e1) {
                    Logger.INSTANCE.error("AXTImageHandler", "Hardware exception when trying to take a picture");
                    final CaptureApiException ex = new CaptureApiException("Hardware exception when trying to take a picture", e1, EnumCaptureException.DEVICE_HARDWARE_ERROR);
                    ExceptionManager.INSTANCE.exitSdkWithException(ex);
                }
            }
        } else {
            try {
                AutoFocusService.INSTANCE.startOneShotAutoFocus(cameraService.mCamera, autoFocusCaptureCallback);
            } catch (final Exception e) {
                Logger.INSTANCE.error("AXTImageHandler", "AutoFocusService : Erreur lors de l'autofocus...");

                // If requesting autofocus throws, the same single retry through the bypass branch
                // is used. A failure of that retry is only logged.
                try {
                    focusFailed = true;
                    startPicture();
                } catch (final Exception ex) {
                    Logger.INSTANCE.error("AXTImageHandler", "AutoFocusService : Really bad moment to do another capture...");
                }
            }
        }
    }

    /**
     * Ignored until configure() has finished. It then removes the skip button, starts the
     * manual-button timer and reports configuration done to the state machine.
     */
    @Override
    public void onStartButton() {
        if (isClickable) {
            ViewService.INSTANCE.removeSkipButton();
            startTimer();
            try {
                fireOnConfigurationDone();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing on configuration done.");
                final CaptureApiException ex = new CaptureApiException("Logical error when firing on configuration done.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(ex);
            }
        }
    }

    /**
     * Acts only while the state is CAPTURE and no manual picture is already running. It switches
     * the camera from preview frames to picture callbacks, resets the mask and animation, and
     * starts a picture.
     */
    @Override
    public void onManualClick() {
        if (sdkContext != null && sdkContext.getState() == SdkState.CAPTURE && !manualPictureInProgress) {
            // Keeping manual mode on in sdkContext makes capture() show the manual button again on
            // later attempts.
            sdkContext.setManualMode(true);
            AXTQuad resetMask = ViewService.INSTANCE.resetMaskAndReturnQuad(conf.getDocumentType());
            if (resetMask != null) {
                Logger.INSTANCE.info("AXTImageHandler", "Scanner Animation = " + resetMask);
                ViewService.INSTANCE.showScannerAnimationPure(resetMask);
            }
            manualPictureInProgress = true;
            cameraService.unregisterPreview();
            cameraService.registerPicture(this);
            ViewService.INSTANCE.hideManualButton();
            // With pictureIsNeeded set, a retry after a failed step goes back to taking a picture
            // rather than to preview frames.
            pictureIsNeeded = true;
            startPicture();
            // Clears the preview contour. If detection on the picture then finds nothing, the HD
            // branch of onContourDetectionDone uses the whole rotated picture as the crop instead
            // of scaling an old preview quad.
            sdkContext.setDetectionContour(null);
        }
    }

    /**
     * Sets up the capture view and sensors, then starts the init chain. The chain runs: contour
     * resources copy, onSmartcropCopyDone, InitSmartCropTask, onSmartcropInitDone, OCR resources
     * only if EXTRACT_DATA, onSmartocrInitDone, contour plugin, verification plugin, then either
     * the recognizer or the extract-data plugin. Its last callback hides the spinner.
     */
    @Override
    public void configure() {
        ViewService.INSTANCE.registerViewServiceNotifier(this);
        ViewService.INSTANCE.addLogoView();
        ViewService.INSTANCE.showInitializationSpinner(context);

        // Sensors are initialised only on devices that report sensor support. An init failure
        // exits the SDK with the exception as thrown.
        if (SensorService.INSTANCE.deviceSupportSensor(context)) {
            try {
                SensorService.INSTANCE.initSensorService(context);
            } catch (CaptureApiException e) {
                Logger.INSTANCE.error("AXTImageHandler", "Error when initializing/starting accelerometers");
                ExceptionManager.INSTANCE.exitSdkWithException(e);
            }
        }

        //FX100 devices are always considered stable
        if (AXTStringUtils.containsIgnoreCase(DeviceUtils.getModelName(), "FX100")) {
            isDeviceStable = true;
        }

        Logger.INSTANCE.debug("AXTImageHandler", "Début de l'initialisation du service smartcrop.");
        ResourcesUtils.INSTANCE.logAssetsResources(context);
        // If stored resources are missing or fail the check, they are copied on the thread pool
        // and the task calls onSmartcropCopyDone when done. Otherwise that callback is called
        // directly on this thread.
        if (!ResourcesUtils.INSTANCE.checkInternalStorageReiki(context)) {
            Logger.INSTANCE.debug("AXTImageHandler", "Resources non présente ou corrompus");

            Logger.INSTANCE.debug("AXTImageHandler", "Start directory copy");
            smartcroptCopyDirTask = new CopyReikiDirTask(this);
            smartcroptCopyDirTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
            Logger.INSTANCE.debug("AXTImageHandler", "End directory copy");
        } else {
            onSmartcropCopyDone();
        }

        // PHOTO has no mask and is forced into manual mode. With waitingForMask false, capture()
        // registers neither preview nor picture callbacks for PHOTO, so the manual button is its
        // only way to capture.
        if (conf.getDocumentType() != AXTDocumentType.PHOTO) {
            ViewService.INSTANCE.initMask(conf.getDocumentType());
            waitingForMask = true;
        } else {
            sdkContext.setManualMode(true);
            waitingForMask = false;
        }

        if (cameraService.supportFlashLight()) {
            ViewService.INSTANCE.addFlashButton();
        }

        // Display the manual button when manual mode is forced.
        if (sdkContext.isManualMode()) {
            ViewService.INSTANCE.addManualButton();
        }

        // Enabled last, so a start press cannot fire configuration done while configure() is still
        // setting up the view.
        isClickable = true;
    }

    /**
     * When the SDK is activated, analysis takes one of three routes. FRENCH_HEALTH_CARD goes to
     * the recognizer. If extractDataOnAnalyze allows it, data is extracted from the full source
     * image. Otherwise analysis is skipped. When not activated, analysis is skipped with the mask
     * hidden. The plugin routes finish asynchronously in onRecognizerDone or onExtractDataDone.
     */
    @Override
    public void analyze() {
        if (SecurityManager.INSTANCE.smartsdkIsActivated()) {
            if(isRecognizerNeeded()){
                Map<String, Object> pluginParams = new HashMap<>();
                List<RecognizerModelEnum> listModel = new ArrayList<>();

                // The recognizer classifies the cropped image against the two listed models. Data
                // extraction below uses the full source image instead.
                pluginParams.put("IMAGE_GET_CLASSIF", sdkContext.getImageCropped());
                listModel.add(RecognizerModelEnum.FRA_HC_0332_Identification);
                listModel.add(RecognizerModelEnum.FRA_HC_0450_Identification);
                pluginParams.put("MODEL_GET_CLASSIF", listModel);
                AXTRecognizerPlugin.INSTANCE.processWithParams(pluginParams);

            }
            else if (extractDataOnAnalyze()) {
                Map<String, Object> pluginParams = new HashMap<>();
                pluginParams.put("IMAGE_GET_DATA", sdkContext.getImageSource());
                Logger.INSTANCE.info("AXTImageHandler", "" + sdkContext.getImageSource().getFormat());

                // In manual mode or with USE_HD, for types other than PHOTO, the current display
                // is left as it is. Otherwise a scanner animation is drawn over the detected
                // contour or, if there is none, over a mask computed from the screen size and
                // document type.
                if ((isManualMode || (Boolean) conf.get(AXTSdkParameters.USE_HD)) && conf.getDocumentType() != AXTDocumentType.PHOTO) {
                    //Let manual mode display fixed
                } else {
                    if (sdkContext.getDetectionContour() != null) {
                        ViewService.INSTANCE.showScannerAnimation(sdkContext.getDetectionContour());
                    } else {
                        final int screenWidth = DisplayUtils.INSTANCE.getWidthScreen();
                        final int screenHeigth = DisplayUtils.INSTANCE.getHeigthScreen();
                        AXTQuad mask = MaskUtils.INSTANCE.initializeMaskInfo(screenWidth, screenHeigth, conf.getDocumentType(), context);
                        ViewService.INSTANCE.showScannerAnimationPure(mask);
                    }
                }
                // Cleared here, after being read above, so the next capture starts outside manual
                // mode even if capture() were not called.
                isManualMode = false;
                AXTExtractDataPlugin.INSTANCE.processWithParams(pluginParams);
            } else {
                ViewService.INSTANCE.hideMask();
                skipAnalyze();
            }
        } else {
            ViewService.INSTANCE.hideMask();
            skipAnalyse = true;
            try {
                fireOnAnalyzeDone();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing on analyze done.");
                final CaptureApiException ex = new CaptureApiException("Logical error when firing on analyze done.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(ex);
            }
        }
    }

    /**
     * Marks the analysis as skipped, so isAnalyzeDisplayRequired will not ask for the analyze
     * display, and reports analyze done to the state machine.
     */
    private void skipAnalyze() {
        skipAnalyse = true;
        try {
            fireOnAnalyzeDone();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing on analyze done.");
            final CaptureApiException ex = new CaptureApiException("Logical error when firing on analyze done.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        }
    }

    /**
     * Puts the handler back into preview mode (mask expected, no picture pending) and shows the
     * manual button before reporting analyze failed. The message depends on the extraction
     * requirement and on the document read.
     */
    private void analyzeFailed(AXTExtractDataResult result) {
        ViewService.INSTANCE.showManualButton();
        waitingForMask = true;
        pictureIsNeeded = false;
        try {
            // With MRZ_VALID and a document that has a CODELINE field, the message is
            // DISPLAY_INVALID_DOCUMENT. With MRZ_VALID and a null result, the else branch runs and
            // shows DISPLAY_FAILED, or DISPLAY_INVALID_DOCUMENT for FRENCH_HEALTH_CARD.
            if (conf.get(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT) == AXTDataExtractionRequirement.MRZ_VALID && result != null && result.getDocument() != null && result.getDocument().getField(AXTDocumentAbstract.AxtField.CODELINE) != null) {
                MessageService.INSTANCE.showMessage(EnumUiMessage.DISPLAY_INVALID_DOCUMENT);
            } else if (conf.get(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT) == AXTDataExtractionRequirement.WITHOUT_MRZ) {
                MessageService.INSTANCE.showMessage(EnumUiMessage.DISPLAY_FAILED_NO_MRZ);
            } else {
                if(isRecognizerNeeded()){
                    MessageService.INSTANCE.showMessage(EnumUiMessage.DISPLAY_INVALID_DOCUMENT);
                }else{
                    MessageService.INSTANCE.showMessage(EnumUiMessage.DISPLAY_FAILED);
                }
            }
            fireOnAnalyzeFailed();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing on analyze failed.");
            final CaptureApiException ex = new CaptureApiException("Logical error when firing on analyze failed.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        }
    }

    /**
     * Ends the session. Messages, animation and timer are stopped first, then the listener is
     * notified, then the handler stops.
     */
    @Override
    public void finalizeHandler() {
        MessageService.INSTANCE.stop();
        ViewService.INSTANCE.removeScannerAnimation();
        analysisInProgress = false;
        stopTimer();
        // For AXTSdkManager, the context is wrapped in a one-entry map under SDK_RECTO before
        // onHandlerCompleted is called, so the listener already sees the merged result.
        if (handlerListener instanceof AXTSdkManager) {
            Map<String, AXTSdkContext> mergedScans = new HashMap<>();
            mergedScans.put("SDK_RECTO", sdkContext);
            sdkContext.setMapMergedResult(mergedScans);
        }
        handlerListener.onHandlerCompleted(sdkContext);
        stopHandler();
    }

    /**
     * Starts or restarts one capture attempt. Per-attempt flags and images are reset, buttons,
     * touch focus, sensors and autofocus are restored, and then the camera is fed according to
     * pictureIsNeeded.
     */
    @Override
    public void capture() {
        // Resetting focusFailed gives each attempt one autofocus try before bypassing it.
        focusFailed = false;
        isManualMode = false;

        manualPictureInProgress = false;
        sdkContext.purgeImages();
        if (cameraService.supportFlashLight()) {
            ViewService.INSTANCE.showFlashButton();
        }
        if (sdkContext.isManualMode()) {
            ViewService.INSTANCE.showManualButton();
        }
        cameraService.setPreviewCallback(cameraService);

        ViewService.INSTANCE.listenForTouchScreenForAutofocus(cameraService);
        SensorService.INSTANCE.register(this);
        SensorService.INSTANCE.listenSensorService();

        AutoFocusService.INSTANCE.startAutoFocus(cameraService.mCamera);
        ViewService.INSTANCE.removeScannerAnimation();
        analysisInProgress = false;
        // PHOTO registers no camera callback here; it only captures through the manual button.
        if (conf.getDocumentType() != AXTDocumentType.PHOTO) {
            // A picture is needed after a preview crop passed verification but needs HD. The
            // verified preview contour stays animated while the full picture is taken, and the HD
            // branch can scale that contour if detection on the picture fails.
            if (pictureIsNeeded) {
                if (sdkContext.getDetectionContour() != null) {
                    ViewService.INSTANCE.showScannerAnimation(sdkContext.getDetectionContour());
                }
                cameraService.registerPicture(this);
                startPicture();
            } else {
                // Otherwise the mask is reset and shown, and preview frames are analysed through
                // onValidFramePreviewOk.
                ViewService.INSTANCE.resetMask(conf.getDocumentType());
                ViewService.INSTANCE.showMask();
                cameraService.registerPreview(this);
            }
        }
    }

    /**
     * Computes the DPI of the cropped image for every document type first. Non-manual, non-PHOTO
     * crops then go to the verification plugin, which answers in onVerifyImageDone. Other crops
     * are marked IMAGE_NOT_VERIFIED and verification done is fired at once.
     */
    @Override
    public void verify() {
        ViewService.INSTANCE.hideLoadingSpinner();

        int dpi = AXTImageUtils.getDpiFromImage(sdkContext.getImageCropped(), conf.getDocumentType());
        sdkContext.setDpiSource(dpi);

        if (!isManualMode && conf.getDocumentType() != AXTDocumentType.PHOTO) {
            Map<String, Object> pluginParams = new HashMap<>();
            pluginParams.put("IMAGE_SOURCE_TO_VERIFY", sdkContext.getImageSource());
            pluginParams.put("IMAGE_CROPPED_TO_VERIFY", sdkContext.getImageCropped());

            AXTVerifyImagePlugin.INSTANCE.processWithParams(pluginParams);
        } else {
            try {
                AXTVerifyImageResult res = new AXTVerifyImageResult();
                res.setStatus(AXTImageStatus.IMAGE_NOT_VERIFIED);
                sdkContext.setVerifyImageResult(res);

                fireOnVerificationDone();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing on verification done.");
                final CaptureApiException ex = new CaptureApiException("Logical error when firing on verification done.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(ex);
            }
        }
    }

    /**
     * Handles the verification plugin's result; results that arrive after sdkContext was cleared
     * are ignored. For example, with USE_HD on, a good preview crop sets pictureIsNeeded and fires
     * verification failed. capture() then takes a picture, and when that picture verifies OK,
     * pictureIsNeeded is cleared and verification done is fired.
     */
    @Override
    public void onVerifyImageDone(Map<String, Object> pluginResults) {
        if (sdkContext != null) {
            AXTVerifyImageResult result = (AXTVerifyImageResult) pluginResults.get("IMAGE_VERIFICATION_RESULT");
            sdkContext.setVerifyImageResult(result);

            if (result.getStatus() == AXTImageStatus.IMAGE_OK) {
                try {
                    // Only a preview-based success stops contour detection on further frames and
                    // shows the mask over the detected contour.
                    if (!pictureIsNeeded) {
                        waitingForMask = false;
                        AXTQuad contour = MaskUtils.INSTANCE.initializeMaskInfoWithAXTQuad(sdkContext.getDetectionContour(), context);
                        ViewService.INSTANCE.updateMask(contour);
                    }

                    // Goes on when the preview crop is good enough (USE_HD off and preview
                    // resolution OK) or when this result already comes from a full picture.
                    if ((!(Boolean) conf.get(AXTSdkParameters.USE_HD) && ParametersUtils.INSTANCE.isPreviewResolutionOK()) || pictureIsNeeded) {
                        pictureIsNeeded = false;
                        fireOnVerificationDone();

                    } else {
                        pictureIsNeeded = true;
                        fireOnVerificationFailed();
                    }
                } catch (LogicViolationError e) {
                    Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing on verification done.");
                    final CaptureApiException ex = new CaptureApiException("Logical error when firing on verification done.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                    ExceptionManager.INSTANCE.exitSdkWithException(ex);
                }
            } else {
                // On a bad status, the message for that status is shown and the handler returns to
                // preview mode with the manual button, before verification failed is reported.
                MessageService.INSTANCE.showImageFromImageStatus(result.getStatus());

                pictureIsNeeded = false;
                waitingForMask = true;
                ViewService.INSTANCE.showManualButton();
                ViewService.INSTANCE.cleanAllView();

                try {
                    fireOnVerificationFailed();
                } catch (LogicViolationError e) {
                    Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing on verification failed.");
                    final CaptureApiException ex = new CaptureApiException("Logical error when firing on verification failed.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                    ExceptionManager.INSTANCE.exitSdkWithException(ex);
                }
            }
        }
    }

    /**
     * Marks analysis as skipped, so the later analyze display is not shown again. Then it shows
     * either the crop result or, with AXT_ADJUST_CROP, the manual crop view, which reports back
     * through this handler's IManualCropNotifier methods.
     */
    @Override
    public void displayVerifyResult() {
        stopTimer();
        ViewService.INSTANCE.removeScannerAnimation();
        skipAnalyse = true;
        if (!(Boolean) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_ADJUST_CROP)) {
            ViewService.INSTANCE.displaySmartCropResult(sdkContext);
        } else {
            ViewService.INSTANCE.showManualCropView(sdkContext.getImageSource(), sdkContext, conf, this);
        }
    }

    /**
     * Returns to preview mode. In DISPLAY_ANALYSE_RESULT state it goes through the analyze-decline
     * path, which also clears the document; otherwise it declines the verify result. The double
     * startTimer call still leaves one timer, because each call cancels the previous one.
     */
    @Override
    public void onVerifyResultDeclined() {
        startTimer();
        waitingForMask = true;
        pictureIsNeeded = false;
        if (getSdkContext().getState() == SdkState.DISPLAY_ANALYSE_RESULT) {
            sdkContext.setDocument(null);
            onAnalyzeResultDeclined();
        } else {
            try {
                fireVerifyResultDeclined();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when declining verify result.");
                final CaptureApiException ex = new CaptureApiException("Logical error when declining verify result.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(ex);
            }
        }
    }

    /**
     * Mirrors the decline path: in DISPLAY_ANALYSE_RESULT state acceptance goes through the
     * analyze path, otherwise through verify acceptance.
     */
    @Override
    public void onVerifyResultaccepted() {
        stopTimer();
        if (getSdkContext().getState() == SdkState.DISPLAY_ANALYSE_RESULT) {
            onAnalyzeResultAccepted();
        } else {
            try {
                fireVerifyResultAccepted();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when accepting verify result.");
                final CaptureApiException ex = new CaptureApiException("Logical error when accepting verify result.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(ex);
            }
        }
    }

    /**
     * With AXT_ADJUST_CROP, the manual crop view is shown. Otherwise the cropped image is shown
     * when EXTRACT_DATA and AXT_DISPLAY_CROPPED_IMAGE are both on or when no document was read,
     * and the OCR result view is shown in every other case.
     */
    @Override
    public void displayAnalyzeResult() {
        stopTimer();
        ViewService.INSTANCE.removeScannerAnimation();
        if ((Boolean) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_ADJUST_CROP)) {
            ViewService.INSTANCE.showManualCropView(sdkContext.getImageSource(), sdkContext, conf, this);
        } else {
            if (((Boolean) conf.get(AXTSdkParameters.EXTRACT_DATA) && (Boolean)ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_DISPLAY_CROPPED_IMAGE)) || sdkContext.getDocument() == null) {
                ViewService.INSTANCE.displaySmartCropResult(sdkContext);
            } else {
                ViewService.INSTANCE.displaySmartOcrResult(sdkContext);
            }
        }
    }

    @Override
    public void onAnalyzeResultAccepted() {
        try {
            fireAnalyzeResultAccepted();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error("AXTImageHandler", "Logical error when accepting analyze result.");
            final CaptureApiException ex = new CaptureApiException("Logical error when accepting analyze result.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        }
    }

    @Override
    public void onAnalyzeResultDeclined() {
        startTimer();

        try {
            waitingForMask = true;
            sdkContext.setDocument(null);
            fireAnalyzeResultDeclined();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error("AXTImageHandler", "Logical error when declining analyze result.");
            final CaptureApiException ex = new CaptureApiException("Logical error when declining analyze result.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        }
    }

    /**
     * Called after the contour resources copy, or directly from configure() when the resources
     * were already in place. It starts the contour init task, which calls onSmartcropInitDone.
     */
    @Override
    public void onSmartcropCopyDone() {
        Logger.INSTANCE.debug("AXTImageHandler", "Fin de la copie des resources pour le plugin de détection de contour.");

        smartcropInitTask = new InitSmartCropTask(this);
        smartcropInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
    }

    /**
     * OCR resources are checked and copied only when EXTRACT_DATA is on. Without it, the chain
     * jumps straight to onSmartocrInitDone.
     */
    @Override
    public void onSmartcropInitDone() {
        if ((Boolean) conf.get(AXTSdkParameters.EXTRACT_DATA)) {
            Logger.INSTANCE.debug("AXTImageHandler", "Début de l'initialisation du service SmartOCR.");
            ResourcesUtils.INSTANCE.logAssetsResources(context);

            if (!ResourcesUtils.INSTANCE.checkInternalStorageAxtdocprocess(context)) {
                Logger.INSTANCE.debug("AXTImageHandler", "Resources non présente ou corrompus");

                Logger.INSTANCE.debug("AXTImageHandler", "Start directory copy");
                smartocrCopyDirTask = new CopyAxtdocprocessDirTask(this);
                smartocrCopyDirTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
                Logger.INSTANCE.debug("AXTImageHandler", "End directory copy");
            } else {
                onSmartocrCopyDone();
            }
        } else {
            onSmartocrInitDone();
        }
    }

    /**
     * Starts the OCR init task only with EXTRACT_DATA. That task reports back through
     * onSmartocrInitDone, which is also reached directly in the else branch.
     */
    @Override
    public void onSmartocrCopyDone() {
        if ((Boolean) conf.get(AXTSdkParameters.EXTRACT_DATA)) {
            smartocrInitTask = new InitSmartOcrTask(this);
            smartocrInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
        } else {
            onSmartocrInitDone();
        }
    }

    /**
     * The listener is registered before init, so the plugin can deliver
     * onContourDetectionInitialized and later detection results to this handler.
     */
    @Override
    public void onSmartocrInitDone() {
        AXTContourDetectionPlugin.INSTANCE.registerContourDetectionPluginListener(this);
        AXTContourDetectionPlugin.INSTANCE.initPluginWithParams(null, context);
    }

    /**
     * Next step of the chain: verification plugin init, which answers in onVerifyImageInitialized.
     */
    @Override
    public void onContourDetectionInitialized() {
        AXTVerifyImagePlugin.INSTANCE.registerVerifyImagePluginListener(this);
        AXTVerifyImagePlugin.INSTANCE.initPluginWithParams(null, context);
    }

    /**
     * Returns the camera to preview frames after a failed takePicture. It does nothing for PHOTO,
     * which never analyses preview frames, or when no camera service exists.
     */
    private void registerPreview() {
        if (cameraService != null && conf.getDocumentType() != AXTDocumentType.PHOTO) {
            cameraService.registerPreview(this);
        }
    }

    /**
     * Only one analysis plugin is initialised, chosen by the same test analyze() uses first, so
     * the plugin analyze() calls has been set up.
     */
    @Override
    public void onVerifyImageInitialized() {
        if(isRecognizerNeeded()){
            AXTRecognizerPlugin.INSTANCE.registerRecognizerPluginListener(this);
            AXTRecognizerPlugin.INSTANCE.initPluginWithParams(null, context);
        }
        else{
            AXTExtractDataPlugin.INSTANCE.registerExtractDataPluginListener(this);
            AXTExtractDataPlugin.INSTANCE.initPluginWithParams(null, context);
        }
    }

    @Override
    public void onToggleFlash() {
        try {
            if (isTorchEnabled) {
                cameraService.stopFlashLight();
            } else {
                cameraService.startFlashLight();
            }

            isTorchEnabled = !isTorchEnabled;
        } catch (Exception e) {
            Logger.INSTANCE.error("AXTImageHandler", "Exception lors du toggle du flash : ", e);
        }
    }

    /**
     * Drops the session context and reports a null result to the listener. Later plugin callbacks
     * and the timer check sdkContext for null and then do nothing.
     */
    @Override
    public void onSkipVerso() {
        ViewService.INSTANCE.removeSkipButton();
        ViewService.INSTANCE.hideFlashButton();
        ViewService.INSTANCE.hideManualButton();
        sdkContext = null;
        handlerListener.onHandlerCompleted(sdkContext);
    }

    /**
     * Records the latest sensor stability, read by the preview branch of onContourDetectionDone.
     */
    @Override
    public void onMovement(boolean isDeviceStable) {
        this.isDeviceStable = isDeviceStable;
    }

    /**
     * Handles both kinds of detection result. A BASIC (preview) result is accepted only when a
     * contour exists, the handler is still waiting for the mask, AXT_CROP_ASAP is off, the quad
     * maps into the preview and the device is stable; otherwise the frame is dropped and later
     * frames are tried. An HD (picture) result always ends in capture done.
     */
    @Override
    public void onContourDetectionDone(final Map<String, Object> pluginParams, final Image imageResult) {
        //Ignore results received without context, parameters or image
        if (sdkContext != null && pluginParams != null && imageResult != null) {
            Logger.INSTANCE.info("AXTImageHandler", "onContourDetectionDone");
            final AXTContourDetectionResult result = (AXTContourDetectionResult) pluginParams.get("RESULT_GET_CONTOUR");

            if (pluginParams.get("IMAGE_QUALITY") == AXTContourDetectionPlugin.ImageQuality.BASIC) {
                if (result != null && result.getEdgeResult() != AXTEdgeResult.NO_RESULT && waitingForMask && !(Boolean) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_CROP_ASAP)) {
                    if (cameraService.calculateScreenPositionInPreview(cameraService.getPreviewSize(), result.getQuad())) {
                        if (isDeviceStable) {
                            try {
                                // Preview frames are stopped before the slow conversion and crop,
                                // so later frames cannot start another detection for the same
                                // capture.
                                cameraService.unregisterPreview();

                                Image imgRGBA = SmartCropService.INSTANCE.convertImageToRGBA(imageResult, true);
                                sdkContext.setImageSource(imgRGBA);
                                sdkContext.setDetectionContour(result.getQuad());

                                Image imgCropped = SmartCropService.INSTANCE.cropImageWithCorrection(imgRGBA, result.getQuad());
                                sdkContext.setImageCropped(imgCropped);
                                // Marks the crop as coming from a preview frame. The HD branch
                                // sets this to false.
                                sdkContext.setPreview(true);

                                fireOnCaptureDone();
                            } catch (final Exception e) {
                                Logger.INSTANCE.error("AXTImageHandler", "Error when Processing Edge result");
                                final CaptureApiException ex = new CaptureApiException("Error when Processing Edge result", e, EnumCaptureException.IMAGE_DETECTION_ERROR);
                                ExceptionManager.INSTANCE.exitSdkWithException(ex);
                            }
                        }
                    }
                }
            } else if (pluginParams.get("IMAGE_QUALITY") == AXTContourDetectionPlugin.ImageQuality.HD) {
                try {
                    // The picture callback is removed before any processing, so the same
                    // registration does not handle a second picture.
                    cameraService.unregisterPicture();

                    if (result != null && result.getEdgeResult() != AXTEdgeResult.NO_RESULT) {
                        //The detection has worked we continue as usual
                        final Image imgRGBA = SmartCropService.INSTANCE.convertImageToRGBA(sdkContext.getImageSource(), true);
                        sdkContext.setDetectionContour(result.getQuad());
                        sdkContext.setImageSource(imgRGBA);
                        final Image imageToVerify = SmartCropService.INSTANCE.cropImageWithCorrection(imgRGBA, result.getQuad());
                        sdkContext.setImageCropped(imageToVerify);
                    } else {
                        Logger.INSTANCE.info("AXTImageHandler", "No contour result on the picture");
                        //Rotate the image


                        final Image previewConvertToRGBA = SmartCropService.INSTANCE.convertImageToRGBA(sdkContext.getImageSource(), true);


                        // Without a contour on the picture, the RGBA picture is rotated. If the
                        // rotation returns null, sdkContext is not changed here and capture done
                        // still fires.
                        final Image rotatedImage = SmartCropService.INSTANCE.rotateImage(previewConvertToRGBA);
                        if (rotatedImage != null) {
                            //Place the rotated image on the sdkcontext
                            sdkContext.setImageSource(rotatedImage);

                            Logger.INSTANCE.info("AXTImageHandler", "Detection contour result => " + sdkContext.getDetectionContour());
                            // With no preview contour either (for example after a manual click
                            // cleared it), manual mode is set and the whole rotated picture is
                            // used as the crop.
                            if (sdkContext.getDetectionContour() == null) {
                                isManualMode = true;
                                sdkContext.setImageCropped(rotatedImage);
                            } else {
                                // Convert the contour from preview space to picture space
                                final AXTQuad convertedContour = CameraUtils.INSTANCE.convertQuadWithRatio(sdkContext.getDetectionContour(), cameraService.getPictureSize().width, cameraService.getPreviewSize().width, cameraService.getPictureSize().height, cameraService.getPreviewSize().height, context);
                                sdkContext.setDetectionContour(convertedContour);

                                final Image imgCropped = SmartCropService.INSTANCE.cropImageWithCorrection(rotatedImage, convertedContour);
                                sdkContext.setImageCropped(imgCropped);
                            }
                        }
                    }
                    sdkContext.setPreview(false);
                    fireOnCaptureDone();
                } catch (final Exception e) {
                    Logger.INSTANCE.error("AXTImageHandler", "Error when Processing Edge result");
                    final CaptureApiException ex = new CaptureApiException("Error when Processing Edge result", e, EnumCaptureException.IMAGE_DETECTION_ERROR);
                    ExceptionManager.INSTANCE.exitSdkWithException(ex);
                }
            }
        }
    }

    /**
     * Last step of the init chain when data extraction is used. With start-immediately configured,
     * it starts the manual-button timer (or, when the SDK is not activated, shows the manual
     * button) and fires configuration done. Otherwise it waits for onStartButton.
     */
    @Override
    public void onExtractDataInitialized() {
        ViewService.INSTANCE.hideLoadingSpinner();

        if (conf.isStartImmediatly()) {
            if (SecurityManager.INSTANCE.smartsdkIsActivated()) {
                startTimer();
            } else {
                ViewService.INSTANCE.addManualButton();
            }
            try {
                fireOnConfigurationDone();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing on configuration done.");
                final CaptureApiException ex = new CaptureApiException("Logical error when firing on configuration done.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(ex);
            }
        }
    }

    /**
     * Same end of chain as onExtractDataInitialized, for the FRENCH_HEALTH_CARD recognizer path.
     */
    @Override
    public void onRecognizerInitialized() {
        ViewService.INSTANCE.hideLoadingSpinner();

        if (conf.isStartImmediatly()) {
            if (SecurityManager.INSTANCE.smartsdkIsActivated()) {
                startTimer();
            } else {
                ViewService.INSTANCE.addManualButton();
            }
            try {
                fireOnConfigurationDone();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing on configuration done.");
                final CaptureApiException ex = new CaptureApiException("Logical error when firing on configuration done.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(ex);
            }
        }
    }

    /**
     * Applies the extraction requirement to the plugin result. For example, with WITHOUT_MRZ and a
     * document of a disallowed type that has no code line, the document is rejected, but the
     * second test passes, so analyze done fires without storing the document. With WITHOUT_MRZ and
     * a document that has a code line, analysis fails.
     */
    @Override
    public void onExtractDataDone(Map<String, Object> pluginResults) {
        if (pluginResults != null && sdkContext != null) {
            AXTExtractDataResult result = (AXTExtractDataResult) pluginResults.get("RESULT_EXTRACTED_DATA");
            try {
                // A face image is kept even when the document itself is rejected below.
                if (result != null && result.getFaceImage() != null) {
                    sdkContext.setImageFace(result.getFaceImage());
                }

                // A result is rejected when there is no document, the detected type is not allowed
                // for the configured type, or the checksum rule fails.
                if (result == null || result.getDocument() == null || !isDocumentAllowed(result.getDocument().getDocumentType()) || !forceChecksumsVerification(result.getDocument())) {
                    if (conf.get(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT) == AXTDataExtractionRequirement.MRZ_VALID) {
                        analyzeFailed(result);
                        return;
                    }

                    // Even after rejection, NONE always completes the analysis, and WITHOUT_MRZ
                    // completes it when a document exists and passes the checksum rule. In both
                    // cases no document is stored.
                    if (conf.get(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT) == AXTDataExtractionRequirement.NONE ||
                            (conf.get(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT) == AXTDataExtractionRequirement.WITHOUT_MRZ && result != null && result.getDocument() != null && forceChecksumsVerification(result.getDocument()))) {
                        fireOnAnalyzeDone();
                        ViewService.INSTANCE.hideMask();
                        return;
                    }

                    analyzeFailed(result);
                    return;
                }

                // Accepted path: the timer stops and the document becomes the analysis result.
                stopTimer();
                sdkContext.setDocument(result.getDocument());
                // For PASSPORT_DOC and TSFRONT_DOC, BAC credentials are built from document
                // number, birth date and expiry date. A construction failure is only logged, so
                // analysis still completes without credentials.
                if (sdkContext.getDocument().getDocumentType().equals("PASSPORT_DOC") || sdkContext.getDocument().getDocumentType().equals("TSFRONT_DOC")) {
                    final String documentNumber = ((AXTDocumentIdentity) result.getDocument()).getField(AXTDocumentIdentity.AxtField.DOCUMENT_NUMBER);
                    final String birthDate = AXTDateUtils.convertStringDatetoBACDate(((AXTDocumentIdentity) result.getDocument()).getField(AXTDocumentIdentity.AxtField.BIRTH_DATE));
                    final String expirationDate = AXTDateUtils.convertStringDatetoBACDate(((AXTDocumentIdentity) result.getDocument()).getField(AXTDocumentIdentity.AxtField.EXPIRATION_DATE));
                    try {
                        BacCredentials bacCredential = new BacCredentials(documentNumber, birthDate, expirationDate);
                        sdkContext.setBac(bacCredential);
                    } catch (final Exception e) {
                        Logger.INSTANCE.debug("AXTImageHandler", "Bad format BacKey");
                    }
                }

                ViewService.INSTANCE.hideMask();
                fireOnAnalyzeDone();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing on analyze done.");
                final CaptureApiException ex = new CaptureApiException("Logical error when firing on analyze done.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(ex);
            }
        } else {
            analyzeFailed(null);
        }
    }

    /**
     * Succeeds only when the classifier returns one of the two requested models; no document is
     * stored. Any other model or a null value calls analyzeFailed(null), which shows
     * DISPLAY_FAILED_NO_MRZ under WITHOUT_MRZ and DISPLAY_INVALID_DOCUMENT otherwise.
     */
    @Override
    public void onRecognizerDone(Map<String, Object> pluginResults) {
        if (pluginResults != null && sdkContext != null) {
            final RecognizerModelEnum model = (RecognizerModelEnum) pluginResults.get("RESULT_GET_CLASSIF");
            if(model == RecognizerModelEnum.FRA_HC_0332_Identification || model == RecognizerModelEnum.FRA_HC_0450_Identification) {
                try{
                    fireOnAnalyzeDone();
                } catch (LogicViolationError e) {
                    Logger.INSTANCE.error("AXTImageHandler", "Logical error with recognizer result.");
                    final CaptureApiException ex = new CaptureApiException("Logical error with recognizer result.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                    ExceptionManager.INSTANCE.exitSdkWithException(ex);
                }
            } else {
                analyzeFailed(null);
            }

        } else {
            analyzeFailed(null);
        }
    }

    /**
     * True only for exactly one field; zero fields gives false.
     */
    private boolean hasOneField(Hashtable<String, String> fields) {
        return fields.size() == 1;
    }

    private boolean forceChecksumsVerification(boolean checksumsVerified) {
        return conf.get(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT) != AXTDataExtractionRequirement.MRZ_VALID ? true : checksumsVerified;
    }

    /**
     * Under WITHOUT_MRZ, the document must have no CODELINE field. Under MRZ_VALID, validity must
     * not be INVALID and the field count must not be exactly one. NONE always passes. Example:
     * MRZ_VALID, validity VALID, only a CODELINE field: false.
     */
    private boolean forceChecksumsVerification(AXTDocumentAbstract document) {
        return (conf.get(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT) != AXTDataExtractionRequirement.WITHOUT_MRZ || document.getField(AXTDocumentAbstract.AxtField.CODELINE.name()) == null) && (conf.get(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT) != AXTDataExtractionRequirement.MRZ_VALID || (document.getDocumentValidity() != AXTDocumentValidityResult.INVALID && !hasOneField(document.getFields())));
    }

    // Check the detected document type against the configured one
    private boolean isDocumentAllowed(String documentType) {
        // UNKNOWN_DOC is never allowed. ID allows any type except VEHICLE_REGISTRATION_DOC,
        // VEHICLE_REGISTRATION allows only that type, PHOTO allows any type, and every other
        // configured type rejects. Example: configured ID, detected PASSPORT_DOC: allowed.
        if (!AXTStringUtils.equals(documentType, "UNKNOWN_DOC")) {

            switch (conf.getDocumentType()) {
                case ID:
                    if (AXTStringUtils.equals(documentType, "VEHICLE_REGISTRATION_DOC")) {
                        return false;
                    }
                    break;
                case VEHICLE_REGISTRATION:
                    if (!AXTStringUtils.equals(documentType, "VEHICLE_REGISTRATION_DOC")) {
                        return false;
                    }
                    break;
                case PHOTO:
                    return true;
                default:
                    return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports that no verify display is needed. A state machine logic error exits the SDK.
     */
    private void noNeedVerifyDisplay() {
        try {
            Logger.INSTANCE.info("AXTImageHandler", "FSM -> noNeedVerifyDisplay");
            fireNoNeedVerifyDisplay();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing no need verification display.");
            final CaptureApiException ex = new CaptureApiException("Logical error when firing no need verification display.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        }
    }

    /**
     * Ends the live capture UI: stops periodic autofocus and sensor listening and removes edge
     * overlays. The verify display is skipped when analysis will extract data or recognise the
     * document. Otherwise it is shown only with DISPLAY_CAPTURE or AXT_ADJUST_CROP.
     */
    @Override
    public void isVerifyDisplayRequired() {
        ViewService.INSTANCE.hideManualButton();
        ViewService.INSTANCE.removeComputeEdgesLog();
        ViewService.INSTANCE.removeQuad();
        AutoFocusService.INSTANCE.stopAutofocusAtFixedRate();
        SensorService.INSTANCE.unListenSensorService();
        SensorService.INSTANCE.unregister(this);

        if (extractDataOnAnalyze() || isRecognizerNeeded()) {
            noNeedVerifyDisplay();
        } else {
            if ((Boolean) conf.get(AXTSdkParameters.DISPLAY_CAPTURE) || (Boolean) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_ADJUST_CROP)) {
                try {
                    MessageService.INSTANCE.removeMessage();
                    fireNeedVerifyDisplay();
                } catch (LogicViolationError e) {
                    Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing need verification display.");
                    final CaptureApiException ex = new CaptureApiException("Logical error when firing need verification display.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                    ExceptionManager.INSTANCE.exitSdkWithException(ex);
                }
            } else {
                noNeedVerifyDisplay();
            }
        }
    }

    /**
     * The analyze display is requested only when analysis was not skipped and DISPLAY_CAPTURE or
     * AXT_ADJUST_CROP is on. The views are cleaned first in either case.
     */
    @Override
    public void isAnalyzeDisplayRequired() {
        ViewService.INSTANCE.cleanAllView();
        MessageService.INSTANCE.removeMessage();
        if (skipAnalyse || !((Boolean) conf.get(AXTSdkParameters.DISPLAY_CAPTURE) || (Boolean) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_ADJUST_CROP))) {
            try {
                fireNoNeedAnalyzeDisplay();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing no need analyze display.");
                final CaptureApiException ex = new CaptureApiException("Logical error when firing no need analyze display.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(ex);
            }
        } else {
            try {
                fireNeedAnalyzeDisplay();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error("AXTImageHandler", "Logical error when firing need analyze display.");
                final CaptureApiException ex = new CaptureApiException("Logical error when firing need analyze display.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(ex);
            }
        }
    }

    /**
     * Restarts the manual-button countdown, for types other than PHOTO only.
     * AXT_MANUAL_BUTTON_TIMER is in seconds, so a value of 5 gives 5000 ms. The 2000 ms tick does
     * nothing; only the finish shows the button, and only while a context is still present.
     */
    public void startTimer() {
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        if (conf.getDocumentType() != AXTDocumentType.PHOTO) {
            waitTimer = new CountDownTimer(((int) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_MANUAL_BUTTON_TIMER)*1000), 2000) {
                @Override
                public void onTick(final long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (sdkContext != null) {
                        ViewService.INSTANCE.removeManualButton();
                        ViewService.INSTANCE.addManualButton();
                    }
                }
            }.start();
        }
    }

    /**
     * Safe to call with no timer running. It always hides the manual button, which each successful
     * or displayed result relies on.
     */
    public void stopTimer() {
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        waitTimer = null;

        ViewService.INSTANCE.hideManualButton();
    }

    /**
     * Data is extracted when EXTRACT_DATA is on, unless the current shot is manual and
     * AXT_MANUAL_FORCE_PHOTO is set. Example: EXTRACT_DATA on, manual click, force photo on:
     * false, so analyze() skips extraction.
     */
    private boolean extractDataOnAnalyze() {
        Boolean forcePhoto = manualPictureInProgress && (boolean) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_MANUAL_FORCE_PHOTO);
        return (Boolean) conf.get(AXTSdkParameters.EXTRACT_DATA) && !forcePhoto;
    }

    /**
     * FRENCH_HEALTH_CARD is the only type routed to the recognizer. This choice fixes both which
     * plugin is initialised and how analyze() proceeds.
     */
    private boolean isRecognizerNeeded(){

        return conf.getDocumentType() == AXTDocumentType.FRENCH_HEALTH_CARD;

    }

    /**
     * Result of the manual crop view shown for an analysis result. A valid quad re-crops the
     * source and either shows the result (with DISPLAY_CAPTURE) or accepts it. An invalid one
     * returns to preview mode and declines.
     */
    @Override
    public void onFinishAdjustCropOnAnalyse(boolean valid, AXTQuad quadReturn) {
        try {
            if (valid) {
                // The crop uses the quad as mapped by initializePhotoMaskWithScreenMask, while the
                // unmapped quadReturn is stored as the detection contour.
                final Image imageCropped = SmartCropService.INSTANCE.cropImageWithCorrection(sdkContext.getImageSource(), MaskUtils.INSTANCE.initializePhotoMaskWithScreenMask(quadReturn));
                sdkContext.setImageCropped(imageCropped);
                sdkContext.setDetectionContour(quadReturn);
                if ((Boolean) conf.get(AXTSdkParameters.DISPLAY_CAPTURE)) {
                    if (((Boolean) conf.get(AXTSdkParameters.EXTRACT_DATA) && (Boolean)ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_DISPLAY_CROPPED_IMAGE)) || sdkContext.getDocument() == null) {
                        ViewService.INSTANCE.displaySmartCropResult(sdkContext);
                    } else {
                        ViewService.INSTANCE.displaySmartOcrResult(sdkContext);
                    }
                } else {
                    fireAnalyzeResultAccepted();
                }
            } else {
                pictureIsNeeded = false;
                waitingForMask = true;
                startTimer();
                fireAnalyzeResultDeclined();
            }
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error("AXTImageHandler", "Logical error with analyze result.");
            final CaptureApiException ex = new CaptureApiException("Logical error with analyze result.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        } catch (CaptureApiException e) {
            Logger.INSTANCE.error("AXTImageHandler", "Capture api error with analyze result.");
            final CaptureApiException ex = new CaptureApiException("Logical error with analyze result.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        } catch (NativeException e) {
            Logger.INSTANCE.error("AXTImageHandler", "Native error with analyze result.");
            final CaptureApiException ex = new CaptureApiException("Logical error with analyze result.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        }
    }

    /**
     * Same as the analyze variant, but with DISPLAY_CAPTURE a valid crop always shows the crop
     * result view, never the OCR view, and the accept and decline events are the verify ones.
     */
    @Override
    public void onFinishAdjustCropOnVerify(boolean valid, AXTQuad quadReturn) {
        try {
            if (valid) {
                final Image imageCropped = SmartCropService.INSTANCE.cropImageWithCorrection(sdkContext.getImageSource(), MaskUtils.INSTANCE.initializePhotoMaskWithScreenMask(quadReturn));
                sdkContext.setImageCropped(imageCropped);
                sdkContext.setDetectionContour(quadReturn);
                if ((Boolean) conf.get(AXTSdkParameters.DISPLAY_CAPTURE)) {
                    ViewService.INSTANCE.displaySmartCropResult(sdkContext);
                } else {
                    fireVerifyResultAccepted();
                }
            } else {
                pictureIsNeeded = false;
                waitingForMask = true;
                startTimer();
                fireVerifyResultDeclined();
            }
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error("AXTImageHandler", "Logical error with verify result.");
            final CaptureApiException ex = new CaptureApiException("Logical error with verify result.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        } catch (CaptureApiException e) {
            Logger.INSTANCE.error("AXTImageHandler", "Capture api error with verify result.");
            final CaptureApiException ex = new CaptureApiException("Capture api error with verify result.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        } catch (NativeException e) {
            Logger.INSTANCE.error("AXTImageHandler", "Native error with verify result.");
            final CaptureApiException ex = new CaptureApiException("Native error with verify result.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ex);
        }
    }
}
