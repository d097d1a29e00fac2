package com.jaldavex.androidusermodule.core.network;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import n.b.o0.c;

@Singleton
public class NetworkManager {

    /**
     * Package-visible so that NetworkStateInterceptor can push states straight into it.
     */
    c<NetworkState> mCurrentNetworkState = c.u();

    @Inject
    public NetworkManager() {

    }

    public Observable<NetworkState> getNetworkStateObservable() {
        return mCurrentNetworkState.l();
    }
}
