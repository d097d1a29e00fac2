/*
 * Names six HTTP status codes. Each constant returns its numeric code from getCode, for comparison
 * with a response status such as 401 for UNAUTHORIZED.
 */
package com.jaldavex.network.interceptor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HttpStatus {
	SUCCESS(200),
	NOT_MODIFIED(304),
	UNAUTHORIZED(401),
	NOT_FOUND(404),
	SESSION_CONFLICT(409),
	RANGE_NOT_SATISFIABLE(416);

	private final int code;

	private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());

	private HttpStatus(int code) {
		this.code = code;
	}

	public final int getCode() {
		return code;
	}

	;
}
