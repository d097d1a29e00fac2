/*
 * Carries beacon ranging events from the SDK to a managed peer object. Class loading registers a
 * one-entry native table. Construction activates the managed type only for exact instances, not
 * subclasses. onEvent passes each event unchanged to the native n_onEvent. The reference list lets
 * the managed side keep objects reachable from this instance until it clears them.
 */
package mono.com.exacttarget.etpushsdk.event;

public class BeaconRegionRangeEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.exacttarget.etpushsdk.event.BeaconRegionRangeEventListener
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// One entry: native name, JNI signature with a BeaconRegionRangeEvent parameter, handler
		// getter and invoker type, newline-terminated.
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/BeaconRegionRangeEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_BeaconRegionRangeEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IBeaconRegionRangeEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.IBeaconRegionRangeEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", BeaconRegionRangeEventListenerImplementor.class, __md_methods);
	}


	/**
	 * The empty signature and empty argument array correspond to this no-argument constructor.
	 */
	public BeaconRegionRangeEventListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == BeaconRegionRangeEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.IBeaconRegionRangeEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Hands the event over without checks; null passes through as null.
	 */
	public void onEvent (com.exacttarget.etpushsdk.event.BeaconRegionRangeEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.BeaconRegionRangeEvent event);

	/**
	 * Allocated lazily when the first reference is added.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clears held objects while keeping the list; a no-op before any add.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
