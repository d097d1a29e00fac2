package com.tagcommander.lib;

/**
 * Where the user gave the consents that are saved.
 */
public enum ConsentSource {
    App,
    PrivacyCenter
}
