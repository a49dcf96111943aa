/*
 * Point geometry over a b_2 matrix, using l_2 points whose a and b fields are compared against x
 * and y centers. stepOutward and interpolatePoint derive new points, and isInside checks a point
 * against matrix.w and matrix.x. countTransitions walks a Bresenham line between two points and
 * counts changes in the value matrix.b returns.
 */
package barcode.scanner;

import com.google.zxing.NotFoundException;

import ie.l_2;

import oe.b_2;

public final class BitMatrixScanner {
    public final b_2 matrix;
    public final pe.a_2 finder;

    public BitMatrixScanner(b_2 matrix) throws NotFoundException {
        this.matrix = matrix;
        this.finder = new pe.a_2(matrix);
    }

    public static l_2 stepOutward(l_2 start, float center_x, float center_y) {
        // Example: start (3, 7) with center (5, 5) gives (2, 8); a coordinate equal to its center
        // moves by +1.
        float step_x = start.a < center_x ? start.a -1.0f : start.a +1.0f;
        float step_y = start.b < center_y ? start.b -1.0f : start.b +1.0f;
        return new l_2(step_x, step_y);
    }

    public static l_2 interpolatePoint(l_2 start, l_2 end, int step) {
        // Example: start (0, 0), end (10, 20) and step 1 give (5, 10); step 0 returns end itself.
        return new l_2(start.a + (end.a - start.a) / (step+1), start.b + (end.b - start.b) / (step+1));
    }

    public final boolean isInside(l_2 p) {
        return p.a >= 0 && p.a < matrix.w && p.b > 0 && p.b < matrix.x;
    }

    // Walks the line between both points (Bresenham) and counts how often the bit changes.
    public final int countTransitions(l_2 a, l_2 b) {
        int x0 = (int) a.a;
        int y0 = (int) a.b;
        int x1 = (int) b.a;
        int y1 = (int) b.b;

        boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
        if (steep) {
            int temp = x0;
            x0 = y0;
            y0 = temp;
            temp = x1;
            x1 = y1;
            y1 = temp;
        }
        int dx = Math.abs(x1 - x0);
        int dy = Math.abs(y1 - y0);
        int error = -dx / 2;
        int transitions = 0;
        int y_step = y0 < y1 ? 1 : -1;
        int x_step = x0 < x1 ? 1 : -1;

        // The start point is read here and read again on the first iteration, so it never counts
        // as a transition; the loop stops before x reaches x1, so the end point is never read.
        int _x = steep ? y0 : x0;
        int _y = steep ? x0 : y0;
        boolean _bit = matrix.b(_x, _y);
        for (int x = x0, y = y0; x != x1; x += x_step) {
            _x = steep ? y : x;
            _y = steep ? x : y;
            boolean current_bit = matrix.b(_x, _y);
            if (current_bit != _bit) {
                ++transitions;
                _bit = current_bit;
            }
            error += dy;
            if (error > 0){
                if (y == y1) break;
                y += y_step;
                error -= dx;
            }
        }
        return transitions;
    }
}
