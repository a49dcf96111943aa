package app.util2;

import app.dispatch.MiscHelpers;

import java.text.DecimalFormat;

public final class HexFormatter {

	public static HexFormatter instance;

	/**
	 * Returns a string consisting of space-separated {@link
	 * Integer#toHexString} values, each padded to two digits, corresponding
	 * to the passed byte array.
	 *
	 * @param b the input byte array
	 * @return the space-separated hex string for the passed byte array
	 */
	public static String toHex(byte[] b) {
		// Returns "" for null input; an empty array also yields "".
		String result = "";
		if (b == null) {
			return "";
		}

		for (byte by : b) {
			// Masking with 0xFF maps negative bytes to 0..255, so (byte) 0xFF prints as "ff", not
			// "ffffffff".
			String s = Integer.toHexString(by & 0xFF);
			// Single-digit values get a leading zero. For example, {0x0A, (byte) 0xFF} gives "0a
			// ff ", and every entry, including the last, ends with a space.
			if (s.length() == 1) {
				result += ("0" + s + " ");
			} else {
				result = MiscHelpers.concatThree(result, s, " ");
			}
		}

		return result;
	}

	/**
	 * Lazily creates the shared formatter; the inner null check keeps the lock from producing a
	 * second instance.
	 */
	public static HexFormatter getInstance() {
		if (instance == null) {
			synchronized (HexFormatter.class) {
				if (instance == null) {
					instance = new HexFormatter();
				}
			}
		}
		return instance;
	}

	/**
	 * Formats with the pattern "00", so values pad to at least two digits. For example, 5 gives
	 * "05" and 123 gives "123". Any commas in the formatted text are replaced with dots.
	 */
	public static String formatLong(long l) {
		StringBuilder aMask = new StringBuilder();
		aMask.append("0".repeat(2));
		DecimalFormat df = new DecimalFormat(aMask.toString());
		return df.format(l).replaceAll(",", ".");
	}

}
