package ui;

import io.reactivex.q_2;

public interface StateRelayHolder {
   /**
    * This is the single accessor, and implementers decide which relay instance callers receive.
    */
   q_2 getStateRelay();
}
