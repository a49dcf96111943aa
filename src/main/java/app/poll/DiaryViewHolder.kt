/*
 * Base diary holder: bind only resets the component, and unbind does nothing until a subclass
 * overrides it.
 */
package app.poll

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import diary.DiaryComponent

open class DiaryViewHolder(view: View): RecyclerView.ViewHolder(view) {
    open fun bind(component: DiaryComponent<Any>) {
        component.reset()
    }

    open fun unbind() {
    }
}
