/*
 * Weight row holder that binds the component to its ConstraintBinding, then resets the component.
 */
package app.poll

import app.ui.binding4.ConstraintBinding
import diary.DiaryComponent

class WeightViewHolder(val binding: ConstraintBinding) : DiaryViewHolder(binding.root) {
    override fun bind(component: DiaryComponent<Any>) {
        component.bind(binding)
        component.reset()
    }
}
