/*
 * Loads an exercise's recorded series once per exercise id and lists them grouped by completion
 * date. The load runs on the IO dispatcher inside a LaunchedEffect. The list stays null until the
 * load returns, which is what keeps the spinner up.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import apiresult.Result
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import theme.bodyTextStyle
import theme.titleTextStyle
import workout.repository.WorkoutV2Repository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The series the member recorded of one exercise up to today, newest day first, as the
 * repository gives them ("me": the member of the session).
 */
@Composable
fun exerciseHistoryScreen(
    idExercise: String,
    titleExercise: String,
    onBackClick: () -> Unit,
    workoutRepository: WorkoutV2Repository = koinInject()
) {
    var series by remember { mutableStateOf<List<HistoricalSerie>?>(null) }
    // Keyed on idExercise: a new id cancels the running load and starts another, while
    // recomposition with the same id does not reload.
    LaunchedEffect(idExercise) {
        // Formatted in the device's time zone, with Locale.US so the digits do not follow the
        // device's language.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val result = withContext(Dispatchers.IO) { workoutRepository.getHistoricalSeries(idExercise, "me", today) }
        // Any result other than Success becomes an empty list, so the spinner ends and no error is
        // shown.
        series = (result as? Result.Success)?.data.orEmpty()
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text("<") }
            Text("${stringResource(R.string.txt_exercise_history)} · $titleExercise", style = titleTextStyle())
        }
        // Copied to a local val so the null check can smart-cast; a delegated var cannot be
        // smart-cast.
        val loaded = series
        if (loaded == null) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        } else {
            LazyColumn {
                // Groups by dateCompleted and sorts the keys as strings in descending order. Each
                // header is the key exactly as given.
                loaded.groupBy { it.dateCompleted }.toSortedMap(compareByDescending { it }).forEach { (date, ofDay) ->
                    item { Text(date, style = titleTextStyle(), modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
                    // Within a day, series run in ascending serie number.
                    items(ofDay.sortedBy { it.numberSerie }) { serie ->
                        Text(
                            "${serie.numberSerie}. ${serie.volumeValue} · ${serie.intensityValue} · ${serie.effortValue}",
                            style = bodyTextStyle(),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 2.dp)
                        )
                    }
                }
            }
        }
    }
}
