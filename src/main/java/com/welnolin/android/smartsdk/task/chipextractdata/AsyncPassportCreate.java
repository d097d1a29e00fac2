/*
 * Builds a jmrtd Passport from an NFC IsoDep in the background. It opens a card service on the
 * tag, wraps it in a PassportService and constructs the Passport with the supplied BAC keys. On
 * the main thread, onPostExecute reports the outcome once: a non-null Passport goes to
 * onCreatePassportDone, and null goes to onCreatePassportError with the ErrorNFC that
 * doInBackground recorded.
 */
package com.welnolin.android.smartsdk.task.chipextractdata;

import android.nfc.tech.IsoDep;
import android.os.AsyncTask;

import com.welnolin.android.smartsdk.utils.Logger;

import java.util.List;

import net.sourceforge.scuba.smartcards.CardService;
import net.sourceforge.scuba.smartcards.CardServiceException;

import org.jmrtd.BACDeniedException;
import org.jmrtd.BACKeySpec;
import org.jmrtd.MRTDTrustStore;
import org.jmrtd.Passport;
import org.jmrtd.PassportService;

/**
 * AsyncTask creating the passport object from the NFC tag used
 */
public class AsyncPassportCreate extends AsyncTask<IsoDep, String, Passport> {

    /**
     * Reason handed to onCreatePassportError: BAC_DENIED and CARD_SERVICE come from the matching
     * exceptions, and OTHER from any other failure.
     */
    public enum ErrorNFC {
        BAC_DENIED,
        CARD_SERVICE,
        OTHER
    }

    private IAsyncPassportCreate listener;
    private List<BACKeySpec> bacs;
    /**
     * Starts as OTHER so a failure caught by the generic handler still reports a value; only the
     * two specific catch blocks overwrite it.
     */
    private ErrorNFC error = ErrorNFC.OTHER;

    public AsyncPassportCreate(IAsyncPassportCreate listener, List<BACKeySpec> bacs) {
        this.listener = listener;
        this.bacs = bacs;
    }

    @Override
    protected Passport doInBackground(IsoDep... isoDeps) {
        PassportService service;
        try {
            // Only the first IsoDep is used; calling with no argument throws an index exception
            // that the generic handler catches and reports as OTHER.
            CardService cardService = CardService.getInstance(isoDeps[0]);
            cardService.open();
            service = new PassportService(cardService);
            // A BACDeniedException thrown by this constructor is reported as BAC_DENIED. Failures from getting or
            // opening the card service are caught outside as CARD_SERVICE.
            try {
                return new Passport(service, new MRTDTrustStore(), bacs, 1);
            } catch (BACDeniedException e) {
                Logger.INSTANCE.error("AsyncPassportCreate", "BACDenied Exception " + e.getMessage());
                error = ErrorNFC.BAC_DENIED;
                return null;
            }
        } catch (CardServiceException e) {
            Logger.INSTANCE.error("AsyncPassportCreate", "CardService Exception " + e.getMessage());
            error = ErrorNFC.CARD_SERVICE;
            return null;
        } catch (Exception e) {
            Logger.INSTANCE.error("AsyncPassportCreate", "another exception happened " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Passport passport) {
        if (passport == null) {
            Logger.INSTANCE.warn("AsyncPassportCreate", "The passport object is null");
            listener.onCreatePassportError(error);
        } else {
            listener.onCreatePassportDone(passport);
        }
        // Dropping the listener after the single report means this task instance delivers at most
        // one callback.
        listener = null;
    }
}
