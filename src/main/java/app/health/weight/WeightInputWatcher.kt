/*
 * Forwards every text change to ManualRegisterWeightFragment.updateSubmitButton from
 * onTextChanged. The before and after callbacks do nothing, so the button state is refreshed once
 * per edit.
 */
package app.health.weight

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment

class WeightInputWatcher(val fragment: ManualRegisterWeightFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.updateSubmitButton()
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
