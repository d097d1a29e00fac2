/*
 * Implements SilentPushReceivedEventListener for managed code. It takes the same PushReceivedEvent
 * type as the regular push listener, but it names a separate invoker type and managed implementor.
 * Registration happens when the class loads, and activation happens at construction.
 */
package mono.com.exacttarget.etpushsdk.event;

public class SilentPushReceivedEventListenerImplementor
	implements
		mono.android.IGCUserPeer
		,
		com.exacttarget.etpushsdk.event.SilentPushReceivedEventListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		// The handler connector is the same as the regular push listener's, and only the invoker
		// type differs.
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/PushReceivedEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_PushReceivedEvent_Handler:Com.Exacttarget.Etpushsdk.Event.ISilentPushReceivedEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.ISilentPushReceivedEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", SilentPushReceivedEventListenerImplementor.class, __md_methods);
	}


	public SilentPushReceivedEventListenerImplementor () throws java.lang.Throwable
	{
		if (getClass () == SilentPushReceivedEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.ISilentPushReceivedEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onEvent (com.exacttarget.etpushsdk.event.PushReceivedEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.PushReceivedEvent event);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// References accumulate from their first use until monodroidClearReferences empties the
		// list.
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
