/*
 * Scores how well a current size fits a target size and gives the matching target rectangle.
 */
package app.sizing;

import android.graphics.Rect;

import geometry.ImageSize;

public abstract class SizeEvaluator {

    public abstract float evaluate(ImageSize current, ImageSize target);

    public abstract Rect getTargetRect(ImageSize current, ImageSize target);
}
