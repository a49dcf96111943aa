/*
 * Binds diet intakes to expandable RecyclerView rows. onCreateViewHolder inflates each row's
 * binding and tints it with the primary colour. onBindViewHolder then fills the row's title, kcal,
 * name, note icon and validation state from intakeList. Rows whose idIntake appears in
 * idIntakesSelected are shown expanded: the holder builds the detail views and the arrow is
 * rotated. Listener objects are attached to the note icon, the switch and the row so that taps
 * reach the fragment through DietIntakeListener. Because holders are recycled, every bind resets
 * the progress bar, the switch listener, the status icon and the expansion state.
 */
package diet.intake.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.diet.bindings.IntakeMenuItemBinding
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.diet.DietIntakeType
import com.zalnerix.common.entities.api.diet.Intake
import com.zalnerix.diet.ui.fragments.DietFragment
import kotlin.math.roundToInt

class DietIntakeAdapter(
    val intakeList: ArrayList<Intake>,
    private val editable: Boolean,
    listener: DietFragment,
    val idIntakesSelected: ArrayList<Int>,
    private val primaryColor: Int,
    private val accentColor: Int

) : RecyclerView.Adapter<DietIntakeViewHolder>() {
    /**
     * The fragment passed in is kept only through its DietIntakeListener interface, so the row
     * classes depend on nothing but that contract.
     */
    private val listener: DietIntakeListener = listener

    override fun getItemCount(): Int = intakeList.size

    override fun onBindViewHolder(holder: DietIntakeViewHolder, position: Int) {

        val intake = intakeList[position]
        val binding = holder.binding
        // The title comes from the intake type id, so two intakes with the same idIntake get the
        // same title text.
        val resString = DietIntakeType.getResStringWithIntakeType(
            binding.root.context,
            intake.idIntake
        )

        binding.apply {


            tvDietMenuComponentTitle.text = resString

            if (!intake.observation.isNullOrEmpty()) {
                tvDietMenuItemIntakeStatus.isEnabled = true
                tvDietMenuItemIntakeStatus.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space in the layout, so titles stay aligned whether
                // or not a note exists. An invisible view also receives no clicks, even though the
                // listener below is still attached.
                tvDietMenuItemIntakeStatus.visibility = View.INVISIBLE
            }
            tvDietMenuItemIntakeStatus.setOnClickListener(
                IntakeNoteClickListener(
                    intake,
                    listener,
                    holder,
                    resString.toString()
                )
            )



            // Calories are rounded to the nearest whole number before formatting, e.g. 412.6 kcal
            // is shown as 413.
            tvDietItemIntakeKcal.text = holder.itemView.context.getString(R.string.txt_count_kcal, intake.kcals.roundToInt())
            tvDietMenuItemIntakeName.text = intake.name



            // Reset loading progressBar
            pbDietMenuIntake.visibility = View.GONE

            // The old listener is cleared first so that the isChecked assignment below cannot fire
            // a listener left over from the row this recycled holder showed before.
            switchDietMenuItemIntake.onCheckedChangeListener = null
            // Validate intake switch
            switchDietMenuItemIntake.isChecked = intake.isValidated

            // The tick icon is set only for validated intakes. Otherwise the drawable is removed,
            // so a recycled row never keeps a previous row's tick.
            if (intake.isValidated) {

                ivDietMenuItemIntakeStatus.setImageResource(R.drawable.ic_check_circle)
                DrawableCompat.setTint(
                    ivDietMenuItemIntakeStatus.drawable,
                    ContextCompat.getColor(holder.itemView.context, R.color.status_green)
                )

            } else {
                ivDietMenuItemIntakeStatus.setImageDrawable(null)
            }
            if (editable) {
                switchDietMenuItemIntake.visibility = View.VISIBLE
                // The switch listener is given the adapter position, not intake.idIntake. It also
                // receives this row's progress bar, which it shows when the switch is toggled.
                switchDietMenuItemIntake.onCheckedChangeListener = ValidateSwitchListener(pbDietMenuIntake, listener, position)
            }

            // Selected Item
            if (idIntakesSelected.contains(intake.idIntake)) {

                // Expanded rows rebuild their macro and elaboration views on every bind, using the
                // holder's own layout.
                holder.bindIntakeDetails(lyItemIntakeContent, intake, editable, listener)

                ivDietItemIntakeArrow.startAnimation(
                    AnimationUtils.loadAnimation(
                        ivDietItemIntakeArrow.context,
                        R.anim.anim_rotate_right
                    ).apply {
                        // A zero duration puts the arrow straight into its rotated pose, so a row
                        // that is already expanded does not replay the rotation each time it is
                        // rebound.
                        duration = 0L
                    }
                )
                lyItemIntakeContent.visibility = View.VISIBLE
            } else {
                // clearAnimation drops any rotation left on a recycled arrow, returning it to the
                // collapsed pose.
                ivDietItemIntakeArrow.clearAnimation()
                lyItemIntakeContent.visibility = View.GONE
            }
            // The row click listener receives this adapter and the position, so it can work with
            // idIntakesSelected and the list.
            holder.itemView.setOnClickListener(IntakeItemClickListener(holder, this@DietIntakeAdapter, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DietIntakeViewHolder {

        val binding = IntakeMenuItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The primary colour is applied once at creation, because it is the same for every row and
        // does not change when rows are rebound.
        binding.setColorValue(primaryColor)
        return DietIntakeViewHolder(binding, primaryColor, accentColor)
    }


}
