/*
 * Relays beacon-region entry events from the SDK to a managed peer object. A single-entry native
 * table is registered when the class loads. The constructor activates the managed type only when
 * the object is exactly this class. Then each onEvent call is handed, unchanged, to the native
 * n_onEvent that the managed side implements.
 */
package mono.com.exacttarget.etpushsdk.event;

public class BeaconRegionEnterEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.exacttarget.etpushsdk.event.BeaconRegionEnterEventListener
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// The single entry lists the native name, a JNI signature taking a BeaconRegionEnterEvent,
		// the handler getter and the invoker type, ending in a newline.
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/BeaconRegionEnterEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_BeaconRegionEnterEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IBeaconRegionEnterEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.IBeaconRegionEnterEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", BeaconRegionEnterEventListenerImplementor.class, __md_methods);
	}


	/**
	 * An empty signature and empty argument array match this parameterless constructor.
	 */
	public BeaconRegionEnterEventListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == BeaconRegionEnterEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.IBeaconRegionEnterEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * No Java-side filtering or null check; every event, including null, goes to the managed
	 * handler.
	 */
	public void onEvent (com.exacttarget.etpushsdk.event.BeaconRegionEnterEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.BeaconRegionEnterEvent event);

	/**
	 * Not allocated until the first reference is added.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clears contents and keeps the list; a no-op before any add.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
