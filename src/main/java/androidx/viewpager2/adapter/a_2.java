/*
 * Static helpers that share no state and can be called in any order: value conversions that scale
 * through a j2.b_2 density and map sentinel sizes from one form to the other, a modifier combiner,
 * string and log builders, an int-to-name lookup, and a routine that runs four b0_2.o calls before
 * composer.h(). Only invoke uses the instance, and it forwards to the listener it is given.
 */
package androidx.viewpager2.adapter;

import android.util.Log;

import androidx.compose.ui.platform.k1_2;
import androidx.compose.ui.platform.k2_2;
import androidx.compose.ui.platform.y2_2;

import app.reflect.k_2;
import app.reflect.z_2;

import c2.b0_2;

import i8.n_2;

import j2.j_2;
import j2.l_2;

import java.util.Arrays;

import kotlinx.coroutines.g0;

import p1.c0_2;

import t.l2_2;

import u.h0;

import x9.m_2;

import zv.p_2;

/**
 * The constructor ignores both arguments, so every instance behaves the same.
 */
public final class a_2 implements m_2.a_2 {
    public a_2(n_2.a_2 callback, long value) {
    }

    /**
     * An infinite result from density.c0 returns Integer.MAX_VALUE at once, so only finite floats
     * are passed on to g0.f.
     */
    public static int a(float dp, j2.b_2 density) {
        float px = density.c0(dp);
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return g0.f(px);
    }

    public static w0.h_2 b(w0.h_2 modifier, w0.h_2 other) {
        k_2.f(other, "other");
        int marker = w0.h_2.t_3;
        // When other is the w0.h_2.a_2.w instance, the modifier comes back as it is and no wrapper
        // is built; otherwise both are wrapped with modifier first, so the argument order matters.
        return other == w0.h_2.a_2.w ? modifier : new w0.c_2(modifier, other);
    }

    public static long c(long size, j2.b_2 density) {
        int sizeMarker = a1.f_2.d;
        long result;
        // a1.f_2.c acts as a sentinel: it maps straight to j2.f_2.c without its components being
        // split, and e does the reverse mapping.
        if (size != a1.f_2.c) {
            result = k2_2.f(density.T(a1.f_2.d(size)), density.T(a1.f_2.b(size)));
        } else {
            int dpSizeMarker = j2.f_2.d;
            result = j2.f_2.c;
        }
        return result;
    }

    public static float d(long textUnit, j2.b_2 density) {
        // 4294967296L is the unit type the value must carry to be converted
        if (l_2.a(j2.k_2.b(textUnit), 4294967296L)) {
            // For example, a density of 2, a V() of 1.5 and a value of 12 give 2 * (1.5 * 12) =
            // 36; f divides by the same product, so f applied to 36 passes 12 to pa.a_2.u.
            return density.getDensity() * (density.V() * j2.k_2.c(textUnit));
        }
        throw new IllegalStateException("Only Sp can convert to Px".toString());
    }

    public static long e(long dpSize, j2.b_2 density) {
        int dpSizeMarker = j2.f_2.d;
        long result;
        // This is the same sentinel pattern as c, in the other direction: j2.f_2.c maps to
        // a1.f_2.c, and any other value has both of its components passed through density.c0.
        if (dpSize != j2.f_2.c) {
            result = k1_2.d(density.c0(j2.f_2.b(dpSize)), density.c0(j2.f_2.a(dpSize)));
        } else {
            int sizeMarker = a1.f_2.d;
            result = a1.f_2.c;
        }
        return result;
    }

    public static long f(float px, j2.b_2 density) {
        // It divides by the same product that d multiplies by; float division means a zero product
        // yields infinity or NaN rather than an exception.
        return pa.a_2.u(px / (density.getDensity() * density.V()));
    }

    public static Object g(h0 mutator, p_2 block, rv.d_2 continuation) {
        // Forwards block and continuation to mutator.b with l2_2.Default as the first argument,
        // and returns whatever b returns.
        return mutator.b(l2_2.Default, block, continuation);
    }

    // 1..3 map to false, 4 and 5 to true; anything else is rejected
    public static boolean h(int value) {
        if (value != 1 && value != 2 && value != 3) {
            if (value != 4) {
                if (value == 5) {
                    return true;
                }
                // throw null raises a NullPointerException, so any value outside 1 to 5 fails with
                // that exception and no message.
                throw null;
            }
            return true;
        }
        return false;
    }

    public static int i(Object obj, int offset, int multiplier) {
        // Int arithmetic wraps on overflow; for example, hashCode 7, offset 3 and multiplier 31
        // give (7 + 3) * 31 = 310. A null obj throws NullPointerException.
        return (obj.hashCode() + offset) * multiplier;
    }

    public static Object j(mx.h_2 scope, String scopeParamName, jx.a_2 parameters, String parametersParamName,
            Class type, int index) {
        k_2.f(scope, scopeParamName);
        k_2.f(parameters, parametersParamName);
        // k_2.f is applied to scope and then to parameters, each with its name, before
        // parameters.a is asked for the entry at index with the class converted by z_2.a.
        return parameters.a(index, z_2.a(type));
    }

    public static String k(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String l(Object[] args, int count, String format, String valueName) {
        // Arrays.copyOf pads with nulls when count exceeds args.length and drops trailing
        // arguments when count is smaller, and a negative count throws NegativeArraySizeException.
        // For example, args {"a","b"} with count 1 and format "%s-%s" throws
        // MissingFormatArgumentException.
        String formatted = String.format(format, Arrays.copyOf(args, count));
        k_2.e(formatted, valueName);
        return formatted;
    }

    public static StringBuilder m(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static l0.l2_2 n(l0.h_2 composer, c0_2 measurePolicy, r1.f_2.a_2.c policySetter,
            l0.h_2 densityComposer, j2.b_2 density, r1.f_2.a_2.a densitySetter, l0.h_2 directionComposer,
            j_2 direction, r1.f_2.a_2.b directionSetter, l0.h_2 configurationComposer, y2_2 configuration,
            r1.f_2.a_2.e configurationSetter, l0.h_2 stateComposer) {
        // The four property writes each pair a composer with its value and setter, and all of them
        // run before composer.h(); stateComposer is only wrapped in the returned object.
        b0_2.o(composer, measurePolicy, policySetter);
        b0_2.o(densityComposer, density, densitySetter);
        b0_2.o(directionComposer, direction, directionSetter);
        b0_2.o(configurationComposer, configuration, configurationSetter);
        composer.h();
        return new l0.l2_2<>(stateComposer);
    }

    public static void o(int capacity, String message, int value, String tag) {
        // capacity only sizes the builder at the start, so a small value still logs the full text,
        // while a negative one throws NegativeArraySizeException; message "count=" with value 3
        // logs "count=3".
        Log.w(tag, new StringBuilder(capacity).append(message).append(value).toString());
    }

    public static String p(int value) {
        // Any value outside 1 to 8, including 0 and negatives, yields the four-letter string
        // "null", not a null reference.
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

    /**
     * The listener is cast to n_2, so any other type throws ClassCastException before r() is
     * called.
     */
    @Override
    public void invoke(Object listener) {
        ((n_2) listener).r();
    }
}
