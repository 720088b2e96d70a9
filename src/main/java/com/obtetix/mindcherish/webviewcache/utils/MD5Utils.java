/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 hex characters, uppercase unless
 * the caller asks otherwise.
 */
package com.obtetix.mindcherish.webviewcache.utils;

import java.security.MessageDigest;

public class MD5Utils {
	public static String getMD5(String val) {
		return getMD5(val, true);
	}

	public static String getMD5(String val, boolean upperCase) {
		MessageDigest md5 = null;
		String result;
		try {
			md5 = MessageDigest.getInstance("MD5");

			// getBytes uses the platform default charset; any exception yields an empty string
			// instead of a hash.
			byte[] bytes = md5.digest(val.getBytes());
			result = bytesToHex(bytes, upperCase);
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

	public static String bytesToHex(byte[] bytes, boolean upperCase) {
		StringBuffer md5str = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// Java bytes are signed, so -1 becomes 255 ("ff"), and a value under 16 such as 10
			// gets a leading zero ("0a"), keeping two characters per byte.
			int digital = bytes[i];
			if (digital < 0) {
				digital += 256;
			}
			if (digital < 16) {
				md5str.append("0");
			}
			md5str.append(Integer.toHexString(digital));
		}
		String result;
		if (upperCase) {
			result = md5str.toString().toUpperCase();
		} else {
			result = md5str.toString().toLowerCase();
		}
		return result;
	}
}
