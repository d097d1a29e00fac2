package com.welnolin.android.smartsdk.task.chipextractdata;

import org.jmrtd.Passport;

/**
 * Interface used by AsyncPassportCreate to notify it's done or error
 */
public interface IAsyncPassportCreate {

    /**
     * Call when the creation of the Passport object is finished
     * @param passport The associated Passport
     */
    void onCreatePassportDone(Passport passport);
    /**
     * Call when there is an error creating the passport object
     * @param error The {@link AsyncPassportCreate.ErrorNFC}
     */
    void onCreatePassportError(AsyncPassportCreate.ErrorNFC error);

}
