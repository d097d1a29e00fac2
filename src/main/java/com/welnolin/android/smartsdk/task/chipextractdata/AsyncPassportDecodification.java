/*
 * Walks the files listed in a Passport's LDS in the background and hands each one of interest to
 * the main thread through publishProgress. There onProgressUpdate stores it in a shared result map
 * and passes that whole map to the listener. The map accumulates keys across callbacks, so each
 * onPassportDecodeProgress call sees every group stored so far, including the IMAGE entry that
 * doInBackground writes directly. That write happens on the worker thread while onProgressUpdate
 * writes on the main thread, so the map is synchronized. onPostExecute then reports done when
 * doInBackground returned a value, or ErrorDecode.OTHER when it caught an exception.
 */
package com.welnolin.android.smartsdk.task.chipextractdata;

import android.os.AsyncTask;

import com.welnolin.android.smartsdk.utils.Logger;
import com.welnolin.android.smartsdk.utils.NfcUtils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jmrtd.Passport;
import org.jmrtd.lds.LDS;
import org.jmrtd.lds.LDSFile;
import org.jmrtd.lds.DG11File;
import org.jmrtd.lds.DG14File;
import org.jmrtd.lds.DG1File;
import org.jmrtd.lds.DG2File;
import org.jmrtd.lds.DataGroup;
import org.jmrtd.lds.FaceImageInfo;
import org.jmrtd.lds.FaceInfo;

/**
 * AsyncTask to decode the passport and get all its informations
 */
public class AsyncPassportDecodification extends AsyncTask<Passport, LDSFile, Integer> {
    /**
     * The key of the Map containing the DG2 file
     */
    public static final String DG2_FILE = "DG2_FILE";
    /**
     * The key of the Map containing the DG1 file
     */
    public static final String DG1_FILE = "DG1_FILE";
    /**
     * The key of the Map containing the DG11 file
     */
    public static final String DG11_FILE = "DG11_FILE";
    /**
     * The key of the Map containing the image structure
     */
    public static final String IMAGE = "IMAGE";

    /**
     * OTHER is reported from onPostExecute when doInBackground failed, and ALGORITHM when SHA-1
     * hashing of a DG14 file is unavailable.
     */
    public enum ErrorDecode {
        CERTIFICATE,
        ALGORITHM,
        IO,
        OTHER
    }

    private IAsyncPassportDecodification listener;
    private Map<String, Object> result;
    private Passport passport;



    /**
     * Construct a new AsyncTask decoding the Passport retrieved from the NFC
     * @param listener The listener which will be call when done
     */
    public AsyncPassportDecodification(IAsyncPassportDecodification listener) {
        result = Collections.synchronizedMap(new HashMap<String, Object>());
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(Passport... params) {

        try {
            passport = params[0];

            LDS dgs = passport.getLDS();

            List<Short> tags = dgs.getFileList();

            // Sorting puts the tags in ascending order, so DG1 (257) is published before DG2 (258)
            // and DG11 (267), and progress callbacks reach the listener in that order.
            Collections.sort(tags);

            for (short tag : tags) {
                LDSFile dg;
                // tags are the chip file identifiers (0x0101 = DG1, 0x0102 = DG2, ...)
                switch (tag) {
                case 258:
                    dg = dgs.getDG2File();
                    DG2File dg2 = (DG2File) dg;
                    @SuppressWarnings("unchecked")
                    List<FaceInfo> groups = dg2.getFaceInfos();
                    List<FaceImageInfo> images = new ArrayList<FaceImageInfo>();
                    for (FaceInfo group : groups) {
                        @SuppressWarnings("unchecked")
                        List<FaceImageInfo> faceInfos = group.getFaceImageInfos();
                        images.addAll(faceInfos);
                    }
                    // Face images from every FaceInfo are gathered, but only the first one is
                    // kept; a DG2 with no images is neither stored nor published, so the listener
                    // gets no DG2 progress.
                    if (images.size() > 0) {
                        Logger.INSTANCE.info("AsyncPassportDecod", "This passport has images attached");
                        // IMAGE is put into the map before publishProgress, so the DG2 progress
                        // callback already finds it there.
                        result.put(IMAGE, images.get(0));
                        publishProgress(dg);
                    }
                    break;
                case 257:
                    dg = dgs.getDG1File();
                    publishProgress(dg);
                    break;
                case 285:
                    dg = dgs.getSODFile();
                    publishProgress(dg);
                    break;
                // These two tags are recognized but skipped, without the log line that the default
                // case writes.
                case 270:
                    break;
                case 286:
                    break;
                case 267:
                    dg = dgs.getDG11File();
                    publishProgress(dg);
                    break;
                default:
                    Logger.INSTANCE.info("AsyncPassportDecod", "Ignored DataGroup found " + tag);
                    break;
                }
            }
            // Any non-null value counts as success in onPostExecute; the value itself is not used.
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            // Null signals failure, which onPostExecute turns into ErrorDecode.OTHER; groups
            // published before the exception have still been queued for onProgressUpdate.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {

        if (result != null) {
            if (!this.result.isEmpty()) {
            }
            Logger.INSTANCE.info("AsyncPassportDecod", "datagroups decodified succesfully");
            listener.onPassportDecodeDone();
        } else {
            Logger.INSTANCE.error("AsyncPassportDecod", "Error while decodifying datagroups");
            listener.onPassportDecodeError(ErrorDecode.OTHER);
        }
    }

    @Override
    protected void onProgressUpdate(LDSFile... progress) {
        // Only the first element is read, since each publishProgress call above passes exactly one
        // file.
        LDSFile dG = progress[0];

        // Groups that are not DataGroup are dropped without any callback.
        if (dG instanceof DataGroup) {

            if (dG instanceof DG1File) {
                DG1File dg1 = (DG1File) dG;
                // DG1 is stored before the listener runs, so the map it receives already holds
                // this group.
                result.put(DG1_FILE, dg1);
                listener.onPassportDecodeProgress(result);
            }

            // The DG14 encoding is hashed with SHA-1 only for debug logging; if the algorithm is
            // missing the listener gets ErrorDecode.ALGORITHM, yet decoding continues and
            // onPassportDecodeDone can still follow.
            if (dG instanceof DG14File) {
                DG14File dg14 = (DG14File) dG;
                try {
                    Logger.INSTANCE.debug("AsyncPassportDecod", NfcUtils.bytesToHex(NfcUtils.getSHA1Hash(dg14.getEncoded())));
                } catch (NoSuchAlgorithmException e) {
                    listener.onPassportDecodeError(ErrorDecode.ALGORITHM);
                }
            }

            if (dG instanceof DG2File) {
                // call back when this DG2 has been read
                listener.onPassportDecodeProgress(result);
            }

            if (dG instanceof DG11File) {
                DG11File dg11 = (DG11File) dG;
                // DG11 is stored before the callback, so the listener can read it together with
                // any DG1 and IMAGE entries saved earlier.
                result.put(DG11_FILE, dg11);
                listener.onPassportDecodeProgress(result);
            }
        }
    }
}
