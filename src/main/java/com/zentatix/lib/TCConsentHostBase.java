package com.zentatix.lib;


public abstract class TCConsentHostBase implements ConsentNotifier.Listener {
}
