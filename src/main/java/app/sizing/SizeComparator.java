/*
 * Sorts image sizes by the evaluator's score against one fixed reference size, best fit first.
 */
package app.sizing;

import java.util.Comparator;

import geometry.ImageSize;

public final class SizeComparator implements Comparator<ImageSize> {

    public final SizeEvaluator evaluator;
    public final ImageSize referenceSize;

    public SizeComparator(SizeEvaluator evaluator, ImageSize referenceSize) {
        this.evaluator = evaluator;
        this.referenceSize = referenceSize;
    }

    @Override
    public final int compare(ImageSize lhs, ImageSize rhs) {
        // Both sizes are scored afresh on each comparison, and Float.compareTo ranks NaN above
        // every number, so a NaN score sorts first.
        Float lhsEvaluatedValue = this.evaluator.evaluate(lhs, this.referenceSize);
        Float rhsEvaluatedValue = this.evaluator.evaluate(rhs, this.referenceSize);
        // Higher scores sort first.
        return rhsEvaluatedValue.compareTo(lhsEvaluatedValue);
    }
}
