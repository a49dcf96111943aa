/*
 * Builds the JSON array of intake validation flags that is sent to the backend.
 */
package com.zalnerix.common.entities.api.diet

/**
 * The intakes to mark as eaten or not, sent as one JSON array.
 */
class ValidateIntake : ArrayList<ValidateIntakeItem>()

data class ValidateIntakeItem(
    val idIntake: Int,
    val isValidated: Boolean
)
