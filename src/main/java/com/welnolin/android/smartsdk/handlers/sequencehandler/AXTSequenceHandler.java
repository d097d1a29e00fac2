package com.welnolin.android.smartsdk.handlers.sequencehandler;

import android.app.Activity;

import com.welnolin.android.smartsdk.bean.AXTSdkConf;
import com.welnolin.android.smartsdk.bean.AXTSdkContext;
import com.welnolin.android.smartsdk.exception.CaptureApiException;
import com.welnolin.android.smartsdk.handlers.AXTAbstractHandler;
import com.welnolin.android.smartsdk.handlers.IAXTHandlerListener;
import com.welnolin.android.smartsdk.interfaces.bean.EnumCaptureException;
import com.welnolin.android.smartsdk.manager.ExceptionManager;
import com.welnolin.android.smartsdk.utils.Logger;

import au.com.ds.ef.err.LogicViolationError;

import java.util.ArrayList;
import java.util.List;

/**
 * Group a sequence of handlers to process. 
 * The sequence may be dynamically set with the mutateSequence() method.
 * The method stopHandlerSequence() must be call at last handler completion.
 * getNextHandler() must be implement to provide the correct handler to call
 * after last handler completion.
 * A merge result function must be implemented to compute the final result of the handler.
 * 
 */
public abstract class AXTSequenceHandler extends AXTAbstractHandler implements IAXTHandlerListener {

    private static final String TAG = "AXTSequenceHandler";

    protected List<AXTAbstractHandler> handlersArray;
    protected List<AXTSdkContext> handlersResult;
    protected int currentHandler;
    protected boolean isMutated = false;

    public AXTSequenceHandler(Activity context, AXTSdkConf sdkConf) {
        super(context, sdkConf);
    }


    /**
     * Keeps a result only when it is non-null and carries an image source or an RFID document, so
     * mergeResults() never sees the others. The list is created on the first kept result and stays
     * null if none is kept.
     */
    public void addResult(AXTSdkContext result){
        if((result != null && result.getImageSource() != null) ||
                (result != null && result.getDocumentRfid() != null)){
            if(handlersResult == null){
                handlersResult = new ArrayList<>();
            }
            handlersResult.add(result);
        }
    }

    @Override
    public void analyze() {
        Logger.INSTANCE.debug(TAG, "FSM -> ENTER -> ANALYZE");
        // A failure to fire the transition does not propagate: the SDK is exited through
        // ExceptionManager with FSM_LOGICAL_ERROR. The other FSM steps below follow the same rule.
        try {
            fireOnAnalyzeDone();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on analyze done.");
            CaptureApiException exception = new CaptureApiException("Logical error when firing on analyze done.",
                    e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(exception);
        }
    }

    @Override
    public void capture() {
        Logger.INSTANCE.debug(TAG, "FSM -> ENTER -> CAPTURE");
        // The sequence registers itself as listener before starting the child, so the child's
        // completion comes back to onHandlerCompleted(), which chains the next one.
        AXTAbstractHandler handler = getNextHandler();
        handler.registerHandlerListener(AXTSequenceHandler.this);
        handler.startHandler(cameraService);
    }

    @Override
    public void configure() {
        Logger.INSTANCE.debug(TAG, "FSM -> ENTER -> Configure");
        try {
            fireOnConfigurationDone();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on configuration done.");
            CaptureApiException exception = new CaptureApiException("Logical error when firing on configuration done.",
                    e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(exception);
        }
    }

    @Override
    public void displayAnalyzeResult() {
        Logger.INSTANCE.debug(TAG, "FSM -> ENTER -> DISPLAY ANALYZE RESULT");
    }

    @Override
    public void displayVerifyResult() {
        Logger.INSTANCE.debug(TAG, "FSM -> ENTER -> DISPLAY VERIFY RESULT");
    }

    @Override
    public void finalizeHandler() {
        // The listener receives sdkContext before stopHandler() clears the collected results and
        // the handler list.
        handlerListener.onHandlerCompleted(sdkContext);
        stopHandler();
    }

    /**
     * We don't display anything in a sequence process. All display are done in the child classes.
     */
    @Override
    public void isAnalyzeDisplayRequired() {
        Logger.INSTANCE.debug(TAG, "FSM -> ENTER -> ANALYZING DISPLAY NEEDED");
        try {
            fireNoNeedAnalyzeDisplay();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing no need analyze display.");
            CaptureApiException exception = new CaptureApiException("Logical error when firing no need analyze display.",
                    e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(exception);
        }
    }

    /**
     * We don't display anything in a sequence process. All display are done in the child classes.
     */
    @Override
    public void isVerifyDisplayRequired() {
        Logger.INSTANCE.debug(TAG, "FSM -> ENTER -> VERIFYING DISPLAY NEEDED");
        try {
            fireNoNeedVerifyDisplay();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing no need verification display.");
            CaptureApiException exception = new CaptureApiException("Logical error when firing no need verification display.",
                    e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(exception);
        }
    }

    /**
     * This method start the next handler returned by getNextHandler(). If no handler
     * is available, the merge result function is call and the final result is passed
     * to stopHandlerSequence().
     */
    @Override
    public void onHandlerCompleted(AXTSdkContext result) {
        // The result is stored before the next handler starts, so the final mergeResults() call
        // includes every kept result.
        addResult(result);
        startNextHandler();
    }

    /**
     * A null from getNextHandler() ends the sequence: the merged result goes to
     * stopHandlerSequence() instead of starting a child.
     */
    public void startNextHandler(){
        AXTAbstractHandler handler = getNextHandler();
        if (handler != null) {
            handler.registerHandlerListener(AXTSequenceHandler.this);
            handler.startHandler(cameraService);
        } else {
            stopHandlerSequence(mergeResults());
        }
    }


    @Override
    public void stopHandler() {
        super.stopHandler();
        // Both lists may never have been created, hence the null checks. They are emptied rather
        // than set to null, so later adds reuse them.
        if(handlersResult != null){
            handlersResult.clear();
        }
        if(handlersArray != null){
            handlersArray.clear();
        }
    }

    /**
     * Method to call by the child class when all the processing is done or when no document is detected.
     * @param result the final result given to the handler listener
     */
    public void stopHandlerSequence(AXTSdkContext result){
        // This only notifies the listener; it does not call stopHandler(), so collected results
        // and handlers are kept.
        handlerListener.onHandlerCompleted(result);
    }

    /**
     * Take all the result on the handlers and compute a final result.
     * @return the computed result
     */
    public abstract AXTSdkContext mergeResults();

    /**
     * Mutate the handler sequence to behave according to the previous result.
     */
    public abstract void mutateSequence();

    /**
     * Give the next handler of processing.
     * @return the handler to process or null when the sequence is complete
     */
    public abstract AXTAbstractHandler getNextHandler();

    @Override
    public void verify() {
        Logger.INSTANCE.debug(TAG, "FSM -> ENTER -> VERIFY");
        try {
            fireOnVerificationDone();
        } catch (LogicViolationError e) {
            Logger.INSTANCE.error(TAG, "Logical error when firing on verification done.");
            CaptureApiException exception = new CaptureApiException("Logical error when firing on verification done.",
                    e, EnumCaptureException.FSM_LOGICAL_ERROR);
            ExceptionManager.INSTANCE.exitSdkWithException(exception);
        }
    }

}
