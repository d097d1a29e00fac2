/*
 * Bridges the Java GeofenceResponseEventListener callback to a managed implementation. The static
 * block registers the class with the Mono runtime, the constructor activates a managed peer, and
 * onEvent hands each event to the native n_onEvent.
 */
package mono.com.exacttarget.etpushsdk.event;

public class GeofenceResponseEventListenerImplementor
	implements
		mono.android.IGCUserPeer
		,
		com.exacttarget.etpushsdk.event.GeofenceResponseEventListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives the native method, its JNI signature, the handler
		// connector and the invoker type that Runtime.register binds to this class.
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/GeofenceResponseEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_GeofenceResponseEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IGeofenceResponseEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.IGeofenceResponseEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", GeofenceResponseEventListenerImplementor.class, __md_methods);
	}


	public GeofenceResponseEventListenerImplementor () throws java.lang.Throwable
	{
		// Only an exact instance of this class activates here, so a subclass does not also create
		// a managed peer of this type.
		if (getClass () == GeofenceResponseEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.IGeofenceResponseEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onEvent (com.exacttarget.etpushsdk.event.GeofenceResponseEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.GeofenceResponseEvent event);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
