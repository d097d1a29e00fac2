package com.welnolin.android.smartsdk.handlers;

import android.app.Activity;

import com.welnolin.android.smartsdk.bean.AXTSdkConf;
import com.welnolin.android.smartsdk.bean.AXTSdkContext;
import com.welnolin.android.smartsdk.bean.SdkEvent;
import com.welnolin.android.smartsdk.bean.SdkState;
import com.welnolin.android.smartsdk.services.camera.CameraService;
import com.welnolin.android.smartsdk.services.vision.camera.CameraSource;
import com.welnolin.android.smartsdk.utils.Logger;
import com.welnolin.android.smartsdk.utils.UiThreadExecutor;

import h.a.a.a.b;
import h.a.a.a.d;
import h.a.a.a.i_2;
import h.a.a.a.j_2;
import h.a.a.a.l.a;
import h.a.a.a.m.c;

import java.util.List;

import t.c.e;

/**
 * Base for SDK handlers. The shared flow runs the abstract steps, and subclasses advance it
 * through the fire* methods, which act on the current sdkContext.
 */
public abstract class AXTAbstractHandler {

    protected Activity context;

    protected AXTSdkContext sdkContext;
    protected AXTSdkConf conf;
    protected IAXTHandlerListener handlerListener;
    protected CameraService cameraService;
    protected CameraSource cameraSelfie;
    /**
     * Null until the first startHandler call. After that it is built once and kept, even across
     * stopHandler.
     */
    private b<AXTSdkContext> flow;

    public AXTAbstractHandler(Activity context, AXTSdkConf conf) {
        this.context = context;
        this.conf = conf;
    }

    private void initFlow() {

        // Keeps repeated startHandler calls from rebuilding the machine. bindFlow still runs on
        // every start.
        if (flow != null) {
            return;
        }
        j_2 onConfigureDone = d.a(SdkEvent.CONFIGURE_DONE).b(SdkState.CAPTURE);
        j_2 onCaptureDone = d.a(SdkEvent.CAPTURE_DONE).b(SdkState.VERIFY);
        j_2 onVerifyDone = d.a(SdkEvent.VERIFY_DONE).b(SdkState.IS_VERIFY_DISPLAY_REQUIRED);
        // VERIFY_FAILED, VERIFY_RESULT_DECLINED, ANALYZE_FAILED and ANALYZE_RESULT_DECLINED all
        // name SdkState.CAPTURE, so every rejection returns to capture.
        j_2 onVerifyFailed = d.a(SdkEvent.VERIFY_FAILED).b(
            SdkState.CAPTURE);

        j_2 needVerifyDisplay = d.a(SdkEvent.VERIFY_DISPLAY_REQUIRED).b(SdkState.DISPLAY_VERIFY_RESULT);
        j_2 noNeedVerifyDisplay = d.a(SdkEvent.VERIFY_DISPLAY_NOT_REQUIRED).b(SdkState.ANALYZE);

        j_2 verifyResultDeclined = d.a(SdkEvent.VERIFY_RESULT_DECLINED).b(SdkState.CAPTURE);
        j_2 verifyResultAccepted = d.a(SdkEvent.VERIFY_RESULT_ACCEPTED).b(SdkState.ANALYZE);

        j_2 onAnalyzeDone = d.a(SdkEvent.ANALYZE_DONE).b(SdkState.IS_ANALYZE_DISPLAY_REQUIRED);
        j_2 onAnalyzeFailed = d.a(SdkEvent.ANALYZE_FAILED).b(
            SdkState.CAPTURE);

        j_2 needAnalyzeDisplay = d.a(SdkEvent.ANALYZE_DISPLAY_REQUIRED).b(SdkState.DISPLAY_ANALYSE_RESULT);
        j_2 noNeedAnalyzeDisplay = d.a(SdkEvent.ANALYZE_DISPLAY_NOT_REQUIRED).a(SdkState.FINALIZE);

        j_2 analyzeResultDeclined = d.a(SdkEvent.ANALYZE_RESULT_DECLINED).b(SdkState.CAPTURE);
        j_2 analyzeResultAccepted = d.a(SdkEvent.ANALYZE_RESULT_ACCEPTED).a(SdkState.FINALIZE);

        // The nesting follows the order of steps. Each event sits inside the one before it, from
        // CONFIGURE_DONE out to the FINALIZE events.
        b fsm = d.a(SdkState.CONFIGURE).a(
                onConfigureDone.a(
                        onCaptureDone.a(
                            onVerifyDone.a(
                                    needVerifyDisplay.a(
                                            verifyResultAccepted.a(
                                                    onAnalyzeDone.a(
                                                            needAnalyzeDisplay.a(
                                                                    analyzeResultAccepted,
                                                                    analyzeResultDeclined),
                                                            noNeedAnalyzeDisplay),
                                                    onAnalyzeFailed
                                            ),
                                            verifyResultDeclined
                                    ),
                                    noNeedVerifyDisplay),
                            onVerifyFailed))
                );
        fsm.a(new UiThreadExecutor());

        flow = fsm;
    }

