/*
 * Rebuilds the questionnaire destination's argument from a Bundle, reversing what
 * ActionToQuestionnaireFragment.arguments writes. fromBundle checks three things in order: the key
 * is present, the type can be stored in a Bundle, and the value is non-null. It throws on the
 * first check that fails, so no QuestionnaireFragmentArgs is built without an item.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import java.io.Serializable

data class QuestionnaireFragmentArgs(
    val questionnaireSelected: StateQuestionnaireItem
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionnaireFragmentArgs {
            // The loader is set before any read so the Bundle can unparcel StateQuestionnaireItem
            // with this class's loader.
            bundle.setClassLoader(QuestionnaireFragmentArgs::class.java.classLoader)
            val __questionnaireSelected:
                StateQuestionnaireItem?

            if (bundle.containsKey("questionnaireSelected")) {
                __questionnaireSelected =
                    if (Parcelable::class.java.isAssignableFrom(
                            StateQuestionnaireItem::class.java
                        ) ||
                        Serializable::class.java.isAssignableFrom(
                            StateQuestionnaireItem::class.java
                        )
                    ) {
                        // bundle.get returns the stored value whether it was put as Parcelable or
                        // Serializable, so one cast covers both cases; a stored value of another
                        // type fails this cast with ClassCastException.
                        bundle.get("questionnaireSelected") as StateQuestionnaireItem?
                    } else {
                        throw UnsupportedOperationException(
                            StateQuestionnaireItem::class.java
                            .name.toString() + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                // A key that is present but holds null is rejected apart from a missing key, so
                // the two messages show which case happened.
                if (__questionnaireSelected == null) {
                    throw IllegalArgumentException(
                        "Argument \"questionnaireSelected\" is marked as non-null " +
                            "but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"questionnaireSelected\" is missing " +
                        "and does not have an android:defaultValue"
                )
            }
            // Both failure paths throw, so the local is known to be non-null here and can fill the
            // non-null property.
            return QuestionnaireFragmentArgs(
                __questionnaireSelected
            )
        }
    }
}
