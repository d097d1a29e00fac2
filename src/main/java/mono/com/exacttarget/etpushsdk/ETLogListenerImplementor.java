/*
 * Routes log callbacks from the Java SDK into a managed peer object through the Mono runtime.
 * Loading the class registers the native method table. The constructor then pairs each new
 * instance with its managed counterpart. After that, out hands every call to the native n_out,
 * which the managed side implements.
 */
package mono.com.exacttarget.etpushsdk;

public class ETLogListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.exacttarget.etpushsdk.ETLogListener
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// Each newline-terminated entry gives the native method name, its JNI signature, the
		// managed handler getter and the invoker type; the trailing empty string only closes the
		// concatenation.
		__md_methods = 
			"n_out:(ILjava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V:GetOut_ILjava_lang_String_Ljava_lang_String_Ljava_lang_Throwable_Handler:Com.Exacttarget.Etpushsdk.IETLogListenerInvoker, Crm.EtSdk.AppAndroid.Binding\n" +
			"";
		mono.android.Runtime.register ("Com.Exacttarget.Etpushsdk.IETLogListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", ETLogListenerImplementor.class, __md_methods);
	}


	/**
	 * The activation call passes an empty constructor signature and no arguments, matching this
	 * no-argument constructor.
	 */
	public ETLogListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == ETLogListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Exacttarget.Etpushsdk.IETLogListenerImplementor, Crm.EtSdk.AppAndroid.Binding, Version=16.32.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * All four arguments pass through unchanged, so a null tag, message or throwable reaches the
	 * managed handler as null.
	 */
	public void out (int priority, java.lang.String tag, java.lang.String message, java.lang.Throwable throwable)
	{
		n_out (priority, tag, message, throwable);
	}

	private native void n_out (int priority, java.lang.String tag, java.lang.String message, java.lang.Throwable throwable);

	/**
	 * Created lazily on the first monodroidAddReference call, so an instance that never receives a
	 * reference holds no list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it allocated; before any add there is no list and the call does
	 * nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
