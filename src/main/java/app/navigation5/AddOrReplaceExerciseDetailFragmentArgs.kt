/*
 * Parses the exercise detail screen's Bundle into a typed data class. The keys are action,
 * basicData and newExercise, matching what ActionToAddOrReplaceExerciseDetail writes. Each key is
 * required and has no default: absence or a null value throws IllegalArgumentException naming the
 * key. The returned object is built only after all three values have passed their checks.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddOrReplaceExerciseDetailFragmentArgs(
  val action: Int,
  val basicData: AddOrReplaceBasicData,
  val newExercise: ExercisesObjectiveFilterItem
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddOrReplaceExerciseDetailFragmentArgs {
      // Setting the class loader before any get lets the Bundle unmarshal app-defined objects when
      // it was restored from a parcel.
      bundle.classLoader = AddOrReplaceExerciseDetailFragmentArgs::class.java.classLoader
      val __action : Int
      if (bundle.containsKey("action")) {
        __action = bundle.getInt("action")
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      // This is declared nullable so the cast below can accept a stored null, which the following
      // check then turns into an error.
      val __basicData : AddOrReplaceBasicData?
      if (bundle.containsKey("basicData")) {
        if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java) ||
            Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
          __basicData = bundle.get("basicData") as AddOrReplaceBasicData?
        } else {
          throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__basicData == null) {
          throw IllegalArgumentException("Argument \"basicData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"basicData\" is missing and does not have an android:defaultValue")
      }
      val __newExercise : ExercisesObjectiveFilterItem?
      if (bundle.containsKey("newExercise")) {
        // The interface test looks at the declared class only, and it passes if either interface
        // is implemented. Reading uses the generic get in both cases.
        if (Parcelable::class.java.isAssignableFrom(ExercisesObjectiveFilterItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ExercisesObjectiveFilterItem::class.java)) {
          __newExercise = bundle.get("newExercise") as ExercisesObjectiveFilterItem?
        } else {
          throw UnsupportedOperationException(ExercisesObjectiveFilterItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null ExercisesObjectiveFilterItem would break the non-null field, so it is rejected
        // here with the key's name in the message.
        if (__newExercise == null) {
          throw IllegalArgumentException("Argument \"newExercise\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newExercise\" is missing and does not have an android:defaultValue")
      }
      return AddOrReplaceExerciseDetailFragmentArgs(__action, __basicData, __newExercise)
    }
  }
}
