package com.welnolin.android.smartsdk.task.chipextractdata;

import android.nfc.tech.IsoDep;
import android.os.AsyncTask;

import com.welnolin.android.smartsdk.utils.Logger;

import java.util.List;

import net.sourceforge.scuba.smartcards.CardService;
import net.sourceforge.scuba.smartcards.CardServiceException;

import t.c.b;
import t.c.e;
import t.c.j_2;
import t.c.k_2;
import t.c.m_2;

/**
 * AsyncTask creating the passport object from the NFC tag used
 */
public class AsyncPassportCreate extends AsyncTask<IsoDep, String, k_2> {

    public enum ErrorNFC {
        BAC_DENIED,
        CARD_SERVICE,
        OTHER
    }

    private IAsyncPassportCreate listener;
    private List<e> bacs;
    /**
     * Stays OTHER unless one of the specific catches below sets it, so any other exception is
     * reported as OTHER.
     */
    private ErrorNFC error = ErrorNFC.OTHER;

    public AsyncPassportCreate(IAsyncPassportCreate listener, List<e> bacs) {
        this.listener = listener;
        this.bacs = bacs;
    }

    @Override
    protected k_2 doInBackground(IsoDep... isoDeps) {
        m_2 service;
        try {
            CardService cardService = CardService.getInstance(isoDeps[0]);
            cardService.open();
            service = new m_2(cardService);
            // A b thrown by this constructor is reported as BAC_DENIED. Failures from getting or
            // opening the card service are caught outside as CARD_SERVICE.
            try {
                return new k_2(service, new j_2(), bacs, 1);
            } catch (b e) {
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
    protected void onPostExecute(k_2 passport) {
        if (passport == null) {
            Logger.INSTANCE.warn("AsyncPassportCreate", "The passport object is null");
            listener.onCreatePassportError(error);
        } else {
            listener.onCreatePassportDone(passport);
        }
        // Released after the single callback so that the task stops referencing the listener.
        listener = null;
    }
}
