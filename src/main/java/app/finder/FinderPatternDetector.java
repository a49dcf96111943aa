/*
 * Finds four corner points of a black shape in a BitMatrix, starting from a small box around a
 * chosen center. locateCorners grows that box side by side, testing each border line with
 * hasBlackLine, until one pass sees every border white. It then cuts across each box corner with
 * growing diagonal segments, takes the first black pixel findBlackPoint meets on each, and shifts
 * the four hits by one pixel. A side that leaves the image, or a corner with no black pixel, ends
 * in NotFoundException.
 */
package app.finder;

import androidx.compose.ui.platform.k1_2;

import com.google.zxing.NotFoundException;

import geometry.FloatPoint;

import imaging.BitMatrix;

public final class FinderPatternDetector {
    public final int bottom;
    public final BitMatrix image;
    public final int left;
    public final int right;
    public final int top;
    public final int width;
    public final int height;

    /**
     * Default box of 10 pixels at the image center: a 100 by 100 matrix gives left and top 45,
     * right and bottom 55.
     */
    public FinderPatternDetector(BitMatrix bitmatrix) throws NotFoundException {
        this(bitmatrix, 10, bitmatrix.width / 2, bitmatrix.height / 2);
    }

    public FinderPatternDetector(BitMatrix image, int scale, int centerX, int centerY) throws NotFoundException {
        this.image = image;
        this.height = image.height;
        this.width = image.width;
        // Odd scales round down: scale 7 gives halfScale 3 and a 6-pixel box.
        int halfScale = scale / 2;
        this.left = centerX - halfScale;
        this.right = centerX + halfScale;
        this.top = centerY - halfScale;
        this.bottom = centerY + halfScale;
        // An 8-pixel-wide matrix with the default constructor gets left -1 and fails here.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw NotFoundException.y;
        }
    }

    /**
     * Returns true at the first black pixel from b1 to b2 inclusive, and false when b1 is greater
     * than b2. With horizontal true, t is get's first argument and fixed its second, which is how
     * locateCorners tests the top and bottom rows.
     */
    public final boolean hasBlackLine(int b1, int b2, int fixed, boolean horizontal) {
        int t = b1;
        if (horizontal) {
            while (t <= b2) {
                if (image.get(t, fixed)) {
                    return true;
                }
                t++;
            }
        } else {
            while (t <= b2) {
                if (image.get(fixed, t)) {
                    return true;
                }
                t++;
            }
        }
        return false;
    }

    /**
     * Takes d samples from (x1, y1) toward (x2, y2), with d derived from the Euclidean length
     * through k1_2.K, and returns the first black one or null; the end point is never sampled. For
     * (10, 20) to (14, 24) with d = 4 the positions before conversion are (10, 20), (11, 21), (12,
     * 22) and (13, 23).
     */
    public final FloatPoint findBlackPoint(float x1, float y1, float x2, float y2) {
        double dist = Math.sqrt((double)(y1 - y2) * (y1 - y2) + (double)(x1 - x2) * (x1 - x2));
        int d = k1_2.K((float)dist);
        float xStep = (x2 - x1) / (float)d;
        float yStep = (y2 - y1) / (float)d;
        for (int i = 0; i < d; ++i) {
            int x = k1_2.K(x1 + (float)i * xStep);
            int y = k1_2.K(y1 + (float)i * yStep);
            if (image.get(x, y)) {
                return new FloatPoint(x, y);
            }
        }
        return null;
    }

    public final FloatPoint[] locateCorners() throws NotFoundException {
        boolean borderFound = true;
        boolean sizeExceeded = false;
        boolean expandedLeft = false;
        boolean expandedRight = false;
        boolean expandedTop = false;
        boolean expandedBottom = false;

        int currentLeft = left;
        int currentRight = right;
        int currentTop = top;
        int currentBottom = bottom;

        // Grow the box on every side until each border line is white
        while (borderFound) {
            // Only steps over black lines set borderFound, so the outer loop ends after a pass in
            // which no side moved because of black.
            borderFound = false;

            // Until this side first meets black it keeps stepping over white lines; after that it
            // steps over black and stops at the first white line, so later passes move it only
            // while its border is black.
            boolean stopScaling = true;
            while ((stopScaling || !expandedRight) && currentRight < width) {
                stopScaling = hasBlackLine(currentTop, currentBottom, currentRight, false);
                if (stopScaling) {
                    ++currentRight;
                    expandedRight = true;
                    borderFound = true;
                } else if (!expandedRight) {
                    ++currentRight;
                }
            }
            // A side that never meets black walks to the image edge and ends here too.
            if (currentRight >= width) {
                sizeExceeded = true;
                break;
            }

            stopScaling = true;
            while ((stopScaling || !expandedBottom) && currentBottom < height) {
                stopScaling = hasBlackLine(currentLeft, currentRight, currentBottom, true);
                if (stopScaling) {
                    ++currentBottom;
                    expandedBottom = true;
                    borderFound = true;
                } else if (!expandedBottom) {
                    ++currentBottom;
                }
            }
            if (currentBottom >= height) {
                sizeExceeded = true;
                break;
            }

            stopScaling = true;
            while ((stopScaling || !expandedLeft) && currentLeft >= 0) {
                stopScaling = hasBlackLine(currentTop, currentBottom, currentLeft, false);
                if (stopScaling) {
                    --currentLeft;
                    expandedLeft = true;
                    borderFound = true;
                } else if (!expandedLeft) {
                    --currentLeft;
                }
            }
            if (currentLeft < 0) {
                sizeExceeded = true;
                break;
            }

            stopScaling = true;
            while ((stopScaling || !expandedTop) && currentTop >= 0) {
                stopScaling = hasBlackLine(currentLeft, currentRight, currentTop, true);
                if (stopScaling) {
                    --currentTop;
                    expandedTop = true;
                    borderFound = true;
                } else if (!expandedTop) {
                    --currentTop;
                }
            }
            if (currentTop < 0) {
                sizeExceeded = true;
                break;
            }
        }

        if (sizeExceeded) {
            throw NotFoundException.y;
        }

        int hScale = currentRight - currentLeft;

        FloatPoint cornerBL = null;
        // Try i cuts from i pixels above the bottom-left corner to i pixels right of it: left 40,
        // bottom 60 and i = 3 give (40, 57) to (43, 60). For all four corners, i stays below the
        // horizontal extent.
        for (int i = 1; cornerBL == null && i < hScale; i++) {
            cornerBL = findBlackPoint(currentLeft, currentBottom - i, currentLeft + i, currentBottom);
        }
        if (cornerBL == null) throw NotFoundException.y;

        FloatPoint cornerTL = null;
        for (int i = 1; cornerTL == null && i < hScale; i++) {
            cornerTL = findBlackPoint(currentLeft, currentTop + i, currentLeft + i, currentTop);
        }
        if (cornerTL == null) throw NotFoundException.y;

        FloatPoint cornerTR = null;
        for (int i = 1; cornerTR == null && i < hScale; i++) {
            cornerTR = findBlackPoint(currentRight, currentTop + i, currentRight - i, currentTop);
        }
        if (cornerTR == null) throw NotFoundException.y;

        FloatPoint cornerBR = null;
        for (int i = 1; cornerBR == null && i < hScale; i++) {
            cornerBR = findBlackPoint(currentRight, currentBottom - i, currentRight - i, currentBottom);
        }
        if (cornerBR == null) throw NotFoundException.y;

        float brX = cornerBR.x;
        float blX = cornerBL.x;
        float trX = cornerTR.x;
        float tlX = cornerTL.x;

        float brY = cornerBR.y;
        float blY = cornerBL.y;
        float trY = cornerTR.y;
        float tlY = cornerTL.y;

        // The offset set depends only on whether the bottom-right x is left of the image middle:
        // width 100 with brX 49 takes the first set. The second set moves each point one pixel
        // toward the box interior.
        if (brX < width / 2f) {
            return new FloatPoint[] {
            new FloatPoint(tlX - 1f, tlY + 1f),
            new FloatPoint(blX + 1f, blY + 1f),
            new FloatPoint(trX - 1f, trY - 1f),
            new FloatPoint(brX + 1f, brY - 1f)
        };
        } else {
            return new FloatPoint[] {
            new FloatPoint(tlX + 1f, tlY + 1f),
            new FloatPoint(blX + 1f, blY - 1f),
            new FloatPoint(trX - 1f, trY + 1f),
            new FloatPoint(brX - 1f, brY - 1f)
        };
        }
    }
}
