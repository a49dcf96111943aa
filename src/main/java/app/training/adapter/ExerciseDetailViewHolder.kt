/*
 * Fills one exercise row of the player list in a single bind call. It sets the title or a
 * formatted session date, the execution chip for some workout types, an underlined historical
 * label, the exercise name, the media and a machine logo block chosen by platform. The only state
 * kept across binds is imageLoaded, which stops media from being loaded twice. When historical
 * series are passed in, the first one decides the execution name and the platform ahead of the
 * exercise's own values.
 */
package app.training.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.training.listener.SerieEditListener
import app.ui.binding2.PlayerExerciseBaseBinding
import app.date.DateFormatter
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import java.util.NoSuchElementException

class ExerciseDetailViewHolder(
    val binding: PlayerExerciseBaseBinding,
    val editable: Boolean,
    private var imageLoaded: Boolean,
    private val accentColor: Int
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

    fun bind(
        title: String,
        exercise: Exercise,
        actions: SerieEditListener,
        isHistorical: Boolean,
        sessionDate: String?,
        timeZoneData: TimeZoneData,
        regionalConfig: RegionalConfigurationDataSettings,
        series: Array<HistoricalSession> = emptyArray(),
        executions: Array<Execution> = emptyArray(),
        enableHistorical: Boolean = false
    ) {
        // Tapping the picture icon reports onSerieCancelled, and each bind replaces the earlier
        // click listener.
        binding.itemPlayerIcoPictureIv.setOnClickListener { actions.onSerieCancelled() }

        // Historical rows show the session date, formatted with the regional date setting and the
        // IANA time zone, instead of the title; a null date is passed on as an empty string.
        binding.itemPlayerTitleStateIv.text = if (!isHistorical) {
            title
        } else {
            DateFormatter.formatDate(
                sessionDate ?: "",
                regionalConfig.date,
                timeZoneData.timeZoneByIana
            )
        }

        // Only workout types 5, 6 and 7 fill and show the execution chip; for other types these
        // views are left untouched.
        if (exercise.idTypeWorkout == 6 || exercise.idTypeWorkout == 7 || exercise.idTypeWorkout == 5) {
            // With series, the name comes from the execution whose id matches the first series'
            // idExecutionsExercise, or is empty text when none matches; without series, the
            // exercise's own execution name is used and may be null.
            val execution = if (series.isNotEmpty()) {
                executions.firstOrNull { it.id == series.first().idExecutionsExercise }?.name ?: ""
            } else {
                exercise.execution?.name
            }
            binding.itemPlayerTitleTv.text = execution
            binding.itemPlayerChipTitleLayout.isVisible = true
        }

        val text = itemView.context.getString(R.string.txt_historical)

        val spannableString = SpannableString(text)

        // The underline covers the whole string, from 0 to its length, with no span flags.
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            text.length,
            0
        )

        binding.itemPlayerTvDesc.text = spannableString

        // This only hides the content layout; nothing in bind shows it again when the flag is
        // false.
        if (enableHistorical) {
            binding.contentLinearLayout.isVisible = false
        }

        binding.itemPlayerTvSeries.text = exercise.exercise

        // Media is set up at most once per holder: after the first bind sets imageLoaded, later
        // binds keep the media already loaded, and a holder built with true loads none.
        if (!imageLoaded) {
            binding.itemPlayerLinearLayout.loadPreviewImage(
                exercise.urlExerciseImageAlternative,
                exercise.urlExercise
            )
            binding.itemPlayerLinearLayout.setupMedia(
                exercise.urlExerciseVideoAlternative,
                exercise.urlExerciseVideo
            )
            imageLoaded = true
        }

        val platform = if (series.isNotEmpty()) {
            series.first().platform
        } else {
            exercise.platform
        }

        // Platforms of machine brands that have their own logo
        if (platform == 11 || platform == 17 || platform == 28 || platform == 14 ||
            platform == 16 || platform == 15 || platform == 18
        ) {
            // A missing roomMachineInfo becomes NoSuchElementException, so the catch hides the
            // logo block again; for example, platform 17 with no machine info ends with the layout
            // hidden.
            try {
                binding.itemPlayerContentLayout.isVisible = true
                binding.itemPlayerTvExp.text = (exercise.roomMachineInfo ?: throw NoSuchElementException()).machineName
                // Each listed platform maps to its own drawable; the else branch only gives the
                // when expression a value.
                binding.itemPlayerImageIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context, when (platform) {
                            11 -> R.drawable.bodytone
                            17 -> R.drawable.bh
                            28 -> R.drawable.fittrack
                            14 -> R.drawable.lifefitness
                            16 -> R.drawable.matrix
                            15 -> R.drawable.mywellness
                            18 -> R.drawable.preva
                            else -> R.drawable.circle_gray
                        }
                    )
                )
            } catch (e: NoSuchElementException) {
                binding.itemPlayerContentLayout.isVisible = false
            }
        } else {
            binding.itemPlayerContentLayout.isVisible = false
        }
    }
}
