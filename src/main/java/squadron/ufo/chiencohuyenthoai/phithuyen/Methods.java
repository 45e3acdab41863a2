/*
 * Static helpers for the Android launcher: a device id kept in the private preferences file
 * "device", the platform's ANDROID_ID, a request id taken from the clock, and an MD5 hex digest
 * used for request checksums. getDeviceID reads the same file and key that saveDeviceID writes, so
 * it sees the last id applied.
 */
package squadron.ufo.chiencohuyenthoai.phithuyen;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Methods {

	private static final String PREFS = "device";
	private static final String KEY_DEVICE_ID = "device_id";

	/** The id saved by saveDeviceID, null when none. */
	public static String getDeviceID(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
				.getString(KEY_DEVICE_ID, null);
	}

	public static void saveDeviceID(String deviceID, Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(KEY_DEVICE_ID, deviceID).apply();
	}

	public static String getAdvertisementID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/** A new id for each request. */
	public static String getRequestID(Context context) {
		// The clock in milliseconds as a decimal string; the context is not read.
		return String.valueOf(System.currentTimeMillis());
	}

	/** MD5 of the UTF-8 bytes, as 32 lower-case hex digits. */
	public static String getMD5EncryptedStrings(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					text.getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps the number positive, and %032x restores leading zeros that BigInteger
			// drops. A digest whose first byte is 0x0a would otherwise print as 31 digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected to run.
			throw new IllegalStateException(e);
		}
	}
}
