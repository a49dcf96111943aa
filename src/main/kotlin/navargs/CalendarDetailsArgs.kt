/*
 * Reads a calendar log's parcelable data from a navigation Bundle.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData

/**
 * The arguments of a calendar log's detail (RegisterActivityLogsInCalendarDetailsFragment): the
 * log's data, that ActionToRegisterLogsInCalendarDetailsFragment puts under "data".
 */
data class CalendarDetailsArgs(val info: RegisterInCalendarDetailsData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarDetailsArgs {
            // The class loader is set first, so getParcelable can rebuild
            // RegisterInCalendarDetailsData from this class's loader.
            bundle.classLoader = CalendarDetailsArgs::class.java.classLoader
            // Silences the deprecation warning of the untyped getParcelable overload.
            @Suppress("DEPRECATION")
            val info = bundle.getParcelable<RegisterInCalendarDetailsData>("data")
                ?: throw IllegalArgumentException("Required argument \"data\" is missing")
            return CalendarDetailsArgs(info)
        }
    }
}
