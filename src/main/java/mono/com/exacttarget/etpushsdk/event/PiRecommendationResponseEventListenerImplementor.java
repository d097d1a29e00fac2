/*
 * Forwards PiRecommendationResponseEvent callbacks from Java into a managed listener through the
 * Mono runtime. Registration runs when the class loads, so it comes before both the constructor's
 * activation call and any call to n_onEvent, which is native and has no Java body.
 */
package mono.com.exacttarget.etpushsdk.event;

public class PiRecommendationResponseEventListenerImplementor
	implements
		mono.android.IGCUserPeer
		,
		com.exacttarget.etpushsdk.event.PiRecommendationResponseEventListener
{
	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onEvent:(Lcom/exacttarget/etpushsdk/event/PiRecommendationResponseEvent;)V:GetOnEvent_Lcom_exacttarget_etpushsdk_event_PiRecommendationResponseEvent_Handler:Com.Exacttarget.Etpushsdk.Event.IPiRecommendationResponseEventListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		// Uses the same assembly-qualified managed type name as the constructor's activation call,
		// since both identify the one managed implementor.
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.Event.IPiRecommendationResponseEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", PiRecommendationResponseEventListenerImplementor.class, __md_methods);
	}


	public PiRecommendationResponseEventListenerImplementor () throws java.lang.Throwable
	{
		if (getClass () == PiRecommendationResponseEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.Event.IPiRecommendationResponseEventListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onEvent (com.exacttarget.etpushsdk.event.PiRecommendationResponseEvent event)
	{
		// There is no null check, so whatever the caller passes, null included, goes to the
		// managed handler unchanged.
		n_onEvent (event);
	}

	private native void n_onEvent (com.exacttarget.etpushsdk.event.PiRecommendationResponseEvent event);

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
