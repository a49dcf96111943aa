package app.util2;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Logger {
	/**
	 * Constructs the log message for the passed caller (stack trace) and the
	 * message string.
	 *
	 * @param logMessage
	 * 		the message passed
	 * @param ste
	 * 		the stack trace element
	 *
	 * @return the custom-format'ed string for log-ing
	 */
	public static String buildLogMessage(String logMessage,
	                                     StackTraceElement ste) {
		// The timestamp uses the device's default locale, so digits may not be ASCII on some
		// locales.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd "
				+ "HH:mm:ss", Locale.getDefault());
		String format = formatter.format(new Date());
		// - Removes the package name from the file to obtain the name of
		// the class
		String className = ste.getClassName();
		// When the class name has no dot, lastIndexOf returns -1 and substring(0) keeps the whole
		// name.
		if (className == null) {
			className = "";
		}
		className = className.substring(className.lastIndexOf(".") + 1);

		StringBuilder builder = new StringBuilder();
		builder.append("\n-------------------------------------------------------\n")
				.append("|").append(format).append("\n");
		builder.append("|").append(className)
				.append(".").append(ste.getMethodName())
				.append("  (").append(ste.getFileName())
				.append(":").append(ste.getLineNumber()).append(")\n");

		builder.append("||==>").append(logMessage)
				.append("\n-------------------------------------------------------\n");
		return builder.toString();

	} // buildLogMessage()

	/**
	 * Finds the first stack frame outside Logger and builds a tag and message for it. When isQuiet
	 * is true, it returns without writing anything.
	 */
	public static void logCaller(String logMessage, boolean isQuiet) {
		// Starts scanning at index 2 to skip the getStackTrace frame and the frame that calls it.
		int flatStackOffset = 2;
		int level = 1;

		StackTraceElement[] buffer = Thread.currentThread().getStackTrace();

		// The search leaves startPosition on the last Logger frame, so startPosition + 1 is the
		// caller. It stays -1 if every frame belongs to Logger.
		int startPosition = -1;
		for (int i = flatStackOffset; i < buffer.length; ++i) {
			if (!buffer[i].getClassName().equals(Logger.class.getName())) {
				startPosition = i - 1;
				break;
			}
		}

		int rootCallerLevel = level;
		// Clamps the level so that startPosition + level does not run past the end of the stack.
		if (startPosition + rootCallerLevel > buffer.length) {
			rootCallerLevel = buffer.length - startPosition - 1;
		}

		for (int i = rootCallerLevel; i > 0; --i) {
			int callerLevel = startPosition + i;
			if (callerLevel >= buffer.length) {
				continue;
			}

			StackTraceElement ste = buffer[callerLevel];

			StringBuilder tagBuilder = new StringBuilder();
			tagBuilder.append("Tag_");
			String className = ste.getClassName();

			// The tag takes the third package segment. For "com.a.b.C" the tag is "Tag_b_C"; names
			// with fewer than three segments contribute "".
			className = (className != null)
					? className.split("\\.").length > 2 ?
					className.split("\\.")[2] : "" : "";

			tagBuilder.append(className).append("_");
			className = ste.getClassName();
			className = (className != null)
					? className.substring(className.lastIndexOf(".") + 1) :
					"";

			tagBuilder.append(className);

			// In quiet mode, the loop stops before Log.i, so the tag is built but nothing is
			// printed.
			if (isQuiet) {
				break;
			}

			Log.i(tagBuilder.toString(), Logger.buildLogMessage(logMessage,
					ste));
		} // for
	}

	/**
	 * Passes the message on in quiet mode, so nothing is written to the log.
	 */
	public static void log(String doNotPrint) {
		// Always quiet, so the message never reaches the log.
		Logger.logCaller(doNotPrint, true);
	}
}
