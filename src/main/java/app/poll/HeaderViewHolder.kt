/*
 * Header row holder that binds the component to its FrameHeaderBinding, then resets the component.
 */
package app.poll

import app.ui.binding4.FrameHeaderBinding
import diary.DiaryComponent

class HeaderViewHolder(val binding: FrameHeaderBinding) : DiaryViewHolder(binding.root) {
    override fun bind(component: DiaryComponent<Any>) {
        component.bind(binding)
        component.reset()
    }
}
