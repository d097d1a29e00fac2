/*
 * Lets managed code receive LastKnownLocationEvent callbacks. Registration in the static block
 * ties n_onEvent to a managed handler, construction creates the matching managed object, and
 * onEvent passes the event straight across. refList holds Java objects that the garbage collector
 * bridge must keep reachable.
 */
package mono.com.exacttarget.etpushsdk.event;

public class LastKnownLocationEventListenerImplementor
	implements
		mono.android.IGCUserPeer
		,
		com.exacttarget.etpushsdk.event.LastKnownLocationEventListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/LastKnownLocationEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_LastKnownLocationEvent_Handler:Com.Exacttarget.Etpushsdk.Event.ILastKnownLocationEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.ILastKnownLocationEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", LastKnownLocationEventListenerImplementor.class, __md_methods);
	}


	public LastKnownLocationEventListenerImplementor () throws java.lang.Throwable
	{
		// The empty signature and empty argument array match the managed parameterless
		// constructor, and the class check skips activation when a subclass is being built.
		if (getClass () == LastKnownLocationEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.ILastKnownLocationEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onEvent (com.exacttarget.etpushsdk.event.LastKnownLocationEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.LastKnownLocationEvent event);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so peers that never receive a reference hold no list, and
		// duplicates are kept just as they are added.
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
