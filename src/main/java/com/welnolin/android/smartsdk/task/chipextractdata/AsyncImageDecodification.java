package com.welnolin.android.smartsdk.task.chipextractdata;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.welnolin.android.smartsdk.utils.Logger;
import com.welnolin.android.smartsdk.utils.NfcUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.jmrtd.lds.FaceImageInfo;

/**
 * AsyncTask to decode the image extracted from the passport
 */
public class AsyncImageDecodification extends AsyncTask<FaceImageInfo, Object, Map<String, Object>>{

	/**
	 * The key of the Map containing the decoded Bitmap 
	 */
	public static final String BITMAP = "BITMAP";
	/**
	 * The key of the Map containing the undecoded bytes
	 */
	public static final String BYTES = "BYTES";
	
	private IAsyncImageDecodification listener;
	
	/**
	 * Construct a new AsyncTask decoding the image extracted from the passport chip
	 * @param listener The listener which will be call when done
	 */
	public AsyncImageDecodification(IAsyncImageDecodification listener) {
		this.listener = listener;
	}
	

	/**
	 * Reads exactly image.getImageLength() bytes. The returned map holds either BITMAP, when NfcUtils.read
	 * decodes the bytes, or the raw BYTES otherwise, never both. Any exception makes it return
	 * null.
	 */
	@Override
	protected Map<String, Object> doInBackground(FaceImageInfo... parameters) {
		Map<String, Object> returnedValue = null;
		byte[] data;
		String imageFormat;
		Bitmap bitmap;
        try {
        	 returnedValue = new HashMap<String, Object>();
             FaceImageInfo image =parameters[0];
             Logger.INSTANCE.info("AsyncImageDecod", "...on doInBackground");
             int imageLength = image.getImageLength();
             imageFormat = image.getMimeType();
             InputStream inputStream = image.getImageInputStream();
             DataInputStream dataIn = new DataInputStream(inputStream);
             data = new byte[imageLength];
             // readFully throws EOFException if the stream ends before imageLength bytes, and that
             // lands in the catch below.
             dataIn.readFully(data);
             bitmap = NfcUtils.read(new ByteArrayInputStream(data), imageLength, imageFormat);
             if(bitmap!=null){
             returnedValue.put(BITMAP, bitmap);
             }else returnedValue.put(BYTES, data);
        } catch (Exception e) {
        	Logger.INSTANCE.error("AsyncImageDecod", "EXCEPTION: " + e.getMessage());
            return null;
        }
		return returnedValue;
	}
	
	@Override
	protected void onPostExecute(Map<String, Object> params) {
		super.onPostExecute(params);
		
		if(params != null) {
			Logger.INSTANCE.info("AsyncImageDecod", " on PostExecute");
			listener.onImageDecodeDone(params);
		} else {
			listener.onImageDecodeError();
		}

		// Dropped once the result is delivered, so the finished task no longer holds the listener.
		listener = null;
	}
}
