/*
 * Three fixed diet choices, GENERATE_DIET, DIET and NOTHING, as enum constants.
 */
package app.diary.legacy

enum class DietChoice {
    GENERATE_DIET, DIET, NOTHING
}
