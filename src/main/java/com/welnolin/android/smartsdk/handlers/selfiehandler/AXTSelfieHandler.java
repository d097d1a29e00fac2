/*
 * Runs the selfie step of a capture state machine: it watches a face, guides the user with toasts,
 * asks for randomly chosen liveness poses such as closing the eyes or smiling, and takes a picture
 * each time a pose holds through a short countdown, ending with a neutral-face picture. When
 * cameraSelfie is set, face events arrive in onFaceDetect; otherwise cameraService preview frames
 * go to the face detection plugin, whose results reach onFaceDetectionDone, and the user takes the
 * picture with a manual button. Pictures land in onPicture, which fills selfies and fires capture
 * done, and verify then decodes and rotates them into sdkContext. The flags isStarted and isTaken,
 * the counter livenessTestDone and the baseline default_smile are shared by these callbacks and by
 * the WaitingOperation countdown. configure must run before face events arrive, because it picks
 * current_test, which verifyCurrentTest dereferences.
 */
package com.welnolin.android.smartsdk.handlers.selfiehandler;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.Toast;

import com.welnolin.android.smartsdk.R;
import com.welnolin.android.smartsdk.bean.AXTSdkConf;
import com.welnolin.android.smartsdk.bean.SdkState;
import com.welnolin.android.smartsdk.bean.enums.AXTSdkParameters;
import com.welnolin.android.smartsdk.bean.enums.AbstractLivenessEnum;
import com.welnolin.android.smartsdk.bean.enums.EnumLivenessDetection;
import com.welnolin.android.smartsdk.bean.enums.EnumLivenessNeutral;
import com.welnolin.android.smartsdk.enums.EnumExtraParameter;
import com.welnolin.android.smartsdk.exception.CaptureApiException;
import com.welnolin.android.smartsdk.handlers.AXTAbstractHandler;
import com.welnolin.android.smartsdk.interfaces.bean.EnumCaptureException;
import com.welnolin.android.smartsdk.manager.ExceptionManager;
import com.welnolin.android.smartsdk.plugins.facedetection.AXTFaceDetectionPlugin;
import com.welnolin.android.smartsdk.plugins.facedetection.IAXTFaceDetectionPluginListener;
import com.welnolin.android.smartsdk.services.autofocus.AutoFocusService;
import com.welnolin.android.smartsdk.services.camera.ICameraPictureCallback;
import com.welnolin.android.smartsdk.services.camera.ICameraPreviewCallback;
import com.welnolin.android.smartsdk.services.facedetector.FaceDetectorService;
import com.welnolin.android.smartsdk.services.facedetector.IFaceDetectorCallback;
import com.welnolin.android.smartsdk.services.view.IViewServiceNotifier;
import com.welnolin.android.smartsdk.services.view.ViewService;
import com.welnolin.android.smartsdk.services.vision.CameraSelfie;
import com.welnolin.android.smartsdk.services.vision.ICameraSelfieCallback;
import com.welnolin.android.smartsdk.utils.AXTStringUtils;
import com.welnolin.android.smartsdk.utils.DeviceUtils;
import com.welnolin.android.smartsdk.utils.DisplayUtils;
import com.welnolin.android.smartsdk.utils.Logger;
import com.welnolin.android.smartsdk.utils.ParametersUtils;
import com.welnolin.android.smartsdk.utils.SensorUtils;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;

import au.com.ds.ef.err.LogicViolationError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selfie handler.
 */
