package com.jaldavex.androidsportmodule.core.realm;

import io.realm.Realm;

/**
 * Base of the legacy Realm accessors: start() opens the app's default Realm for the calling thread, close() releases
 * it, and writes go between beginTransaction() and endTransaction(), which commits them.
 */
public abstract class BaseRealmAccessor {

    protected Realm mRealm;

    public void start() {
        mRealm = Realm.getDefaultInstance();
    }

    public void close() {
        if (mRealm != null && !mRealm.isClosed()) {
            if (mRealm.isInTransaction()) {
                mRealm.cancelTransaction();
            }
            mRealm.close();
        }
        mRealm = null;
    }

    public void beginTransaction() {
        mRealm.beginTransaction();
    }

    public void endTransaction() {
        mRealm.commitTransaction();
    }
}
