/*
 * Diary list holder around a ComposeView: the composition strategy is set once at creation, and
 * each bind resets the component before binding it to the view.
 */
package app.poll

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.u2_2
import diary.DiaryComponent

class ComposeViewHolder(val composeView: ComposeView) : DiaryViewHolder(composeView) {
  init {
    composeView.setViewCompositionStrategy(u2_2.a_2.a)
  }

  override fun unbind() {
    composeView.d()
  }

  override fun bind(component: DiaryComponent) {
    component.reset()
    component.bind(composeView)
  }
}
