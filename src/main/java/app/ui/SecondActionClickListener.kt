/*
 * Forwards every click to actions.onClickRightIcon and ignores the view.
 */
package app.ui

import android.view.View

class SecondActionClickListener(val actions: HeaderAssistantConfig): View.OnClickListener {
    override fun onClick(v: View?) {
        actions.onClickRightIcon()
    }
}
