/*
 * Client-side base for calling a remote binder. Subclasses build a request with
 * createRequestParcel and write their arguments. They then pass the request to transact, which
 * sends it and rethrows any exception written into the reply.
 */
package app.credentials;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceProxy implements IInterface {
	private final IBinder binder;
	private final String interfaceDescriptor;

	protected RemoteServiceProxy(IBinder binder, String interfaceDescriptor) {
		this.binder = binder;
		this.interfaceDescriptor = interfaceDescriptor;
	}

	protected final Parcel createRequestParcel() {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(interfaceDescriptor);
		return parcel;
	}

	protected final void transact(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			this.binder.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			// Both parcels are recycled even when transact or readException throws, so callers
			// must not touch data after this call.
			data.recycle();
			reply.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}
}
