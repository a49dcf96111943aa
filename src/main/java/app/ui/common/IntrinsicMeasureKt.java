/*
 * Static helpers in Kotlin file-level style. Four intrinsic-size functions share one pattern: each
 * measurable is wrapped in a p1.g_2 with two int flags, then measurePolicy.c is called with a
 * p1.n_2 built from the scope and its layout direction, plus a value from x2.c, and the height or
 * width of the returned object is read. The remaining helpers return a string length plus an
 * offset, throw on a non-null value, and map an int code to a name.
 */
package app.ui.common;

import androidx.compose.ui.platform.x2;

import app.reflect.k_2;

import java.util.ArrayList;
import java.util.List;

import p1.c0_2;
import p1.m_2;

public final class IntrinsicMeasureKt {
    /**
     * The four variants differ only in their constants: the first flag is 2 for max and 1 for min,
     * the second is 2 for height and 1 for width, and the given size goes into the first argument
     * of x2.c (with 13) for height or into the second (with 7) for width.
     */
    public static int maxIntrinsicHeight(c0_2 measurePolicy, m_2 scope, List measurables, int width) {
        k_2.f(scope, "<this>");
        k_2.f(measurables, "measurables");
        // Sized to the input list; an empty list yields an empty list that is still passed to
        // measurePolicy.c.
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            p1.l_2 measurable = (p1.l_2) measurables.get(index);
            arrayList.add(new p1.g_2(measurable, 2, 2));
        }
        return measurePolicy.c(new p1.n_2(scope, scope.getLayoutDirection()), arrayList, x2.c(width, 0, 13)).getHeight();
    }

    public static int maxIntrinsicWidth(c0_2 measurePolicy, m_2 scope, List measurables, int height) {
        k_2.f(scope, "<this>");
        k_2.f(measurables, "measurables");
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            p1.l_2 measurable = (p1.l_2) measurables.get(index);
            arrayList.add(new p1.g_2(measurable, 2, 1));
        }
        return measurePolicy.c(new p1.n_2(scope, scope.getLayoutDirection()), arrayList, x2.c(0, height, 7)).getWidth();
    }

    public static int minIntrinsicHeight(c0_2 measurePolicy, m_2 scope, List measurables, int width) {
        k_2.f(scope, "<this>");
        k_2.f(measurables, "measurables");
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            p1.l_2 measurable = (p1.l_2) measurables.get(index);
            arrayList.add(new p1.g_2(measurable, 1, 2));
        }
        return measurePolicy.c(new p1.n_2(scope, scope.getLayoutDirection()), arrayList, x2.c(width, 0, 13)).getHeight();
    }

    public static int minIntrinsicWidth(c0_2 measurePolicy, m_2 scope, List measurables, int height) {
        k_2.f(scope, "<this>");
        k_2.f(measurables, "measurables");
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            p1.l_2 measurable = (p1.l_2) measurables.get(index);
            arrayList.add(new p1.g_2(measurable, 1, 1));
        }
        return measurePolicy.c(new p1.n_2(scope, scope.getLayoutDirection()), arrayList, x2.c(0, height, 7)).getWidth();
    }

    public static int lengthPlus(String str, int extra) {
        // String.valueOf turns null into "null", so lengthPlus(null, 2) returns 6 and
        // lengthPlus("ab", 3) returns 5.
        return String.valueOf(str).length() + extra;
    }

    // Throws when the given value is present.
    public static void requireNull(Object obj) {
        // Throws ClassCastException for any non-null argument and returns normally for null.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Codes 1 to 8 map to the names below; any other value, including 0 or a negative number,
     * returns the four-character string "null", not a null reference.
     */
    public static String alignmentName(int value) {
        if (value == 1) {
            return "UNKNOWN";
        }
        if (value == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (value == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (value == 4) {
            return "LEFT";
        }
        if (value == 5) {
            return "RIGHT";
        }
        if (value == 6) {
            return "TOP";
        }
        if (value == 7) {
            return "BOTTOM";
        }
        if (value == 8) {
            return "BASELINE";
        }
        return "null";
    }
}
