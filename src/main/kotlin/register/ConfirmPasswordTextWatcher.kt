/*
 * Re-runs the fragment's password check once each edit of the confirmation field is complete. The
 * earlier two callbacks do nothing, so the check always sees the finished text.
 */
package register

import android.text.Editable
import android.text.TextWatcher
import com.zalnerix.login.fragment.CreateNewPasswordFragment

/**
 * Watches the repeated password: the form is re-checked on every change.
 */
class ConfirmPasswordTextWatcher(
    private val fragment: CreateNewPasswordFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = fragment.checkPasswords()
}
