/*
 * Removes trailing whitespace before forwarding text, so "42 " arrives as "42".
 */
package app.torviren

class TrimmedTextCallback(private val onValueChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        onValueChange(value.trimEnd())
    }
}
