/*
 * Relays beacon-region exit events from the SDK to a managed peer object. Loading the class
 * registers one native binding, and exact instances are activated against their managed type
 * during construction. Each event then flows from onEvent to the native n_onEvent unchanged.
 * refList can hold objects the managed side wants kept reachable through this instance.
 */
package mono.com.exacttarget.etpushsdk.event;

public class BeaconRegionExitEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.exacttarget.etpushsdk.event.BeaconRegionExitEventListener
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// A single entry giving native name, JNI signature for a BeaconRegionExitEvent parameter,
		// handler getter and invoker type.
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/BeaconRegionExitEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_BeaconRegionExitEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IBeaconRegionExitEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.IBeaconRegionExitEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", BeaconRegionExitEventListenerImplementor.class, __md_methods);
	}


	/**
	 * Activation receives an empty signature and no arguments, matching the constructor's empty
	 * parameter list.
	 */
	public BeaconRegionExitEventListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == BeaconRegionExitEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.IBeaconRegionExitEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Forwards the event as is, so a null event reaches the managed handler as null.
	 */
	public void onEvent (com.exacttarget.etpushsdk.event.BeaconRegionExitEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.BeaconRegionExitEvent event);

	/**
	 * Remains null until monodroidAddReference runs once.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list without freeing it; nothing happens if it was never created.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
