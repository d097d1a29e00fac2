/*
 * Base for service-side binder objects. It registers itself under its descriptor and routes
 * incoming calls to the subclass's dispatchTransact.
 */
package app.credentials;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {
	protected InterfaceStub(String interfaceDescriptor) {
		this.attachInterface(this, interfaceDescriptor);
	}

	protected abstract boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags);

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes above 0xFFFFFF go to Binder's own handling first. All other codes must carry this
		// interface's token, or enforceInterface throws.
		if (code > 0xFFFFFF) {
			if (super.onTransact(code, data, reply, flags))
				return true;
		} else {
			data.enforceInterface(this.getInterfaceDescriptor());
		}

		return this.dispatchTransact(code, data, reply, flags);
	}
}
