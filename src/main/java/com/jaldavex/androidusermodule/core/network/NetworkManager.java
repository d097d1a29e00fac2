/*
 * Holds one stream of NetworkState values that other code can watch. The interceptor in this
 * package pushes values straight into the subject, and observers subscribe through
 * getNetworkStateObservable.
 */
package com.jaldavex.androidusermodule.core.network;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@Singleton
public class NetworkManager {

    PublishSubject<NetworkState> mCurrentNetworkState = PublishSubject.create();

    @Inject
    public NetworkManager() {

    }

    public Observable<NetworkState> getNetworkStateObservable() {
        return mCurrentNetworkState.share();
    }
}
