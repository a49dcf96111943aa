/*
 * of maps a caller's number to its use. It returns null for any number without a constant, such as
 * 0 or 5.
 */
package com.zalnerix.commonfunctions.ui

/**
 * What an image opened in EditImageActivity is for, by the EditImageObject action number that callers pass: 1 the
 * profile photo, 4 a workout's or exercise's image.
 */
enum class FetchType(val id: Int) {
    PROFILE_PHOTO(1),
    IMPORT_CUSTOM_MEAL(2),
    COVER_PAGE_PHOTO(3),
    NUTRITION_EXERCISE_IMAGE(4);

    companion object {
        fun of(id: Int): FetchType? = values().firstOrNull { it.id == id }
    }
}
