/*
 * Decodes a Data Matrix symbol from a binarised image by building a grid of module bits and
 * passing it to a shared Decoder. With the PURE_BARCODE hint the image is taken as an unrotated
 * symbol and is sampled directly inside its black bounding box. Otherwise a BitMatrixScanner finds
 * four corners, orders them by counting colour transitions along the edges, estimates the last
 * corner and the module counts, and samples through a perspective transform. Both paths wrap the
 * decoder's text, raw bytes and metadata in a Result.
 */
package datamatrix;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.DecodeHintType;
import barcode.FloatPoint;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;

import java.util.List;
import java.util.Map;

import common.BitMatrix;
import common.DecoderResult;
import common.GridSampler;
import common.PerspectiveTransform;

import decoding.Decoder;

import barcode.scanner.BitMatrixScanner;

public final class DataMatrixReader implements Reader {

    /**
     * Shared empty array used as the result points on the pure path, where no corner positions are
     * reported.
     */
    public static final FloatPoint[] NO_POINTS = new FloatPoint[0];

    /**
     * One Decoder instance serves every call on this reader.
     */
    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        FloatPoint[] points;
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = image.getBlackMatrix();
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] rightBottomBlack = bits.getBottomRightOnBit();
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Walk right along the first black row to measure one module
            int edgeX = leftTopBlack[0];
            int edgeY = leftTopBlack[1];
            int width;
            while (true) {
                width = bits.width;
                if (edgeX >= width || !bits.get(edgeX, edgeY)) {
                    break;
                }
                edgeX++;
            }
            // A run that reaches the right image border has no closing white pixel, so the module
            // size cannot be measured.
            if (edgeX == width) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Example: the top-left black pixel at x=10 with the run ending at x=14 gives
            // moduleSize 4.
            int moduleSize = edgeX - leftTopBlack[0];
            if (moduleSize == 0) {
                throw NotFoundException.getNotFoundInstance();
            }

            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];

            // Integer division truncates: with left 10, right 49 and module size 4, the 40-pixel
            // span gives 10 columns, and leftover pixels are ignored.
            int matrixWidth = (right - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Sampling half a module in from each edge reads module centres; with moduleSize 4 the
            // samples fall at left+2, left+6, and so on.
            int nudge = moduleSize / 2;
            top += nudge;
            left += nudge;

            BitMatrix bitsOut = new BitMatrix(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                int iOffset = top + y * moduleSize;
                for (int x = 0; x < matrixWidth; x++) {
                    if (bits.get(left + x * moduleSize, iOffset)) {
                        bitsOut.set(x, y);
                    }
                }
            }
            decoderResult = decoder.decode(bitsOut);
            points = NO_POINTS;
        } else {
            BitMatrix bits = image.getBlackMatrix();
            BitMatrixScanner scanner = new BitMatrixScanner(bits);
            FloatPoint[] cornerPrimaries = scanner.finder.findCorners();
            FloatPoint[] corners = new FloatPoint[4];
            FloatPoint a = cornerPrimaries[0];
            FloatPoint d = cornerPrimaries[1];
            FloatPoint c = cornerPrimaries[3];
            FloatPoint b = cornerPrimaries[2];

            // Each score counts colour changes along one side of the quadrilateral a-d-c-b, so the
            // lowest score marks the most uniform side.
            int score1 = scanner.countTransitions(a, d);
            int score2 = scanner.countTransitions(d, c);
            int score3 = scanner.countTransitions(c, b);
            int score4 = scanner.countTransitions(b, a);

            // Start from the edge with the fewest transitions (a solid edge)
            corners[0] = b;
            corners[1] = a;
            corners[2] = d;
            corners[3] = c;
            // The lowest-scoring edge always ends up between corners[1] and corners[2]. Strict
            // comparisons make ties keep the earlier edge; scores 5, 5, 9, 7 keep edge a-d.
            int min = score1;
            if (score1 > score2) {
                min = score2;
                corners[0] = a;
                corners[1] = d;
                corners[2] = c;
                corners[3] = b;
            }
            if (min > score3) {
                corners[0] = d;
                corners[1] = c;
                corners[2] = b;
                corners[3] = a;
                min = score3;
            }
            if (min > score4) {
                corners[0] = c;
                corners[1] = b;
                corners[2] = a;
                corners[3] = d;
            }

            a = corners[0];
            d = corners[1];
            c = corners[2];
            b = corners[3];

            // Pick the orientation whose second edge is solid as well
            int shift = scanner.countTransitions(a, b) + 1 << 2;
            FloatPoint shiftedD = BitMatrixScanner.interpolatePoint(d, c, shift);
            FloatPoint shiftedC = BitMatrixScanner.interpolatePoint(c, d, shift);
            // Fewer transitions from the point near d towards a keeps the current order; otherwise
            // the array rotates one step so d becomes the first corner.
            if (scanner.countTransitions(shiftedD, a) < scanner.countTransitions(shiftedC, b)) {
                corners[0] = a;
                corners[1] = d;
                corners[2] = c;
                corners[3] = b;
            } else {
                corners[0] = d;
                corners[1] = c;
                corners[2] = b;
                corners[3] = a;
            }

            a = corners[0];
            d = corners[1];
            c = corners[2];
            b = corners[3];

            // Estimate the fourth corner from both solid edges and keep the better candidate
            int dimensionLeft = scanner.countTransitions(a, b);
            FloatPoint top = BitMatrixScanner.interpolatePoint(a, d, scanner.countTransitions(d, b) + 1 << 2);
            FloatPoint right = BitMatrixScanner.interpolatePoint(c, d, dimensionLeft + 1 << 2);
            int dimensionTop = scanner.countTransitions(top, b);
            int dimensionRight = scanner.countTransitions(right, b);

            // Each candidate for the fourth corner steps from b by a module-sized fraction of an
            // opposite side; with dimensionTop 9, candidate1 is b plus one tenth of the vector
            // from d to c.
            float topDivisor = dimensionTop + 1;
            FloatPoint candidate1 = new FloatPoint(
                    (c.x - d.x) / topDivisor + b.x,
                    (c.y - d.y) / topDivisor + b.y);
            float rightDivisor = dimensionRight + 1;
            FloatPoint candidate2 = new FloatPoint(
                    (a.x - d.x) / rightDivisor + b.x,
                    (a.y - d.y) / rightDivisor + b.y);
            // A candidate outside the image is discarded. If both are inside, the one with more
            // transitions towards top and right wins, and a tie goes to candidate2.
            FloatPoint correctedCorner = candidate1;
            if (!scanner.isInside(candidate1)) {
                if (!scanner.isInside(candidate2)) {
                    correctedCorner = null;
                } else {
                    correctedCorner = candidate2;
                }
            } else if (scanner.isInside(candidate2)) {
                int transitions1 = scanner.countTransitions(top, candidate1) + scanner.countTransitions(right, candidate1);
                int transitions2 = scanner.countTransitions(top, candidate2) + scanner.countTransitions(right, candidate2);
                if (transitions1 <= transitions2) {
                    correctedCorner = candidate2;
                }
            }

            corners[3] = correctedCorner;
            // If neither candidate lies inside the image, the symbol cannot be completed.
            if (correctedCorner == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            a = corners[0];
            d = corners[1];
            c = corners[2];
            b = correctedCorner;

            // Count the modules along both timing edges, rounded up to even
            int dimensionH = scanner.countTransitions(a, b) + 1;
            FloatPoint shiftedTop = BitMatrixScanner.interpolatePoint(a, d, scanner.countTransitions(c, b) + 1 << 2);
            FloatPoint shiftedRight = BitMatrixScanner.interpolatePoint(c, d, dimensionH << 2);
            int dimensionCorrectedTop = scanner.countTransitions(shiftedTop, b) + 1;
            int dimensionCorrectedRight = scanner.countTransitions(shiftedRight, b) + 1;
            if ((dimensionCorrectedTop & 0x01) == 1) {
                dimensionCorrectedTop++;
            }
            if ((dimensionCorrectedRight & 0x01) == 1) {
                dimensionCorrectedRight++;
            }

            // Move every corner half a module inwards onto the module centres
            float centerX = (a.x + d.x + c.x + b.x) / 4.0f;
            float centerY = (a.y + d.y + c.y + b.y) / 4.0f;
            FloatPoint movedA = BitMatrixScanner.stepOutward(a, centerX, centerY);
            FloatPoint movedD = BitMatrixScanner.stepOutward(d, centerX, centerY);
            FloatPoint movedC = BitMatrixScanner.stepOutward(c, centerX, centerY);
            FloatPoint movedB = BitMatrixScanner.stepOutward(b, centerX, centerY);
            // Row shifts scale with the right-edge module count and column shifts with the
            // top-edge count, each multiplied by four as in the earlier shifts.
            int rowShift = dimensionCorrectedRight << 2;
            int columnShift = dimensionCorrectedTop << 2;
            FloatPoint centerA = BitMatrixScanner.interpolatePoint(
                    BitMatrixScanner.interpolatePoint(movedA, movedD, rowShift), movedB, columnShift);
            FloatPoint centerD = BitMatrixScanner.interpolatePoint(
                    BitMatrixScanner.interpolatePoint(movedD, movedA, rowShift), movedC, columnShift);
            FloatPoint centerC = BitMatrixScanner.interpolatePoint(
                    BitMatrixScanner.interpolatePoint(movedC, movedB, rowShift), movedD, columnShift);
            FloatPoint centerB = BitMatrixScanner.interpolatePoint(
                    BitMatrixScanner.interpolatePoint(movedB, movedC, rowShift), movedA, columnShift);

            // The grid size is measured again between the centred corners and again rounded up to
            // even.
            int matrixWidth = scanner.countTransitions(centerA, centerB) + 1;
            int matrixHeight = scanner.countTransitions(centerC, centerB) + 1;
            if ((matrixWidth & 0x01) == 1) {
                matrixWidth++;
            }
            if ((matrixHeight & 0x01) == 1) {
                matrixHeight++;
            }
            // Nearly square symbols are sampled as square
            if (matrixWidth * 4 < matrixHeight * 7 && matrixHeight * 4 < matrixWidth * 7) {
                matrixWidth = Math.max(matrixWidth, matrixHeight);
                matrixHeight = matrixWidth;
            }

            // The transform maps module centres (0.5, 0.5), (w-0.5, 0.5), (w-0.5, h-0.5) and (0.5,
            // h-0.5) onto centerA, centerB, centerC and centerD, so each output bit is read at one
            // module's centre in the image.
            BitMatrix bitsOut = GridSampler.sampleGrid(
                    bits,
                    matrixWidth,
                    matrixHeight,
                    PerspectiveTransform.computeTransform(
                            0.5f,
                            0.5f,
                            matrixWidth - 0.5f,
                            0.5f,
                            matrixWidth - 0.5f,
                            matrixHeight - 0.5f,
                            0.5f,
                            matrixHeight - 0.5f,
                            centerA.x, centerA.y,
                            centerB.x, centerB.y,
                            centerC.x, centerC.y,
                            centerD.x, centerD.y));
            // The reported points follow the order A, D, C, B, which differs from the order passed
            // to the transform.
            points = new FloatPoint[]{centerA, centerD, centerC, centerB};
            decoderResult = decoder.decode(bitsOut);
        }
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        // Byte segments and the error-correction level become metadata only when the decoder
        // produced them.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public void reset() {
        // do nothing
    }

}
