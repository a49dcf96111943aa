/*
 * Diary list holder over an AssistantBinding layout; bind attaches the component to the binding
 * first and then resets it.
 */
package app.poll

import app.ui.binding4.AssistantBinding
import diary.DiaryComponent

class SecondLinearBindingHolder(val binding: AssistantBinding) : DiaryViewHolder(binding.root) {
  override fun bind(component: DiaryComponent) {
    component.bind(binding)
    component.reset()
  }
}
