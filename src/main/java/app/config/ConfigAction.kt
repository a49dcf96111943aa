/*
 * Enumerates three configuration choices: now, later, or never show again.
 */
package app.config

enum class ConfigAction {
    CONFIG_NOW, CONFIG_MORE_LATER, NOT_SHOW_MORE
}
