/*
 * Writes the String through the context's e, which JsonValueWriter emits as a JSON string.
 */
package json.encoding;

import java.io.IOException;

public final class StringEncoder implements td.e_2
{
    @Override
    public final void a(final Object o, final Object context) throws IOException {
        String s = (String)o;
        ((td.f_2)context).e(s);
    }
}
