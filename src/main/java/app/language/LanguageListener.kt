package app.language

/**
 * Gets the code of the language row the user tapped.
 */
interface LanguageListener {
    fun onLanguageSelected(language: String)
}
