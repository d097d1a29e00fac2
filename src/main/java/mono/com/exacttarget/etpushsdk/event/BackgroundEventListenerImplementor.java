/*
 * Passes background events from the SDK to a managed peer object. Class loading registers a single
 * native entry. The constructor activates the managed type for exact instances only. After that,
 * onEvent forwards each event to native n_onEvent. The add and clear methods let the managed side
 * pin Java objects to this instance and later release them.
 */
package mono.com.exacttarget.etpushsdk.event;

public class BackgroundEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.exacttarget.etpushsdk.event.BackgroundEventListener
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// One newline-terminated entry: native name, JNI signature taking a BackgroundEvent,
		// handler getter and invoker type.
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/BackgroundEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_BackgroundEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IBackgroundEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.IBackgroundEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", BackgroundEventListenerImplementor.class, __md_methods);
	}


	/**
	 * Activation passes an empty signature and no arguments because this constructor takes none.
	 */
	public BackgroundEventListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == BackgroundEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.IBackgroundEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The event is passed straight through; a null event reaches the managed handler as null.
	 */
	public void onEvent (com.exacttarget.etpushsdk.event.BackgroundEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.BackgroundEvent event);

	/**
	 * Lazily allocated on the first added reference.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Releases held objects but leaves the list in place; it does nothing if no reference was ever
	 * added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
