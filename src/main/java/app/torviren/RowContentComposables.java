/*
 * Static helpers that forward to composer, node and paragraph calls and turn small integer codes
 * into names, plus an x9.m_2.a_2 listener callback. The name helpers return the literal text
 * "null", not a null reference, for any unmapped code.
 */
package app.torviren;

import androidx.compose.ui.platform.y2_2;

import app.binding.k0_2;
import app.binding.s0_2;
import app.binding.x_2;

import c2.b0_2;

import com.google.android.exoplayer2.v_2;

import l0.l2_2;

import p1.c0_2;

import r1.f_2$a_2$a;
import r1.f_2$a_2$b;
import r1.f_2$a_2$c;
import r1.f_2$a_2$e;

public final class RowContentComposables implements x9.m_2.a_2 {
    public RowContentComposables(int id, v_2.e_2 first, v_2.e_2 second, i8.n_2.a_2 event) {}

    public static int[] _values() {
        // Delegates to s.f_2.d with the argument 18.
        return s.f_2.d(18);
    }

    public static void clip(x_2 target, k0_2 value) {
        target.v(value, 1);
    }

    public static l2_2 updateNode(l0.g_2 composer, l0.g_2 firstComposer, c0_2 firstValue, f_2$a_2$c firstSetter,
            l0.g_2 secondComposer, j2.b_2 secondValue, f_2$a_2$a secondSetter, l0.g_2 thirdComposer,
            j2.j_2 thirdValue, f_2$a_2$b thirdSetter, l0.g_2 fourthComposer, y2_2 fourthValue,
            f_2$a_2$e fourthSetter, l0.g_2 resultComposer) {
        // The s and h calls bracket the four b0_2.o calls, and each of those applies one value
        // with its setter on its own composer. The result wraps resultComposer, not composer.
        composer.s();
        b0_2.o(firstComposer, firstValue, firstSetter);
        b0_2.o(secondComposer, secondValue, secondSetter);
        b0_2.o(thirdComposer, thirdValue, thirdSetter);
        b0_2.o(fourthComposer, fourthValue, fourthSetter);
        composer.h();
        return new l2_2<>(resultComposer);
    }

    public static void throwNull(Object value) {
        // Always throws NullPointerException through throw null, so it never returns.
        throw null;
    }

    public static void endGroups(l0.g_2 composer) {
        // Issues eight E calls and two F calls, with the F calls third and eighth.
        composer.E();
        composer.E();
        composer.F();
        composer.E();
        composer.E();
        composer.E();
        composer.E();
        composer.F();
        composer.E();
        composer.E();
    }

    public static void paint(x1.g_2 paragraph, x_2 target, b1.v_2 brush, float alpha, s0_2 shadow, i2.i_2 decoration) {
        // The sixth argument is always passed as null.
        paragraph.a(target, brush, alpha, shadow, decoration, null);
    }

    public static String configStatusName(int value) {
        if (value == 1) {
            return "OK";
        }
        if (value == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }

    public static String varianceName(int value) {
        if (value == 1) {
            return "INVARIANT";
        }
        if (value == 2) {
            return "IN";
        }
        if (value == 3) {
            return "OUT";
        }
        return "null";
    }

    @Override
    public void invoke(Object listener) {
        // A listener that is not an i8.n_2 fails with ClassCastException; h runs before h0.
        i8.n_2 task = (i8.n_2) listener;
        task.h();
        task.h0();
    }
}
