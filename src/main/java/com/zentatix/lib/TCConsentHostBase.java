package com.zentatix.lib;

import ao0.ConsentNotifier;

public abstract class TCConsentHostBase implements ConsentNotifier.Listener {
}
