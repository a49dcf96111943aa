/*
 * Diet row holder that binds the component to its ItemTextBinding, then resets the component.
 */
package app.poll

import app.ui.binding4.ItemTextBinding
import diary.DiaryComponent

class DietViewHolder(val binding: ItemTextBinding) : DiaryViewHolder(binding.root) {
    override fun bind(component: DiaryComponent<Any>) {
        component.bind(binding)
        component.reset()
    }
}
