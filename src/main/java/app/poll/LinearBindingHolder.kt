/*
 * Diary list holder over a DetailBinding layout; bind attaches the component to the binding first
 * and then resets it.
 */
package app.poll

import app.ui.binding4.DetailBinding
import diary.DiaryComponent

class LinearBindingHolder(val binding: DetailBinding) : DiaryViewHolder(binding.root) {
  override fun bind(component: DiaryComponent) {
    component.bind(this.binding)
    component.reset()
  }
}
