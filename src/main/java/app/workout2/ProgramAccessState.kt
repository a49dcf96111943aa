/*
 * Three named access states for a program, including a request-error state.
 */
package app.workout2

enum class ProgramAccessState {
    ERROR_REQUEST,
    FREE,
    PREVIOUS_TRAINING,
}
