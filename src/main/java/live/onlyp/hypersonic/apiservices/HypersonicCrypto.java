/*
 * Hashes a string with one shared MessageDigest and returns the digest as upper-case hex, two
 * characters per byte. If the digest algorithm is unavailable when the class loads, md stays null
 * and hash returns null.
 */
package live.onlyp.hypersonic.apiservices;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import strings.ByteStringDecoder;

public class HypersonicCrypto {

		private static MessageDigest md;

		static {
			try {
				md = MessageDigest.getInstance(ByteStringDecoder.decode(new byte[] {
				}));
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}

		}

	public static String hash(String input)
	{
		if (md != null)
		{
			return new String(hexCodes(md.digest(input.getBytes())));
		}
		return null;
	}

	private static char[] hexCodes(final byte[] text)
	{
		final char[] hexOutput = new char[text.length * 2];
		String hexString;

		// Integer.toHexString sign-extends negative bytes, so only the last two characters are
		// kept: byte -85 gives ffffffab, which lands as AB in hexOutput at index 2*i.
		for (int i = 0; i < text.length; i++) {
			hexString = ByteStringDecoder.decode(new byte[] {
			}) + Integer.toHexString(text[i]);
			hexString.toUpperCase().getChars(hexString.length() - 2, hexString.length(), hexOutput, i * 2);
		}
		return hexOutput;
	}

	public static final String EMPTY_HASH_TAG = "";
}
