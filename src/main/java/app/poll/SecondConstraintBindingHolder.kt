/*
 * Diary list holder over a HeaderDetailBinding layout; bind attaches the component to the binding
 * first and then resets it.
 */
package app.poll

import app.ui.binding4.HeaderDetailBinding
import diary.DiaryComponent

class SecondConstraintBindingHolder(
  val binding: HeaderDetailBinding
) : DiaryViewHolder(binding.root) {
  override fun bind(component: DiaryComponent) {
    component.bind(binding)
    component.reset()
  }
}
