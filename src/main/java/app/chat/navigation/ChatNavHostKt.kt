/*
 * Builds the chat navigation graph, which has one destination, the chat home screen, and turns
 * each ChatAction that ChatScreen emits into an explicit Intent for a separate activity. One view
 * model is shared: it is handed to ChatScreen, and its repositories supply the token, center id
 * and color for the web view. The navigation controller, view model and context default to the
 * composition's own, so callers may pass none of them.
 */
package app.chat.navigation

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import navigation.route.composable
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import chat.ui.ChatScreen
import chat.viewmodel.MyChatViewModel

import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.ProfessionalForNewChatActivity
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.settings.ui.SettingsActivity

import util.UrlBuilder

import org.koin.androidx.compose.koinViewModel

@Composable
internal fun ChatNavGraph(
    navController: NavHostController = rememberNavController(),
    viewModel: MyChatViewModel = koinViewModel<MyChatViewModel>(),
    context: Context = LocalContext.current
) {
    NavHost(
        navController = navController,
        startDestination = ChatNavTabs.chatHomeTab.pattern
    ) {
        composable(ChatNavTabs.chatHomeTab) {
            ChatScreen(
                viewModel = viewModel,
                onAction = { action ->
                    when (action) {
                        is ChatAction.ScanQrAction -> context.startActivity(Intent(context, QrActivity::class.java))
                        is ChatAction.SettingsAction -> context.startActivity(Intent(context, SettingsActivity::class.java))
                        is ChatAction.WebViewAction -> {
                            val mIntent = Intent(context, WebViewActivity::class.java)
                            val token =
                                viewModel.loginRepository.getToken()
                            // parseInt throws NumberFormatException if the stored center id is not
                            // a decimal integer, and nothing in this click handler catches it.
                            val centerId =
                                Integer.parseInt(viewModel.centersRepository.getCenterId())
                            // The URL is built from the center id, context and login token and
                            // reaches WebViewActivity as URL_CUSTOM, together with the app's
                            // primary color as CUSTOM_COLOR.
                            val trainingUrl =
                                UrlBuilder.getUrlBaseEasy(centerId, context, token)
                            mIntent.putExtra("URL_CUSTOM", trainingUrl)
                            mIntent.putExtra("CUSTOM_COLOR", viewModel.settingsRepository.customAppRepository.getPrimaryColorInt())
                            context.startActivity(mIntent)
                        }

                        is ChatAction.ProfessionalAction -> {
                            val mIntent =
                                Intent(
                                    context,
                                    ProfessionalForNewChatActivity::class.java
                                )
                            // putExtra only accepts the category if ProfessionalCategory is
                            // Parcelable or Serializable.
                            mIntent.putExtra("category", action.category)
                            context.startActivity(mIntent)
                        }

                        is ChatAction.ConversationAction -> {
                            val mIntent = Intent(context, ConversationActivity::class.java)
                            // The conversation goes into the bundle under conversation, and
                            // staffcategory is put explicitly with a null value, so that key is
                            // present but empty.
                            mIntent.putExtras(
                                bundleOf(
                                    Pair("conversation", action.conversation),
                                    Pair("staffcategory", null)
                                )
                            )
                            context.startActivity(mIntent)
                        }

                        is ChatAction.VideoCallAction -> {
                            // Video calls started from this screen are always opened as
                            // one-to-one, with the room id and token taken from the action.
                            val mIntent = Intent(context, VideoCallActivity::class.java)
                            mIntent.putExtra("isOneToOne", true)
                            mIntent.putExtra("roomId", action.roomId)
                            mIntent.putExtra("roomToken", action.token)
                            context.startActivity(mIntent)
                        }
                    }
                }
            )
        }
    }
}
