/*
 * Holds ready-made lazy-list item lambdas for the workout list: empty-state rows, section titles
 * built from string resources, and fixed-height spacers. Each is a val, so every access returns
 * the same lambda instance. firstSection and thirdSection both draw SearchEmptyState. spacerSmall
 * and spacerSmallAlt are both 12 dp tall, against 200 dp for spacerLarge.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportclub.custom.R

object WorkoutListHeaders {

    val firstSection: @Composable LazyItemScope.() -> Unit = {
        SearchEmptyState()
    }

    val secondSection: @Composable LazyItemScope.() -> Unit = {
        NoSavedWorkoutsState()
    }

    val thirdSection: @Composable LazyItemScope.() -> Unit = {
        SearchEmptyState()
    }

    /**
     * The string is resolved inside the composable, so it follows the current resources'
     * configuration.
     */
    val workoutTitleSection: @Composable LazyItemScope.() -> Unit = {
        val text = stringResource(id = R.string.txt_workout)
        SectionTitle(text)
    }

    val programsTitleSection: @Composable LazyItemScope.() -> Unit = {
        val text = stringResource(id = R.string.txt_programs)
        SectionTitle(text)
    }

    val spacerLarge: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(200.dp))
    }

    val spacerSmall: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }

    val spacerSmallAlt: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }
}
