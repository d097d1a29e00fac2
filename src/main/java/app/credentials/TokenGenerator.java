/*
 * Produces random tokens: 16 bytes from SecureRandom, encoded as unpadded, URL-safe Base64 on one
 * line, which gives 22 characters.
 */
package app.credentials;

import android.util.Base64;

import java.security.SecureRandom;

public abstract class TokenGenerator {
	private static final SecureRandom random = new SecureRandom();

	public static String generateToken() {
		byte[] token = new byte[16];
		random.nextBytes(token);
		return Base64.encodeToString(token, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE);
	}
}
