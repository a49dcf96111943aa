/*
 * Binds an exercise into a training-session row whose content is an exercise item layout, with a
 * secondary and a tertiary view around it. bindExercise fills the inner item with the execution
 * strip color, type title, name, image, details and tap handling, then sets the outer views by
 * viewType. The outer views are first reset to a default, with secondary gone and tertiary shown,
 * so each viewType only changes what differs.
 */
package app.training.adapter2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import app.ui.binding4.TrainingSessionBinding
import app.training.listener.ExerciseListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import android.widget.TextView
import app.ui.binding2.ExerciseItemBindingBase
import calendar.ui.ExerciseHelper

class ExerciseViewHolder(
    val binding: TrainingSessionBinding,
    val regionalConfig: RegionalConfigurationDataSettings,
    val checkable: Boolean,
    val accentColor: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ZERO = 0
    }

    fun bindExercise(
        item: Exercise,
        exerciseListener: ExerciseListener,
        viewType: Int
    ) {
        // binding.content must be an ExerciseItemBindingBase; any other type makes this cast throw
        // ClassCastException.
        val exerciseBinding = binding.content as ExerciseItemBindingBase
        with(exerciseBinding) {
            with(lyTypeExecutionDetail) {
                // Six hex digits, with or without '#', are parsed, so "00aa55" becomes "#00aa55".
                // Other lengths like "#00aa5", or unparseable text, give white. A null or empty
                // colorExecution gives gray_2_old.
                setBackgroundColor(
                    if (!item.colorExecution.isNullOrEmpty()) {
                        val hexColor = item.colorExecution!!.trim()
                        try {
                            when {
                                hexColor.startsWith("#") &&
                                        hexColor.substringAfter("#").length == 6 -> {
                                    Color.parseColor(hexColor)
                                }
                                !hexColor.startsWith("#") && hexColor.length == 6 -> {
                                    Color.parseColor("#$hexColor")
                                }
                                else -> Color.parseColor("#FFFFFF")
                            }
                        } catch (e: Exception) {
                            Color.parseColor("#FFFFFF")
                        }
                    } else {
                        ContextCompat.getColor(binding.root.context, R.color.gray_2_old)
                    }
                )
            }

            // Types 5, 6 and 7 show the execution name, which is null if no execution is set. Type
            // 13 shows the sport string, and all others show the classes string.
            executionTypeTitle.text = when (item.idTypeWorkout) {
                in 5..7 -> item.execution?.name
                13 -> itemView.context.getString(R.string.txt_sport)
                else -> itemView.context.getString(R.string.txt_sport_center_classes)
            }

            trainingExerciseTitle.text = item.exercise

            circleImageView.let {
                when {
                    // Images fall back in order from the secondary alternative to the alternative
                    // and then urlExercise, each cached on disk.
                    item.urlExerciseImageSecondaryAlternative != null -> {
                        Glide.with(it)
                            .load(item.urlExerciseImageSecondaryAlternative)
                            .thumbnail(Glide.with(it).load(null as String?))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(it)
                    }
                    item.urlExerciseImageAlternative != null -> {
                        Glide.with(it)
                            .load(item.urlExerciseImageAlternative)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(it)
                    }
                    else -> {
                        Glide.with(it)
                            .load(item.urlExercise)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(it)
                    }
                }
            }
            val details = ExerciseHelper.buildExerciseDetails(
                binding.root.context,
                item,
                regionalConfig
            )
            // Empty details hide the line but keep its space, and its earlier text is not cleared.
            if (details.isEmpty()) {
                exerciseInfo.visibility = View.INVISIBLE
            } else {
                exerciseInfo.visibility = View.VISIBLE
                exerciseInfo.text = details
            }
            cardItem.textView.text = itemView.context.getString(R.string.txt_show_details)
            // The listener is set again on each bind, so a recycled row always reports its current
            // item to onExerciseEdited.
            cardItem.cardView.setOnClickListener(
                { exerciseListener.onExerciseEdited(item) }
            )
            cardItem.cardView.setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.background_item_light_gray
                    )
                )
            )
            root.findViewById<MaterialCardView>(R.id.materialCardView2).setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.background_item_light_gray
                    )
                )
            )
        }
        // These defaults must come before the when. Types other than 1 and 3 leave them as set
        // here, and without the reset a recycled row would keep an earlier type's visibility.
        binding.secondaryView.visibility = View.GONE
        binding.tertiaryView.visibility = View.VISIBLE

        // 1 shows the circuit label, 3 hides the third view
        when (viewType) {
            // secondaryView must be a TextView for this cast. The label is filled with circuitLaps
            // as text, so 3 laps passes "3".
            1 -> {
                (binding.secondaryView as TextView).apply {
                    visibility = View.VISIBLE
                    text = itemView.context.getString(R.string.txt_circuit_label, item.circuitLaps.toString())
                }
            }
            3 -> {
                binding.tertiaryView.visibility = View.GONE
            }
        }
    }
}
