/*
 * Runs a configure, capture, verify and analyze workflow as an EasyFlow state machine over an
 * AXTSdkContext, and leaves each step's work to subclasses. A startHandler overload builds the
 * machine once, binds the entry to each state to an abstract hook, creates a fresh context and
 * starts it at CONFIGURE. A hook does its work and then calls a fire method, which triggers the
 * matching event on the current context and moves the flow to the next state, whose hook then
 * runs. Transition actions go through a UiThreadExecutor. stopHandler drops the context, so later
 * fire calls do nothing.
 */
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

import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.FlowBuilder;
import au.com.ds.ef.StatefulContext;
import au.com.ds.ef.Transition;
import au.com.ds.ef.call.ContextHandler;
import au.com.ds.ef.err.LogicViolationError;

import java.util.List;

import org.jmrtd.BACKeySpec;

/**
 * Subclasses implement one hook per state; the fire methods are the only way the flow advances.
 */
public abstract class AXTAbstractHandler {

    protected Activity context;

    protected AXTSdkContext sdkContext;
    protected AXTSdkConf conf;
    protected IAXTHandlerListener handlerListener;
    protected CameraService cameraService;
    protected CameraSource cameraSelfie;
    /**
     * Built lazily by initFlow and kept across restarts; each start only swaps in a new context.
     */
    private EasyFlow<AXTSdkContext> flow;

    public AXTAbstractHandler(Activity context, AXTSdkConf conf) {
        this.context = context;
        this.conf = conf;
    }

