/*
 * Diary list holder over a RecyclerBinding layout; bind attaches the component to the binding
 * first and resets it afterwards.
 */
package app.poll

import app.ui.binding4.RecyclerBinding
import diary.DiaryComponent

class ConstraintBindingHolder(
  val binding: RecyclerBinding
) : DiaryViewHolder(binding.root) {
  override fun bind(component: DiaryComponent) {
    component.bind(binding)
    component.reset()
  }
}
