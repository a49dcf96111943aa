package app.language

/**
 * Gets the display name of the language row the user tapped.
 */
interface LanguageListener {
    fun onLanguageSelected(language: String)
}
