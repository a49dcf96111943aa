/*
 * Forwards every click to actions.onClickLeftIcon and ignores the view.
 */
package app.ui

import android.view.View

class FirstActionClickListener(val actions: HeaderAssistantConfig) : View.OnClickListener {
    override fun onClick(v: View?) {
        actions.onClickLeftIcon()
    }
}
