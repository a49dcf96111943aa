/*
 * Writes the dial code picked from the country list into the prefix field, then re-evaluates the
 * submit button.
 */
package app.register.navigation

class CountryCodeSelectedListener(private val fragment: RegisterFragment) :
    (String) -> Unit {

    override fun invoke(codeSelected: String) {
        fragment.binding.countryCodeField.setText(codeSelected)
        fragment.updateSubmitButton()
    }
}