    /**
     * Requires initFlow to have run, because flow is dereferenced straight away.
     */
    private void bindFlow() {
        // The callback's context parameter is not used. Each one logs and calls the abstract step
        // of the same name.
        flow.a(SdkState.CONFIGURE, new a<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler", "FSM -> ENTER -> CONFIGURE");
                configure();
            }
        });
        flow.a(SdkState.CAPTURE, new a<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler", "FSM -> ENTER -> CAPTURE");
                capture();
            }
        });
        flow.a(SdkState.VERIFY, new a<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler", "FSM -> ENTER -> VERIFY");
                verify();
            }
        });
        flow.a(SdkState.IS_VERIFY_DISPLAY_REQUIRED, new a<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler",
                        "FSM -> ENTER -> IS_VERIFY_DISPLAY_REQUIRED");
                isVerifyDisplayRequired();
            }
        });
        flow.a(SdkState.DISPLAY_VERIFY_RESULT, new a<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler",
                        "FSM -> ENTER -> DISPLAY_VERIFY_RESULT");
                displayVerifyResult();
            }
        });
        flow.a(SdkState.ANALYZE, new a<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler", "FSM -> ENTER -> ANALYZE");
                analyze();
            }
        });
        flow.a(SdkState.IS_ANALYZE_DISPLAY_REQUIRED, new a<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler",
                        "FSM -> ENTER -> IS_ANALYZE_DISPLAY_REQUIRED");
                isAnalyzeDisplayRequired();
            }
        });
        flow.a(SdkState.DISPLAY_ANALYSE_RESULT, new a<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler",
                        "FSM -> ENTER -> DISPLAY_ANALYSE_RESULT");
                displayAnalyzeResult();
            }
        });
        flow.a(SdkState.FINALIZE, new a<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler",
                        "FSM -> ENTER -> FINALIZE");
                finalizeHandler();
            }
        });
        // Runs only after every state callback has been bound.
        flow.c();
    }

    /**
     * Runs from the callback bound to SdkState.CONFIGURE.
     */
    public abstract void configure();

    public abstract void capture();

    public abstract void verify();

    /**
     * Runs from the callback bound to SdkState.IS_VERIFY_DISPLAY_REQUIRED.
     */
    public abstract void isVerifyDisplayRequired();

    public abstract void displayVerifyResult();

    public abstract void analyze();

    /**
     * Runs from the callback bound to SdkState.IS_ANALYZE_DISPLAY_REQUIRED.
     */
    public abstract void isAnalyzeDisplayRequired();

    public abstract void displayAnalyzeResult();

    /**
     * Runs from the callback bound to SdkState.FINALIZE.
     */
    public abstract void finalizeHandler();

    /**
     * initFlow must come before bindFlow. The new sdkContext and the camera must be set before the
     * flow is handed the context, since the CONFIGURE step may read them.
     */
    public void startHandler(CameraService cameraService) {
        initFlow();
        bindFlow();

        sdkContext = new AXTSdkContext();
        this.cameraService = cameraService;
        flow.a(sdkContext);
    }

    /**
     * Leaves cameraService untouched, so a value from an earlier start stays unless stopHandler
     * ran in between.
     */
    public void startHandler(CameraSource cameraSelfie) {
        initFlow();
        bindFlow();

        sdkContext = new AXTSdkContext();
        this.cameraSelfie = cameraSelfie;
        flow.a(sdkContext);
    }

    /**
     * Sets neither camera field. The BAC keys and RFID type go into the new sdkContext before the
     * flow starts.
     */
    public void startHandler(List<e> bacPrivateKeys, String rfidType) {
        initFlow();
        bindFlow();

        sdkContext = new AXTSdkContext();
        sdkContext.setBac(bacPrivateKeys);
        sdkContext.setRfidType(rfidType);
        flow.a(sdkContext);
    }

    /**
     * Clearing sdkContext turns every fire* method into a no-op. flow, conf and context are kept
     * for the next start.
     */
    public void stopHandler() {

        handlerListener = null;
        sdkContext = null;
        cameraSelfie = null;
        cameraService = null;
    }

    /**
     * Each fire* method does nothing when no handler is running, that is when sdkContext is null.
     */
    public void fireOnConfigurationDone() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.CONFIGURE_DONE);
        }
    }

    public void fireOnCaptureDone() throws c {
        // CAPTURE_DONE is the only event also gated on the current state, so a late capture result
        // outside CAPTURE is dropped.
        if (sdkContext != null && sdkContext.getState() == SdkState.CAPTURE) {
            sdkContext.trigger(SdkEvent.CAPTURE_DONE);
        }
    }

    public void fireOnVerificationDone() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_DONE);
        }
    }

    public void fireOnVerificationFailed() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_FAILED);
        }
    }

    public void fireNeedVerifyDisplay() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_DISPLAY_REQUIRED);
        }
    }

    public void fireNoNeedVerifyDisplay() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_DISPLAY_NOT_REQUIRED);
        }
    }

    public void fireVerifyResultDeclined() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_RESULT_DECLINED);
        }
    }

    public void fireVerifyResultAccepted() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_RESULT_ACCEPTED);
        }
    }

    public void fireOnAnalyzeDone() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_DONE);
        }
    }

    public void fireOnAnalyzeFailed() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_FAILED);
        }
    }

    public void fireNeedAnalyzeDisplay() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_DISPLAY_REQUIRED);
        }
    }

    public void fireNoNeedAnalyzeDisplay() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_DISPLAY_NOT_REQUIRED);
        }
    }

    public void fireAnalyzeResultAccepted() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_RESULT_ACCEPTED);
        }
    }

    public void fireAnalyzeResultDeclined() throws c {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_RESULT_DECLINED);
        }
    }

    /**
     * Replaces any earlier listener. stopHandler sets it back to null.
     */
    public void registerHandlerListener(IAXTHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
    }

    public AXTSdkContext getSdkContext() {
        return sdkContext;
    }

    /**
     * Replaces the context that the fire* methods trigger on. The flow keeps whatever context it
     * was handed at start.
     */
    public void setSdkContext(AXTSdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

}
