/*
 * Row holder for one intake, carrying the two colours used to tint its change-diet card.
 * bindIntakeDetails fills the row's expandable LinearLayout in a fixed order: separator, protein,
 * separator, carbohydrates, separator, fats, separator, elaboration. When the intake is not
 * validated and the list is editable, a further separator and a change-diet card are added.
 * addSeparator inserts each full-width divider at a fixed dimension height. Tapping the card
 * reports the holder's layout position through DietIntakeListener.onIntakeSelected.
 */
package diet.intake.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diet.bindings.ItemIntakeMenuDietMacroBinding
import app.diet.bindings.DietChangeBindingBase
import app.diet.bindings.IntakeMenuItemBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.diet.Intake

class DietIntakeViewHolder(
    val binding: IntakeMenuItemBinding,
    private val primaryColor: Int,
    private val accentColor: Int,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each separator spans the layout's width, and its height is the dimension resource converted
     * to whole pixels.
     */
    private fun addSeparator(inflater: LayoutInflater, layout: LinearLayout) {
        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemView.context.resources
                    .getDimension(R.dimen.distance_item_intake_menu_separator)
                    .toInt()
            )

        // The view is inflated without a parent, so the params passed to addView decide its size
        // rather than any size set in the separator layout.
        val separatorView = inflater.inflate(R.layout.item_separator, null, false)
        layout.addView(separatorView, params)
    }

    /**
     * Adhoc LinearLayout Elaboration inflation
     *
     */
    fun bindIntakeDetails(layout: LinearLayout, intake: Intake, editable: Boolean, listener: DietIntakeListener) {

        // The layout is emptied first because the adapter calls this on every bind of an expanded
        // row; without it, views would pile up on each rebind.
        layout.removeAllViews()

        val inflater = LayoutInflater.from(itemView.context)
        addSeparator(inflater, layout)

        // Proteins
        val proteins = ItemIntakeMenuDietMacroBinding.inflate(
            LayoutInflater.from(binding.root.context)
        ).apply {
            // Grams are cut down to a whole number, not rounded, e.g. 12.9 g of protein is shown
            // as 12.
            textView.text = itemView.context.getString(
                R.string.txt_grams_protein, intake.proteins.toInt()
            )
        }
        layout.addView(proteins.root)
        addSeparator(inflater, layout)

        // Carbohydrates
        val cabohydrates = ItemIntakeMenuDietMacroBinding.inflate(
            LayoutInflater.from(binding.root.context)
        ).apply {
            textView.text = itemView.context.getString(
                R.string.txt_grams_carbohydrates, intake.hydratos.toInt()
            )
        }
        layout.addView(cabohydrates.root)
        addSeparator(inflater, layout)

        // Fats
        val fats = ItemIntakeMenuDietMacroBinding.inflate(
            LayoutInflater.from(binding.root.context)
        ).apply {
            textView.text = itemView.context.getString(
                R.string.txt_grams_grease, intake.fats.toInt()
            )
        }
        layout.addView(fats.root)
        addSeparator(inflater, layout)

        // Elaboration
        val recipeSteps = LayoutInflater.from(binding.root.context).inflate(
            R.layout.item_intake_menu_diet_elaboration,
            null,
            false
        ).also {
            // A missing description view throws with the resource name, so a layout mismatch fails
            // loudly instead of silently leaving the text blank.
            val description = it.findViewById<TextView>(R.id.tv_diet_elaboration_description)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.tv_diet_elaboration_description)
                    )
                )
            // The label is looked up only to require that it exists; its value is not used
            // afterwards.
            it.findViewById<TextView>(R.id.tv_diet_elaboration_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.tv_diet_elaboration_label)
                    )
                )
            description.text = intake.making
        }
        layout.addView(recipeSteps)

        // The change card is offered only for intakes that are not yet validated and only when the
        // list is editable. Validated or read-only intakes end with the elaboration view.
        if (!intake.isValidated && editable) {
            addSeparator(inflater, layout)
            val changeDiet = DietChangeBindingBase.inflate(
                LayoutInflater.from(binding.root.context),
                null,
                false
            ).apply {
                setCardBackgroundColor(primaryColor)
                setTextColor(accentColor)
                // layoutPosition is read when the card is tapped, not when it is bound, so it
                // reflects the row's position at the time of the click.
                cardView.setOnClickListener { listener.onIntakeSelected(layoutPosition) }
                iconView.imageTintList = ColorStateList.valueOf(accentColor)
            }

            layout.addView(changeDiet.root)
        }

    }
}
