package com.welnolin.android.smartsdk.plugins.chipextractdata;

import android.app.Activity;
import android.content.Context;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;

import com.welnolin.android.smartsdk.plugins.IAXTPlugin;
import com.welnolin.android.smartsdk.task.chipextractdata.AsyncImageDecodification;
import com.welnolin.android.smartsdk.task.chipextractdata.AsyncPassportCreate;
import com.welnolin.android.smartsdk.task.chipextractdata.AsyncPassportDecodification;
import com.welnolin.android.smartsdk.task.chipextractdata.IAsyncImageDecodification;
import com.welnolin.android.smartsdk.task.chipextractdata.IAsyncPassportCreate;
import com.welnolin.android.smartsdk.task.chipextractdata.IAsyncPassportDecodification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jmrtd.BACKeySpec;
import org.jmrtd.Passport;
import org.jmrtd.lds.LDSFile;
import org.jmrtd.lds.DG11File;
import org.jmrtd.lds.DG1File;
import org.jmrtd.lds.FaceImageInfo;

/**
 * The plugin to read the NFC chip of a document
 * 
 * <br>This plugin needs two parameters :<br>
 *          AXTNFCExtractDataPlugin.CONTEXT: the Android Activity from which the detection is launched<br>
 *          AXTNFCExtractDataPlugin.BAC: the list of Basic Access Control keys
 * <br>The output given by the plugin is FILE1 and optionally IMAGE and/or FILE11
 */
public final class AXTNFCExtractDataPlugin implements IAXTPlugin, IAsyncImageDecodification, IAsyncPassportCreate, IAsyncPassportDecodification {

    /**
     * Input parameter : the context (Activity) in which the NFC detection will be launched
     */
    public static final String CONTEXT = "CONTEXT";

    /**
     * Input parameter : the Basic Access Control list
     */
    public static final String BAC = "BAC";
    /**
     * Output parameter : the image detected from the chip
     */
    public static final String IMAGE = "IMAGE";
    /**
     * Output parameter : the DG1 (File 1) detected from the chip
     */
    public static final String FILE1 = "FILE1";
    /**
     * Output parameter : the DG11 (File 11) detected from the chip
     */
    public static final String FILE11 = "FILE11";

    /**
     * The single shared instance; the private constructor keeps it the only one, so every field
     * below carries over from one run to the next.
     */
    public static final AXTNFCExtractDataPlugin INSTANCE = new AXTNFCExtractDataPlugin();

    private Activity context;
    private List<BACKeySpec> bac;

    private DG1File file1;
    private DG11File file11;
    private Map<String, Object> image;

    private AsyncTask<IsoDep, String, Passport> asyncPassportCreate;
    private AsyncTask<Passport, LDSFile, Integer> asyncPassportDecode;
    private AsyncTask<FaceImageInfo, Object, Map<String, Object>> asyncImageDecode;
    private FaceImageInfo faceImageInfo;

    private boolean ignoreAllFutureCallback = false;

    private IAXTNFCExtractDataPluginListener pluginListener;

    private AXTNFCExtractDataPlugin() {
    }

    /**
     * Register the callback in charge of receiving all the output data
     * @param pluginListener The new plugin's listener
     */
    public void registerNFCExtractDataPluginListener(IAXTNFCExtractDataPluginListener pluginListener) {
        this.pluginListener = pluginListener;
    }

    @Override
    public Map<String, Object> requires() {
        return null;
    }

    /**
     * Called when the plugin is inited
     * @param params The init parameters
     * @param context The context in which the plugin is inited
     */
    public void initPluginWithParams(Map<String, Object> params, Context context) {
        onInitPluginDone();
    }

    /**
     * Called when the plugin is ready to be used
     */
    public void onInitPluginDone() {
    }

    /**
     * Called when the plugin starts its process
     * @param params The process parameters
     */
    public void processWithParams(Map<String, Object> params) {
        setIgnoreAllFutureCallback(false);
        file11 = null;

        context = (Activity) params.get(CONTEXT);
        bac = (List<BACKeySpec>) params.get(BAC);
        // pluginListener must already be set through registerNFCExtractDataPluginListener, because
        // it is used here with no null check. CONTEXT must hold an Activity and BAC a List of BACKeySpec,
        // or the casts above throw ClassCastException.
        pluginListener.onNFCExtractDataInitialized();
    }

