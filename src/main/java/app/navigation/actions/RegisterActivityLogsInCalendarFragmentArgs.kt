/*
 * Rebuilds the calendar log-registration screen's two required arguments from a Bundle. fromBundle
 * reads subFilterId as an Int and timeInMillis as a Long, and throws IllegalArgumentException as
 * soon as either key is absent.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterActivityLogsInCalendarFragmentArgs(
  val subFilterId: Int,
  val timeInMillis: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisterActivityLogsInCalendarFragmentArgs {
      // The class loader is set before the first read, which is when a parcelled Bundle gets
      // unpacked.
      bundle.classLoader = RegisterActivityLogsInCalendarFragmentArgs::class.java.classLoader
      val __subFilterId : Int
      // containsKey is checked first because getInt returns 0 for a missing key, which could not
      // be told apart from a real 0.
      if (bundle.containsKey("subFilterId")) {
        __subFilterId = bundle.getInt("subFilterId")
      } else {
        throw IllegalArgumentException("Required argument \"subFilterId\" is missing and does not have an android:defaultValue")
      }
      val __timeInMillis : Long
      if (bundle.containsKey("timeInMillis")) {
        __timeInMillis = bundle.getLong("timeInMillis")
      } else {
        throw IllegalArgumentException("Required argument \"timeInMillis\" is missing and does not have an android:defaultValue")
      }
      return RegisterActivityLogsInCalendarFragmentArgs(__subFilterId, __timeInMillis)
    }
  }
}
