/*
 * Rebuilds the arguments for the sport-activity type screen from a Bundle. Only timeInMillis is
 * required and throws if absent; the other two fields fall back to defaults.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavArgs

data class TypeRegisterSportActivityFragmentArgs(
  val timeInMillis: Long,
  val subFilterId: Int = 0,
  val listOfSubFilters: IntArray? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TypeRegisterSportActivityFragmentArgs {
      bundle.classLoader = TypeRegisterSportActivityFragmentArgs::class.java.classLoader
      val __timeInMillis : Long
      if (bundle.containsKey("timeInMillis")) {
        __timeInMillis = bundle.getLong("timeInMillis")
      } else {
        throw IllegalArgumentException("Required argument \"timeInMillis\" is missing and does not have an android:defaultValue")
      }
      // A missing subFilterId becomes 0 and a missing listOfSubFilters becomes null. These match
      // the constructor defaults, so neither key causes an exception.
      return TypeRegisterSportActivityFragmentArgs(__timeInMillis, bundle.getInt("subFilterId", 0), bundle.getIntArray("listOfSubFilters"))
    }
  }
}