    /**
     * Called when the plugin stops its process (done or error)
     */
    public void stopPlugin() {
    }

    /**
     * Tell the plugin to either ignore all future callback (true) or not (false).
     * @param ignore True if all future callback have to be ignored
     */
    public void setIgnoreAllFutureCallback(boolean ignore) {
        ignoreAllFutureCallback = ignore;
    }

    /**
     * Called when the plugin finishes its process
     * @param params The process result
     */
    public void onProcessDone(Map<String, Object> params) {
    }

    /**
     * Call to start the reading and retrieve the informations from the detected document
     * @param passport An IsoDep allowing to communicate with the chip of the document
     */
    public void passportDetected(IsoDep passport) {
        // Uses the bac list from the last processWithParams call, so that call must come first. A
        // new task is built on every call because an AsyncTask can be executed only once.
        pluginListener.onNFCExtractDataStarted();
        faceImageInfo = null;
        asyncPassportCreate = new AsyncPassportCreate(this, bac);
        asyncPassportCreate.execute(passport);
    }

    /**
     * Only called from the two image-decode callbacks. FILE1 is always put, even when file1 is
     * null. IMAGE and FILE11 are put only when they are present.
     */
    private void finalizeTask() {
        Map<String, Object> results = new HashMap<String, Object>();

        if (image != null) {
            results.put(IMAGE, image);
        }

        results.put(FILE1, file1);

        if (file11 != null) {
            results.put(FILE11, file11);
        }

        pluginListener.onNFCExtractDataDone(results);
    }

    @Override
    public void onCreatePassportDone(Passport passport) {
        if (ignoreAllFutureCallback) return;
        // This is the second stage of the chain. Creation leads to decoding, which leads to image
        // decoding.
        pluginListener.onNFCDecodePassportStared();
        asyncPassportDecode = new AsyncPassportDecodification(this);
        asyncPassportDecode.execute(passport);
    }

    @Override
    public void onCreatePassportError(AsyncPassportCreate.ErrorNFC error) {
        if (ignoreAllFutureCallback) return;
        // The chain ends here. No decode task is started, so onNFCExtractDataDone is not called
        // for this read.
        pluginListener.onNFCExtractDataFailed(error);
    }

    @Override
    public void onPassportDecodeProgress(Map<String, Object> result) {
        if (ignoreAllFutureCallback) return;
        // The map passed in keeps every key added so far in the decode task, so file1 and file11
        // are overwritten with the latest values on each call.
        if (result.containsKey(AsyncPassportDecodification.IMAGE) && faceImageInfo == null) {
            faceImageInfo = (FaceImageInfo) result.get(AsyncPassportDecodification.IMAGE);
            pluginListener.onNFCDecodeImageStarted();
            asyncImageDecode = new AsyncImageDecodification(this);
            // Image decoding runs in its own task, started once per read. Its callbacks, not
            // onPassportDecodeDone, are what deliver the final results.
            asyncImageDecode.execute(faceImageInfo);
        }
        if (result.containsKey(AsyncPassportDecodification.DG1_FILE)) {
            file1 = (DG1File) result.get(AsyncPassportDecodification.DG1_FILE);
        }
        if(result.containsKey(AsyncPassportDecodification.DG11_FILE)) {
            file11 = (DG11File) result.get(AsyncPassportDecodification.DG11_FILE);
        }
    }

    @Override
    public void onPassportDecodeDone() {
        if (ignoreAllFutureCallback) return;
        pluginListener.onNFCDecodePassportDone();
    }

    @Override
    public void onPassportDecodeError(AsyncPassportDecodification.ErrorDecode error) {
        if (ignoreAllFutureCallback) return;
        pluginListener.onNFCDecodePassportFailed(error);
    }


    @Override
    public void onImageDecodeDone(Map<String, Object> image) {
        if (ignoreAllFutureCallback) return;
        pluginListener.onNFCDecodeImageDone();
        // Stored before finalizeTask because finalizeTask reads this field.
        this.image = image;
        finalizeTask();
    }

    @Override
    public void onImageDecodeError() {
        if (ignoreAllFutureCallback) return;
        pluginListener.onNFCDecodeImageFailed();
        // Cleared so that finalizeTask leaves IMAGE out instead of sending an image kept from an
        // earlier run.
        image = null;
        finalizeTask();
    }
}
