/*
 * Declares one Koin module, appModule, which wires the chat and video-call repositories and view
 * models into the dependency graph. Each definition builds its object by calling get() for every
 * constructor argument, so Koin resolves those types from the modules loaded alongside this one
 * when an instance is first requested. Repositories are split between singletons shared by all
 * consumers and factories built anew per request. View models are scoped to their Android owner
 * through Koin's viewModel DSL.
 */
package app.di12

import app.preferences.ChatPreferences
import app.repository.ConversationActiveRepository
import chat.repository.ChatAuthRepository
import chat.repository.ChatRepository
import chat.repository.ScheduledVideoCallRepository
import chat.repository.VideoCallRepository
import chat.viewmodel.ChatSettingsViewModel
import chat.viewmodel.ConversationViewModel
import chat.viewmodel.MyChatViewModel
import chat.viewmodel.ProfessionalForNewChatViewModel
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import chat.viewmodel.ScheduledVideoCallViewModel
import chat.viewmodel.TimerGetVideoCallViewModel
import chat.viewmodel.VideoCallGroupViewModel
import chat.viewmodel.VideoCallViewModel
import app.chat.viewmodel.LegacyTimerGetVideoCallViewModel
import app.chat.viewmodel.LegacyVideoCallIncomingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module registering the chat repositories and view models.

object AppModules {
    /**
     * Definitions are lazy: nothing is built until something asks for it, so the order of entries
     * below does not matter. A dependency with no definition only surfaces as a Koin resolution
     * error when the first object that needs it is created.
     */
    val appModule: Module = module {
        // single keeps one ChatAuthRepository for the life of the Koin container, so any state it
        // holds is shared by every view model that receives it.
        single<ChatAuthRepository> {
            ChatAuthRepository(
                context = get(),
                chatApi = get()
            )
        }

        single<ConversationActiveRepository> {
            ConversationActiveRepository(
                context = get(),
                chatApi = get(),
                loginRepository = get()
            )
        }

        single<ChatPreferences> {
            ChatPreferences(
                context = get()
            )
        }

        // factory creates a new ChatRepository on each get(), so MyChatViewModel and
        // ConversationViewModel each receive their own instance rather than a shared one.
        factory<ChatRepository> {
            ChatRepository(
                context = get(),
                chatApi = get(),
                loginRepository = get()
            )
        }

        // VideoCallRepository is also a factory, so each of the five view models below that take
        // it holds a separate instance.
        factory<VideoCallRepository> {
            VideoCallRepository(
                context = get(),
                videoCallApi = get()
            )
        }

        factory<ScheduledVideoCallRepository> {
            ScheduledVideoCallRepository(
                context = get(),
                scheduledVideoCallApi = get()
            )
        }

        // viewModel ties the instance to the requesting ViewModelStoreOwner, so it survives
        // configuration changes and is rebuilt only for a new owner.
        viewModel<MyChatViewModel> {
            MyChatViewModel(
                settingsRepository = get(),
                chatPreferences = get(),
                chatRepository = get(),
                conversationActiveRepository = get(),
                loginRepository = get(),
                centersRepository = get()
            )
        }

        // The conversation id arrives as a runtime parameter, destructured by position, and
        // callers must supply it, for example with parametersOf(id), or creation fails. Because
        // the owner keeps its first instance, a later request from the same owner with a different
        // id returns the existing view model.
        viewModel<ConversationViewModel> { (conversationId: String) ->
            ConversationViewModel(
                idConversation = conversationId,
                context = get(),
                chatAuthRepository = get(),
                chatRepository = get(),
                conversationRepository = get(),
                settingsRepository = get(),
                loginRepository = get(),
                chatPreferences = get()
            )
        }

        // The same positional-parameter rule applies here: the caller passes the List of
        // ProfessionalForNewChat, which becomes listProfessionals.
        viewModel<ProfessionalForNewChatViewModel> { (list: List<ProfessionalForNewChat>) ->
            ProfessionalForNewChatViewModel(
                listProfessionals = list,
                settingsRepository = get(),
                conversationActiveRepository = get()
            )
        }

        viewModel<LegacyTimerGetVideoCallViewModel> {
            LegacyTimerGetVideoCallViewModel(
                videoCallRepository = get()
            )
        }
        viewModel<TimerGetVideoCallViewModel> {
            TimerGetVideoCallViewModel(
                videoCallRepository = get()
            )
        }
        viewModel<LegacyVideoCallIncomingViewModel> {
            LegacyVideoCallIncomingViewModel(
                videoCallRepository = get()
            )
        }

        viewModel<VideoCallViewModel> {
            VideoCallViewModel(
                videoCallRepository = get()
            )
        }

        viewModel<ChatSettingsViewModel> {
            ChatSettingsViewModel(
                settingsRepository = get(),
                videoCallRepository = get()
            )
        }

        // The constructor parameter is named settings rather than settingsRepository, but get()
        // matches by type, not by parameter name.
        viewModel<ScheduledVideoCallViewModel> {
            ScheduledVideoCallViewModel(
                settings = get(),
                taskServiceRepository = get(),
                scheduledVideoCallRepository = get(),
                loginRepository = get(),
                centersRepository = get()
            )
        }

        viewModel<VideoCallGroupViewModel> {
            VideoCallGroupViewModel(
                context = get(),
                settingsRepository = get()
            )
        }


        // No file holds viewmodel.ConversationActiveViewModel, so its entry stays commented out.
        // viewModel<ConversationActiveViewModel> {
        //     ConversationActiveViewModel(
        //         settingsRepository = get(),
        //         conversationActiveRepository = get()
        //     )
        // }
    }
}
