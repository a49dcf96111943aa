/*
 * Enumerates three training modes, including NOTHING as its own constant.
 */
package app.diary.legacy

enum class TrainingMode {
    SELF_TRAINING,
    ROUTINE,
    NOTHING
}
