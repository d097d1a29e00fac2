/*
 * Binds to the Google Play services credentials service through GmsClient. The constructor copies
 * the given options, or CredentialsOptions.DEFAULT when they are null, and stamps a fresh random
 * token from TokenGenerator on the copy before keeping it. GmsClient then asks this class for the
 * service descriptor, the start action, the minimum APK version and the extra bind arguments. It
 * also hands this class the returned binder, which createServiceInterface wraps.
 */
package app.credentials;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import auth.CredentialsApi.CredentialsOptions;
import auth.CredentialsApi.CredentialsOptions.CredentialsOptionsBuilder;
import client.ConnectionCallbacks;

public final class CredentialsClient extends com.google.android.gms.common.internal.GmsClient {
	private final CredentialsOptions authOptions;

	public CredentialsClient(
			Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
			CredentialsOptions options,
			com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks apiConnectionCallbacks,
			com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener apiConnectionFailedListener) {

		super(context, looper, 68, connectionCallbacks, apiConnectionCallbacks, apiConnectionFailedListener);

		CredentialsOptionsBuilder optionsBuilder = new CredentialsOptionsBuilder(
				options == null ? CredentialsOptions.DEFAULT : options);

		// Each client instance gets its own token. Two clients built from the same options
		// therefore send different tokens in their bind extras.
		optionsBuilder.setToken(TokenGenerator.generateToken());
		this.authOptions = new CredentialsOptions(optionsBuilder);
	}

	@Override
	protected final Bundle getGetServiceRequestExtraArgs() {
		return this.authOptions.toBundle();
	}

	@Override
	protected final String getServiceDescriptor() {
		return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
	}

	@Override
	protected final String getStartServiceAction() {
		return "com.google.android.gms.auth.api.credentials.service.START";
	}

	@Override
	public final int getMinApkVersion() {
		return 12800000;
	}

	@Override
	protected final IInterface createServiceInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}

		IInterface service = binder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");

		// When the binder lives in the same process, queryLocalInterface may already return a
		// ServiceErrorCode; otherwise a new ServiceErrorCode wraps the remote binder.
		if (service instanceof ServiceErrorCode)
			return (ServiceErrorCode) service;
		else
			return new ServiceErrorCode(binder);
	}
}
