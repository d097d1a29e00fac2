/*
 * Runs a document capture and analysis flow on one encoded image passed in at construction, with
 * no camera involved, by driving the state machine inherited from AXTAbstractHandler. configure()
 * starts a chain of background tasks and plugin callbacks: contour-detection resources and
 * service, then the OCR resources and service when EXTRACT_DATA is set, then the
 * contour-detection, verify-image and extract-data plugins in turn, each registered from the
 * previous one's initialized callback. capture() decodes the bytes and sends them to contour
 * detection, whose callback crops the image into sdkContext and fires capture done. Verification
 * is set to not verified without running a check, and analysis runs data extraction only when the
 * SDK is activated and extraction is enabled. sdkContext and imageSize are shared across these
 * callbacks, so capture must run before the contour result arrives, and finalizeHandler() hands
 * sdkContext to the listener at the end.
 */
package com.welnolin.android.smartsdk.handlers.analisyshandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.welnolin.android.reiki.utils.Image;
import com.welnolin.android.smartsdk.bean.AXTContourDetectionResult;
import com.welnolin.android.smartsdk.bean.AXTEdgeResult;
import com.welnolin.android.smartsdk.bean.AXTExtractDataResult;
import com.welnolin.android.smartsdk.bean.AXTImageStatus;
import com.welnolin.android.smartsdk.bean.AXTSdkConf;
import com.welnolin.android.smartsdk.bean.AXTSdkContext;
import com.welnolin.android.smartsdk.bean.AXTVerifyImageResult;
import com.welnolin.android.smartsdk.bean.BacCredentials;
import com.welnolin.android.smartsdk.bean.Size;
import com.welnolin.android.smartsdk.bean.enums.AXTSdkParameters;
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
import com.welnolin.android.smartsdk.plugins.verifyimage.AXTVerifyImagePlugin;
import com.welnolin.android.smartsdk.plugins.verifyimage.IAXTVerifyImagePluginListener;
import com.welnolin.android.smartsdk.services.camera.ICameraPictureCallback;
import com.welnolin.android.smartsdk.services.camera.ICameraPreviewCallback;
import com.welnolin.android.smartsdk.services.smartcrop.ISmartCropCallback;
import com.welnolin.android.smartsdk.services.smartcrop.SmartCropService;
import com.welnolin.android.smartsdk.services.smartocr.ISmartOcrCallback;
import com.welnolin.android.smartsdk.task.CopyAxtdocprocessDirTask;
import com.welnolin.android.smartsdk.task.CopyReikiDirTask;
import com.welnolin.android.smartsdk.task.InitSmartCropTask;
import com.welnolin.android.smartsdk.task.InitSmartOcrTask;
import com.welnolin.android.smartsdk.utils.AXTDateUtils;
import com.welnolin.android.smartsdk.utils.AXTImageUtils;
import com.welnolin.android.smartsdk.utils.AXTStringUtils;
import com.welnolin.android.smartsdk.utils.CameraUtils;
import com.welnolin.android.smartsdk.utils.Logger;
import com.welnolin.android.smartsdk.utils.ObfuscUtils;
import com.welnolin.android.smartsdk.utils.ResourcesUtils;

