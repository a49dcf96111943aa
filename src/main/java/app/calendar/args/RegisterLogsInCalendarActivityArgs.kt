/*
 * Holds the optional time argument of the log registration screen, rebuilt from a Bundle by
 * fromBundle.
 */
package app.calendar.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterLogsInCalendarActivityArgs(
  val timeInMillis: Long = -1
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RegisterLogsInCalendarActivityArgs {
      bundle.setClassLoader(RegisterLogsInCalendarActivityArgs::class.java.classLoader)
      val __timeInMillis : Long
      if (bundle.containsKey("timeInMillis")) {
        __timeInMillis = bundle.getLong("timeInMillis")
      } else {
        // Same -1 as the constructor default, so an absent key and a default-built instance
        // compare equal.
        __timeInMillis = -1
      }
      return RegisterLogsInCalendarActivityArgs(__timeInMillis)
    }
  }
}
