package com.tagcommander.lib.privacy;

/**
 * The privacy centre's configuration (purposes, vendors, texts) as the SDK loads it.
 */
public final class PrivacyConfig {
}
