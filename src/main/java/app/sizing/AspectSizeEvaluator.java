/*
 * Scores a candidate size against a target by how little it must scale on each axis, then divides
 * by the cube of the aspect-ratio difference. For 1920x1080 against 1280x720 both scale factors
 * are 1.5, giving 1/2.25, about 0.44, with no aspect penalty.
 */
package app.sizing;

import android.graphics.Rect;

import geometry.ImageSize;

public final class AspectSizeEvaluator extends SizeEvaluator {
    @Override
    public final float evaluate(ImageSize current, ImageSize target) {
        int width = current.width;
        if (width <= 0) {
            return 0.0f;
        }
        int height = current.height;
        if (height <= 0) {
            return 0.0f;
        }
        float ar = ((width * 1.0f) / target.width);
        if (ar < 1.0f) {
            ar = 1.0f / ar;
        }
        float arH = ((height * 1.0f) / target.height);
        if (arH < 1.0f) {
            arH = 1.0f / arH;
        }
        float score = (1.0f / ar / arH);

        // Scoring:
        // [+] Scale
        // [-] Distortion/Stretch
        float currAspectRatio = width * 1.0f / height;
        float targetAspectRatio = target.width * 1.0f / target.height;
        float arDiff = currAspectRatio / targetAspectRatio;
        if (arDiff < 1f) {
            arDiff = 1f / arDiff;
        }

        // Cubing makes shape mismatch cost more than scaling: a 4:3 candidate for a 16:9 target
        // loses a factor of about 2.37.
        score *= (1f / arDiff / arDiff / arDiff);

        return score;
    }

    @Override
    public final Rect getTargetRect(ImageSize current, ImageSize target) {
        return new Rect(0, 0, target.width, target.height);
    }
}
