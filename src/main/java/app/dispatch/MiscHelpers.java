/*
 * Collects unrelated static helpers for hashing, string joining, composition calls, a view
 * animation and an AM/PM label. The class is also a Dispatcher.Listener whose invoke calls
 * notifyFlag on a Task. No state is kept, and the constructor ignores its arguments.
 */
package app.dispatch;

import android.view.animation.AnimationUtils;

import androidx.compose.ui.platform.k1_2;
import androidx.fragment.app.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.compose.Composer;
import app.compose.ComposerImpl;

import app.reflect.Intrinsics;

import app.task.Task;

import app.ui.Modifier;

import app.events.Dispatcher;

import app.resources.StringResources;

public final class MiscHelpers implements Dispatcher.Listener {
  public MiscHelpers(Task.Info info, boolean flag, int value) {
  }

  /**
   * Passes 1 and 2 through unchanged; any other value throws a NullPointerException through throw
   * null.
   */
  public static int mapFlagValue(int value) {
    switch (value) {
      case 1:
        return 1;
      case 2:
        return 2;
    }
    throw null;
  }

  /**
   * "a" (hash 97) with base 31 and multiplier 31 gives (97+31)*31 = 3968; a null value throws when
   * hashCode is called.
   */
  public static int combineHash(String value, int base, int multiplier) {
    return (value.hashCode() + base) * multiplier;
  }

  public static String concatWithObject(String prefix, Object value) {
    return new StringBuilder(prefix).append(value).toString();
  }

  public static String concatThree(String firstPart, String secondPart, String thirdPart) {
    return firstPart + secondPart + thirdPart;
  }

  /**
   * The lookup runs between composer.e(n) and composer.E(), and the string is returned only after
   * E has been called.
   */
  public static String stringResourceWithArgs(Composer composer, int n, int resId, Composer composer2) {
    composer.e(n);
    String result = StringResources.stringResource(resId, composer2);
    composer.E();
    return result;
  }

  public static Modifier wrapWithComposition(int composerKey, ComposerImpl composer, Modifier outer, int n) {
    Modifier modifier = t0_2.s(outer, k1_2.n(composerKey, composer));
    composer.e(n);
    return modifier;
  }

  /**
   * The animation is loaded from the view's own context and started before the visibility is set.
   */
  public static void startViewAnimation(RecyclerView view, String scrollState, int animationRes, int visibility) {
    Intrinsics.e(view, scrollState);
    view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animationRes));
    view.setVisibility(visibility);
  }

  /**
   * Passes the four flags to S in this fixed order.
   */
  public static void applyBooleanFlags(ComposerImpl composer, boolean default_int, boolean swipeable_int, boolean isContextUsageVisible, boolean isVisible) {
    composer.S(default_int);
    composer.S(swipeable_int);
    composer.S(isContextUsageVisible);
    composer.S(isVisible);
  }

  /**
   * 1 gives "AM", 2 gives "PM", and anything else gives the literal text "null".
   */
  public static String getAmPmLabel(int amPm) {
    return amPm != 1 ? amPm != 2 ? "null" : "PM" : "AM";
  }

  @Override
  public final void invoke(Object obj) {
    ((Task) obj).notifyFlag();
  }
}
