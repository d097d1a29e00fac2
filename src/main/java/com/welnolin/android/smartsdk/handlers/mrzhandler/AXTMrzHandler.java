/*
 * Runs an MRZ document capture as a chain of asynchronous steps moved along by a state machine.
 * configure starts the init chain: resource copy and smart-crop init, then an optional OCR copy
 * and init, then the MRZ detection, image verification and data extraction plugins. Each step's
 * completion callback starts the next step, and the last one fires configuration done. During
 * capture, each preview frame goes to MRZ detection; a usable frame is converted, cropped to the
 * MRZ and stored in sdkContext. verify() and analyze() then pass those stored images to their
 * plugins, whose callbacks fire the next transition. Any LogicViolationError from a transition
 * ends the SDK with FSM_LOGICAL_ERROR.
 */
package com.welnolin.android.smartsdk.handlers.mrzhandler;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.welnolin.android.reiki.utils.Image;
import com.welnolin.android.smartsdk.bean.AXTExtractDataResult;
import com.welnolin.android.smartsdk.bean.AXTImageStatus;
import com.welnolin.android.smartsdk.bean.AXTMrzDetectionResult;
import com.welnolin.android.smartsdk.bean.AXTQuad;
import com.welnolin.android.smartsdk.bean.AXTSdkConf;
import com.welnolin.android.smartsdk.bean.AXTSdkContext;
import com.welnolin.android.smartsdk.bean.AXTVerifyImageResult;
import com.welnolin.android.smartsdk.bean.BacCredentials;
import com.welnolin.android.smartsdk.bean.EnumUiMessage;
import com.welnolin.android.smartsdk.bean.enums.AXTSdkParameters;
import com.welnolin.android.smartsdk.exception.CaptureApiException;
import com.welnolin.android.smartsdk.handlers.AXTAbstractHandler;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDataExtractionRequirement;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentAbstract;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentIdentity;
import com.welnolin.android.smartsdk.interfaces.bean.AXTDocumentValidityResult;
import com.welnolin.android.smartsdk.interfaces.bean.EnumCaptureException;
import com.welnolin.android.smartsdk.manager.AXTSdkManager;
import com.welnolin.android.smartsdk.manager.ExceptionManager;
import com.welnolin.android.smartsdk.plugins.extractdata.AXTExtractDataPlugin;
import com.welnolin.android.smartsdk.plugins.extractdata.IAXTExtractDataPluginListener;
import com.welnolin.android.smartsdk.plugins.mrzdetection.AXTMrzDetectionPlugin;
import com.welnolin.android.smartsdk.plugins.mrzdetection.IAXTMrzDetectionPluginListener;
import com.welnolin.android.smartsdk.plugins.verifyimage.AXTVerifyImagePlugin;
import com.welnolin.android.smartsdk.plugins.verifyimage.IAXTVerifyImagePluginListener;
import com.welnolin.android.smartsdk.services.autofocus.AutoFocusService;
import com.welnolin.android.smartsdk.services.camera.ICameraPictureCallback;
import com.welnolin.android.smartsdk.services.camera.ICameraPreviewCallback;
import com.welnolin.android.smartsdk.services.message.MessageService;
import com.welnolin.android.smartsdk.services.sensor.ISensorCallback;
import com.welnolin.android.smartsdk.services.sensor.SensorService;
import com.welnolin.android.smartsdk.services.smartcrop.ISmartCropCallback;
import com.welnolin.android.smartsdk.services.smartcrop.SmartCropService;
import com.welnolin.android.smartsdk.services.smartocr.ISmartOcrCallback;
import com.welnolin.android.smartsdk.services.view.IViewServiceNotifier;
import com.welnolin.android.smartsdk.services.view.ViewService;
import com.welnolin.android.smartsdk.task.CopyAxtdocprocessDirTask;
import com.welnolin.android.smartsdk.task.CopyReikiDirTask;
import com.welnolin.android.smartsdk.task.InitSmartCropTask;
import com.welnolin.android.smartsdk.task.InitSmartOcrTask;
import com.welnolin.android.smartsdk.utils.AXTDateUtils;
import com.welnolin.android.smartsdk.utils.AXTMrzDetectionUtils;
import com.welnolin.android.smartsdk.utils.AXTStringUtils;
import com.welnolin.android.smartsdk.utils.CameraUtils;
import com.welnolin.android.smartsdk.utils.DisplayUtils;
import com.welnolin.android.smartsdk.utils.Logger;
import com.welnolin.android.smartsdk.utils.MaskUtils;
import com.welnolin.android.smartsdk.utils.ParametersUtils;
import com.welnolin.android.smartsdk.utils.ResourcesUtils;

