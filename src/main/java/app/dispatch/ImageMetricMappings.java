/*
 * Translates small integer codes into drawable and string resource ids, month counts and
 * constant-like names, and turns shape names back into codes, for callers that pass codes rather
 * than enum objects. Metric codes run 1 to 5 and range codes 1 to 4 across the image, label and
 * month lookups, so one code picks matching entries in each. The class also acts as a
 * Dispatcher.Listener and a Mapper: invoke forwards to a Task and apply casts its input to Result.
 * The other statics are small arithmetic and string helpers with no shared state.
 */
package app.dispatch;

import com.proyecto.sportclub.custom.R;

import app.task.Task;

import app.compose.ComposerImpl;
import app.compose.Scope2;

import app.events.Dispatcher;

import app.mapping.Mapper;

import app.result.Result;

import app.math.MathUtils;

import app.composable.ComposableAction;

public final class ImageMetricMappings implements Dispatcher.Listener, Mapper {
  public ImageMetricMappings() {
  }

  /**
   * Codes 1 to 5 pick the metric icon; any other code reaches throw null, which raises a
   * NullPointerException.
   */
  public static int getMetricImageRes(int metric) {
    switch (metric) {
      case 1:
        return R.drawable.ic_imc;
      case 2:
        return R.drawable.ic_body_fat;
      case 3:
        return R.drawable.ic_muscle;
      case 4:
        return R.drawable.ic_visceral_fat;
      case 5:
        return R.drawable.ic_water;
      default:
        throw null;
    }
  }

  /**
   * Maps a range code to months, so 2 gives 6 and 4 gives 1; codes outside 1 to 4 throw a
   * NullPointerException.
   */
  public static int getMonthsForRange(int range) {
    switch (range) {
      case 1:
        return 12;
      case 2:
        return 6;
      case 3:
        return 3;
      case 4:
        return 1;
      default:
        throw null;
    }
  }

  /**
   * Uses the same range codes as getMonthsForRange, so code 1 pairs the one-year label with 12
   * months; unknown codes fall through to throw null.
   */
  public static int getRangeLabelRes(int range) {
    switch (range) {
      case 1:
        return R.string.txt_one_year;
      case 2:
        return R.string.txt_six_months;
      case 3:
        return R.string.txt_three_months;
      case 4:
        return R.string.txt_one_month;
    }
    throw null;
  }

  /**
   * Uses the same metric codes as getMetricImageRes, so one code yields a matching icon and label.
   */
  public static int getMetricLabelRes(int metric) {
    switch (metric) {
      case 1:
        return R.string.txt_imc_label;
      case 2:
        return R.string.txt_body_fat_label;
      case 3:
        return R.string.txt_muscle_mass_label;
      case 4:
        return R.string.txt_adiposity_fat_label;
      case 5:
        return R.string.txt_percentage_of_water_label;
      default:
        throw null;
    }
  }

  /**
   * Builds a flat index; major 2, inner 10, offset 3 and base 1 give 2*10+3+1 = 24, with no
   * overflow check.
   */
  public static int linearIndex(int major, int inner, int offset, int base) {
    return major * inner + offset + base;
  }

  /**
   * Adds the running result to MathUtils.hash of the key before multiplying, so earlier results
   * are folded into each new step.
   */
  public static int hashCombine(long key, int result, int multiplier) {
    return (MathUtils.hash(key) + result) * multiplier;
  }

  public static String concatWithInt(String prefix, int value) {
    return new StringBuilder(prefix).append(value).toString();
  }

  public static StringBuilder newStringBuilderFrom(String s) {
    return new StringBuilder().append(s);
  }

  /**
   * Calls content with the boxed key before calling composer.e(n); keep this order when changing
   * the call.
   */
  public static void invokeWithAction(int key, ComposableAction content, Scope2 effect, ComposerImpl composer, int n) {
    content.invoke(effect, composer, Integer.valueOf(key));
    composer.e(n);
  }

  /**
   * Unknown codes throw a NullPointerException here, while getShapeNameOrNull returns the text
   * "null" for them instead.
   */
  public static String getShapeName(int shape) {
    switch (shape) {
      case 1:
        return "PROFILE_TYPE_SHAPE";
      case 2:
        return "IMAGE_SQUARE_SHAPE";
      case 3:
        return "WORKOUT_FREE_SHAPE";
      case 4:
        return "WORKOUT_PANORAMIC_SHAPE";
    }
    throw null;
  }

  public static String getShapeNameOrNull(int shape) {
    switch (shape) {
      case 1:
        return "PROFILE_TYPE_SHAPE";
      case 2:
        return "IMAGE_SQUARE_SHAPE";
      case 3:
        return "WORKOUT_FREE_SHAPE";
      case 4:
        return "WORKOUT_PANORAMIC_SHAPE";
      default:
        return "null";
    }
  }

  /**
   * Any code outside 1 to 5 returns the literal text "null" rather than throwing.
   */
  public static String getMetricName(int metric) {
    switch (metric) {
      case 1:
        return "BMI";
      case 2:
        return "FAT";
      case 3:
        return "MUSCLE";
      case 4:
        return "VISCERALFAT";
      case 5:
        return "WATER";
      default:
        return "null";
    }
  }

  /**
   * Codes 1 to 6 name the stages in order; any other code returns the literal text "null".
   */
  public static String getStageName(int stage) {
    switch (stage) {
      case 1:
        return "INITIALIZE";
      case 2:
        return "RESOURCE_CACHE";
      case 3:
        return "DATA_CACHE";
      case 4:
        return "SOURCE";
      case 5:
        return "ENCODE";
      case 6:
        return "FINISHED";
      default:
        return "null";
    }
  }

  /**
   * Reverses getShapeName, mapping each of the four names back to its code 1 to 4; null fails with
   * an explicit NullPointerException and any other text with an IllegalArgumentException that ends
   * with the given name.
   */
  public static int parseShapeName(String name) {
    if (name == null) {
      throw new NullPointerException("Name is null");
    }
    if (name.equals("PROFILE_TYPE_SHAPE")) {
      return 1;
    }
    if (name.equals("IMAGE_SQUARE_SHAPE")) {
      return 2;
    }
    if (name.equals("WORKOUT_FREE_SHAPE")) {
      return 3;
    }
    if (name.equals("WORKOUT_PANORAMIC_SHAPE")) {
      return 4;
    }
    throw new IllegalArgumentException("No enum constant com.zalnerix.commonfunctions.contracts.TypeImageAction.".concat(name));
  }

  /**
   * Only casts, so an input that is not a Result fails with a ClassCastException.
   */
  @Override
  public final Object apply(Object obj) {
    return (Result) obj;
  }

  @Override
  public final void invoke(Object obj) {
    ((Task) obj).notifyCount();
  }

  /**
   * All three arguments are ignored, since the class has no fields to set.
   */
  public ImageMetricMappings(int value, long time, Task.Info info) {
  }
}
