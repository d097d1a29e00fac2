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

import t.c.k_2;
import t.c.u.f0;
import t.c.u.h0;
import t.c.u.j_2;
import t.c.u.l_2;
import t.c.u.n_2;
import t.c.u.o_2;
import t.c.u.u_2;
import t.c.u.x_2;
import t.c.u.y;

/**
 * AsyncTask to decode the passport and get all its informations
 */
public class AsyncPassportDecodification extends AsyncTask<k_2, h0, Integer> {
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

    public enum ErrorDecode {
        CERTIFICATE,
        ALGORITHM,
        IO,
        OTHER
    }

    private IAsyncPassportDecodification listener;
    /**
     * One map serves the whole task. Every progress callback passes this same map, so it holds all
     * keys added so far.
     */
    private Map<String, Object> result;
    private k_2 passport;



    /**
     * Construct a new AsyncTask decoding the Passport retrieved from the NFC
     * @param listener The listener which will be call when done
     */
    public AsyncPassportDecodification(IAsyncPassportDecodification listener) {
        result = new HashMap<String, Object>();
        this.listener = listener;
    }

    /**
     * Walks the chip's file tags in ascending order and publishes each handled group to
     * onProgressUpdate. Returns 0 on success, or null on any exception, which onPostExecute
     * reports as OTHER.
     */
    @Override
    protected Integer doInBackground(k_2... params) {

        try {
            passport = params[0];

            f0 dgs = passport.a();

            List<Short> tags = dgs.i();

            // Ascending order publishes 257 (0x0101, DG1) before 258. This means DG1 is stored
            // before the image is handed over for decoding.
            Collections.sort(tags);

            for (short tag : tags) {
                h0 dg;
                // tags are the chip file identifiers (0x0101 = DG1, 0x0102 = DG2, ...)
                switch (tag) {
                // 258 = 0x0102. Only the first image across all groups is kept, and the group is
                // published only if at least one image exists.
                case 258:
                    dg = dgs.g();
                    o_2 dg2 = (o_2) dg;
                    @SuppressWarnings("unchecked")
                    List<y> groups = dg2.e();
                    List<x_2> images = new ArrayList<x_2>();
                    for (y group : groups) {
                        @SuppressWarnings("unchecked")
                        List<x_2> faceInfos = group.c();
                        images.addAll(faceInfos);
                    }
                    if (images.size() > 0) {
                        Logger.INSTANCE.info("AsyncPassportDecod", "This passport has images attached");
                        // Put before publishProgress, so the IMAGE key is already present when
                        // onProgressUpdate handles this group.
                        result.put(IMAGE, images.get(0));
                        publishProgress(dg);
                    }
                    break;
                case 257:
                    dg = dgs.f();
                    publishProgress(dg);
                    break;
                case 285:
                    dg = dgs.j();
                    publishProgress(dg);
                    break;
                // 270 = 0x010E and 286 = 0x011E are skipped without the log written in default.
                case 270:
                    break;
                case 286:
                    break;
                // 267 = 0x010B, which is DG11 by the scheme above.
                case 267:
                    dg = dgs.c();
                    publishProgress(dg);
                    break;
                default:
                    Logger.INSTANCE.info("AsyncPassportDecod", "Ignored DataGroup found " + tag);
                    break;
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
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
    protected void onProgressUpdate(h0... progress) {
        h0 dG = progress[0];

        // Groups that are not u_2 are dropped without any callback.
        if (dG instanceof u_2) {

            if (dG instanceof n_2) {
                n_2 dg1 = (n_2) dG;
                result.put(DG1_FILE, dg1);
                listener.onPassportDecodeProgress(result);
            }

            if (dG instanceof l_2) {
                l_2 dg14 = (l_2) dG;
                try {
                    Logger.INSTANCE.debug("AsyncPassportDecod", NfcUtils.bytesToHex(NfcUtils.getSHA1Hash(dg14.a())));
                } catch (NoSuchAlgorithmException e) {
                    // Reported without stopping the task, so onPassportDecodeDone or the OTHER
                    // error still follows later.
                    listener.onPassportDecodeError(ErrorDecode.ALGORITHM);
                }
            }

            if (dG instanceof o_2) {
                // call back when this DG2 has been read
                listener.onPassportDecodeProgress(result);
            }

            if (dG instanceof j_2) {
                j_2 dg11 = (j_2) dG;
                result.put(DG11_FILE, dg11);
                listener.onPassportDecodeProgress(result);
            }
        }
    }
}
