/*
 * Holds the optional array of OnBoardingTask passed to the assistant list screen, and rebuilds it
 * from a navigation Bundle in fromBundle.
 */
package induction

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask

class InductionAssistantListFragmentArgs(val onBoardingTaskList: Array<OnBoardingTask>?) : NavArgs {

    override fun equals(other: Any?) = this === other || other is InductionAssistantListFragmentArgs && onBoardingTaskList == other.onBoardingTaskList

    override fun hashCode(): Int {
        return onBoardingTaskList?.contentHashCode() ?: 0
    }

    override fun toString(): String = "InductionAssistantListFragmentArgs(onBoardingTaskList=${onBoardingTaskList.contentToString()})"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InductionAssistantListFragmentArgs {
            // The class loader is set before reading, so the Parcelable tasks can be unmarshalled
            // with this module's classes.
            bundle.classLoader = InductionAssistantListFragmentArgs::class.java.classLoader
            // The key must be present, but its value may be null. A bundle that maps
            // "onBoardingTaskList" to null gives args with a null array, not an exception.
            if (!bundle.containsKey("onBoardingTaskList"))
                throw IllegalArgumentException("Required argument \"onBoardingTaskList\" is missing and does not have an android:defaultValue")
            // getParcelableArray returns Array<Parcelable>, so each element is cast and copied
            // into a new Array<OnBoardingTask>. An element of any other type throws
            // ClassCastException.
            val tasks = bundle.getParcelableArray("onBoardingTaskList")
                ?.map { it as OnBoardingTask }
                ?.toTypedArray()
            return InductionAssistantListFragmentArgs(tasks)
        }
    }
}
