package app.norvedex

/**
 * One-off events carrying a single string, either a message or a data value; Workout and Program
 * say what the save screen (SaveWorkoutSessionActivity) keeps in my workouts.
 */
sealed interface ViewEvent {
    class MessageEvent(val value: String) : ViewEvent
    class DataEvent(val value: String) : ViewEvent
    class Workout(val id: String) : ViewEvent
    class Program(val id: String) : ViewEvent
}