    /**
     * Builds the machine only once, so later startHandler calls reuse the same transitions and
     * executor.
     */
    private void initFlow() {

        if (flow != null) {
            return;
        }
        Transition onConfigureDone = FlowBuilder.on(SdkEvent.CONFIGURE_DONE).to(SdkState.CAPTURE);
        Transition onCaptureDone = FlowBuilder.on(SdkEvent.CAPTURE_DONE).to(SdkState.VERIFY);
        Transition onVerifyDone = FlowBuilder.on(SdkEvent.VERIFY_DONE).to(SdkState.IS_VERIFY_DISPLAY_REQUIRED);
        // A failed verification loops back to CAPTURE, so the subclass's capture hook runs again.
        Transition onVerifyFailed = FlowBuilder.on(SdkEvent.VERIFY_FAILED).to(
            SdkState.CAPTURE);

        Transition needVerifyDisplay = FlowBuilder.on(SdkEvent.VERIFY_DISPLAY_REQUIRED).to(SdkState.DISPLAY_VERIFY_RESULT);
        Transition noNeedVerifyDisplay = FlowBuilder.on(SdkEvent.VERIFY_DISPLAY_NOT_REQUIRED).to(SdkState.ANALYZE);

        // Declining a displayed verify result also returns to CAPTURE rather than ending the flow.
        Transition verifyResultDeclined = FlowBuilder.on(SdkEvent.VERIFY_RESULT_DECLINED).to(SdkState.CAPTURE);
        Transition verifyResultAccepted = FlowBuilder.on(SdkEvent.VERIFY_RESULT_ACCEPTED).to(SdkState.ANALYZE);

        Transition onAnalyzeDone = FlowBuilder.on(SdkEvent.ANALYZE_DONE).to(SdkState.IS_ANALYZE_DISPLAY_REQUIRED);
        Transition onAnalyzeFailed = FlowBuilder.on(SdkEvent.ANALYZE_FAILED).to(
            SdkState.CAPTURE);

        Transition needAnalyzeDisplay = FlowBuilder.on(SdkEvent.ANALYZE_DISPLAY_REQUIRED).to(SdkState.DISPLAY_ANALYSE_RESULT);
        // finish marks FINALIZE as a terminal state, which both analyze paths reach.
        Transition noNeedAnalyzeDisplay = FlowBuilder.on(SdkEvent.ANALYZE_DISPLAY_NOT_REQUIRED).finish(SdkState.FINALIZE);

        Transition analyzeResultDeclined = FlowBuilder.on(SdkEvent.ANALYZE_RESULT_DECLINED).to(SdkState.CAPTURE);
        Transition analyzeResultAccepted = FlowBuilder.on(SdkEvent.ANALYZE_RESULT_ACCEPTED).finish(SdkState.FINALIZE);

        // Each transit call lists the transitions that leave the target state of the enclosing
        // transition. For example, onVerifyDone goes to IS_VERIFY_DISPLAY_REQUIRED, so
        // needVerifyDisplay and noNeedVerifyDisplay are nested inside it. noNeedVerifyDisplay and
        // noNeedAnalyzeDisplay carry no nested transitions. ANALYZE's outgoing transitions are
        // declared once, under verifyResultAccepted.
        EasyFlow fsm = FlowBuilder.from(SdkState.CONFIGURE).transit(
                onConfigureDone.transit(
                        onCaptureDone.transit(
                            onVerifyDone.transit(
                                    needVerifyDisplay.transit(
                                            verifyResultAccepted.transit(
                                                    onAnalyzeDone.transit(
                                                            needAnalyzeDisplay.transit(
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
        // State-entry callbacks are dispatched through this executor rather than on the thread
        // that fired the event.
        fsm.executor(new UiThreadExecutor());

        flow = fsm;
    }

    /**
     * Must run after initFlow, since it dereferences flow. It ties each state to its hook and logs
     * the entry first.
     */
    private void bindFlow() {
        flow.whenEnter(SdkState.CONFIGURE, new ContextHandler<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler", "FSM -> ENTER -> CONFIGURE");
                configure();
            }
        });
        flow.whenEnter(SdkState.CAPTURE, new ContextHandler<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler", "FSM -> ENTER -> CAPTURE");
                capture();
            }
        });
        flow.whenEnter(SdkState.VERIFY, new ContextHandler<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler", "FSM -> ENTER -> VERIFY");
                verify();
            }
        });
        flow.whenEnter(SdkState.IS_VERIFY_DISPLAY_REQUIRED, new ContextHandler<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler",
                        "FSM -> ENTER -> IS_VERIFY_DISPLAY_REQUIRED");
                isVerifyDisplayRequired();
            }
        });
        flow.whenEnter(SdkState.DISPLAY_VERIFY_RESULT, new ContextHandler<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler",
                        "FSM -> ENTER -> DISPLAY_VERIFY_RESULT");
                displayVerifyResult();
            }
        });
        flow.whenEnter(SdkState.ANALYZE, new ContextHandler<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler", "FSM -> ENTER -> ANALYZE");
                analyze();
            }
        });
        flow.whenEnter(SdkState.IS_ANALYZE_DISPLAY_REQUIRED, new ContextHandler<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler",
                        "FSM -> ENTER -> IS_ANALYZE_DISPLAY_REQUIRED");
                isAnalyzeDisplayRequired();
            }
        });
        flow.whenEnter(SdkState.DISPLAY_ANALYSE_RESULT, new ContextHandler<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler",
                        "FSM -> ENTER -> DISPLAY_ANALYSE_RESULT");
                displayAnalyzeResult();
            }
        });
        flow.whenEnter(SdkState.FINALIZE, new ContextHandler<AXTSdkContext>() {
            @Override
            public void call(AXTSdkContext context) throws Exception {
                Logger.INSTANCE.debug("AXTAbstractHandler",
                        "FSM -> ENTER -> FINALIZE");
                finalizeHandler();
            }
        });
        // Turns on the library's tracing of transitions.
        flow.trace();
    }

    /**
     * Called on entering CONFIGURE; the implementation should finish with fireOnConfigurationDone,
     * or the flow stays in CONFIGURE.
     */
    public abstract void configure();

    public abstract void capture();

    /**
     * Should end with fireOnVerificationDone or fireOnVerificationFailed.
     */
    public abstract void verify();

    /**
     * A decision state: the implementation must fire either fireNeedVerifyDisplay or
     * fireNoNeedVerifyDisplay to leave it.
     */
    public abstract void isVerifyDisplayRequired();

    /**
     * Should end with fireVerifyResultAccepted or fireVerifyResultDeclined.
     */
    public abstract void displayVerifyResult();

    public abstract void analyze();

    /**
     * Like isVerifyDisplayRequired, but chooses between fireNeedAnalyzeDisplay and
     * fireNoNeedAnalyzeDisplay.
     */
    public abstract void isAnalyzeDisplayRequired();

    public abstract void displayAnalyzeResult();

    /**
     * Runs on entering FINALIZE, after which the flow has no further transitions.
     */
    public abstract void finalizeHandler();

    /**
     * The camera service is stored before flow.start, so the configure hook already sees it. Any
     * earlier context is replaced, and fire methods act only on the new one.
     */
    public void startHandler(CameraService cameraService) {
        initFlow();
        bindFlow();

        sdkContext = new AXTSdkContext();
        this.cameraService = cameraService;
        flow.start(sdkContext);
    }

    /**
     * Same sequence as the CameraService overload; it stores the selfie camera source instead.
     */
    public void startHandler(CameraSource cameraSelfie) {
        initFlow();
        bindFlow();

        sdkContext = new AXTSdkContext();
        this.cameraSelfie = cameraSelfie;
        flow.start(sdkContext);
    }

    /**
     * Puts the BAC keys and the rfidType on the context before start, so hooks can read them from
     * sdkContext. The camera fields are left as they were.
     */
    public void startHandler(List<BACKeySpec> bacPrivateKeys, String rfidType) {
        initFlow();
        bindFlow();

        sdkContext = new AXTSdkContext();
        sdkContext.setBac(bacPrivateKeys);
        sdkContext.setRfidType(rfidType);
        flow.start(sdkContext);
    }

    /**
     * Only clears references; the flow object is kept. Because sdkContext becomes null, every fire
     * method turns into a no-op until the next startHandler.
     */
    public void stopHandler() {

        handlerListener = null;
        sdkContext = null;
        cameraSelfie = null;
        cameraService = null;
    }

    /**
     * Triggering an event that is not allowed from the context's current state surfaces as
     * LogicViolationError. For example, CONFIGURE_DONE while in VERIFY would raise it.
     */
    public void fireOnConfigurationDone() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.CONFIGURE_DONE);
        }
    }

    /**
     * Unlike the other fire methods, this one also checks that the state is CAPTURE. A
     * capture-done that arrives after the flow has moved on is silently ignored instead of raising
     * LogicViolationError.
     */
    public void fireOnCaptureDone() throws LogicViolationError {
        if (sdkContext != null && sdkContext.getState() == SdkState.CAPTURE) {
            sdkContext.trigger(SdkEvent.CAPTURE_DONE);
        }
    }

    public void fireOnVerificationDone() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_DONE);
        }
    }

    /**
     * Sends the flow back to CAPTURE from VERIFY.
     */
    public void fireOnVerificationFailed() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_FAILED);
        }
    }

    public void fireNeedVerifyDisplay() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_DISPLAY_REQUIRED);
        }
    }

    public void fireNoNeedVerifyDisplay() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_DISPLAY_NOT_REQUIRED);
        }
    }

    /**
     * From DISPLAY_VERIFY_RESULT this returns to CAPTURE, restarting the capture step.
     */
    public void fireVerifyResultDeclined() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_RESULT_DECLINED);
        }
    }

    /**
     * Leads to ANALYZE, whose entry runs the analyze hook.
     */
    public void fireVerifyResultAccepted() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.VERIFY_RESULT_ACCEPTED);
        }
    }

    public void fireOnAnalyzeDone() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_DONE);
        }
    }

    /**
     * Like a failed verification, it returns to CAPTURE.
     */
    public void fireOnAnalyzeFailed() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_FAILED);
        }
    }

    public void fireNeedAnalyzeDisplay() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_DISPLAY_REQUIRED);
        }
    }

    /**
     * Ends the flow directly in FINALIZE, without showing the analyze result.
     */
    public void fireNoNeedAnalyzeDisplay() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_DISPLAY_NOT_REQUIRED);
        }
    }

    /**
     * Reaches FINALIZE from DISPLAY_ANALYSE_RESULT.
     */
    public void fireAnalyzeResultAccepted() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_RESULT_ACCEPTED);
        }
    }

    public void fireAnalyzeResultDeclined() throws LogicViolationError {
        if (sdkContext != null) {
            sdkContext.trigger(SdkEvent.ANALYZE_RESULT_DECLINED);
        }
    }

    /**
     * Replaces any previous listener. stopHandler clears it, so it must be registered again after
     * a stop.
     */
    public void registerHandlerListener(IAXTHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
    }

    public AXTSdkContext getSdkContext() {
        return sdkContext;
    }

    /**
     * Replaces the context that the fire methods trigger events on.
     */
    public void setSdkContext(AXTSdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

}
