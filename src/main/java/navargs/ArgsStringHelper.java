/*
 * Static helpers for arguments: code-to-boolean flags, a Bundle key check, and string building on
 * caller-supplied builders. It also launches an activity by class and returns an iterator of
 * exception pre-handlers.
 */
package navargs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ArgsStringHelper {

    /**
     * Codes 1 and 2 are true and codes 3 and 4 are false; any other code throws
     * NullPointerException through throw null.
     */
    public static boolean isActiveFlag(int value) {
        if (value == 1) {
            return true;
        }
        if (value == 2) {
            return true;
        }
        if (value == 3) {
            return false;
        }
        if (value == 4) {
            return false;
        }
        throw null;
    }

    /**
     * Codes 1 and 3 are true and codes 2 and 4 are false; any other code throws
     * NullPointerException.
     */
    public static boolean isEnabledFlag(int value) {
        if (value == 1) {
            return true;
        }
        if (value == 2) {
            return false;
        }
        if (value == 3) {
            return true;
        }
        if (value == 4) {
            return false;
        }
        throw null;
    }

    public static boolean hasExtra(Bundle bundle, String key, Class cls, String name) {
        // Here key is only the parameter name used in the null-check message, and name is the
        // Bundle key looked up. The class loader of cls is set first, so stored parcelable values
        // are read with it.
        Intrinsics.checkNotNullParameter(bundle, key);
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(name);
    }

    /**
     * A null first becomes "null"; a null second is also appended as "null".
     */
    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }

    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        // Mutates builder and returns all its contents, not just the appended part: "w=" with 3
        // and 'x' gives "w=3x".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void startActivityOf(Context context, Class cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void appendAllFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static Iterator loadProviders() {
        try {
            // Yields one AndroidExceptionPreHandler; any failure while building it becomes a
            // ServiceConfigurationError that keeps the message and cause.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
