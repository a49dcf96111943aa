/*
 * Bridges three callback interfaces to library calls and offers static string and composer
 * helpers. The d method hands the key to TransportRegistrar.a, and a asks MediaCodecUtil.d for
 * decoders with the same mime type and flags. The invoke method calls g0 on the listener. The
 * string helpers append into caller-supplied builders and return their full contents.
 */
package navargs;

import android.app.Activity;

import app.reflect.k_2;

import bd.q_2;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.firebase.datatransport.TransportRegistrar;

import i8.n_2;

import java.util.List;

import x9.m_2;

import zv.p_2;

public final class CodecBridge implements m_2.a_2, bd.f_2, com.google.android.exoplayer2.mediacodec.e_2 {
    public CodecBridge() {}

    public static String concatWithActivity(String prefix, Activity activity, String suffix) {
        // append(Object) uses the activity's toString, and a null activity appends "null".
        return new StringBuilder(prefix).append(activity).append(suffix).toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static v.m_2 createAndStore(l0.h_2 composer) {
        // The same instance handed to G0 is returned to the caller.
        v.m_2 created = new v.m_2();
        composer.G0(created);
        return created;
    }

    public static void invokeAndRecord(int changed, p_2 content, l0.h_2 composer, boolean first, boolean second,
            boolean third) {
        // content runs before the three S calls, which receive the flags in the order first,
        // second, third.
        content.invoke(composer, changed);
        composer.S(first);
        composer.S(second);
        composer.S(third);
    }

    public static void throwNull(Object value, int first, int second, int third) {
        // Always throws NullPointerException through throw null.
        throw null;
    }

    public static void checkPairs(String first, String firstName, String second, String secondName, String third,
            String thirdName) {
        // If one check throws, the later pairs are not checked.
        k_2.f(first, firstName);
        k_2.f(second, secondName);
        k_2.f(third, thirdName);
    }

    public static void appendParts(StringBuilder builder, String first, String second, int number, String third) {
        builder.append(first);
        builder.append(second);
        // number is appended as decimal text, so 42 adds "42".
        builder.append(number);
        builder.append(third);
    }

    public static String statusName(int value) {
        // Same codes as RowContentComposables.configStatusName, but 3 also maps to "AUTH_ERROR";
        // other codes give the text "null".
        if (value == 1) {
            return "OK";
        }
        if (value == 2) {
            return "BAD_CONFIG";
        }
        if (value == 3) {
            return "AUTH_ERROR";
        }
        return "null";
    }

    @Override
    public Object d(q_2 key) {
        return TransportRegistrar.a(key);
    }

    @Override
    public List a(String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.d(mimeType, secure, tunneling);
    }

    @Override
    public void invoke(Object listener) {
        ((n_2) listener).g0();
    }

    public CodecBridge(n_2.a_2 event, int value) {}
}
