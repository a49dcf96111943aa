/*
 * Fills one exercise row from an Exercise with an execution-type color strip, a type title, the
 * exercise name, an image, a details line and a tappable card. bindExercise does all the work on
 * each call and sets each view it touches, so a recycled holder shows the newly bound item. Colors
 * and strings come from the row context's resources. The details text comes from ExerciseHelper
 * using the regional configuration given at construction, and taps go to the ExerciseListener
 * passed in with the item.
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
import app.ui.binding2.ExerciseItemBindingBase
import app.training.listener.ExerciseListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import android.widget.TextView
import calendar.ui.ExerciseHelper

class ExerciseCardHolder(
    val binding: ExerciseItemBindingBase,
    val regionalConfig: RegionalConfigurationDataSettings,
    val checkable: Boolean,
    val accentColor: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ZERO = 0
    }

    fun bindExercise(
        item: Exercise,
        exerciseListener: ExerciseListener
    ) {
        binding.apply {
            cardItem.textView.setTextColor(accentColor)
            with(lyTypeExecutionDetail) {
                // The strip color comes from colorExecution. Six hex digits, with or without a
                // leading '#', are parsed, so "ff8800" becomes "#ff8800". Any other length, such
                // as "#fff", or a parse failure gives white. A null or empty value gives the
                // gray_2_old resource.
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

            // Workout types 5 to 7 show the execution's own name, which is null when execution is
            // missing. Type 13 shows the sport label, and any other id shows the classes label.
            executionTypeTitle.text = when (item.idTypeWorkout) {
                in 5..7 -> item.execution?.name
                13 -> itemView.context.getString(R.string.txt_sport)
                else -> itemView.context.getString(R.string.txt_sport_center_classes)
            }

            trainingExerciseTitle.text = item.exercise

            circleImageView.let {
                when {
                    // The image source is the first non-null of the secondary alternative URL, the
                    // alternative URL and urlExercise, each cached on disk with
                    // DiskCacheStrategy.ALL.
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
            // INVISIBLE rather than GONE keeps the info line's space, so the row layout does not
            // depend on whether details exist. Any earlier text stays in place but hidden.
            if (details.isEmpty()) {
                exerciseInfo.visibility = View.INVISIBLE
            } else {
                exerciseInfo.text = details
                exerciseInfo.visibility = View.VISIBLE
            }
            cardItem.textView.text = itemView.context.getString(R.string.txt_show_details)
            // The listener is replaced on every bind, so a recycled card reports the item bound
            // last.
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
            // This inner card is found by id under the root rather than through the binding, and
            // it gets the same light gray as the card above.
            root.findViewById<MaterialCardView>(R.id.materialCardView2).setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.background_item_light_gray
                    )
                )
            )
        }
    }
}
