/*
 * Forwards two kinds of analytic item events to one managed peer object. The two Java onEvent
 * overloads each call an n_onEvent overload with the same parameter type. Java picks the overload
 * by the argument's static type. The registered table keeps the two natives apart by their JNI
 * signatures, even though they share a name.
 */
package mono.com.exacttarget.etpushsdk.event;

public class AnalyticItemEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.exacttarget.etpushsdk.event.AnalyticItemEventListener
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// Both entries share the name n_onEvent and differ only in the parameter type within the
		// JNI signature, which is how the runtime binds each overload to its own handler.
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/EtAnalyticItemEvent;)V:GetOnAnalyticItemEvent_Lcom_exacttarget_etpushsdk_event_EtAnalyticItemEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IAnalyticItemEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/WamaItemEvent;)V:GetOnWamaItemEvent_Lcom_exacttarget_etpushsdk_event_WamaItemEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IAnalyticItemEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.IAnalyticItemEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", AnalyticItemEventListenerImplementor.class, __md_methods);
	}


	/**
	 * Passes an empty signature and no arguments to activation, matching the parameterless
	 * constructor.
	 */
	public AnalyticItemEventListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == AnalyticItemEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.IAnalyticItemEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The argument's declared type selects the EtAnalyticItemEvent native overload, so the call
	 * reaches the first handler in the table.
	 */
	public void onEvent (com.exacttarget.etpushsdk.event.EtAnalyticItemEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.EtAnalyticItemEvent event);


	/**
	 * The argument's declared type selects the WamaItemEvent native overload and its handler.
	 */
	public void onEvent (com.exacttarget.etpushsdk.event.WamaItemEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.WamaItemEvent event);

	/**
	 * Stays null until a reference is first added.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing keeps the list object; with no list yet, nothing happens.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
