/*
 * An OkHttp interceptor that reports network state to NetworkManager around each request. It
 * starts a timer that can emit SLOW while the call is still running, and it cancels that timer
 * once the call returns or throws. After a response it emits either an error state or NORMAL,
 * based on the status code.
 */
package com.jaldavex.androidusermodule.core.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import okhttp3.Interceptor;
import okhttp3.Response;

@Singleton
public class NetworkStateInterceptor implements Interceptor {

    private NetworkManager mNetworkManager;

    @Inject
    public NetworkStateInterceptor(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Reports a slow network if the request has not completed within one second.
        Disposable subscription = Single.timer(1, TimeUnit.SECONDS)
                .subscribe(l -> {
                    mNetworkManager.mCurrentNetworkState.onNext(NetworkState.SLOW);
                });
        Response response;
        try {
            response = chain.proceed(chain.request());
        } finally {
            // Disposing in finally stops a late SLOW after a call that was fast or failed. If
            // proceed throws, no state other than a possible SLOW is sent, and the exception
            // propagates.
            subscription.dispose();
        }

        int httpCode = response.code();
        // Codes at or above the NOT_FOUND code count as errors, except the range-not-satisfiable
        // and session-conflict codes. Every other response sends NORMAL.
        if (httpCode >= HttpCode.NOT_FOUND.getCode() &&
                httpCode != HttpCode.RANGE_NOT_SATISFIABLE.getCode() &&
                httpCode != HttpCode.SESSION_CONFLICT.getCode()) {
            mNetworkManager.mCurrentNetworkState.onNext(NetworkState.NETWORK_OR_SERVER_ERROR);
        } else {
            mNetworkManager.mCurrentNetworkState.onNext(NetworkState.NORMAL);
        }
        return response;
    }
}
