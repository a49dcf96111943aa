/*
 * Holds the arguments of the workout screen: title, subtitle, objective, an optional workout URL,
 * and week and day numbers. fromBundle requires every key to be present, rejects null values for
 * the three non-null strings, and reorders the values into the constructor's parameter order.
 */
package app.navigation5

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Constructor order is title, subtitle, numberWeek, numberDay, objective, urlWorkout. This differs
 * from the order used by equals, hashCode, toString and the Bundle reads.
 */
class WorkoutFragmentArgs(
  val title: String,
  val subtitle: String,
  val numberWeek: Int,
  val numberDay: Int,
  val objective: String,
  val urlWorkout: String?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as WorkoutFragmentArgs

    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (objective != other.objective) return false
    if (urlWorkout != other.urlWorkout) return false
    if (numberWeek != other.numberWeek) return false
    if (numberDay != other.numberDay) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + objective.hashCode()
    // A null URL contributes 0 to the hash before the week and day ints are folded in.
    result = 31 * result + (urlWorkout?.hashCode() ?: 0)
    result = 31 * result + numberWeek
    result = 31 * result + numberDay
    return result
  }

  override fun toString(): String {
    return "WorkoutFragmentArgs(title=$title, subtitle=$subtitle, objective=$objective, urlWorkout=$urlWorkout, numberWeek=$numberWeek, numberDay=$numberDay)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WorkoutFragmentArgs {
      bundle.setClassLoader(WorkoutFragmentArgs::class.java.classLoader)
      // title, subtitle and objective follow the same rule: a missing key and a key holding null
      // both throw IllegalArgumentException.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __subtitle : String?
      if (bundle.containsKey("subtitle")) {
        __subtitle = bundle.getString("subtitle")
        if (__subtitle == null) {
          throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
      }
      val __objective : String?
      if (bundle.containsKey("objective")) {
        __objective = bundle.getString("objective")
        if (__objective == null) {
          throw IllegalArgumentException("Argument \"objective\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"objective\" is missing and does not have an android:defaultValue")
      }
      val __urlWorkout : String?
      if (bundle.containsKey("urlWorkout")) {
        __urlWorkout = bundle.getString("urlWorkout")
      } else {
        throw IllegalArgumentException("Required argument \"urlWorkout\" is missing and does not have an android:defaultValue")
      }
      val __numberWeek : Int
      // Neither int has a default, so a missing numberWeek or numberDay key throws rather than
      // reading 0.
      if (bundle.containsKey("numberWeek")) {
        __numberWeek = bundle.getInt("numberWeek")
      } else {
        throw IllegalArgumentException("Required argument \"numberWeek\" is missing and does not have an android:defaultValue")
      }
      val __numberDay : Int
      if (bundle.containsKey("numberDay")) {
        __numberDay = bundle.getInt("numberDay")
      } else {
        throw IllegalArgumentException("Required argument \"numberDay\" is missing and does not have an android:defaultValue")
      }
      // Values are remapped from read order into constructor order; swapping numberWeek and
      // objective positions here would not compile, but swapping the two ints would.
      return WorkoutFragmentArgs(__title, __subtitle, __numberWeek, __numberDay, __objective, __urlWorkout)
    }
  }
}
