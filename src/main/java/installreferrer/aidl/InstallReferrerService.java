/*
 * Binder interface with a single call that sends a Bundle to another process and returns the
 * Bundle it replies with. Callers turn a bound IBinder into this interface through
 * Stub.asInterface, which returns either the in-process implementation or a Proxy that marshals
 * the call across the binder.
 */
package installreferrer.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import aidl.BaseProxy;
import aidl.BaseStub;
import aidl.ParcelCodec;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends BaseStub implements InstallReferrerService {
        public static class Proxy extends BaseProxy implements InstallReferrerService {
            Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel request = obtainRequest();
                ParcelCodec.writeParcelable(request, bundle);
                Parcel reply = sendRequest(request);
                Bundle bundle2 = (Bundle) ParcelCodec.readParcelable(reply, Bundle.CREATOR);
                // The reply is read completely before it is recycled, because a recycled Parcel
                // goes back to the pool and its contents can no longer be relied on.
                reply.recycle();
                return bundle2;
            }
        }

        public static InstallReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface finds an implementation only when the binder lives in this
            // process under this descriptor; in every other case the binder is wrapped in a new
            // Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (queryLocalInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }
    }
}
