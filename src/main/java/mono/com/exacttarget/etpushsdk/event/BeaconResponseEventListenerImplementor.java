/*
 * Delivers beacon response events from the SDK to a managed peer object. The native method table,
 * a single entry, is registered as the class loads. Exact instances are then paired with their
 * managed type in the constructor. Every onEvent call forwards its argument to the native
 * n_onEvent for the managed side to handle.
 */
package mono.com.exacttarget.etpushsdk.event;

public class BeaconResponseEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.exacttarget.etpushsdk.event.BeaconResponseEventListener
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// The only entry names the native method, its JNI signature taking a BeaconResponseEvent,
		// the handler getter and the invoker type.
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/BeaconResponseEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_BeaconResponseEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IBeaconResponseEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.IBeaconResponseEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", BeaconResponseEventListenerImplementor.class, __md_methods);
	}


	/**
	 * Activation gets an empty signature and no arguments, as the constructor takes no parameters.
	 */
	public BeaconResponseEventListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == BeaconResponseEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.IBeaconResponseEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The event goes through untouched; the Java side does no null check or filtering.
	 */
	public void onEvent (com.exacttarget.etpushsdk.event.BeaconResponseEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.BeaconResponseEvent event);

	/**
	 * Created only on the first added reference.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Keeps the list object but drops its contents; does nothing when no list exists.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
