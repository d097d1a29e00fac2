package com.tagcommander.lib;


public abstract class TCConsentHostBase implements ConsentNotifier.Listener {
}
