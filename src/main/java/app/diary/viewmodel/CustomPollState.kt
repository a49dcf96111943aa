/*
 * Immutable snapshot of all poll items, empty by default before initData.
 */
package app.diary.viewmodel

data class CustomPollState(
    val customPoll: List<CustomPollItem> = emptyList()
)