import au.com.ds.ef.err.LogicViolationError;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Handler for the MRZ analysis. Manages image capturing, MRZ and data extraction, as well as the UI.
 */
public final class AXTMrzHandler extends AXTAbstractHandler implements ISmartCropCallback,
    ISmartOcrCallback, IAXTMrzDetectionPluginListener, IAXTVerifyImagePluginListener,
    IAXTExtractDataPluginListener, ISensorCallback, ICameraPreviewCallback, ICameraPictureCallback,
    IViewServiceNotifier {

  /**
   * Minimum width ratio the detected MRZ must match before the capture is accepted.
   */
  private static final double MIN_RATIO_WIDTH = 0.4;

  /**
   * stopTimer cancels this timer and sets it to null; it may be null when stopTimer runs.
   */
  private CountDownTimer waitTimer;
  /**
   * Local record of the torch state, flipped by onToggleFlash; it starts false, so the first
   * toggle turns the flash on.
   */
  private boolean isTorchEnabled = false;
  /**
   * Gates capture in onMrzDetectionDone: frames are only accepted while this is true. onMovement
   * sets it, and configure forces it true when the sensors cannot start, so detection never waits
   * on a missing accelerometer.
   */
  private boolean isDeviceStable;

  /**
   * Each of these four task fields holds a task built with this handler as its callback target and
   * run on AsyncTask.THREAD_POOL_EXECUTOR with the context as argument.
   */
  private AsyncTask<Context, Void, Void> smartcroptCopyDirTask;
  private AsyncTask<Context, Void, Void> smartocrCopyDirTask;
  private AsyncTask<Context, Void, Void> smartcropInitTask;
  private AsyncTask<Context, Void, Void> smartocrInitTask;

  /**
   * Creates an MRZ handler.
   *
   * @param activity : activity calling the handler
   * @param conf : SDKConf with the configuration the SDK is launched with
   */
  public AXTMrzHandler(Activity activity, AXTSdkConf conf) {
    super(activity, conf);
  }

  /**
   * Shared failure path: clears the scanner animation, tells the user, and moves the state machine
   * to analyze failed. If that transition throws LogicViolationError, the SDK exits with FSM_LOGICAL_ERROR.
   */
  private void analyzeFailed() {
    try {
      ViewService.INSTANCE.removeScannerAnimation();
      MessageService.INSTANCE.showMessage(EnumUiMessage.DISPLAY_FAILED);
      fireOnAnalyzeFailed();
    } catch (LogicViolationError e) {
      Logger.INSTANCE.error(this.getClass().getSimpleName(), "Logical error when firing on analyze failed.");
      CaptureApiException captureApiException =
          new CaptureApiException("Logical error when firing on analyze failed.", e,
              EnumCaptureException.FSM_LOGICAL_ERROR);
      ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
    }
  }

  /**
   * Acceptance rule for extracted data. When the requirement is anything other than MRZ_VALID, it
   * is always true. Under MRZ_VALID, the document must not be INVALID and must not hold exactly
   * one field. Example: MRZ_VALID with validity VALID and a single field gives false, so
   * onExtractDataDone takes the analyzeFailed path.
   */
  private boolean forceChecksumsVerification(AXTDocumentAbstract document) {
    return conf.get(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT)
        != AXTDataExtractionRequirement.MRZ_VALID
        || (document.getDocumentValidity() != AXTDocumentValidityResult.INVALID
        && !hasOneField(document.getFields()));
  }

  /**
   * Acceptance rule for a live detection: true when the requirement is not MRZ_VALID, otherwise
   * only when the detector reported a valid MRZ format.
   */
  private boolean forceChecksumsVerification(boolean validMrzFormat) {
    return conf.get(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT)
        != AXTDataExtractionRequirement.MRZ_VALID
        || validMrzFormat;
  }

  /**
   * True only when the table holds exactly one entry; an empty table gives false.
   */
  private boolean hasOneField(Hashtable<String, String> fields) {
    return fields.size() == 1 && fields.size() != 0;
  }

  @Override
  public void analyze() {
    // Sends the MRZ crop stored by onMrzDetectionDone to the extraction plugin; the result comes
    // back asynchronously through onExtractDataDone.
    Map<String, Object> extractDataParambuilder = new HashMap<>();
    extractDataParambuilder.put("IMAGE_GET_DATA", sdkContext.getImageCropped());

    AXTExtractDataPlugin.INSTANCE.processWithParams(extractDataParambuilder);
  }

  @Override
  public void capture() {
    // Clears any scanner animation left from an earlier attempt before live scanning restarts.
    ViewService.INSTANCE.removeScannerAnimation();
    ViewService.INSTANCE.listenForTouchScreenForAutofocus(cameraService);

    // Registering before listening lets onMovement start updating isDeviceStable from the sensor
    // callbacks.
    SensorService.INSTANCE.register(this);
    SensorService.INSTANCE.listenSensorService();

    AutoFocusService.INSTANCE.startAutoFocus(cameraService.mCamera);

    // Registering this handler as the preview listener is what makes frames arrive in
    // onValidFramePreviewOk; onMrzDetectionDone unregisters it once a frame is accepted.
    cameraService.setPreviewCallback(cameraService);
    cameraService.registerPreview(this);

    // Resets the mask built by configure so each capture starts with the initial detection mask.
    ViewService.INSTANCE.resetMaskForMrzDetection();
    ViewService.INSTANCE.showMask();

    // Same flash-support condition under which configure added the button, so showFlashButton is
    // only called for a button that was added.
    if (cameraService.supportFlashLight()) {
      // Do not forget to call addFlashButton method if you want to show the view
      ViewService.INSTANCE.showFlashButton();
    }

    // The manual button is only shown in manual mode; onManualClick is empty here.
    if (sdkContext.isManualMode()) {
      ViewService.INSTANCE.showManualButton();
    }
  }

  @Override
  public void configure() {
    // Routes view events such as onToggleFlash, onManualClick and the accept or decline callbacks
    // to this handler.
    ViewService.INSTANCE.registerViewServiceNotifier(this);

    // Coefficient that onMrzDetectionDone later reads back and passes to isMrzContourIsInZone.
    ParametersUtils.INSTANCE.setCoefDetectionZone(0.5);

    ViewService.INSTANCE.addLogoView();
    ViewService.INSTANCE.showInitializationSpinner(context);

    // If sensor setup throws, the device is treated as stable permanently so the stability gate
    // cannot block capture.
    try {
      SensorService.INSTANCE.initSensorService(context);
    } catch (CaptureApiException e) {
      Logger.INSTANCE.error(this.getClass().getSimpleName(), "Error when initializing/starting accelerometers");
      isDeviceStable = true;
    }

    Logger.INSTANCE.debug(this.getClass().getSimpleName(), "Début de l'initialisation du service smartcrop.");
    ResourcesUtils.INSTANCE.logAssetsResources(context);

    // Both branches continue at onSmartcropCopyDone: directly when the resources are present,
    // otherwise through the copy task. executeOnExecutor returns at once, so the "End directory
    // copy" log is written while the copy may still be running.
    if (!ResourcesUtils.INSTANCE.checkInternalStorageReiki(context)) {
      Logger.INSTANCE.debug(this.getClass().getSimpleName(), "Resources non présente ou corrompus");
      Logger.INSTANCE.debug(this.getClass().getSimpleName(), "Start directory copy");

      smartcroptCopyDirTask = new CopyReikiDirTask(this);
      smartcroptCopyDirTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);

      Logger.INSTANCE.debug(this.getClass().getSimpleName(), "End directory copy");
    } else {
      onSmartcropCopyDone();
    }

    // The mask is created here once; capture only resets and shows it.
    ViewService.INSTANCE.initMaskForMrzDetection();

    if (cameraService.supportFlashLight()) {
      ViewService.INSTANCE.addFlashButton();
    }

    // check if the front camera is launched
    if ((boolean) conf.get(AXTSdkParameters.USE_FRONT_CAMERA)) {
      ParametersUtils.INSTANCE.setMirrored(true);
    } else {
      ParametersUtils.INSTANCE.setMirrored(false);
    }
  }

  @Override
  public void displayAnalyzeResult() {
    // Shows the OCR result held in sdkContext, which onExtractDataDone filled with the document
    // and face image.
    ViewService.INSTANCE.removeScannerAnimation();
    ViewService.INSTANCE.displaySmartOcrResult(sdkContext);
  }

  @Override
  public void displayVerifyResult() {
    // this method has been voluntarily left empty
  }

  @Override
  public void finalizeHandler() {
    // Stops messages, animation and the timer before the result is handed over, so nothing keeps
    // updating the UI afterwards.
    MessageService.INSTANCE.stop();
    ViewService.INSTANCE.removeScannerAnimation();

    stopTimer();

    // Only an AXTSdkManager listener gets the merged map, with this single capture stored under
    // "SDK_RECTO"; other listeners get the context without it.
    if (handlerListener instanceof AXTSdkManager) {
      Map<String, AXTSdkContext> mergedContext = new HashMap<>();
      mergedContext.put("SDK_RECTO", sdkContext);

      sdkContext.setMapMergedResult(mergedContext);
    }

    // The listener receives the context before stopHandler runs, so it sees the context as it was
    // at completion.
    handlerListener.onHandlerCompleted(sdkContext);
    stopHandler();
  }

  @Override
  public void isAnalyzeDisplayRequired() {
    // Clears the views first, then picks the transition by DISPLAY_CAPTURE; the cast requires that
    // parameter to be a Boolean.
    ViewService.INSTANCE.cleanAllView();

    if ((boolean) conf.get(AXTSdkParameters.DISPLAY_CAPTURE)) {
      try {
        fireNeedAnalyzeDisplay();
      } catch (LogicViolationError e) {
        Logger.INSTANCE.error(this.getClass().getSimpleName(), "Logical error when firing need analyze display.");
        CaptureApiException captureApiException =
            new CaptureApiException("Logical error when firing need analyze display.", e,
                EnumCaptureException.FSM_LOGICAL_ERROR);
        ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
      }
    } else {
      try {
        fireNoNeedAnalyzeDisplay();
      } catch (LogicViolationError e) {
        Logger.INSTANCE.error(this.getClass().getSimpleName(), "Logical error when firing no need analyze display.");
        CaptureApiException captureApiException =
            new CaptureApiException("Logical error when firing no need analyze display.", e,
                EnumCaptureException.FSM_LOGICAL_ERROR);
        ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
      }
    }
  }

  @Override
  public void isVerifyDisplayRequired() {
    // Reaching verification ends live scanning, so messages, fixed-rate autofocus and sensor
    // listening all stop here. The handler always fires the no-display transition, which is why
    // displayVerifyResult and the verify accept and decline callbacks do nothing.
    MessageService.INSTANCE.removeMessage();
    AutoFocusService.INSTANCE.stopAutofocusAtFixedRate();
    SensorService.INSTANCE.unListenSensorService();
    SensorService.INSTANCE.unregister(this);

    try {
      fireNoNeedVerifyDisplay();
    } catch (LogicViolationError e) {
      Logger.INSTANCE.error(this.getClass().getSimpleName(), "Logical error when firing no need verification display.");
      CaptureApiException captureApiException =
          new CaptureApiException("Logical error when firing no need verification display.", e,
              EnumCaptureException.FSM_LOGICAL_ERROR);
      ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
    }
  }

  @Override
  public void onAnalyzeResultAccepted() {
    try {
      // Passes the user's acceptance of the displayed analysis result on to the state machine.
      fireAnalyzeResultAccepted();
    } catch (LogicViolationError e) {
      Logger.INSTANCE.error(this.getClass().getSimpleName(), "Logical error when accepting analyze result.");
      CaptureApiException captureApiException =
          new CaptureApiException("Logical error when accepting analyze result.", e,
              EnumCaptureException.FSM_LOGICAL_ERROR);
      ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
    }
  }

  @Override
  public void onAnalyzeResultDeclined() {
    try {
      // Passes the user's decline of the displayed analysis result on to the state machine.
      fireAnalyzeResultDeclined();
    } catch (LogicViolationError e) {
      Logger.INSTANCE.error(this.getClass().getSimpleName(), "Logical error when declining analyze result.");
      CaptureApiException captureApiException =
          new CaptureApiException("Logical error when declining analyze result.", e,
              EnumCaptureException.FSM_LOGICAL_ERROR);
      ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
    }
  }

  @Override
  public void onErrorPictureTaken() {
    // A failed manual picture is not retried; it is reported as DEVICE_HARDWARE_ERROR with no
    // cause and ends the SDK.
    CaptureApiException captureApiException =
        new CaptureApiException("Erreur lors de la prise d'une photo manuelle", null,
            EnumCaptureException.DEVICE_HARDWARE_ERROR);
    ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
  }

  @Override
  public void onExtractDataDone(Map<String, Object> resultExtractData) {
    // Does nothing when sdkContext is null. A null map, a missing document, the type "UNKNOWN_DOC"
    // or a failed checksum rule all lead to analyzeFailed.
    if (sdkContext != null) {
      ViewService.INSTANCE.removeScannerAnimation();

      if (resultExtractData != null) {
        AXTExtractDataResult extractedData =
            (AXTExtractDataResult) resultExtractData.get("RESULT_EXTRACTED_DATA");

        if ((extractedData != null)
            && (extractedData.getDocument() != null)
            && !AXTStringUtils.equals(
            extractedData.getDocument().getDocumentType(), "UNKNOWN_DOC")
            && forceChecksumsVerification(extractedData.getDocument())) {
          // The timer is cancelled only on success; the failure paths leave it untouched.
          stopTimer();

          sdkContext.setDocument(extractedData.getDocument());
          sdkContext.setImageFace(extractedData.getFaceImage());

          // Extract Bac
          if (sdkContext.getDocument().getDocumentType().equals("PASSPORT_DOC")
              || sdkContext.getDocument().getDocumentType().equals("TSFRONT_DOC")) {
            String documentNumberForBAC =
                ((AXTDocumentIdentity) extractedData.getDocument())
                    .getField(AXTDocumentIdentity.AxtField.DOCUMENT_NUMBER);
            String birthDateForBAC =
                AXTDateUtils.convertStringDatetoBACDate(
                    ((AXTDocumentIdentity) extractedData.getDocument())
                        .getField(AXTDocumentIdentity.AxtField.BIRTH_DATE));
            String expirationDateForBAC =
                AXTDateUtils.convertStringDatetoBACDate(
                    ((AXTDocumentIdentity) extractedData.getDocument())
                        .getField(AXTDocumentIdentity.AxtField.EXPIRATION_DATE));

            // Any exception from building the credentials is only logged at debug level; the
            // analysis still completes, just without BAC set in the context.
            try {
              BacCredentials bac =
                  new BacCredentials(documentNumberForBAC, birthDateForBAC, expirationDateForBAC);

              sdkContext.setBac(bac);
            } catch (Exception e) {
              Logger.INSTANCE.debug(this.getClass().getSimpleName(), "Bad format BacKey");
            }
          }

          try {
            // Fired only after the document, face image and optional BAC are stored, so the next
            // state can read them from sdkContext.
            fireOnAnalyzeDone();
          } catch (LogicViolationError e) {
            Logger.INSTANCE.error(this.getClass().getSimpleName(), "Logical error when firing on analyze done.");
            CaptureApiException captureApiException =
                new CaptureApiException("Logical error when firing on analyze done.", e,
                    EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
          }
        } else {
          analyzeFailed();
        }
      } else {
        analyzeFailed();
      }
    }
  }

  @Override
  public void onExtractDataInitialized() {
    ViewService.INSTANCE.hideLoadingSpinner();

    try {
      fireOnConfigurationDone();
    } catch (LogicViolationError e) {
      Logger.INSTANCE.error(this.getClass().getSimpleName(), "Logical error when firing on configuration done.");
      CaptureApiException captureApiException =
          new CaptureApiException("Logical error when firing on configuration done.", e,
              EnumCaptureException.FSM_LOGICAL_ERROR);
      ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
    }
  }

  @Override
  public void onMovement(boolean isDeviceStable) {
    this.isDeviceStable = isDeviceStable;
  }

  @Override
  public void onMrzDetectionDone(final Map<String, Object> resultGetMrz, Image imgGetMrz) {
    // A frame without a result map or image is ignored. Otherwise the frame is stored as the
    // source image even if no MRZ is found in it.
    if ((sdkContext != null) && (resultGetMrz != null && imgGetMrz != null)) {
      sdkContext.setImageSource(imgGetMrz);

      AXTMrzDetectionResult mrzDetectionResult =
          (AXTMrzDetectionResult) resultGetMrz.get("RESULT_GET_MRZ");

      // Frames whose rectangle fails checkValidMrzInfo are dropped without any UI update.
      if (mrzDetectionResult != null
          && DisplayUtils.INSTANCE.checkValidMrzInfo(mrzDetectionResult.getMrzRect())) {
        AXTQuad mrzRect = mrzDetectionResult.getMrzRect();

        // The previous frame's character overlay is removed before this frame's overlay is drawn,
        // so at most one overlay stays on screen.
        ViewService.INSTANCE.removeMrzCharList();
        // Inside the zone, the characters are shown and the capture gates apply. Outside the zone,
        // the result is marked as invalid format and its characters are still drawn.
        if (AXTMrzDetectionUtils.isMrzContourIsInZone(
            cameraService,
            mrzRect,
            ParametersUtils.INSTANCE.getCoefDetectionZone(),
            context)) {
          ViewService.INSTANCE.displayMrzCharList(mrzDetectionResult);

          // When the device is moving, the frame is only displayed and the next frame tries again,
          // with no message shown.
          if (isDeviceStable) {
            // The MRZ must be wide enough relative to MIN_RATIO_WIDTH; otherwise the zoom message
            // asks the user to come closer while scanning continues.
            if (AXTMrzDetectionUtils.isMatchingWithWidth(mrzRect, MIN_RATIO_WIDTH, context)) {
              if (forceChecksumsVerification(mrzDetectionResult.isValidMrzFormat())) {
                // Unregistering first stops new frames from starting detection while this frame is
                // converted and cropped.
                cameraService.unregisterPreview();

                try {
                  // The stored NV21 preview image is converted to RGBA and replaces the source
                  // image, so verify() later receives the converted image.
                  Image smartCropImg =
                      SmartCropService.INSTANCE.convertImageToRGBA(
                          sdkContext.getImageSource(), true);

                  sdkContext.setImageSource(smartCropImg);
                  sdkContext.setMrzDetectionResult(mrzDetectionResult);

                  // A fresh result carrying only the rectangle supplies the crop box, while the
                  // full detection result is kept in sdkContext.
                  AXTMrzDetectionResult newMrzDetectionResult = new AXTMrzDetectionResult();
                  newMrzDetectionResult.setMrzRect(mrzRect);

                  // The MRZ rectangle is converted by MaskUtils into the quad used to place the
                  // scanner animation on screen.
                  AXTQuad floatMaskQuad =
                      MaskUtils.INSTANCE.initializeMaskInfoWithAXTQuad(mrzRect, context);
                  ViewService.INSTANCE.showScannerAnimationPure(floatMaskQuad);

                  Image croppedImage =
                      SmartCropService.INSTANCE.cropImage(
                          smartCropImg, newMrzDetectionResult.getMrzRect());

                  sdkContext.setImageCropped(croppedImage);

                  sdkContext.setPreview(true);

                  // The preview flag and the cropped image are set before the capture-done
                  // transition, which leads to verify() reading them.
                  fireOnCaptureDone();
                } catch (Exception e) {
                  // Any exception during conversion, cropping or the transition ends the SDK with
                  // that exception itself, not a wrapped one.
                  Logger.INSTANCE.error(
                      this.getClass().getSimpleName(), "Erreur lors du traitement de l'image valide : ", e);

                  ExceptionManager.INSTANCE.exitSdkWithException(e);
                }
              } else {
                // Under MRZ_VALID, an invalid format only shows a message; scanning goes on with
                // the next frame.
                MessageService.INSTANCE.showMessage(EnumUiMessage.DISPLAY_INVALID_DOCUMENT);
                Logger.INSTANCE.debug(this.getClass().getSimpleName(), "MRZ Not Valid");
              }
            } else {
              MessageService.INSTANCE.showMessage(EnumUiMessage.DISPLAY_ZOOM);
            }
          }
        } else {
          mrzDetectionResult.setValidMrzFormat(false);
          ViewService.INSTANCE.displayMrzCharList(mrzDetectionResult);
        }
      }
    }
  }

  @Override
  public void onMrzDetectionInitialized() {
    // Third init step: the listener is registered before init so that onVerifyImageInitialized
    // reaches this handler.
    AXTVerifyImagePlugin.INSTANCE.registerVerifyImagePluginListener(this);
    AXTVerifyImagePlugin.INSTANCE.initPluginWithParams(null, context);
  }

  @Override
  public void onSmartcropCopyDone() {
    Logger.INSTANCE.debug(this.getClass().getSimpleName(),
        "Fin de la copie des resources pour le plugin de détection de contour.");

    // Second step of the init chain; the smart-crop init task leads on to onSmartcropInitDone.
    smartcropInitTask = new InitSmartCropTask(this);
    smartcropInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
  }

  @Override
  public void onSmartcropInitDone() {
    // OCR resources are only prepared when EXTRACT_DATA is true; otherwise the chain jumps
    // straight to MRZ detection init through onSmartocrInitDone.
    if ((boolean) conf.get(AXTSdkParameters.EXTRACT_DATA)) {
      Logger.INSTANCE.debug(this.getClass().getSimpleName(), "Début de l'initialisation du service SmartOCR.");
      ResourcesUtils.INSTANCE.logAssetsResources(context);

      // Either branch continues at onSmartocrCopyDone: directly when the resources are present,
      // otherwise through the copy task.
      if (!ResourcesUtils.INSTANCE.checkInternalStorageAxtdocprocess(context)) {
        Logger.INSTANCE.debug(this.getClass().getSimpleName(), "Resources non présente ou corrompus");
        Logger.INSTANCE.debug(this.getClass().getSimpleName(), "Start directory copy");

        smartocrCopyDirTask = new CopyAxtdocprocessDirTask(this);
        smartocrCopyDirTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);

        Logger.INSTANCE.debug(this.getClass().getSimpleName(), "End directory copy");
      } else {
        onSmartocrCopyDone();
      }
    } else {
      onSmartocrInitDone();
    }
  }

  @Override
  public void onSmartocrCopyDone() {
    // EXTRACT_DATA is checked again because this callback is also reached from the copy task; when
    // it is false, OCR init is skipped.
    if ((boolean) conf.get(AXTSdkParameters.EXTRACT_DATA)) {
      smartocrInitTask = new InitSmartOcrTask(this);
      smartocrInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
    } else {
      onSmartocrInitDone();
    }
  }

  @Override
  public void onSmartocrInitDone() {
    // Registering before init lets onMrzDetectionInitialized and onMrzDetectionDone reach this
    // handler.
    AXTMrzDetectionPlugin.INSTANCE.registerMrzDetectionPluginListener(this);
    AXTMrzDetectionPlugin.INSTANCE.initPluginWithParams(null, context);
  }

  @Override
  public void onStartButton() {
    // this method has been voluntarily left empty
  }

  @Override
  public void onManualClick() {
    // this method has been voluntarily left empty
  }

  @Override
  public void onSkipVerso() {
    // this method has been voluntarily left empty
  }

  @Override
  public void onToggleFlash() {
    // The flag flips after the camera call, so it always holds the state that was just requested.
    if (isTorchEnabled) {
      cameraService.stopFlashLight();
    } else {
      cameraService.startFlashLight();
    }

    isTorchEnabled = !isTorchEnabled;
  }

  @Override
  public void onValidFramePictureOk(byte[] imageInBytes) {
    // this method has been voluntarily left empty
  }

  @Override
  public void onValidFramePreviewOk(byte[] imageInBytes) {
    // Does nothing when there is no camera service. The NV21 bytes are decoded using the current
    // preview size, and the detection result comes back asynchronously in onMrzDetectionDone.
    try {
      if (cameraService != null) {
        Image imgGetMrz;

        imgGetMrz =
            CameraUtils.INSTANCE.getImageFromByte(
                imageInBytes, cameraService.getPreviewSize(), context, Image.ImageFormat.NV21);

        Map<String, Object> detectionParams = new HashMap<>();
        detectionParams.put("IMAGE_GET_MRZ", imgGetMrz);

        AXTMrzDetectionPlugin.INSTANCE.processWithParams(detectionParams);
      }
    } catch (CaptureApiException e) {
      // A decoding failure is wrapped as MRZ_DETECTION_ERROR and ends the SDK instead of skipping
      // the frame.
      Logger.INSTANCE.error(this.getClass().getSimpleName(), "Error when retrieving image before analyze.");
      CaptureApiException captureApiException =
          new CaptureApiException("Error when retrieving image before analyze.", e,
              EnumCaptureException.MRZ_DETECTION_ERROR);
      ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
    }
  }

  @Override
  public void onVerifyImageDone(Map<String, Object> resultImageVerification) {
    // The result is read from the map before the null checks. When sdkContext or the result is
    // null, the method does nothing.
    AXTVerifyImageResult verifyImageResult =
        (AXTVerifyImageResult) resultImageVerification.get("IMAGE_VERIFICATION_RESULT");

    if ((sdkContext != null) && (verifyImageResult != null)) {
      sdkContext.setVerifyImageResult(verifyImageResult);

      // IMAGE_BLUR passes just like IMAGE_OK. Any other status shows the message for that status
      // and fires verification failed.
      if (verifyImageResult.getStatus() == AXTImageStatus.IMAGE_OK
          || verifyImageResult.getStatus() == AXTImageStatus.IMAGE_BLUR) {
        try {
          fireOnVerificationDone();
        } catch (LogicViolationError e) {
          Logger.INSTANCE.error(this.getClass().getSimpleName(), "Logical error when firing on verification done.");
          CaptureApiException captureApiException =
              new CaptureApiException("Logical error when firing on verification done.", e,
                  EnumCaptureException.FSM_LOGICAL_ERROR);
          ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
        }
      } else {
        MessageService.INSTANCE.showImageFromImageStatus(verifyImageResult.getStatus());

        try {
          fireOnVerificationFailed();
        } catch (LogicViolationError e) {
          Logger.INSTANCE.error(this.getClass().getSimpleName(), "Logical error when firing on verification failed.");
          CaptureApiException captureApiException =
              new CaptureApiException("Logical error when firing on verification failed.", e,
                  EnumCaptureException.FSM_LOGICAL_ERROR);
          ExceptionManager.INSTANCE.exitSdkWithException(captureApiException);
        }
      }
    }
  }

  @Override
  public void onVerifyImageInitialized() {
    // Last init step; once the extraction plugin is ready, onExtractDataInitialized hides the
    // spinner and fires configuration done.
    AXTExtractDataPlugin.INSTANCE.registerExtractDataPluginListener(this);
    AXTExtractDataPlugin.INSTANCE.initPluginWithParams(null, context);
  }

  @Override
  public void onVerifyResultDeclined() {
    // this method has been voluntarily left empty
  }

  @Override
  public void onVerifyResultaccepted() {
    // this method has been voluntarily left empty
  }

  /**
   * Can be called repeatedly; a null timer is skipped and the field always ends up null.
   */
  public void stopTimer() {
    if (waitTimer != null) {
      waitTimer.cancel();
    }

    waitTimer = null;
  }

  @Override
  public void verify() {
    // Common preparation for the Verify Image
    Map<String, Object> mapVerifyImage = new HashMap<>();

    // Sends both the RGBA source frame and the MRZ crop stored by onMrzDetectionDone; the verdict
    // arrives in onVerifyImageDone.
    mapVerifyImage.put("IMAGE_SOURCE_TO_VERIFY", sdkContext.getImageSource());
    mapVerifyImage.put("IMAGE_CROPPED_TO_VERIFY", sdkContext.getImageCropped());

    AXTVerifyImagePlugin.INSTANCE.processWithParams(mapVerifyImage);
  }
}
