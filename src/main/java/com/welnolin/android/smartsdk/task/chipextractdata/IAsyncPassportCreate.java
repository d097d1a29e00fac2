package com.welnolin.android.smartsdk.task.chipextractdata;

import t.c.k_2;

/**
 * Interface used by AsyncPassportCreate to notify it's done or error
 */
public interface IAsyncPassportCreate {

    /**
     * Call when the creation of the Passport object is finished
     * @param passport The associated k_2
     */
    void onCreatePassportDone(k_2 passport);
    /**
     * Call when there is an error creating the passport object
     * @param error The {@link AsyncPassportCreate.ErrorNFC}
     */
    void onCreatePassportError(AsyncPassportCreate.ErrorNFC error);

}
