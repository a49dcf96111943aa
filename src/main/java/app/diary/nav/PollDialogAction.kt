/*
 * The four actions a poll dialog reports to CustomPollActionListener. CustomPollDialogFragment
 * branches on each one.
 */
package app.diary.nav

enum class PollDialogAction {
    CLOSE, SEND_POLL, DISABLE_POLLS, SKIP_POLLS
}