import au.com.ds.ef.err.LogicViolationError;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public final class AXTAnalysisHandler extends AXTAbstractHandler implements ISmartCropCallback, ISmartOcrCallback, IAXTContourDetectionPluginListener, IAXTVerifyImagePluginListener, IAXTExtractDataPluginListener, ICameraPreviewCallback, ICameraPictureCallback {

    private static final String TAG = "AXTAnalysisHandler";

    /**
     * Encoded image bytes, held until capture() passes them to onImage(); they are decoded there
     * and not before.
     */
    private byte[] image;

    private boolean analysisInProgress = false;

    private AsyncTask<Context, Void, Void> smartcropInitTask;

    private AsyncTask<Context, Void, Void> smartocrInitTask;

    private AsyncTask<Context, Void, Void> smartcroptCopyDirTask;

    private AsyncTask<Context, Void, Void> smartocrCopyDirTask;

    /**
     * Pixel width and height of the decoded image, set in onImage(); the no-contour path of
     * onContourDetectionDone() reads it, so it stays null until capture() has run.
     */
    private Size imageSize;

    public AXTAnalysisHandler(Activity activity, AXTSdkConf conf, byte[] image) {
        super(activity, conf);
        this.image = image;
    }

    /**
     * First step of the init chain: when the contour-detection resources in internal storage fail
     * the check, a copy task built with this handler as its callback copies them; otherwise
     * onSmartcropCopyDone() is called directly.
     */
    @Override
    public void configure() {

		Logger.INSTANCE.debug(TAG, "Début de l'initialisation du service smartcrop.");

        ResourcesUtils.INSTANCE.logAssetsResources(context);
        if (!ResourcesUtils.INSTANCE.checkInternalStorageReiki(context)) {
            Logger.INSTANCE.debug(TAG, "Resources non présente ou corrompus");
            Logger.INSTANCE.debug(TAG, "Start directory copy");
            smartcroptCopyDirTask = new CopyReikiDirTask(this);
            smartcroptCopyDirTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
            // executeOnExecutor returns at once, so this message is logged while the copy may
            // still be running.
            Logger.INSTANCE.debug(TAG, "End directory copy");
        } else {
            onSmartcropCopyDone();
        }
    }

    @Override
    public void capture() {
		// No picture is taken; the bytes given to the constructor stand in for the captured frame.
		onImage(image);
    }

	@Override
	public void isVerifyDisplayRequired() {

		// Only credit cards have their cropped image replaced here, with a ratio computed from the
		// cropped width; other document types keep it unchanged before the state machine moves on.
		if (this.conf.getDocumentType() == AXTDocumentType.CREDIT_CARD) {
            Logger.INSTANCE.info(TAG, "Image cropped size : " + sdkContext.getImageCropped().getWidth() + "/" + sdkContext.getImageCropped().getHeight());

			Image imageCropped = ObfuscUtils.obfuscImageCropped(sdkContext.getImageCropped(),
					ObfuscUtils.calculateRatio(sdkContext.getImageCropped().getWidth()), context);
			sdkContext.setImageCropped(imageCropped);
		}

		noNeedVerifyDisplay();
	}

	@Override
	public void verify() {
		// The DPI is estimated from the cropped image and the configured document type, and stored
		// for later steps.
		int dpiVal = AXTImageUtils.getDpiFromImage(sdkContext.getImageCropped(), conf.getDocumentType());
		sdkContext.setDpiSource(dpiVal);

		try {
		    AXTVerifyImageResult result = new AXTVerifyImageResult();
		    // The verify-image plugin is not called; the result is marked IMAGE_NOT_VERIFIED and
		    // verification done is fired straight away, so this path never reaches verification
		    // failed.
		    result.setStatus(AXTImageStatus.IMAGE_NOT_VERIFIED);
		    sdkContext.setVerifyImageResult(result);
            fireOnVerificationDone();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on verification done.");
            CaptureApiException ce = new CaptureApiException("Logical error when firing on verification done.",
					e, EnumCaptureException.FSM_LOGICAL_ERROR);
            // Any LogicViolationError raised by a fire call is turned into an FSM_LOGICAL_ERROR exit. The same
            // pattern is used by every transition in this class.
            ExceptionManager.INSTANCE.exitSdkWithException(ce);
        }
	}

	/**
	 * Intentionally empty: this handler shows no verification screen.
	 */
	@Override
	public void displayVerifyResult() {
		/*
		 * IHM Display
		 */
	}

	@Override
	public void isAnalyzeDisplayRequired() {
		// Always skips the analysis display, so the machine goes straight on to analyze().
		try {
			fireNoNeedAnalyzeDisplay();
		} catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing no need analyze " +
                    "display.");
            CaptureApiException ce = new CaptureApiException("Logical error when firing no need " +
                    "analyze display.", e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ce);
        }
	}

    @Override
    public void analyze() {
		// Extraction needs both conditions: the security manager must report the SDK as activated
		// and EXTRACT_DATA must be true; either one failing leads to skipAnalyze().
		if(com.welnolin.android.smartsdk.security.SecurityManager.INSTANCE.smartsdkIsActivated()) {
			// The cast unboxes the stored value, so EXTRACT_DATA must hold a Boolean.
			if ((boolean) conf.get(AXTSdkParameters.EXTRACT_DATA)) {
				Map<String, Object> params = new HashMap<>();
				// The image sent is the RGBA image stored by onContourDetectionDone(), not the
				// YCrBr image from onImage(). The result arrives through onExtractDataDone().
				params.put("IMAGE_GET_DATA", sdkContext.getImageSource());
				Logger.INSTANCE.info(TAG, "" + sdkContext.getImageSource().getFormat());
				AXTExtractDataPlugin.INSTANCE.processWithParams(params);
			} else {
				skipAnalyze();
			}
		} else {
			skipAnalyze();
		}
    }

	private void skipAnalyze() {
		// DISPLAY_CAPTURE is turned off before the transition, so later steps run with no capture
		// display when nothing was extracted.
		conf.addParameters(AXTSdkParameters.DISPLAY_CAPTURE, false);

		try {
			fireOnAnalyzeDone();
		} catch (LogicViolationError e) {
			Logger.INSTANCE.error(TAG, "Logical error when firing on analyze done.");
			CaptureApiException ce = new CaptureApiException("Logical error when firing on analyze done.",
					e, EnumCaptureException.FSM_LOGICAL_ERROR);
			ExceptionManager.INSTANCE.exitSdkWithException(ce);
		}
	}

    @Override
    public void displayAnalyzeResult() {
        /*
		 * IHM Display
		 */
    }

    @Override
    public void finalizeHandler() {
		// analysisInProgress is cleared before the listener is told, so it is already false when
		// the listener runs.
		analysisInProgress = false;
		// An AXTSdkManager listener also gets the context wrapped in a one-entry map under
		// SDK_RECTO, and that map is stored on the context itself before onHandlerCompleted.
		if (handlerListener instanceof AXTSdkManager) {
			Map<String, AXTSdkContext> contexts = new HashMap<>();
			contexts.put("SDK_RECTO", sdkContext);
			sdkContext.setMapMergedResult(contexts);
		}
		handlerListener.onHandlerCompleted(sdkContext);
		stopHandler();
    }

    @Override
    public void onExtractDataInitialized() {
        // Last link of the plugin init chain; when the handler is not set to start immediately, no
        // transition is fired here and the machine waits for configuration done from elsewhere.
        if(conf.isStartImmediatly()){
            try {
                fireOnConfigurationDone();
            } catch (LogicViolationError e) {
                Logger.INSTANCE.error(TAG, "Logical error when firing on configuration done.");
                CaptureApiException ce = new CaptureApiException("Logical error when firing on configuration done.",
                        e, EnumCaptureException.FSM_LOGICAL_ERROR);
                ExceptionManager.INSTANCE.exitSdkWithException(ce);
            }
        }

    }

    @Override
    public void onVerifyImageInitialized() {
        // The listener is registered before the plugin is initialized so that
        // onExtractDataInitialized() reaches this handler.
        AXTExtractDataPlugin.INSTANCE.registerExtractDataPluginListener(this);
        AXTExtractDataPlugin.INSTANCE.initPluginWithParams(null, context);
    }

    @Override
    public void onExtractDataDone(Map<String, Object> params) {
        try {
			if (params != null && sdkContext != null) {
				AXTExtractDataResult extractDataResult = (AXTExtractDataResult) params.get("RESULT_EXTRACTED_DATA");
				// A document is kept only when it is present, its type passes isDocumentAllowed()
				// and it passes the MRZ rule in forceChecksumsVerification().
				if (extractDataResult != null && extractDataResult.getDocument() != null
						&& isDocumentAllowed(extractDataResult.getDocument().getDocumentType())
						&& forceChecksumsVerification(extractDataResult.getDocument())) {
					sdkContext.setDocument(extractDataResult.getDocument());
					sdkContext.setImageFace(extractDataResult.getFaceImage());
					// Passports also get BAC credentials built from the document number and the
					// birth and expiry dates converted to BAC date form.
					if (sdkContext.getDocument().getDocumentType().equals("PASSPORT_DOC")) {
						String bacdocuNum = ((AXTDocumentIdentity) extractDataResult.getDocument()).getField(AXTDocumentIdentity.AxtField.DOCUMENT_NUMBER);
						String bacnaiss = AXTDateUtils.convertStringDatetoBACDate(((AXTDocumentIdentity) extractDataResult.getDocument()).getField(AXTDocumentIdentity.AxtField.BIRTH_DATE));
						String bacexp = AXTDateUtils.convertStringDatetoBACDate(((AXTDocumentIdentity) extractDataResult.getDocument()).getField(AXTDocumentIdentity.AxtField.EXPIRATION_DATE));
						try {
							BacCredentials bac = new BacCredentials(bacdocuNum, bacnaiss, bacexp);
							sdkContext.setBac(bac);

						} catch (Exception e) {
							Logger.INSTANCE.debug(TAG, "Bad format BacKey");
						}
					}
				}
			}

            fireOnAnalyzeDone();

        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on analyze done.");
            CaptureApiException ce = new CaptureApiException("Logical error when firing on analyze done.",
                    e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ce);
        }
    }


	@Override
	public void onVerifyImageDone(Map<String, Object> params) {
		// A status of IMAGE_OK fires verification done; any other status fires verification
		// failed. With no context, no transition is fired.
		if (sdkContext != null) {
			AXTVerifyImageResult result = (AXTVerifyImageResult) params.get("IMAGE_VERIFICATION_RESULT");
			sdkContext.setVerifyImageResult(result);

			if (result.getStatus() == AXTImageStatus.IMAGE_OK) {
				try {
					fireOnVerificationDone();
				} catch (LogicViolationError e) {
					Logger.INSTANCE.error(TAG, "Logical error when firing on verification done.");
					CaptureApiException ce = new CaptureApiException("Logical error when firing on verification done.",
							e, EnumCaptureException.FSM_LOGICAL_ERROR);
					ExceptionManager.INSTANCE.exitSdkWithException(ce);
				}
			} else {
				try {
					fireOnVerificationFailed();
				} catch (LogicViolationError e) {
					Logger.INSTANCE.error(TAG, "Logical error when firing on verification failed.");
					CaptureApiException ce = new CaptureApiException("Logical error when firing on verification failed.",
							e, EnumCaptureException.FSM_LOGICAL_ERROR);
					ExceptionManager.INSTANCE.exitSdkWithException(ce);

				}
			}
		}
	}

    @Override
    public void onContourDetectionInitialized() {
        // Registering before init lets onVerifyImageInitialized() reach this handler and continue
        // the chain.
        AXTVerifyImagePlugin.INSTANCE.registerVerifyImagePluginListener(this);
        AXTVerifyImagePlugin.INSTANCE.initPluginWithParams(null, context);
    }

    @Override
    public void onContourDetectionDone(Map<String, Object> params, Image image) {

		// If the context, params or image is null, nothing is stored and capture done is not
		// fired, so the machine does not advance.
		if (sdkContext != null && params != null && image != null) {
			Logger.INSTANCE.info(TAG, "onContourDetectionDone");

			AXTContourDetectionResult result = (AXTContourDetectionResult) params.get("RESULT_GET_CONTOUR");
			try {
				// Fallback when no contour was found: the stored YCrBr source is turned into RGBA
				// and rotated, then cropped with any contour already held in the context, scaled
				// using imageSize as both source and target size (for example 3000x2000 to
				// 3000x2000).
				if (result == null || result.getEdgeResult() == AXTEdgeResult.NO_RESULT) {
					Logger.INSTANCE.info(TAG, "No contour result on the picture");

					Image source = SmartCropService.INSTANCE.convertImageToRGBA(sdkContext.getImageSource(), true);

					Image rotatedSource = SmartCropService.INSTANCE.rotateImage(source);
					Image rotatedCroppedImage = null;

					// If rotation yields null, the context keeps its previous source and cropped
					// images, and capture done is still fired.
					if (rotatedSource != null) {

						sdkContext.setImageSource(rotatedSource);
						Logger.INSTANCE.info(TAG, "Detection contour result => " + sdkContext.getDetectionContour());

						if (sdkContext.getDetectionContour() == null) {
							// With no stored contour, the whole rotated image is used as the
							// cropped image.
							rotatedCroppedImage = rotatedSource;
						} else {
							rotatedCroppedImage = SmartCropService.INSTANCE.cropImageWithCorrection(rotatedSource,
									CameraUtils.INSTANCE.convertQuadWithRatio(sdkContext.getDetectionContour(),
									imageSize.getWidth(), imageSize.getHeight(), imageSize.getWidth(), imageSize.getHeight(), context));
						}
						sdkContext.setImageCropped(rotatedCroppedImage);
					}

				} else {
					// Normal path: the image returned by the plugin becomes the RGBA source and is
					// cropped with the detected quad.
					Image source = SmartCropService.INSTANCE.convertImageToRGBA(image, true);
					sdkContext.setImageSource(source);

					Image croppedImage = SmartCropService.INSTANCE.cropImageWithCorrection(source, result.getQuad());
					sdkContext.setImageCropped(croppedImage);
				}

				fireOnCaptureDone();
			} catch (Exception ex) {
				Logger.INSTANCE.error(TAG, "Error when Processing Edge result");
				CaptureApiException ce = new CaptureApiException("Error when Processing Edge result",
						ex, EnumCaptureException.IMAGE_DETECTION_ERROR);
				ExceptionManager.INSTANCE.exitSdkWithException(ce);
			}
		}
    }

    @Override
    public void onValidFramePreviewOk(byte[] preview) {

    }

    @Override
    public void onValidFramePictureOk(byte[] img) {

    }

    /**
     * A manual capture failure is reported as a hardware error with no cause attached.
     */
    @Override
    public void onErrorPictureTaken() {
        CaptureApiException ce = new CaptureApiException("Erreur lors de la prise d'une photo manuelle",
                null, EnumCaptureException.DEVICE_HARDWARE_ERROR);
        ExceptionManager.INSTANCE.exitSdkWithException(ce);
    }

    public void onImage(byte[] image) {

        try {
			// The bitmap is decoded only to read its dimensions and is recycled at once.
			// BitmapFactory returns null for bytes it cannot decode, which causes a
			// NullPointerException here that ends in IMAGE_DETECTION_ERROR.
			Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
			imageSize = new Size(bitmap.getWidth(), bitmap.getHeight());
			bitmap.recycle();

            Image imageSource = CameraUtils.INSTANCE.getImageFromByte(image, imageSize, context, Image.ImageFormat.JPEG);
            Image convertedToYCrBr = SmartCropService.INSTANCE.convertImageToYCrBr(imageSource);

            // The YCrBr image is stored as the source now; the no-contour path of
            // onContourDetectionDone() later converts this stored image to RGBA.
            sdkContext.setImageSource(convertedToYCrBr);

            AXTDocumentType documentType = conf.getDocumentType();

			// A4 variants and ID are sent to the contour plugin as ONE_SHOT; the configured
			// document type itself is left unchanged.
			if(documentType == AXTDocumentType.A4 || documentType == AXTDocumentType.A4_LANDSCAPE || documentType == AXTDocumentType.A4_PORTRAIT || documentType == AXTDocumentType.ID)
			{
				documentType = AXTDocumentType.ONE_SHOT;
			}

            Map<String, Object> params = new HashMap<>();
            params.put("IMAGE_GET_CONTOUR", convertedToYCrBr);
            params.put("REIKI_RATIO_SET", documentType);
            params.put("IMAGE_QUALITY", AXTContourDetectionPlugin.ImageQuality.HD);

            AXTContourDetectionPlugin.INSTANCE.processWithParams(params);

        } catch (Exception ex) {
            Logger.INSTANCE.error(TAG, "Error when retrieving image before analyze.");
            CaptureApiException ce = new CaptureApiException("Error when retrieving image before analyze.",
                    ex, EnumCaptureException.IMAGE_DETECTION_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ce);
        }
    }

    @Override
    public void onSmartcropCopyDone() {

		Logger.INSTANCE.debug(TAG, "Fin de la copie des resources pour le plugin de détection de contour.");
        // Runs once the contour-detection resources are in place, whether they were just copied or
        // already present, and starts the service init in the background.
        smartcropInitTask = new InitSmartCropTask(this);
        smartcropInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
    }

    @Override
    public void onSmartcropInitDone() {

        // OCR resources are checked and copied only when extraction is enabled; otherwise the OCR
        // steps are skipped and the chain goes straight to plugin registration.
        if ((boolean) conf.get(AXTSdkParameters.EXTRACT_DATA)) {

			Logger.INSTANCE.debug(TAG, "Début de l'initialisation du service SmartOCR.");

            ResourcesUtils.INSTANCE.logAssetsResources(context);
            if (!ResourcesUtils.INSTANCE.checkInternalStorageAxtdocprocess(context)) {
                Logger.INSTANCE.debug(TAG, "Resources non présente ou corrompus");
                Logger.INSTANCE.debug(TAG, "Start directory copy");
                smartocrCopyDirTask = new CopyAxtdocprocessDirTask(this);
                smartocrCopyDirTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
                Logger.INSTANCE.debug(TAG, "End directory copy");
            } else {
                onSmartocrCopyDone();
            }
        } else {
            onSmartocrInitDone();
        }
    }

    @Override
    public void onSmartocrCopyDone() {

        // EXTRACT_DATA is read again, so a copy callback arriving with extraction off still
        // carries on to onSmartocrInitDone().
        if ((boolean) conf.get(AXTSdkParameters.EXTRACT_DATA)) {
            smartocrInitTask = new InitSmartOcrTask(this);
            smartocrInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
        } else {
            onSmartocrInitDone();
        }
    }

    @Override
    public void onSmartocrInitDone() {

        // Both service paths meet here; registering the listener first lets
        // onContourDetectionInitialized() start the next plugin.
        AXTContourDetectionPlugin.INSTANCE.registerContourDetectionPluginListener(this);
        AXTContourDetectionPlugin.INSTANCE.initPluginWithParams(null, context);
    }


	/**
	 * Check if the document found is allowed by the app
	 *
	 * @param typeDocument type of the document found
	 * @return true if the document type matches the configured one
	 */
    private boolean isDocumentAllowed(String typeDocument) {

        // UNKNOWN_DOC is always rejected. With ID configured, every other type but
        // VEHICLE_REGISTRATION_DOC passes, so PASSPORT_DOC is accepted. With VEHICLE_REGISTRATION
        // configured, only VEHICLE_REGISTRATION_DOC passes. Any other configured type, such as
        // CREDIT_CARD, returns false.
        if(!AXTStringUtils.equals(typeDocument, "UNKNOWN_DOC"))
        {
            // CheckTypeDoc
            switch (conf.getDocumentType()) {
                case ID:
                    if(AXTStringUtils.equals(typeDocument, "VEHICLE_REGISTRATION_DOC"))
                    {
                        return false;
                    }
                    return true;
                case VEHICLE_REGISTRATION:
                    if(!AXTStringUtils.equals(typeDocument, "VEHICLE_REGISTRATION_DOC"))
                    {
                        return false;
                    }
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

	/**
	 * Check if there is mrz data and valid checksums if needed
	 *
	 * @param document the extracted document
	 * @return false if a valid MRZ is required and the document does not provide it
	 */
    private boolean forceChecksumsVerification(AXTDocumentAbstract document) {

		// The rule applies only when MRZ_VALID is required; with any other requirement, every
		// document passes.
		boolean mustCheckCS = conf.get(AXTSdkParameters.DATA_EXTRACTION_REQUIREMENT) == AXTDataExtractionRequirement.MRZ_VALID;

		// Under MRZ_VALID, a document fails when its validity is INVALID or when it has exactly
		// one field; for example, one field gives false and three valid fields give true.
		if (mustCheckCS && (document.getDocumentValidity() == AXTDocumentValidityResult.INVALID || hasOneField(document.getFields()))) {
			return false;
		}

		return true;
    }

	private boolean hasOneField(Hashtable<String, String> fields) {
		// Only a count of exactly one matches, so zero fields does not count as a single field.
		return fields.size() == 1;
	}

    // CALLBACKS FSM INTERNE

    private void noNeedVerifyDisplay() {

        try {
            Logger.INSTANCE.info(TAG, "FSM -> noNeedVerifyDisplay");
            // Runs after isVerifyDisplayRequired() has finished any credit-card image change, so
            // the next state sees the final cropped image.
            fireNoNeedVerifyDisplay();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing no need verification display.");
            CaptureApiException ce = new CaptureApiException("Logical error when firing no need verification display.",
                    e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ce);
        }
    }

    private void analyzeFailed() {
        try {
            // Fires the analysis-failed transition; none of the handler's shown callbacks call
            // this.
            fireOnAnalyzeFailed();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on analyze failed.");
            CaptureApiException ce = new CaptureApiException("Logical error when firing on analyze failed.",
                    e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(ce);
        }
    }

}
