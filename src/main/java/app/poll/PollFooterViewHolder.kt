/*
 * A footer row holder that binds its card layout into a diary component and then resets that
 * component.
 */
package app.poll

import app.ui.binding4.ItemCardBinding
import diary.DiaryComponent

class PollFooterViewHolder(
    private val binding: ItemCardBinding
) : DiaryViewHolder(binding.root) {

    override fun bind(component: DiaryComponent<ItemCardBinding>) {
        component.bind(binding)
        component.reset()
    }
}
