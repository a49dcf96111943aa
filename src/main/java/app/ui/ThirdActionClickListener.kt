/*
 * Forwards every click to actions.onClickWallet and ignores the view.
 */
package app.ui

import android.view.View

class ThirdActionClickListener(val actions: HeaderAssistantConfig) : View.OnClickListener {
    override fun onClick(v: View?) {
        actions.onClickWallet()
    }
}
