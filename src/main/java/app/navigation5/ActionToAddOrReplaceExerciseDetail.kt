/*
 * Builds the navigation request for the exercise detail screen. The Int action and the objects
 * basicData and newExercise go into a Bundle under keys of the same names.
 * AddOrReplaceExerciseDetailFragmentArgs.fromBundle expects exactly these keys, so renaming one
 * here without renaming it there makes that parse fail with a missing-argument error.
 */
package app.navigation5

import android.os.Bundle
import android.os.Parcelable
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToAddOrReplaceExerciseDetail(
  val action: Int,
  val basicData: AddOrReplaceBasicData,
  val newExercise: ExercisesObjectiveFilterItem
) : NavDirections {
  override val actionId: Int get() = R.id.action_to_add_or_replace_exercise_detail

  /**
   * The getter throws UnsupportedOperationException, not the constructor, if a field's class is
   * neither Parcelable nor Serializable. A bad type therefore shows up only when navigation reads
   * the arguments.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("action", this.action)
    if (Parcelable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
      result.putParcelable("basicData", this.basicData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddOrReplaceBasicData::class.java)) {
      result.putSerializable("basicData", this.basicData as Serializable)
    } else {
      throw UnsupportedOperationException(AddOrReplaceBasicData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // As with basicData, the branch depends only on the class of ExercisesObjectiveFilterItem. The
    // cast to the chosen interface then always matches the instance.
    if (Parcelable::class.java.isAssignableFrom(ExercisesObjectiveFilterItem::class.java)) {
      result.putParcelable("newExercise", this.newExercise as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ExercisesObjectiveFilterItem::class.java)) {
      result.putSerializable("newExercise", this.newExercise as Serializable)
    } else {
      throw UnsupportedOperationException(ExercisesObjectiveFilterItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
