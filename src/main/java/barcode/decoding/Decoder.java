/*
 * Gathers one block of codewords from a byte array, either all of them or every other one, and
 * hands them with an error-correction count to the decoder field. A ReedSolomonException from that
 * call is rethrown as a ChecksumException, and the corrected data codewords are written back in
 * place.
 */
package barcode.decoding;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class Decoder
{
    public final qe.b_2 decoder;
    
    public Decoder() {
        this.decoder = new qe.b_2(qe.a_2.o);
    }
    
    public final void decodeBlock(final byte[] bytes, final int offset, final int dataCount, final int ecCount, final int mode) throws ChecksumException {
        final int total = dataCount + ecCount;
        // mode 0 takes every codeword, modes 1 and 2 only the even or odd positions
        final int step;
        if (mode == 0) {
            step = 1;
        }
        else {
            step = 2;
        }
        // Example: dataCount 10, ecCount 6 and mode 2 give total 16, step 2 and an 8-slot array.
        // Positions 1, 3 … 15 land in slots 0 to 7, and 6 / 2 = 3 is passed as the count.
        final int[] codewords = new int[total / step];
        for (int i = 0; i < total; ++i) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewords[i / step] = bytes[i + offset] & 0xFF;
            }
        }
        try {
            this.decoder.a(codewords, ecCount / step);
        }
        catch (final ReedSolomonException ex) {
            throw ChecksumException.a();
        }
        // Only data positions are written back; the error-correction bytes in the array keep their
        // old values.
        for (int i = 0; i < dataCount; ++i) {
            if (mode == 0 || i % 2 == mode - 1) {
                bytes[i + offset] = (byte)codewords[i / step];
            }
        }
    }
}