public final class AXTSelfieHandler extends AXTAbstractHandler implements IViewServiceNotifier, ICameraSelfieCallback,
        ICameraPictureCallback, ICameraPreviewCallback, IFaceDetectorCallback, IAXTFaceDetectionPluginListener {
    private static final String TAG = "AXTSelfieHandler";

    /**
     * The face is at a good distance only when the horizontal pixel gap between the eye landmarks
     * is strictly between 100 and 400; for example 250 passes, 100 or less counts as too far, and
     * 400 or more counts as too near.
     */
    private static final int MIN_DISTANCE_EYES = 100;
    private static final int MAX_DISTANCE_EYES = 400;
    /**
     * Added to the baseline smile: smiling poses need a smile above default_smile + 0.2, and the
     * non-smiling poses need one below it. It is also added to the closed-eye threshold while a
     * countdown runs, which raises it from 0.5 to 0.7.
     */
    private static final float SMILE_BONUS = 0.2f;
    /**
     * Wider smile margin used only by the single-eye wink poses, where the smile must stay below
     * default_smile + 0.3.
     */
    private static final float SMILE_BONUS_CLOSE_EYE = 0.3f;
    private static final int WAITING_TIME = 3;
    /**
     * True from the moment startTimer queues a countdown until stopTimer or capture clears it;
     * verifyCurrentTest reads it to relax the closed-eye threshold.
     */
    private boolean isStarted = false;
    /**
     * Set by onPicture and cleared by capture and at the start of each countdown; while it is
     * true, the countdown neither updates the bar nor takes a picture when it ends.
     */
    private boolean isTaken = false;
    private boolean isDone;
    /**
     * Pictures keyed by the pose they were taken for, plus a NEUTRAL or MANUAL entry for the final
     * picture; it is replaced by an empty map when a new face id appears or the result is
     * declined, and verify decodes every entry.
     */
    private Map<AbstractLivenessEnum, byte[]> selfies = new HashMap<>();
    /**
     * Last toast made by smartToast; it is assigned on the UI thread and cancelled by smartToast
     * and verify.
     */
    private Toast toast;
    /**
     * Set only by onValidFramePictureOk; when it is non-null, verify's branch without cameraSelfie
     * decodes it instead of the MANUAL entry.
     */
    private byte[] selfie = null;
    /**
     * Time in ms at which the current toast was scheduled, reset to 0 when it is cancelled;
     * together with currentToast, the resource id of that toast, it limits toasts to one every 2
     * s.
     */
    private long startToast = 0;
    private int currentToast = 0;
    /**
     * Chooses the MANUAL key over NEUTRAL for the final picture; it is set on the camera-service
     * path and when the manual button is used.
     */
    private boolean isManual;
    /**
     * Pictures taken for the current face, counting pose pictures and the final one; while it is
     * below AXT_LIVENESS_DETECTION, poses remain, and times 50 it gives the progress bar position.
     */
    private int livenessTestDone = 0;
    /**
     * Face id being followed; a face with another id restarts the whole liveness sequence.
     * configure sets it to 0.
     */
    private int idFace;
    /**
     * Baseline smile probability measured on a frame at good distance; -1 means it is not measured
     * yet, and any stored value lies strictly between 0 and 0.5.
     */
    private float default_smile = -1;
    /**
     * Pose required for the next picture, chosen by EnumLivenessDetection.randomTest after
     * updateValues has loaded the authorized tests.
     */
    private EnumLivenessDetection current_test;
    /**
     * Countdowns that put the selfie manual button on screen, after 30 s and after 10 s; each is
     * null when it is not running, which lets startManualTimer tell whether one exists.
     */
    private CountDownTimer waitTimerFail;
    private CountDownTimer waitTimerManual;
    /**
     * Running WaitingOperation, so stopTimer can cancel it.
     */
    private AsyncTask<Void, Void, Void> waitTimer;
    /**
     * elapsedRealtime of the last frame that verifyCurrentTest evaluated; frames arriving within
     * 200 ms of it are ignored.
     */
    private long mLastClickTime = 0;


    /**
     * context, conf, sdkContext, cameraService, cameraSelfie and handlerListener, used throughout,
     * are not declared in this class and come from AXTAbstractHandler.
     */
    public AXTSelfieHandler(final Activity mainActivity, final AXTSdkConf conf) {
        super(mainActivity, conf);
    }

    /**
     * Shows the string resource message as a short toast near the top of the screen, at most once
     * every 2 s. For example: toast A shown at t=0; a request for B at t=1000 only logs a skip; at
     * t=2500 A is cancelled and B is shown. The same message again after 2 s is shown again
     * without a cancel.
     */
    private void smartToast(int message) {
        if (message != currentToast) {
            // A differing message replaces the current toast only once the current one has been up
            // for 2 s; otherwise only a warning is logged here, and the check below decides
            // whether anything is shown.
            if (toast != null && startToast + 2000 < System.currentTimeMillis()) {
                toast.cancel();
                startToast = 0;
            } else {
                Logger.INSTANCE.warn(TAG, "smartToast : skipping message '" + context.getString(message) + "'");
            }
        }
        // After a cancel, startToast is 0, so this check passes and the new message is shown at
        // once.
        if (startToast + 2000 < System.currentTimeMillis()) {
            currentToast = message;
            startToast = System.currentTimeMillis();
            // The toast is built on the UI thread so that callers on other threads can use this
            // method; the timing fields are updated before it runs, so toast is assigned later
            // than them.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 50);
                    toast.show();
                }
            });
        }
    }

    /**
     * Starts a 30 s countdown whose ticks do nothing; when it ends and sdkContext exists, the
     * selfie manual button replaces any manual button. stopFailTimer cancels it.
     */
    private void startFailTimer() {
        //attente de 2s entre chaque vérification
        //attente de 30s
        waitTimerFail = new CountDownTimer(30000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (sdkContext != null) {
                    ViewService.INSTANCE.removeManualButton();
                    ViewService.INSTANCE.addManualButtonSelfie();
                }
            }
        }.start();
    }

    /**
     * Shows the move-closer hint on each call but creates the 10 s countdown only when none
     * exists, so calls repeated on every frame do not restart it; stopManualTimer clears the field
     * so that a later call can start a new one.
     */
    private void startManualTimer() {
        smartToast(R.string.com_welnolin_android_sdk_selfie_move_closer);
        if (waitTimerManual == null) {
            //attente de 2s entre chaque vérification
            //attente de 10s
            waitTimerManual = new CountDownTimer(10000, 2000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (sdkContext != null) {
                        ViewService.INSTANCE.removeManualButton();
                        ViewService.INSTANCE.addManualButtonSelfie();
                    }
                }
            }.start();
        }
    }

    /**
     * c'est la aui gère l'appel au takePicture et au setAutoFocus, et donc va permettre de faire une prise
     * en mode manuel ...
     */
    private void startPicture() {
        // Periodic autofocus is stopped before the single focus request below, and this method
        // does not restart it.
        AutoFocusService.INSTANCE.stopAutofocusAtFixedRate();
        Logger.INSTANCE.debug(TAG, "Arret de l'autofocus de façon cyclique");
        // A successful focus takes the picture with cameraService.mPictureCallback; a failed focus
        // calls startPicture again, which requests focus again, so this repeats until focus
        // succeeds or autoFocus throws.
        Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                Logger.INSTANCE.debug(TAG, "Mise au point de l'autofocus pour prendre une photo.");
                if (success) {
                    Logger.INSTANCE.debug(TAG, "Mise au point réussite");
                    try {
                        cameraService.mCamera.takePicture(null, null, cameraService.mPictureCallback);
                    } catch (Exception e) {
                        Logger.INSTANCE.error(TAG, "Error when trying to take a picture : ", e);
                        cameraService.unregisterPicture();
                    }
                } else {
                    Logger.INSTANCE.debug(TAG, "Echec de la mise au point. On relance la prise de photo.");
                    startPicture();
                }
            }
        };
        Logger.INSTANCE.debug(TAG, "Demande d'autofocus pour prendre une photo.");
        // With the front camera, or on a device whose model name contains the given string, the
        // picture is taken at once without focusing. The conf value is unboxed from Boolean, so a
        // missing value would throw here.
        if ((Boolean) conf.get(AXTSdkParameters.USE_FRONT_CAMERA) ||
                AXTStringUtils.containsIgnoreCase(DeviceUtils.getModelName(), "FX100")) {
            try {
                cameraService.mCamera.takePicture(null, null, cameraService.mPictureCallback);
            } catch (Exception e) {
                Logger.INSTANCE.error(TAG, "Error when trying to take a picture : ", e);
                cameraService.unregisterPicture();
            }
        } else {
            try {
                // If autoFocus throws, the picture registration is dropped; unregisterPicture has
                // its own try because it may also throw, and then only a log line is written.
                cameraService.mCamera.autoFocus(autoFocusCallback);
            } catch (Exception e) {
                Logger.INSTANCE.error(TAG, "Erreur lors de l'autofocus...");
                try {
                    cameraService.unregisterPicture();
                } catch (Exception ex) {
                    Logger.INSTANCE.error(TAG, "Really bad moment to do another capture...");
                }
            }
        }
    }

    /**
     * This does nothing while a countdown runs, so a pose that keeps passing does not restart it.
     * isStarted is set here, before the task is queued, so later frames do not queue another one.
     */
    private void startTimer() {
        if (!isStarted) {
            isStarted = true;
            // The don't-move hint is shown once per countdown, when it starts.
            smartToast(R.string.com_welnolin_android_sdk_selfie_dont_move);
            // execute runs the task on AsyncTask's default executor; only doInBackground runs off
            // the UI thread.
            waitTimer = new WaitingOperation().execute();
        }
    }

    /**
     * cancel(true) interrupts the sleeping doInBackground, which then returns; since the task is
     * cancelled, AsyncTask calls onCancelled instead of onPostExecute, so no picture is taken.
     */
    private void stopTimer() {
        isStarted = false;
        if (waitTimer != null) {
            waitTimer.cancel(true);
        }
        waitTimer = null;
    }

    /**
     * Test des yeux et sourire en fonction des tests à effectuer (Clin d'oeil à droite, à gauche, des deux yeux, sourire ...)
     * @param leftEye valeur de proba de l'oeil gauche.
     * @param rightEye valeur de proba de l'oeil droit.
     * @param smile valeur de proba du sourire.
     */
    private void verifyCurrentTest(float leftEye, float rightEye, float smile) {
        // Seuil des yeux fermés assoupli une fois le minuteur lancé.
        final float valueSmileBonus = isStarted ? SMILE_BONUS : 0f;
        Logger.INSTANCE.info(TAG, "verifyCurrentTest(left=" + leftEye + ", right=" + rightEye + ", smile=" + smile
                + ") : current test = " + current_test.toString());
        // Throttles evaluation to one frame every 200 ms; a dropped frame leaves the countdown as
        // it was.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
            Logger.INSTANCE.info(TAG, "Pausing");
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Each case follows the same rule: a passing frame calls startTimer, which does nothing
        // while a countdown runs, and a failing frame shows that pose's hint and calls stopTimer.
        // The pose must therefore hold on every evaluated frame until the countdown ends. Eyes
        // that must stay open always use a fixed 0.5, and only the closed-eye threshold is relaxed
        // while the countdown runs.
        switch (current_test) {
            case CLOSE_BOTH_EYES:
                // With baseline 0.1 and no countdown running: left 0.3, right 0.4 and smile 0.25
                // pass (0.3 < 0.5, 0.4 < 0.5, 0.25 < 0.3). Once the countdown runs, left 0.6 still
                // passes, because the threshold is now 0.7.
                if (leftEye < 0.5f + valueSmileBonus && rightEye < 0.5f + valueSmileBonus && smile < default_smile + SMILE_BONUS) {
                    Logger.INSTANCE.debug(TAG, "Both eyes test success => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    startTimer();
                } else {
                    Logger.INSTANCE.debug(TAG, "Both eyes test fail => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    smartToast(R.string.com_welnolin_android_sdk_selfie_wink_both);
                    stopTimer();
                }
                break;
            case SMILE:
                // Both eyes must read above 0.5 and the smile must exceed the baseline by more
                // than 0.2; for example, with baseline 0.1, a smile of 0.35 passes and 0.3 fails.
                if (leftEye > 0.5f && rightEye > 0.5f && smile > default_smile + SMILE_BONUS) {
                    Logger.INSTANCE.debug(TAG, "Smiling test success => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    startTimer();
                } else {
                    Logger.INSTANCE.debug(TAG, "Smiling test fail => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    smartToast(R.string.com_welnolin_android_sdk_selfie_smile);
                    stopTimer();
                }
                break;
            case CLOSE_BOTH_EYES_AND_SMILE:
                if (leftEye < 0.5f + valueSmileBonus && rightEye < 0.5f + valueSmileBonus && smile > default_smile + SMILE_BONUS) {
                    Logger.INSTANCE.debug(TAG, "Both eyes and smile test success => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    startTimer();
                } else {
                    Logger.INSTANCE.debug(TAG, "Both eyes and smile test fail => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    smartToast(R.string.com_welnolin_android_sdk_selfie_wink_both_smile);
                    stopTimer();
                }
                break;
            case CLOSE_LEFT_EYE:
                // Left closed, right open, and a smile below baseline + 0.3, the wider wink
                // margin.
                if (leftEye < 0.5f + valueSmileBonus && rightEye > 0.5f && smile < default_smile + SMILE_BONUS_CLOSE_EYE) {
                    Logger.INSTANCE.debug(TAG, "Left eye test success => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    startTimer();
                } else {
                    Logger.INSTANCE.debug(TAG, "Left eye test fail => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    smartToast(R.string.com_welnolin_android_sdk_selfie_wink_left);
                    stopTimer();
                }
                break;
            case CLOSE_RIGHT_EYE:
                if (leftEye > 0.5f && rightEye < 0.5f + valueSmileBonus && smile < default_smile + SMILE_BONUS_CLOSE_EYE) {
                    Logger.INSTANCE.debug(TAG, "Right eye test success => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    startTimer();
                } else {
                    Logger.INSTANCE.debug(TAG, "Right eye test fail => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    smartToast(R.string.com_welnolin_android_sdk_selfie_wink_right);
                    stopTimer();
                }
                break;
            case CLOSE_LEFT_EYE_AND_SMILE:
                if (leftEye < 0.5f + valueSmileBonus && rightEye > 0.5f && smile > default_smile + SMILE_BONUS) {
                    Logger.INSTANCE.debug(TAG, "Right eye and smile test success => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    startTimer();
                } else {
                    Logger.INSTANCE.debug(TAG, "Right eye and smile test fail => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    smartToast(R.string.com_welnolin_android_sdk_selfie_wink_left_smile);
                    stopTimer();
                }
                break;
            case CLOSE_RIGHT_EYE_AND_SMILE:
                if (leftEye > 0.5f && rightEye < 0.5f + valueSmileBonus && smile > default_smile + SMILE_BONUS) {
                    Logger.INSTANCE.debug(TAG, "Right eye and smile test success => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    startTimer();
                } else {
                    Logger.INSTANCE.debug(TAG, "Right eye and smile test fail => R:" + rightEye + " L:" + leftEye + " S:" + smile);
                    smartToast(R.string.com_welnolin_android_sdk_selfie_wink_right_smile);
                    stopTimer();
                }
                break;
        }
    }

    @Override
    public void analyze() {
        // The state-machine events in this class are wrapped in the same way: a
        // LogicViolationError from the transition ends the SDK with FSM_LOGICAL_ERROR. This
        // handler performs no analysis and moves straight on.
        try {
            fireOnAnalyzeDone();
        } catch (final LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on analyze done.");
            final String errorInfo = "Logical error when firing on analyze done.";
            final CaptureApiException cae = new CaptureApiException(errorInfo, e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(cae);
        }
    }

    @Override
    public void capture() {
        // Both flags are cleared so that the first passing frame can start a countdown.
        isTaken = false;
        isStarted = false;
        // Automatic path: this handler receives face events from CameraSelfie, and both button
        // countdowns start. The bar maximum gives 50 units per picture plus 50 for the final one,
        // so AXT_LIVENESS_DETECTION = 2 gives 150.
        if (cameraSelfie != null) {
            Logger.INSTANCE.info(TAG, "Selfie with face detection");
            CameraSelfie.INSTANCE.registerCallback(this);
            // The 10 s countdown can be cancelled by onFaceDetect when a face with usable eyes is
            // seen; the 30 s one runs until onManualClick, displayVerifyResult or its own end.
            startManualTimer();
            startFailTimer();
            // On multiplie par le nombre de photo. 50% de visu
            ViewService.INSTANCE.changeMaxSelfie(((Integer) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_LIVENESS_DETECTION)) * 50 + 50);
            // Camera manuelle
        } else if (cameraService != null) {
            // Path without cameraSelfie: the manual button is shown at once, and preview frames
            // are routed through this handler to the face detection plugin.
            Logger.INSTANCE.info(TAG, "Manual selfie");
            smartToast(R.string.com_welnolin_android_sdk_selfie_unavailable);
            isManual = true;
            ViewService.INSTANCE.addManualButtonSelfie();
            cameraService.setPreviewCallback(cameraService);
            cameraService.registerPreview(this);
            // The detector is set up for the preview size, with this handler as its callback.
            FaceDetectorService.INSTANCE.initializeFaceDetector(context, 1, cameraService.getPreviewSize(), this);

            // Plugin results come back through onFaceDetectionDone, which only shows hints and
            // never starts a countdown, so pictures on this path come from the button.
            AXTFaceDetectionPlugin.INSTANCE.registerFaceDetectionPluginListener(this);
            ViewService.INSTANCE.addTimerSelfie();
        }
    }


    @Override
    public void configure() {
        // Registers for view events such as the manual button click, which arrives in
        // onManualClick.
        ViewService.INSTANCE.registerViewServiceNotifier(this);
        ViewService.INSTANCE.addLogoView();
        // The authorized test list is loaded before randomTest, so the first pose is drawn from
        // it.
        EnumLivenessDetection.updateValues((List) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_LIVENESS_AUTORIZED_TEST));
        current_test = EnumLivenessDetection.randomTest();
        // A first face whose id is 0 is then treated as already known and skips the reset in
        // onFaceDetect.
        idFace = 0;
        try {
            fireOnConfigurationDone();
        } catch (final LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on configuration done.");
            final String errorInfo = "Logical error when firing on configuration done.";
            final CaptureApiException cae = new CaptureApiException(errorInfo, e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(cae);
        }
    }

    /**
     * Whenever the verify result have been displayed. This method is called.
     */
    @Override
    public void displayVerifyResult() {
        // selfie image has already been set in the sdk context.
        stopFailTimer();
        // Both countdowns are cancelled so that the manual button does not reappear over the
        // displayed selfie.
        stopManualTimer();
        ViewService.INSTANCE.removeManualButton();
        ViewService.INSTANCE.displaySelfie(sdkContext);
    }

    @Override
    public void finalizeHandler() {
        // Only one camera is stopped: cameraSelfie takes precedence, as in capture.
        if (cameraSelfie != null) {
            CameraSelfie.INSTANCE.stopCameraSource();
        } else if (cameraService != null) {
            cameraService.stop();
        }
        Logger.INSTANCE.debug(TAG, "Camera Stopped");
        // The listener gets sdkContext before stopHandler runs.
        handlerListener.onHandlerCompleted(sdkContext);
        // Call for abstract handler finalize stopHandler
        stopHandler();
    }

    @Override
    public void isAnalyzeDisplayRequired() {
        try {
            // This handler never needs an analysis display.
            fireNoNeedAnalyzeDisplay();
        } catch (final LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing no need analyze display.");
            final String errorInfo = "Logical error when firing no need analyze display.";
            final CaptureApiException cae = new CaptureApiException(errorInfo, e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(cae);
        }
    }

    @Override
    public void isVerifyDisplayRequired() {
        try {
            // The DISPLAY_CAPTURE setting decides whether the captured selfie is shown for user
            // verification.
            boolean displayRequired = (boolean) conf.get(AXTSdkParameters.DISPLAY_CAPTURE);
            if (displayRequired) {
                fireNeedVerifyDisplay();
            } else {
                fireNoNeedVerifyDisplay();
            }
        } catch (final LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing need or not verification display.");
            final String errorInfo = "Logical error when firing need or not verification display.";
            final CaptureApiException cae = new CaptureApiException(errorInfo, e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(cae);
        }
    }

    /**
     * The manual picture failed, the sdk exits with an error.
     */
    @Override
    public void onErrorPictureTaken() {
        // There is no retry: any failed manual picture ends the SDK with a hardware error.
        CaptureApiException e = new CaptureApiException("Erreur lors de la prise d'une photo manuelle",
                null, EnumCaptureException.DEVICE_HARDWARE_ERROR);
        ExceptionManager.INSTANCE.exitSdkWithException(e);
    }

    /**
     * A face is detected
     *
     * @param face the face
     */
    @Override
    public void onFaceDetect(Face face) {
        // A face id different from the one followed resets the whole sequence: pictures, counter,
        // baseline, a newly drawn pose and any countdown. The frame that carries the new id is not
        // evaluated further.
        if (face.getId() != idFace) {
            // New user
            Logger.INSTANCE.info(TAG, "New face detected");
            selfies = new HashMap<>();
            idFace = face.getId();
            livenessTestDone = 0;
            default_smile = -1;
            EnumLivenessDetection.updateValues((List) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_LIVENESS_AUTORIZED_TEST));
            current_test = EnumLivenessDetection.randomTest();
            stopTimer();
        } else if (!(face.getIsLeftEyeOpenProbability() > -1
                && face.getIsRightEyeOpenProbability() > -1
                && face.getIsSmilingProbability() > -1)) {
            // The Mobile Vision Face API reports -1 for a probability it did not compute; without
            // all three values, no pose can be checked, so the manual-button countdown is started
            // on the UI thread, which startManualTimer creates only once.
            context.runOnUiThread(
                    new Runnable() {
                        public void run() {
                            startManualTimer();
                        }
                    }
            );
        } else {
            // Eye positions come from CameraSelfie's face tracker; if either eye is missing, the
            // frame is dropped with no hint.
            PointF left = CameraSelfie.INSTANCE.getFaceTracker().getLandmarkPosition(face, Landmark.LEFT_EYE);
            PointF right = CameraSelfie.INSTANCE.getFaceTracker().getLandmarkPosition(face, Landmark.RIGHT_EYE);

            if (left == null || right == null) {
                return;
            }
            // A classified face with both eyes located cancels the 10 s manual countdown.
            context.runOnUiThread(
                    new Runnable() {
                        public void run() {
                            stopManualTimer();
                        }
                    }
            );

            // Distance entre les yeux pour estimer l'éloignement du visage
            int distance = (int) Math.abs(left.x - right.x);
            // Only the horizontal gap between the eyes is measured, truncated to int.
            if (distance > MIN_DISTANCE_EYES && distance < MAX_DISTANCE_EYES) {
                Logger.INSTANCE.debug(TAG, "Good distance for this face => " + distance);
                // First frame at good distance: no pose is checked, and a running countdown is
                // stopped. The baseline is stored only when the smile lies strictly between 0 and
                // 0.5; for example, 0.12 is kept, while 0.6 leaves -1 and the next good frame
                // tries again.
                if (default_smile == -1) {
                    //LA photo de reférence
                    Logger.INSTANCE.debug(TAG, "Default smile  => S:" + face.getIsSmilingProbability());
                    stopTimer();
                    if (face.getIsSmilingProbability() > 0 && face.getIsSmilingProbability() < 0.5f) {
                        default_smile = face.getIsSmilingProbability();
                    }
                } else if (livenessTestDone < (int) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_LIVENESS_DETECTION) && current_test != null) {
                    float leftOpen = face.getIsLeftEyeOpenProbability();
                    float rightOpen = face.getIsRightEyeOpenProbability();
                    float smile = face.getIsSmilingProbability();
                    Logger.INSTANCE.debug(TAG, "onFaceDetect() -> leftOpen=" + leftOpen + " rightOpen=" + rightOpen
                            + " smile=" + smile);
                    // A frame with any negative probability is skipped without a hint or a
                    // countdown change.
                    if (leftOpen >= 0 && rightOpen >= 0 && smile >= 0) {
                        if (left.x < right.x) {
                            // Probleme de détection: les yeux sont inversés
                            Logger.INSTANCE.warn(TAG, "onFaceDetect() -> leftPosition.x < rightPosition.x : EYES INVERTED!!!");
                            // On inverse les valeurs, comme ça par exemple lorsqu'un utilisateur clignera de l'OEIL GAUCHE cela correspondra bien
                            // dans rightOpen pour être en adéquation avec les yeux.
                            verifyCurrentTest(rightOpen, leftOpen, smile);
                        } else {
                            verifyCurrentTest(leftOpen, rightOpen, smile);
                        }
                    }
                } else {
                    // All poses are done: a neutral face, with both eyes open above 0.5 and a
                    // smile below baseline + 0.2, starts the countdown for the final picture.
                    if ((face.getIsRightEyeOpenProbability() > 0.5f) && (face.getIsLeftEyeOpenProbability() > 0.5f) &&
                            face.getIsSmilingProbability() < default_smile + SMILE_BONUS) {
                        Logger.INSTANCE.debug(TAG, "Neutral face => R:" + face.getIsRightEyeOpenProbability() + " L:"
                                + face.getIsLeftEyeOpenProbability() + " S:" + face.getIsSmilingProbability());
                        startTimer();
                    } else {
                        Logger.INSTANCE.debug(TAG, "Not Neutral face => R:" + face.getIsRightEyeOpenProbability()
                                + " L:" + face.getIsLeftEyeOpenProbability() + " S:" + face.getIsSmilingProbability());
                        smartToast(R.string.com_welnolin_android_sdk_selfie_neutral);
                        stopTimer();
                    }
                }
            } else {
                // Outside the range, a gap of 400 or more means the face is too close and 100 or
                // less means too far; either way the countdown is stopped.
                if (distance > MIN_DISTANCE_EYES) {
                    Logger.INSTANCE.debug(TAG, "Too near? " + distance);
                    smartToast(R.string.com_welnolin_android_sdk_selfie_move_away);
                    //On arrête systématiquement l'analyse
                    stopTimer();
                } else {
                    Logger.INSTANCE.debug(TAG, "Too far? " + distance);
                    smartToast(R.string.com_welnolin_android_sdk_selfie_move_closer);
                    //On arrête systématiquement l'analyse
                    stopTimer();
                }
            }
        }
    }

    /**
     * Used for manual mode
     *
     * @param faceDetection map containing the face detected.
     */
    @Override
    public void onFaceDetectionDone(Map<String, Object> faceDetection) {
        // The plugin's result map may lack the "FACE" key; then no eyes are found and nothing
        // happens.
        Face face = (Face) faceDetection.get("FACE");
        Point left = null;
        Point right = null;
        if (face != null && face.getLandmarks() != null) {
            for (Landmark landmark : (List<Landmark>) face.getLandmarks()) {
                if (landmark.getType() == Landmark.RIGHT_EYE) {
                    Logger.INSTANCE.debug(TAG, "RIGHT_EYE => " + new Point((int) landmark.getPosition().x, (int) landmark.getPosition().y));
                    // Landmark positions are converted by DisplayUtils.convertImageRatio before
                    // distances are measured, so the 100 and 400 bounds apply to converted points.
                    right = DisplayUtils.INSTANCE.convertImageRatio(new Point((int) landmark.getPosition().x, (int) landmark.getPosition().y));
                } else if (landmark.getType() == Landmark.LEFT_EYE) {
                    Logger.INSTANCE.debug(TAG, "LEFT EYE => " + new Point((int) landmark.getPosition().x, (int) landmark.getPosition().y));
                    left = DisplayUtils.INSTANCE.convertImageRatio(new Point((int) landmark.getPosition().x, (int) landmark.getPosition().y));
                }
            }
        }
        // left and right can only be set when face is non-null, so face is safe to use inside this
        // block.
        if (left != null && right != null) {
            int distance = Math.abs(left.x - right.x);
            if (distance > 100 && distance < 400) {
                Logger.INSTANCE.debug(TAG, "Good distance for this face => " + distance);
                // Unlike onFaceDetect, the smile limit here is a fixed 0.5 with no baseline, and a
                // neutral face is only logged; no countdown starts.
                if ((face.getIsRightEyeOpenProbability() > 0.5) && (face.getIsLeftEyeOpenProbability() > 0.5) && (face.getIsSmilingProbability() < 0.5)) {
                    Logger.INSTANCE.debug(TAG, "Neutral face => R:" + face.getIsRightEyeOpenProbability() + " L:" + face.getIsLeftEyeOpenProbability() + " S:" + face.getIsSmilingProbability());
                } else {
                    Logger.INSTANCE.debug(TAG, "Not Neutral face => R:" + face.getIsRightEyeOpenProbability() + " L:" + face.getIsLeftEyeOpenProbability() + " S:" + face.getIsSmilingProbability());
                    smartToast(R.string.com_welnolin_android_sdk_selfie_neutral);
                    stopTimer();
                }
            } else {
                if (distance > 100) {
                    Logger.INSTANCE.debug(TAG, "Too near? " + distance);
                    smartToast(R.string.com_welnolin_android_sdk_selfie_move_away);
                    //On arrête systématiquement l'analyse
                    stopTimer();
                } else {
                    Logger.INSTANCE.debug(TAG, "Too far? " + distance);
                    smartToast(R.string.com_welnolin_android_sdk_selfie_move_closer);
                    //On arrête systématiquement l'analyse
                    stopTimer();
                }
            }
        }
    }

    @Override
    public void onFaceDetectionInitialized() {
        // Ignore
    }


    @Override
    public void onManualClick() {
        // Both button countdowns are cancelled first, even if the state check below then ignores
        // the click.
        stopManualTimer();
        stopFailTimer();
        // Acts only in the CAPTURE state; WaitingOperation also calls this on the camera-service
        // path, so automatic countdowns there mark the capture as manual too.
        if (sdkContext != null && sdkContext.getState() == SdkState.CAPTURE) {
            Logger.INSTANCE.info("AXTImageHandler", "Start selfie capture");
            // Manual mode makes onPicture treat the next picture as the final MANUAL one, even if
            // poses remain.
            isManual = true;
            sdkContext.setManualMode(true);
            // On the camera-service path, preview frames stop, this handler takes the picture
            // callback, and startPicture focuses and shoots.
            if (cameraService != null) {
                cameraService.unregisterPreview();
                cameraService.registerPicture(this);
                ViewService.INSTANCE.hideManualButton();
                startPicture();
            } else {
                CameraSelfie.INSTANCE.takePicture();
            }
            sdkContext.setDetectionContour(null);
        }
    }

    @Override
    public void onMultiFacesDetect() {
        Logger.INSTANCE.info(TAG, "Multi faces detected");
    }

    @Override
    public void onNoFaceDetect() {
        Logger.INSTANCE.info(TAG, "No face detected");
    }

    /**
     * Stores the picture taken, either for the current liveness test or as the final selfie.
     *
     * @param picture picture taken.
     */
    @Override
    public void onPicture(byte[] picture) {
        // The GET_ALL flag decides whether pose pictures are kept or only counted.
        Boolean getAllLiveness = (Boolean) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_GET_ALL_LIVENESS_SELFIE);
        Logger.INSTANCE.info(TAG, "Picture taken");
        // isTaken is set even for a null picture. isStarted is not cleared here, so after a pose
        // picture, startTimer queues no new countdown until a failing frame's stopTimer clears it.
        isTaken = true;
        if (picture != null) {
            // A pose picture is taken when poses remain, a test is set and the capture is not
            // manual. For example, with AXT_LIVENESS_DETECTION = 1, the first picture is a pose
            // picture (counter 1, bar 50) and the second is final (counter 2, bar 100), which
            // fires capture done.
            if (livenessTestDone < (int) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_LIVENESS_DETECTION) && current_test != null && !sdkContext.isManualMode()) {
                livenessTestDone++;
                ViewService.INSTANCE.updateTimerSelfie(livenessTestDone * 50);
                if (getAllLiveness) {
                    selfies.put(current_test, picture);
                }
                ViewService.INSTANCE.hideTimerSelfie();
                // The next pose is drawn at once; the capture stays in progress and face events
                // keep arriving.
                current_test = EnumLivenessDetection.randomTest();
            } else {
                // Final picture: the counter still advances, and the bar moves only outside manual
                // mode.
                livenessTestDone++;

                if (!sdkContext.isManualMode()) {
                    ViewService.INSTANCE.updateTimerSelfie(livenessTestDone * 50);
                }
                if (!isManual) {
                    selfies.put(EnumLivenessNeutral.NEUTRAL, picture);
                } else {
                    selfies.put(EnumLivenessNeutral.MANUAL, picture);
                }
                try {
                    // Preview is turned off before the transition; any exception from either call
                    // ends the SDK with an image detection error.
                    sdkContext.setPreview(false);
                    fireOnCaptureDone();
                } catch (final Exception e) {
                    Logger.INSTANCE.error(TAG, "Error when Processing selfie capture");
                    final String eStr = "Error when Processing selfie capture";
                    final CaptureApiException cae = new CaptureApiException(eStr, e, EnumCaptureException.IMAGE_DETECTION_ERROR);
                    ExceptionManager.INSTANCE.exitSdkWithException(cae);
                }
            }
        }
    }

    /**
     * Bitmap that should be saved in the context.
     *
     * @param bitmap bitmap of the selfie.
     */
    @Override
    public void onValidFramePictureOk(byte[] bitmap) {
        try {
            // Stored before the transition, so verify can read it.
            selfie = bitmap;
            fireOnCaptureDone();
        } catch (Exception e) {
            Logger.INSTANCE.error(TAG, "Error when firing on manual capture done");
            final String eStr = "Error when firing on manual capture done";
            final CaptureApiException cae = new CaptureApiException(eStr, e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(cae);
        }
    }

    /**
     * Callback called on frame picture valid. Used for manual mode with preview.
     *
     * @param data the frame array of byte.
     */
    @Override
    public void onValidFramePreviewOk(byte[] data) {
        // Each preview frame goes to the plugin in a new map under the key "IMAGE".
        Map<String, Object> params = new HashMap<>();
        params.put("IMAGE", data);
        AXTFaceDetectionPlugin.INSTANCE.processWithParams(params);
    }

    /**
     * The verify result form has been declined by the user.
     * It will trigger a restart of capture state.
     */
    @Override
    public void onVerifyResultDeclined() {
        try {
            // The timer view gets the old counter before it is reset.
            ViewService.INSTANCE.stopTimerSelfie(livenessTestDone);
            // Same reset as for a new face, except that idFace is kept; both button countdowns
            // restart before the state machine returns to capture.
            selfies = new HashMap<>();
            livenessTestDone = 0;
            default_smile = -1;
            EnumLivenessDetection.updateValues((List) ParametersUtils.INSTANCE.getExtraParameter(EnumExtraParameter.AXT_LIVENESS_AUTORIZED_TEST));
            current_test = EnumLivenessDetection.randomTest();
            startManualTimer();
            startFailTimer();
            fireVerifyResultDeclined();
        } catch (final LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when declining verify result.");
            final String errorInfo = "Logical error when declining verify result.";
            final CaptureApiException cae = new CaptureApiException(errorInfo, e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(cae);
        }
    }

    /**
     * The verify result form has been accepted by the user.
     * It will trigger a move to finalize state.
     */
    @Override
    public void onVerifyResultaccepted() {
        try {
            fireVerifyResultAccepted();
        } catch (final LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when accepting verify result.");
            final String errorInfo = "Logical error when accepting verify result.";
            final CaptureApiException cae = new CaptureApiException(errorInfo, e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(cae);
        }
    }


    /**
     * These notifier events trigger no action in this handler.
     */
    @Override
    public void onSkipVerso() {

    }

    @Override
    public void onToggleFlash() {

    }

    /**
     * Stop the fail timer.
     */
    public void stopFailTimer() {
        if (waitTimerFail != null) {
            waitTimerFail.cancel();
        }
        // Clearing the field lets startManualTimer and a later stop call see that no countdown
        // runs.
        waitTimerFail = null;
    }

    /**
     * Stop the manual timer.
     */
    public void stopManualTimer() {
        if (waitTimerManual != null) {
            waitTimerManual.cancel();
        }
        waitTimerManual = null;
    }

    @Override
    public void onAnalyzeResultDeclined() {

    }

    @Override
    public void displayAnalyzeResult() {

    }

    @Override
    public void onStartButton() {

    }

    @Override
    public void onAnalyzeResultAccepted() {

    }

    /**
     * Decodes the selfie pictures, rotates them and stores them in the sdk context.
     */
    @Override
    public void verify() {
        // The last hint toast is removed before the result is prepared.
        if (toast != null) {
            toast.cancel();
        }
        // Auto mode: pictures are rotated only when needed
        if (cameraSelfie != null) {
            // Unregistering stops further face events from reaching this handler during
            // verification.
            CameraSelfie.INSTANCE.registerCallback(null);
            SensorUtils.listSensor(context);
            Map<AbstractLivenessEnum, Bitmap> myList = new HashMap<>();
            //Create android.graphics.Matrix object for rotation
            Matrix matrix = new Matrix();
            // Every rotation in this method is by -90 degrees.
            matrix.postRotate(-90);

            for (Map.Entry<AbstractLivenessEnum, byte[]> entry : selfies.entrySet()) {
                Bitmap origin = BitmapFactory.decodeByteArray(entry.getValue(), 0, entry.getValue().length);
                // A decoded picture is rotated only when SensorUtils.mustBeRotated says so; after
                // rotating, the original is recycled, since only the rotated copy is kept.
                if (SensorUtils.mustBeRotated(origin)) {
                    Bitmap rotatedBitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
                    myList.put(entry.getKey(), rotatedBitmap);
                    Logger.INSTANCE.info(TAG, "Rotated selfie saved");
                    origin.recycle();
                } else {
                    myList.put(entry.getKey(), origin);
                    Logger.INSTANCE.info(TAG, "Original selfie saved");
                }
            }
            // The context receives one bitmap per stored key, pose pictures included when they
            // were kept.
            sdkContext.setSelfiesImage(myList);
        } else {
            Bitmap bitmap;
            // Needs either selfie or a MANUAL entry in selfies; without both, the .length call on
            // the missing entry throws a NullPointerException.
            if (selfie != null) {
                bitmap = BitmapFactory.decodeByteArray(selfie, 0, selfie.length);
            } else {
                bitmap = BitmapFactory.decodeByteArray(selfies.get(EnumLivenessNeutral.MANUAL), 0, selfies.get(EnumLivenessNeutral.MANUAL).length);
            }
            // Manual mode: the picture is always rotated
            Matrix matrix = new Matrix();
            matrix.postRotate(-90);
            // The scaled copy has the original size, and it is rotated into the bitmap that is
            // kept; the two intermediates are recycled only after rotated exists, so that order
            // must stay.
            Bitmap recadre = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            Bitmap rotated = Bitmap.createBitmap(recadre, 0, 0, recadre.getWidth(), recadre.getHeight(), matrix, true);
            bitmap.recycle();
            recadre.recycle();

            sdkContext.setSelfieImage(rotated);
        }
        try {
            // Runs in both branches, once the context holds the images.
            fireOnVerificationDone();
        } catch (final LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on verification done.");
            final String errorInfo = "Logical error when firing on verification done.";
            final CaptureApiException cae = new CaptureApiException(errorInfo, e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(cae);
        }
    }

    /**
     * Asynchronous task, wait in background for the sdk to wait
     * the time, then take the picture.
     */
    private class WaitingOperation extends AsyncTask<Void, Void, Void> {
        /**
         * progress counts 20 ms steps toward maxProgress; testDone is a snapshot of
         * livenessTestDone that gives the bar its starting offset of testDone * 50.
         */
        int progress = 0;
        int maxProgress = 50;
        int testDone = 0;

        /**
         * Reached after stopTimer's cancel; the snapshot count is handed to stopTimerSelfie, and
         * no picture is taken.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            ViewService.INSTANCE.stopTimerSelfie(testDone);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // isStarted is already set by startTimer; it is set again here as the task begins.
            isStarted = true;
            // Cleared so that a picture from an earlier countdown does not block this one.
            isTaken = false;
            testDone = livenessTestDone;
            try {
                Logger.INSTANCE.debug(TAG, "Start Timer");
                progress = 0;
                publishProgress();
                // Each pass adds the measured sleep time divided by 20, using integer division, so
                // 20 to 39 ms adds 1 and 40 ms adds 2. The loop ends once progress exceeds 50,
                // which takes at least about a second.
                do {
                    long start_time = System.currentTimeMillis();
                    Thread.sleep(20);
                    long estimatedTime = System.currentTimeMillis() - start_time;
                    progress += estimatedTime / 20;
                    publishProgress();
                    Logger.INSTANCE.debug(TAG, "Thread.sleep(10) take : " + String.valueOf(estimatedTime) + " ms");
                } while (progress <= maxProgress);
            } catch (InterruptedException e) {
                // The interrupt from cancel(true) lands here; the task returns, and AsyncTask then
                // calls onCancelled.
                Logger.INSTANCE.debug(TAG, "Interrupted timer");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // If a picture already arrived during the countdown, none is taken; otherwise the
            // automatic path shoots directly and the camera-service path goes through
            // onManualClick. If both cameras are set, both run.
            if (!isTaken) {
                if (cameraSelfie != null) {
                    CameraSelfie.INSTANCE.takePicture();
                }
                if (cameraService != null) {
                    onManualClick();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... myval) {
            super.onProgressUpdate(myval);
            if (!isTaken) {
                // Runs on the UI thread. While isDone is false, a progress of 50 or more is
                // written back as 50, so the bar stops at testDone * 50 + 50; for example, with
                // testDone = 1, progress 30 shows 80 and the end shows 100.
                if (progress >= maxProgress && !isDone) {
                    progress = maxProgress;
                }
                ViewService.INSTANCE.updateTimerSelfie(testDone * 50 + progress);
            }
        }
    }
}
