/*
 * Forwards notifications that cloud pages changed from the SDK to a managed peer object. A
 * one-entry native table is registered when the class loads. The constructor activates the managed
 * type for exact instances. Afterwards onEvent passes each change event unchanged to native
 * n_onEvent. monodroidAddReference and monodroidClearReferences pin and release Java objects held
 * through this instance.
 */
package mono.com.exacttarget.etpushsdk.event;

public class CloudPagesChangedEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.exacttarget.etpushsdk.event.CloudPagesChangedEventListener
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// A single newline-terminated entry: native name, JNI signature taking a
		// CloudPagesChangedEvent, handler getter and invoker type.
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/CloudPagesChangedEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_CloudPagesChangedEvent_Handler:Com.Exacttarget.Etpushsdk.Event.ICloudPagesChangedEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.ICloudPagesChangedEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", CloudPagesChangedEventListenerImplementor.class, __md_methods);
	}


	/**
	 * The empty signature and argument array match the parameterless constructor.
	 */
	public CloudPagesChangedEventListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == CloudPagesChangedEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.ICloudPagesChangedEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * No checks before forwarding, so a null event reaches the managed handler as null.
	 */
	public void onEvent (com.exacttarget.etpushsdk.event.CloudPagesChangedEvent event)
	{
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.CloudPagesChangedEvent event);

	/**
	 * Stays null until the first reference is added.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clears contents but keeps the list; a no-op if nothing was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
