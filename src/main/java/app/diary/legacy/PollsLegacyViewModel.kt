/*
 * Keeps a queue of active polls from PollsRepository and lets the user skip or answer them one at
 * a time. Each request launches a coroutine from k2_2.O(this), runs the repository call inside
 * withContext(p0_2.c), then branches on Success or Failure. A successful skip or answer drops that
 * poll from pollsList and presents the next first entry, so requestSearchPollActive has to fill
 * the list before skipping or answering does anything useful.
 */
package app.diary.legacy

import androidx.compose.ui.platform.k2_2
import androidx.lifecycle.ViewModel
import apiresult.Result
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import app.config.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.p0_2
import kotlinx.coroutines.withContext
import app.polls.PollsRepository
import app.repository.SettingsRepository

class PollsLegacyViewModel(
    private val settingsRepository: SettingsRepository,
    private val pollsRepository: PollsRepository,
) : ViewModel() {

    private var selectedPollId = "0"
    private var answerParams: ParamsAnswerPoll? = null

    val currentPoll = SingleLiveEvent<PollDataItem?>()
    /**
     * The first entry is the one given to currentPoll after each load or removal.
     */
    private val pollsList = arrayListOf<PollDataItem>()
    val pollAnswered = SingleLiveEvent<Boolean>()
    val pollSkipped = SingleLiveEvent<Boolean>()
    val wantPollsUpdated = SingleLiveEvent<Boolean>()
    val noPollsLeft = SingleLiveEvent<Boolean>()

    fun requestSkipPoll(idPoll: String) {
        selectedPollId = idPoll
        k2_2.O(this).launch {
            // Failure is reported through pollSkipped with false, but Success is reported only
            // indirectly, through currentPoll or noPollsLeft from removePoll.
            when (val result = withContext(p0_2.c) {
                pollsRepository.skipPoll(idPoll = idPoll)
            }) {
                is Result.Success -> removePoll(idPoll = idPoll)
                is Result.Failure -> pollSkipped.k(false)
            }
        }
    }

    // Drops the given poll and shows the next one, or signals that none are left.
    private fun removePoll(idPoll: String) {
        // Removing inside the for loop works only because of the break right after it. Iterating
        // on would throw ConcurrentModificationException. An id not in the list leaves the list
        // unchanged, so the same first poll is presented again.
        for (item in pollsList) {
            if (item.idPoll == idPoll) {
                pollsList.remove(item)
                break
            }
        }
        // With two polls queued, removing one shows the remaining poll. With one queued, the list
        // becomes empty and noPollsLeft gets true.
        if (pollsList.size > 0) {
            currentPoll.k(pollsList[0])
        } else {
            noPollsLeft.k(true)
        }
    }

    fun requestAnswerPoll(params: ParamsAnswerPoll) {
        answerParams = params
        k2_2.O(this).launch {
            // Same flow as skipping, but Failure is reported through pollAnswered with false.
            when (val result = withContext(p0_2.c) {
                pollsRepository.answerPoll(params = params)
            }) {
                is Result.Success -> removePoll(idPoll = params.idPoll)
                is Result.Failure -> pollAnswered.k(false)
            }
        }
    }

    fun requestChangeWantPolls(wantPolls: Boolean) {
        k2_2.O(this).launch {
            when (val result = withContext(p0_2.c) {
                pollsRepository.changeWantPolls(wantsPolls = wantPolls)
            }) {
                is Result.Success -> {
                    // The preference under keyWantPolls is written only after Success, so a failed
                    // call leaves the stored value untouched. apply() commits it asynchronously.
                    val preferences = pollsRepository.preferences
                    preferences.sharedPreferences.edit()
                        .putBoolean(preferences.keyWantPolls, wantPolls)
                        .apply()
                    wantPollsUpdated.k(true)
                }
                is Result.Failure -> {
                    wantPollsUpdated.k(false)
                }
            }
        }
    }

    fun requestSearchPollActive() {
        k2_2.O(this).launch {
            when (val result = withContext(p0_2.c) {
                pollsRepository.searchPollActive()
            }) {
                is Result.Success -> {
                    // New results are appended after any polls already queued, so index 0 stays
                    // the earliest loaded poll.
                    if (result.data.size > 0) {
                        pollsList.addAll(result.data)
                        currentPoll.k(pollsList[0])
                    } else {
                        // An empty result and a Failure both give currentPoll null, so observers
                        // cannot tell the two cases apart.
                        currentPoll.k(null)
                    }
                }
                is Result.Failure -> {
                    currentPoll.k(null)
                }
            }
        }
    }

}
