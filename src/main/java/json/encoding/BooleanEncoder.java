/*
 * Unboxes the Boolean and writes it through the context's f as a bare JSON value.
 */
package json.encoding;

import java.io.IOException;

public final class BooleanEncoder implements td.e_2
{
    @Override
    public final void a(final Object o, final Object context) throws IOException {
        Boolean b = (Boolean)o;
        ((td.f_2)context).f(b);
    }
}
