/*
 * Holds a switch-row binding, the listener the adapter notifies on toggle changes, and the
 * selection object that toggles add sports or activities to.
 */
package app.sessions.ui

import androidx.recyclerview.widget.RecyclerView
import app.training.listener.TrainingActionListener
import app.ui.binding2.ExerciseSwitchBindingBase
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace

internal class SportOrActivityViewHolder(
    internal val binding: ExerciseSwitchBindingBase,
    internal val delegate: TrainingActionListener,
    val elementsSelected: ElementsSelectedToAddOrReplace
) : RecyclerView.ViewHolder(binding.root) {}
