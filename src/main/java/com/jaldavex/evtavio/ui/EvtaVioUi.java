/*
 * Abstract base class whose only member is a no-argument constructor.
 */
package com.jaldavex.evtavio.ui;

public abstract class EvtaVioUi {
    public EvtaVioUi() {
        super();
    }
}
