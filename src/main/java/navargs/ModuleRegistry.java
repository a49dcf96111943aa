/*
 * Static helpers for list hashing, module registration and string building, plus a stub that
 * always throws.
 */
package navargs;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public final class ModuleRegistry {
    public static int hashScaled(List list, int offset, int factor) {
        // int arithmetic wraps on overflow. An empty list hashes to 1, so offset 2 and factor 31
        // give 93.
        return (list.hashCode() + offset) * factor;
    }

    public static void subscribeWrapped(fx.a_2 definition, ix.a_2 module) {
        // The definition reaches module.a only wrapped in a new gx.a_2.
        module.a(new gx.a_2<>(definition));
    }

    public static String concatWithIntent(String prefix, Activity activity, String infix, Intent intent) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(activity);
        builder.append(infix);
        builder.append(intent);
        return builder.toString();
    }

    public static String appendChar(StringBuilder builder, String character, char suffix) {
        builder.append(character);
        builder.append(suffix);
        return builder.toString();
    }

    public static void throwUnsupported(int first, int second, Class type) {
        // Throws NullPointerException through throw null whatever the arguments.
        throw null;
    }
}
