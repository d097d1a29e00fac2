/*
 * Connects ReadyAimFireInitCompletedEventListener to a managed implementation. Class loading
 * registers n_onEvent with the Mono runtime, each new instance activates a managed counterpart,
 * and onEvent passes the completion event to it. Meanwhile, monodroidAddReference and
 * monodroidClearReferences manage the Java references that the managed side wants kept alive.
 */
package mono.com.exacttarget.etpushsdk.event;

public class ReadyAimFireInitCompletedEventListenerImplementor
	implements
		mono.android.IGCUserPeer
		,
		com.exacttarget.etpushsdk.event.ReadyAimFireInitCompletedEventListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		// There is one entry, ending in a newline, for the single exposed method, and the trailing
		// empty string only closes the concatenation.
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/ReadyAimFireInitCompletedEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_ReadyAimFireInitCompletedEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IReadyAimFireInitCompletedEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.IReadyAimFireInitCompletedEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", ReadyAimFireInitCompletedEventListenerImplementor.class, __md_methods);
	}


	public ReadyAimFireInitCompletedEventListenerImplementor () throws java.lang.Throwable
	{
		// Comparing against the exact class means a subclass instance is not activated as this
		// managed type.
		if (getClass () == ReadyAimFireInitCompletedEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.IReadyAimFireInitCompletedEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onEvent (com.exacttarget.etpushsdk.event.ReadyAimFireInitCompletedEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.ReadyAimFireInitCompletedEvent event);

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
