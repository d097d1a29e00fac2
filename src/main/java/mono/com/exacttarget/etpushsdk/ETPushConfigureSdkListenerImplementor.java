/*
 * Bridges the SDK's configuration outcome callbacks to a managed peer object. Loading the class
 * registers a two-entry native table, one entry per callback. Construction of an exact instance
 * pairs it with its managed type. Each callback then forwards its arguments to a private native
 * method that the managed side implements. refList holds extra objects reachable for as long as
 * the managed side asks.
 */
package mono.com.exacttarget.etpushsdk;

public class ETPushConfigureSdkListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.exacttarget.etpushsdk.ETPushConfigureSdkListener
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// Two entries, one for the failure callback and one for the success callback; each names
		// the native method, JNI signature, handler getter and invoker type, and ends with a
		// newline.
		__md_methods = 
			"n_onETPushConfigurationFailed:(Lcom/exacttarget/etpushsdk/ETException;)V:GetOnETPushConfigurationFailed_Lcom_exacttarget_etpushsdk_ETException_Handler:Com.Exacttarget.Etpushsdk.IETPushConfigureSdkListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"n_onETPushConfigurationSuccess:(Lcom/exacttarget/etpushsdk/ETPush;Lcom/exacttarget/etpushsdk/ETRequestStatus;)V:GetOnETPushConfigurationSuccess_Lcom_exacttarget_etpushsdk_ETPush_Lcom_exacttarget_etpushsdk_ETRequestStatus_Handler:Com.Exacttarget.Etpushsdk.IETPushConfigureSdkListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.IETPushConfigureSdkListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", ETPushConfigureSdkListenerImplementor.class, __md_methods);
	}


	/**
	 * Activation uses an empty signature and an empty argument array, since this constructor takes
	 * no parameters.
	 */
	public ETPushConfigureSdkListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == ETPushConfigureSdkListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.IETPushConfigureSdkListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The exception object is handed over as is; no Java-side logging or null check happens before
	 * the managed handler sees it.
	 */
	public void onETPushConfigurationFailed (com.exacttarget.etpushsdk.ETException exception)
	{
		n_onETPushConfigurationFailed (exception);
	}

	private native void n_onETPushConfigurationFailed (com.exacttarget.etpushsdk.ETException exception);


	/**
	 * Both the push instance and the request status are forwarded together in one native call, so
	 * the managed handler receives them as a pair.
	 */
	public void onETPushConfigurationSuccess (com.exacttarget.etpushsdk.ETPush push, com.exacttarget.etpushsdk.ETRequestStatus status)
	{
		n_onETPushConfigurationSuccess (push, status);
	}

	private native void n_onETPushConfigurationSuccess (com.exacttarget.etpushsdk.ETPush push, com.exacttarget.etpushsdk.ETRequestStatus status);

	/**
	 * Allocated only when the first reference is added, so instances that never get one carry no
	 * list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clears held objects without discarding the list; a call before any add is a no-op.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
