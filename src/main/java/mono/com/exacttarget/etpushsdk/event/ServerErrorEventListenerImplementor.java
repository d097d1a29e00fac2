/*
 * Delivers ServerErrorEvent callbacks from Java to managed code. The Mono runtime registration in
 * the static block links the native n_onEvent to a managed handler, the constructor activates a
 * managed peer, and onEvent forwards each event.
 */
package mono.com.exacttarget.etpushsdk.event;

public class ServerErrorEventListenerImplementor
	implements
		mono.android.IGCUserPeer
		,
		com.exacttarget.etpushsdk.event.ServerErrorEventListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/ServerErrorEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_ServerErrorEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IServerErrorEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.IServerErrorEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", ServerErrorEventListenerImplementor.class, __md_methods);
	}


	public ServerErrorEventListenerImplementor () throws java.lang.Throwable
	{
		// Activation passes an empty constructor signature and no arguments, matching this
		// parameterless constructor, and subclasses skip it.
		if (getClass () == ServerErrorEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.IServerErrorEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onEvent (com.exacttarget.etpushsdk.event.ServerErrorEvent event)
	{
		// n_onEvent is native with no Java body, so the link made by Runtime.register is what lets
		// this call reach managed code.
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.ServerErrorEvent event);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Each call appends, so the same object added twice is held twice until the list is
		// cleared.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
