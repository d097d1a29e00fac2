/*
 * Maps each header constant to the exact string sent or read, exposed through getKey. Enum names
 * are not always the header names; for example, JWT maps to "Authorization".
 */
package com.jaldavex.network.interceptor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HeaderKey {
	JWT("Authorization"),
	IS_PUBLIC("isPublic"),
	IS_CDN("isCdn"),
	APP_ID("APP_ID"),
	CHANNEL_ID("CHANNEL_ID"),
	USER_AGENT("User-Agent"),
	ACCEPT("Accept"),
	X_BG_REGULATION("X-BG-REGULATION"),
	APP_VERSION("appversion"),
	X_BG_REQUESTER_CORRELATION_ID("X-BG-REQUESTER-CORRELATION-ID"),
	X_BG_FINGERPRINT("X-BG-FINGERPRINT"),
	X_TMP_FINGERPRINT("X-Tmp-Fingerprint"),
	X_CORRELATION_ID("X-Correlation-ID"),
	X_INSTALLATION_ID("X-INSTALLATION-ID"),
	IGNORE_JWT_TOKEN("ignoreJwtToken"),
	IS_EXTERNAL("isExternal");

	@NotNull
	private final String key;

	private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());

	/**
	 * The key is fixed for each constant. Looking up a constant by header string must compare
	 * against getKey, because valueOf("Authorization") would throw, as valueOf only accepts enum
	 * names.
	 */
	private HeaderKey(String key) {
		this.key = key;
	}

	@NotNull
	public final String getKey() {
		return key;
	}

}
