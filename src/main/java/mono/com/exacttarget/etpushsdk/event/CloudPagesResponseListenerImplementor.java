/*
 * Passes cloud page responses from the SDK to a managed peer object. Loading the class registers a
 * single native binding. Construction activates the managed type only when the object is exactly
 * this class. Then onEvent forwards each response unchanged to the native n_onEvent. The reference
 * list keeps objects reachable for the managed side until cleared.
 */
package mono.com.exacttarget.etpushsdk.event;

public class CloudPagesResponseListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.exacttarget.etpushsdk.event.CloudPagesResponseListener
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// One entry with the native name, a JNI signature taking a CloudPagesResponse, the handler
		// getter and the invoker type.
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/CloudPagesResponse;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_CloudPagesResponse_Handler:Com.Exacttarget.Etpushsdk.Event.ICloudPagesResponseListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.ICloudPagesResponseListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", CloudPagesResponseListenerImplementor.class, __md_methods);
	}


	/**
	 * Activation passes an empty signature and no arguments, mirroring the empty constructor.
	 */
	public CloudPagesResponseListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == CloudPagesResponseListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.ICloudPagesResponseListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The response object is forwarded as is, including null, with no Java-side handling.
	 */
	public void onEvent (com.exacttarget.etpushsdk.event.CloudPagesResponse response)
	{
		n_onEvent (response);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.CloudPagesResponse response);

	/**
	 * Allocated lazily on the first monodroidAddReference call.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list while keeping it; before any add there is nothing to clear.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
