package com.tagcommander.lib;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TCLifeCycleCallbacks_LifecycleAdapter implements GeneratedAdapter {
  TCLifeCycleCallbacks_LifecycleAdapter(final LifecycleApplication receiver) {

  }

  @Override
  public void callMethods(final LifecycleOwner owner, final Lifecycle.Event event,
      final boolean onAny, final MethodCallsLogger manager) {
    boolean hasLogged = false;
    if (manager != null) {
      hasLogged = true;
    }
    if (!onAny) {
      if (event == Lifecycle.Event.ON_START)
      {
        if (!hasLogged || manager.approveCall("onForeground", 1)) {
          // the receiver is not kept, so there is nothing to dispatch to
          throw null;
        }
      }
      else if (event == Lifecycle.Event.ON_STOP)
      {
        if (!hasLogged || manager.approveCall("onBackground", 1)) {
          throw null;
        }
      }
    }
  }
}
