/*
 * Decodes a MaxiCode from a bitmap by treating the box around all dark pixels as the symbol,
 * sampling a 30 by 33 grid inside it and regrouping the sampled modules into 144 six-bit
 * codewords. The primary codewords are corrected first, and their mode then sets the size of the
 * secondary correction and how the text is assembled. The result carries the text, the raw data
 * codewords and the mode as its error-correction level. Hints are accepted but not read.
 */
package maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.maxicode.decoder.BitMatrixParser;
import com.google.zxing.maxicode.decoder.DecodedBitStreamParser;
import com.google.zxing.maxicode.decoder.Decoder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

    /**
     * A shared zero-length array, so results report no corner points.
     */
    public static final ResultPoint[] EMPTY_RESULTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        // Find the smallest rectangle that encloses all set bits
        BitMatrix matrix = image.getBlackMatrix();
        // left2 starts at the width and right2 at -1, so the first set bit moves both; if no bit
        // is set they stay crossed and the bounds test below throws NotFoundException.
        int width2 = matrix.getWidth();
        int left2 = width2;
        int height2 = matrix.getHeight();
        int right2 = -1;
        int bottom = height2;
        int top2 = -1;
        for (int y2 = 0; y2 < height2; y2++) {
            int offset = matrix.getRowSize() * y2;
            for (int x2 = 0; x2 < matrix.getRowSize(); x2++) {
                int theBits = matrix.bits[offset + x2];
                if (theBits != 0) {
                    if (y2 < bottom) {
                        bottom = y2;
                    }
                    if (y2 > top2) {
                        top2 = y2;
                    }
                    // The scan for the lowest set bit runs only when this word could move the left
                    // edge. Shifting left by 31 - bit stays zero until bit reaches the lowest set
                    // bit, so a word at x2 = 1 whose lowest set bit is 8 gives a left edge of 32 +
                    // 8 = 40.
                    if ((x2 << 5) < left2) {
                        int bit = 0;
                        while ((theBits << (31 - bit)) == 0) {
                            bit++;
                        }
                        if ((x2 << 5) + bit < left2) {
                            left2 = (x2 << 5) + bit;
                        }
                    }
                    // For the right edge, shifting right by bit2 stays zero until bit2 comes down
                    // to the highest set bit, and the loop stops there.
                    if ((x2 << 5) + 31 > right2) {
                        int bit2 = 31;
                        while ((theBits >>> bit2) == 0) {
                            bit2--;
                        }
                        if ((x2 << 5) + bit2 > right2) {
                            right2 = (x2 << 5) + bit2;
                        }
                    }
                }
            }
        }
        int[] enclosingRectangle;
        if (right2 < left2 || top2 < bottom) {
            enclosingRectangle = null;
        } else {
            // The layout is left, smallest y, width, height: a box over columns 40 to 99 and rows
            // 10 to 69 gives {40, 10, 60, 60}.
            enclosingRectangle = new int[]{left2, bottom, right2 - left2 + 1, top2 - bottom + 1};
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left3 = enclosingRectangle[0];
        int top3 = enclosingRectangle[1];
        int width4 = enclosingRectangle[2];
        int height3 = enclosingRectangle[3];

        // Sample the 30x33 symbol grid, odd rows shifted by half a module
        int rowSize = (30 + 31) / 32;
        int[] bits = new int[rowSize * 33];
        for (int y3 = 0; y3 < 33; y3++) {
            // Samples the centre of row y3: with a height of 330, row 0 reads at top + 5 and row 1
            // at top + 15.
            int iy = ((((height3 * y3) + (height3 / 2)) / 33) + top3);
            for (int x3 = 0; x3 < 30; x3++) {
                // With a width of 300, column 0 reads at left + 5 on even rows and left + 10 on
                // odd rows, and column 1 at left + 15 on even rows.
                if (matrix.get((((((x3 * width4) + (width4 / 2)) + (((y3 & 1) * width4) / 2)) / 30) + left3), iy)) {
                    int offset2 = (x3 / 32) + y3 * rowSize;
                    bits[offset2] = bits[offset2] | (1 << (x3 & 31));
                }
            }
        }

        // Collect the codeword bits from the sampled grid
        byte[] codewords = new byte[144];
        for (int y4 = 0; y4 < 33; y4++) {
            // BITNR gives each grid cell its bit number in the codeword stream, or a negative
            // value for cells that carry no codeword bit.
            int[] bitnrRow = BitMatrixParser.BITNR[y4];
            for (int x4 = 0; x4 < 30; x4++) {
                int bitNumber = bitnrRow[x4];
                if (bitNumber >= 0 && ((bits[x4 / 32 + y4 * rowSize] >>> (x4 & 0x1f)) & 1) != 0) {
                    // Each codeword takes six consecutive bit numbers, most significant first: bit
                    // number 13 sets 0x10 in codeword 2.
                    int index = bitNumber / 6;
                    codewords[index] = (byte) ((byte) (1 << (5 - bitNumber % 6)) | codewords[index]);
                }
            }
        }

        // The primary block, ten data codewords from offset 0 with ten check codewords, is
        // corrected first because the mode read next comes from it.
        decoder.correctErrors(codewords, 0, 10, 10, 0);
        // The mode is the low four bits of the first codeword. Modes 2, 3 and 4 use 84 data and 40
        // check codewords in the secondary block, mode 5 uses 68 and 56, and any other value is
        // rejected.
        int mode = codewords[0] & 0xf;
        byte[] datawords;
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            decoder.correctErrors(codewords, 20, 68, 56, 1);
            decoder.correctErrors(codewords, 20, 68, 56, 2);
            datawords = new byte[78];
        } else {
            decoder.correctErrors(codewords, 20, 84, 40, 1);
            decoder.correctErrors(codewords, 20, 84, 40, 2);
            datawords = new byte[94];
        }
        // datawords holds the 10 primary data codewords followed by the secondary data and skips
        // the primary check codewords at 10 to 19: 10 + 84 = 94 entries for modes 2 to 4, 10 + 68
        // = 78 for mode 5.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

        StringBuilder message = new StringBuilder(144);
        if (mode == 2 || mode == 3) {
            // Structured carrier message: postcode, country and service class come first
            String postcode;
            if (mode == 2) {
                int postcodeValue = DecodedBitStreamParser.getInt(datawords,
                        new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
                        18, 7, 8, 9, 10, 11, 12, 1, 2});
                int postcodeLength = DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                // A length above 10 is rejected because the zero pattern has only ten digits.
                // Otherwise the value is left-padded, so 1234 with length 5 gives 01234.
                if (postcodeLength > 10) {
                    throw FormatException.getFormatInstance();
                }
                postcode = new DecimalFormat("0000000000".substring(0, postcodeLength))
                        .format(postcodeValue);
            } else {
                char[] chars = new char[6];
                String[] sets = DecodedBitStreamParser.SETS;
                chars[0] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32}));
                chars[1] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26}));
                chars[2] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20}));
                chars[3] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14}));
                chars[4] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8}));
                chars[5] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2}));
                postcode = String.valueOf(chars);
            }
            NumberFormat threeDigits = new DecimalFormat("000");
            String country = threeDigits.format(
                    DecodedBitStreamParser.getInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String service = threeDigits.format(
                    DecodedBitStreamParser.getInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            message.append(DecodedBitStreamParser.getMessage(datawords, 10, 84));
            // When the text begins with this seven-character header, the postcode, country and
            // service fields are inserted at index 9; otherwise they are prepended. Each field is
            // followed by a group separator.
            if (message.toString().startsWith("[)>\u001e01\u001d")) {
                message.insert(9, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
            } else {
                message.insert(0, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
            }
        } else if (mode == 4) {
            // Modes 4 and 5 take their text from dataword 1 to the end of datawords, 93 and 77
            // entries, with no structured fields.
            message.append(DecodedBitStreamParser.getMessage(datawords, 1, 93));
        } else if (mode == 5) {
            message.append(DecodedBitStreamParser.getMessage(datawords, 1, 77));
        }

        String text = message.toString();
        String ecLevel = String.valueOf(mode);
        Result result = new Result(text, datawords, EMPTY_RESULTS, BarcodeFormat.MAXICODE);
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }
}
