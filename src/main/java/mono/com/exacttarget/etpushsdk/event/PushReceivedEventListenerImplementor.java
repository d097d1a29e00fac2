/*
 * Implements PushReceivedEventListener on behalf of managed code. Once the static block has
 * registered the class with the Mono runtime and the constructor has activated its managed peer,
 * onEvent relays each PushReceivedEvent through the native n_onEvent.
 */
package mono.com.exacttarget.etpushsdk.event;

public class PushReceivedEventListenerImplementor
	implements
		mono.android.IGCUserPeer
		,
		com.exacttarget.etpushsdk.event.PushReceivedEventListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/PushReceivedEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_PushReceivedEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IPushReceivedEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.IPushReceivedEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", PushReceivedEventListenerImplementor.class, __md_methods);
	}


	public PushReceivedEventListenerImplementor () throws java.lang.Throwable
	{
		if (getClass () == PushReceivedEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.IPushReceivedEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onEvent (com.exacttarget.etpushsdk.event.PushReceivedEvent event)
	{
		// The Java side adds no logic of its own, so all handling of the event happens in the
		// managed handler named in __md_methods.
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.PushReceivedEvent event);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is made on first use and then reused, and clearing empties it but keeps the
		// same instance.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// The null guard is needed because clearing can be requested before any reference was ever
		// added.
		if (refList != null)
			refList.clear ();
	}
}
