/*
 * Drives the app's chat screens end to end under Robolectric: logging in to home, the chat tab's
 * inbox and professionals' search, the picker that starts a chat, and a conversation's messages,
 * files, connection and incoming calls. Each test reaches its screen through openChatTab and waits
 * with waitFor, which also lets Compose idle so rows added later get drawn. Effects are checked
 * both in the views and in the backend's store or Service's conversations. Changes to the store
 * are made inside synchronized(backend.store), so the app's requests never see a half-made change.
 * The companion's helpers walk the view tree for a shown TextView holding an exact text.
 */
package chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import androidx.core.graphics.ColorUtils
import app.dialogs.PermissionsDialogFragment
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.proyecto.sportclub.custom.R
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.ProfessionalForNewChatActivity
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import app.chat.viewmodel.LegacyTimerGetVideoCallViewModel
import app.videocall.ConnectionState
import com.zalnerix.chat.ui.fragments.ConversationFragment
import testsupport.fragments
import testsupport.textView
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import com.zalnerix.chat.ui.activities.VideoCallActivity
import org.robolectric.Shadows.shadowOf
import stubs.ChatStore
import com.twilio.conversations.Service
import android.widget.EditText
import android.content.Intent
import android.database.MatrixCursor
import android.content.ContentProvider
import android.content.ContentValues
import org.robolectric.Robolectric
import android.net.Uri
import android.provider.OpenableColumns
import java.io.ByteArrayInputStream
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StubBackend
import org.koin.core.context.GlobalContext
import app.repository.ConversationActiveRepository
import testsupport.AppDriver
import testsupport.AppRule

/**
 * The chat tab: Ana's conversations (stubs/seed.json "chat") and the professionals'
 * categories, with their searches; a new chat with a professional of a category; a conversation
 * over the conversations service's stand-in.
 */
@RunWith(AndroidJUnit4::class)
class ChatTest {

    /**
     * Empty rule: AppDriver starts the activities and the rule only reaches the Compose nodes of
     * whatever is on screen. With no order given it sorts before AppRule's order 1, so it runs
     * outside that rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1)
    val app = AppRule()

    /**
     * Set in setUp before every test. Tests read and change its store, always under the store's
     * lock.
     */
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = AppDriver.backend()
        // Reset before each test, so the message lists asserted below hold only what that test
        // sent; the first check after sending only blanks expects zero.
        Service.reset()
    }

    @Test
    fun aConversationShowsItsMessagesSendsATextAndReceivesTheAnswer() {
        val home = openChatTab()
        val row = waitFor { textView(home, "Marta Gil") }
        // The row is a view inside a Compose AndroidViewBinding, so it is tapped through its
        // Compose node rather than the TextView.
        tapRowOf(row)
        val conversation = AppDriver.startNext(home)
        assertEquals(ConversationActivity::class.java, conversation.javaClass)

        // The messages loaded
        waitFor { message(conversation, "Hola Marta, ¿puedo cambiar mi rutina?") }
        waitFor { message(conversation, "Claro, mañana lo vemos en sala.") }

        // An empty message is not sent
        val input = conversation.findViewById<EditText>(R.id.et_conversation_message)
        val send = conversation.findViewById<View>(R.id.btn_consersation_send_message)
        input.setText("   ")
        send.performClick()
        AppDriver.idle()
        // A text of only spaces counts as empty, so nothing reaches Service and its list stays at
        // zero.
        assertEquals(0, Service.conversation("CH501-801").messages.size)

        // A text is sent, comes back through the conversation's listener, and the bar is emptied
        input.setText("¿A las 18:00?")
        // Idles so the input's change reaches the send button before its visibility is checked.
        AppDriver.idle()
        assertEquals(View.VISIBLE, send.visibility)
        send.performClick()
        waitFor { message(conversation, "¿A las 18:00?") }
        assertEquals(listOf("¿A las 18:00?"), Service.conversation("CH501-801").messages.map { it.body })
        // The bar is disabled while a message goes out, so the send is finished only once it is
        // both empty and enabled again.
        waitFor { input.text.toString().takeIf { it.isEmpty() && input.isEnabled } }

        // Marta answers: it is shown, and read
        Service.conversation("CH501-801").add("staff-801", "Perfecto", emptyList())
        waitFor { message(conversation, "Perfecto") }
        // The sent text holds index 0 and the answer index 1, so reading up to the answer leaves
        // 1.
        assertEquals(1L, Service.conversation("CH501-801").lastReadMessageIndex)
        // Reading the answer also clears the new-message flag of the only active conversation.
        assertEquals(false, GlobalContext.get().get<ConversationActiveRepository>().conversations.single().hasNewMessage)
    }

    @Test
    fun aTextSentWhileTheChatConnectsGoesOnceOverOneConnection() {
        val home = openChatTab()
        val row = waitFor { textView(home, "Marta Gil") }
        // The backend holds its answers (the chat's token among them) until the text is sent
        val conversation = synchronized(backend.store) {
            tapRowOf(row)
            AppDriver.startNext(home).also {
                it.findViewById<EditText>(R.id.et_conversation_message).setText("¿Mañana?")
                AppDriver.idle()
                // Pressed while the store's lock is still held, so the send happens before the
                // chat's token can come back.
                it.findViewById<View>(R.id.btn_consersation_send_message).performClick()
            }
        }
        val input = conversation.findViewById<EditText>(R.id.et_conversation_message)
        waitFor { input.text.toString().takeIf { it.isEmpty() && input.isEnabled } }
        // Keeps idling with real sleeps for a further second, so a second send or a second
        // connection would have time to show before the checks.
        val settled = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < settled) AppDriver.idle().also { Thread.sleep(20) }
        assertEquals(listOf("¿Mañana?"), Service.conversation("CH501-801").messages.map { it.body })

        // One connection: Marta's answer is shown once
        waitFor { message(conversation, "Claro, mañana lo vemos en sala.") }
        Service.conversation("CH501-801").add("staff-801", "Sí", emptyList())
        waitFor { message(conversation, "Sí") }
        // Two listeners on the conversation would show the answer twice; counting shown rows
        // proves there is one.
        assertEquals(1, count(conversation.findViewById(R.id.rv_conversation), "Sí"))
    }

    @Test
    fun theChatTabListsConversationsAndCategoriesWithSearch() {
        val home = openChatTab()

        // Inbox: the conversation with her trainer, its last message
        waitFor { textView(home, "Marta Gil") }
        waitFor { textView(home, "Claro, mañana lo vemos en sala.") }

        // Professionals: the search keeps the categories whose name holds the text, whatever its case
        compose.onNodeWithText("Professionals").performClick()
        shows("Entrenamiento")
        // "nutri" keeps "Nutrición" although their first letters differ in case.
        compose.onNode(hasSetTextAction()).performTextInput("nutri")
        gone("Entrenamiento")
        shows("Nutrición")

        // A category without staff is not offered
        compose.onNode(hasSetTextAction()).performTextReplacement("fisio")
        gone("Nutrición")
        compose.onNodeWithText("Fisioterapia").assertDoesNotExist()
    }

    @Test
    fun aProfessionalOfACategoryStartsANewChatOrOpensTheOneThereIs() {
        val home = openChatTab()
        compose.onNodeWithText("Professionals").performClick()
        shows("Entrenamiento")
        compose.onNodeWithText("Entrenamiento").performClick()
        val professionals = AppDriver.startNext(home)
        assertEquals(ProfessionalForNewChatActivity::class.java, professionals.javaClass)
        waitFor { textView(professionals, "Pablo Sanz") }

        // No conversation with Pablo yet: one is opened with him, then shown
        chatWith(professionals, "Pablo Sanz")
        val conversation = AppDriver.startNext(professionals)
        assertEquals(ConversationActivity::class.java, conversation.javaClass)
        val opened = conversation.intent.getParcelableExtra<ConversationActive>("conversation")!!
        assertEquals("Pablo Sanz", opened.name)
        // The new conversation is added after the existing one, with the next id.
        assertEquals(listOf("CH501-801", "CH501-802"), backend.store.chat.of(501).map { it.id })
        assertTrue("The picker closes once the new conversation opens", professionals.isFinishing)

        // Marta's conversation is there already: it opens in place of the picker, and no other is made
        AppDriver.comeBackTo(home)
        compose.onNodeWithText("Entrenamiento").performClick()
        val again = AppDriver.startNext(home)
        waitFor { textView(again, "Marta Gil") }
        chatWith(again, "Marta Gil")
        val existing = AppDriver.startNext(again)
        assertTrue("The picker closes once the conversation opens", again.isFinishing)
        assertEquals("CH501-801", existing.intent.getParcelableExtra<ConversationActive>("conversation")!!.idConversation)
        // Still two: picking the trainer who already has a conversation makes no third.
        assertEquals(2, backend.store.chat.of(501).size)
    }

    @Test
    fun aChatTheBackendRefusesShowsTheTryAgainDialog() {
        val home = openChatTab()
        compose.onNodeWithText("Professionals").performClick()
        shows("Entrenamiento")
        compose.onNode(hasSetTextAction()).performTextInput("nutri")
        shows("Nutrición")
        compose.onNodeWithText("Nutrición").performClick()
        val professionals = AppDriver.startNext(home) as FragmentActivity
        waitFor { textView(professionals, "Lucía Vera") }

        // Lucía leaves the club meanwhile: the backend refuses the chat
        synchronized(backend.store) {
            val chat = backend.store.chat
            // Category is rebuilt with every field kept but an empty staff list for id 2, the
            // category just opened, so the backend now refuses the chat.
            chat.categories.replaceAll { if (it.id == 2) ChatStore.Category(it.id, it.name, it.type, it.color, it.imageUrl, emptyList()) else it }
        }
        chatWith(professionals, "Lucía Vera")

        val host = professionals.supportFragmentManager.findFragmentById(R.id.fragment_navHost)!!
        // The dialog belongs to the fragment shown inside the nav host, so it is looked up two
        // fragment managers down.
        waitFor { host.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.findFragmentByTag("TRY_AGAIN_DIALOG") }
        // A refused chat starts no activity and adds no conversation.
        assertNull(shadowOf(professionals).nextStartedActivity)
        assertEquals(listOf("CH501-801"), backend.store.chat.of(501).map { it.id })
    }

    @Test
    fun aConversationThatCannotConnectShowsTheTryAgainDialogAndRetryingConnects() {
        val home = openChatTab()
        val row = waitFor { textView(home, "Marta Gil") }
        // The chat service is down as she opens the conversation
        synchronized(backend.store) { backend.store.chat.available = false }
        tapRowOf(row)
        val conversation = AppDriver.startNext(home) as FragmentActivity
        val fragment = fragments(conversation.supportFragmentManager).filterIsInstance<ConversationFragment>().single()
        val dialog = waitFor { fragment.childFragmentManager.findFragmentByTag("TRY_AGAIN_DIALOG")?.view }
        // The failed first connection leaves the chat manager at DISCONNECT.
        assertEquals(ConnectionState.DISCONNECT, fragment.chatViewModel.twilioChatManager.connectionState.get())

        // It is back: trying again connects and the dialog goes
        synchronized(backend.store) { backend.store.chat.available = true }
        dialog.textView("Try again")!!.performClick()
        // Retrying after the store is available again moves the state to CONNECTED, and the dialog
        // is dismissed.
        waitFor { fragment.chatViewModel.twilioChatManager.connectionState.get().takeIf { it == ConnectionState.CONNECTED } }
        assertNull(fragment.childFragmentManager.findFragmentByTag("TRY_AGAIN_DIALOG"))
    }

    @Test
    fun aFilePickedIsSentAndItsMessageOpensIt() {
        val home = openChatTab()
        tapRowOf(waitFor { textView(home, "Marta Gil") })
        val conversation = AppDriver.startNext(home)
        waitFor { message(conversation, "Claro, mañana lo vemos en sala.") }
        // Connected first: a file picked before the connection is sent once it connects, before the send button
        val fragment = fragments((conversation as FragmentActivity).supportFragmentManager).filterIsInstance<ConversationFragment>().single()
        val chat = fragment.chatViewModel
        waitFor { chat.twilioChatManager.connectionState.get().takeIf { it == ConnectionState.CONNECTED } }

        // Storage refused: the dialog's Cancel stands out from its background and opens the app's settings
        conversation.findViewById<View>(R.id.btn_conversation_search_files).performClick()
        // The first tap on the files button asks for storage permission; the request is answered
        // by hand with a denial.
        val asked = waitFor { shadowOf(conversation).lastRequestedPermission }
        conversation.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val asking = waitFor { fragment.childFragmentManager.findFragmentByTag("FILES_CHAT_PERMISSION_DIALOG") as PermissionsDialogFragment? }
        // its colours are bound once it is on screen
        val dialog = waitFor { asking.view?.takeIf { !asking.binding.hasPendingBindings() } }
        val cancel = dialog.textView("Cancel")!!
        // Requires a contrast ratio of at least 3 between the Cancel text and the dialog's plain
        // background colour; the cast fails if the background is not a ColorDrawable.
        assertTrue(ColorUtils.calculateContrast(cancel.currentTextColor, (dialog.background as ColorDrawable).color) >= 3.0)
        cancel.performClick()
        // Cancelling opens the app's details in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, waitFor { shadowOf(conversation).nextStartedActivity }.action)

        // The member picks a document: its name waits in the bar until it is sent
        val file = Uri.parse("content://com.example.files/rutina.pdf")
        val resolver = shadowOf(conversation.contentResolver)
        // Registers Files under the document's authority, so querying the address gives its name
        // and size.
        Robolectric.setupContentProvider(Files::class.java, "com.example.files")
        // Supplies 2048 bytes for the document, matching the size the provider reports.
        resolver.registerInputStream(file, ByteArrayInputStream(ByteArray(2048)))
        // Granting the permission makes the next tap open the picker instead of asking.
        shadowOf(conversation.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        conversation.findViewById<View>(R.id.btn_conversation_search_files).performClick()
        val picker = waitFor { shadowOf(conversation).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Hands the picked document back to the activity as the picker's result.
        shadowOf(conversation).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        val input = conversation.findViewById<EditText>(R.id.et_conversation_message)
        // While a file waits to be sent, its name fills the bar and the bar is disabled.
        waitFor { input.text.toString().takeIf { it == "rutina.pdf" && !input.isEnabled } }

        // Sent: the message shows the file's name and its button opens the file's address
        conversation.findViewById<View>(R.id.btn_consersation_send_message).performClick()
        val row = waitFor { message(conversation, "rutina.pdf") }
        // beside the name, the file's icon at its own size
        assertTrue(row.compoundDrawables[0]!!.bounds.width() > 0)
        assertEquals("rutina.pdf", Service.conversation("CH501-801").messages.single().attachedMedia.single().filename)
        waitFor { input.text.toString().takeIf { it.isEmpty() && input.isEnabled } }
        ((row.parent as View).findViewById<View>(R.id.bt_output_visibility_file) ?: (row.parent as View).findViewById(R.id.bt_input_visibility_file)).performClick()
        val opened = waitFor { shadowOf(conversation).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        // The opened address ends with the file's name.
        assertEquals("rutina.pdf", opened.data!!.lastPathSegment)
    }

    @Test
    fun aCallThatRingsInAConversationIsDeclinedOrTaken() {
        val home = openChatTab()
        tapRowOf(waitFor { textView(home, "Marta Gil") })
        val conversation = AppDriver.startNext(home)
        waitFor { message(conversation, "Claro, mañana lo vemos en sala.") }
        val card = conversation.findViewById<View>(R.id.card_videocall_component)
        // No call rings yet, so the card is hidden.
        assertEquals(View.GONE, card.visibility)

        // Marta calls: the next poll shows her card; the member declines and the call stops ringing
        ring("room-1", card)
        assertEquals("Marta Gil", card.findViewById<TextView>(R.id.tv_videocall_name_user).text.toString())
        card.findViewById<View>(R.id.btn_videocall_skip).performClick()
        // Declining removes the call from the store's ringing list.
        waitFor { backend.store.chat.ringing.takeIf { it.isEmpty() } }
        assertEquals(View.GONE, card.visibility)
        assertNull(shadowOf(conversation).nextStartedActivity)

        // She calls again and hangs up before the member takes it: no access to the room, the card goes
        ring("room-2", card)
        // Cleared before accepting, as if the caller hung up; accepting then fails with the
        // generic error toast and starts nothing.
        synchronized(backend.store) { backend.store.chat.ringing.clear() }
        card.findViewById<View>(R.id.btn_videocall_accept).performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == conversation.getString(R.string.txt_generic_error_message) } }
        assertEquals(View.GONE, card.visibility)
        assertNull(shadowOf(conversation).nextStartedActivity)

        // Taken: the call's screen opens on the room with the member's access, and it stops ringing
        ring("room-3", card)
        card.findViewById<View>(R.id.btn_videocall_accept).performClick()
        val call = waitFor { shadowOf(conversation).nextStartedActivity }
        assertEquals(VideoCallActivity::class.java.name, call.component!!.className)
        assertEquals(true, call.getBooleanExtra("isOneToOne", false))
        assertEquals("room-3", call.getStringExtra("roomId"))
        // The room's token carries the room and the member's id.
        assertTrue(call.getStringExtra("roomToken")!!.startsWith("video:room-3:member-501:"))
        assertEquals(emptyList<Any>(), backend.store.chat.ringing)
        assertEquals(View.GONE, card.visibility)
    }

    /**
     * Marta's call rings for Ana in [room]; the conversation asks every 10 s, and its card comes half a second after
     * the answer. The clock goes on to the next ask and, while the card comes, never up to the one after: an ask still
     * under way when the member answers would bring the card back (its answer read before the call was answered).
     */
    private fun ring(room: String, card: View) {
        // The fragment is found from the card's activity, and its store gives the view model that
        // polls for calls.
        val fragment = fragments((card.context as FragmentActivity).supportFragmentManager).filterIsInstance<ConversationFragment>().single()
        val asks = fragment.viewModelStore.let { store -> store.keys().map { store[it] } }.filterIsInstance<LegacyTimerGetVideoCallViewModel>().single()
        // No ask under way as it starts ringing (one that finds it would bring the card at another time)
        waitFor { asks.viewModelScope.coroutineContext.job.children.none().takeIf { it } }
        synchronized(backend.store) { backend.store.chat.ringing += ChatStore.Ringing(room, 501, backend.store.chat.staff(801)!!) }
        // When the ask runs next: its message in the main looper's queue
        fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        // Walks the main looper's queued messages through their next links and takes the one whose
        // callback is the view model itself; its `when` is the uptime of the next ask.
        fun nextAsk() = generateSequence(field(MessageQueue::class.java, "mMessages").get(Looper.getMainLooper().queue) as Message?) {
            field(Message::class.java, "next").get(it) as Message?
        }.first { it.callback === asks }.`when`
        // Moves the clock up to that ask; maxOf keeps the step at zero if the ask is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(0L, nextAsk() - SystemClock.uptimeMillis())))
        waitFor {
            // Steps 100 ms only while more than 100 ms remain before the next ask. Example: ask at
            // 20 000 and clock at 19 850: 19 950 < 20 000, so it steps to 19 950; then 20 050 is
            // not below, so the clock stops and the wait goes on without passing the ask.
            if (SystemClock.uptimeMillis() + 100 < nextAsk()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            card.takeIf { it.isShown }
        }
    }

    /** A document provider: each document is named by its address and has 2 KB. */
    class Files : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the projection and selection: always one row whose name is the address's last
         * segment, for example "rutina.pdf", and whose size is 2048.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, 2048L)) }
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Writes are not supported: insert gives null, delete and update change no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Waits as AppDriver.waitFor does, letting Compose draw its frames meanwhile: the chat tab's rows are views
     * that Compose adds once the answers are in, and only a frame shows them.
     */
    private fun <T> waitFor(value: () -> T?): T = AppDriver.waitFor { compose.waitForIdle(); value() }

    /** Taps the Compose row (an AndroidViewBinding) that holds [view]. */
    private fun tapRowOf(view: View) {
        // The view's top-left corner in window coordinates, to match against the Compose nodes'
        // bounds.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val rows = compose.onAllNodes(hasClickAction())
        val index = rows.fetchSemanticsNodes().indexOfFirst { node ->
            val bounds = node.boundsInWindow
            // Takes the first clickable node whose bounds hold a point one pixel inside that
            // corner; the height limit leaves out large containers that hold the same point.
            at[0] + 1f in bounds.left..bounds.right && at[1] + 1f in bounds.top..bounds.bottom && bounds.height < 400
        }
        rows[index].performClick()
    }

    /** Taps the chat icon of the professional's row. */
    private fun chatWith(activity: Activity, name: String) {
        // The name's parent is the row, which also holds the chat icon.
        val row = textView(activity, name)!!.parent as View
        row.findViewById<View>(R.id.iv_professional_to_conversation_icon).performClick()
    }

    private fun openChatTab(): Activity {
        val home = AppDriver.logInToHome()
        compose.onNodeWithText("Chat").performClick()
        // The "Messages" text shows the chat tab is on screen.
        shows("Messages")
        return home
    }

    /**
     * runCatching turns a failed assertion into null, so waitFor tries again until the node is
     * gone.
     */
    private fun gone(text: String) =
        waitFor { runCatching { compose.onNodeWithText(text).assertDoesNotExist() }.getOrNull() }

    private fun shows(text: String) {
        // Waits for the node to exist, then for Compose to settle before the next action.
        waitFor { runCatching { compose.onNodeWithText(text).assertExists() }.getOrNull() }
        compose.waitForIdle()
    }

    companion object {
        /** The shown TextView (of a row drawn by a view binding) that holds [text]. */
        fun textView(activity: Activity, text: String): TextView? = find(activity.window.decorView, text)

        /** The message shown in the conversation's list that holds [text]. */
        fun message(activity: Activity, text: String): TextView? = find(activity.findViewById(R.id.rv_conversation), text)

        /**
         * Counts every shown TextView below view whose text is exactly the given one, adding the
         * counts of all children.
         */
        private fun count(view: View, text: String): Int = when (view) {
            is TextView -> if (view.isShown && view.text.toString() == text) 1 else 0
            is ViewGroup -> (0 until view.childCount).sumOf { count(view.getChildAt(it), text) }
            else -> 0
        }

        /**
         * Depth-first: returns the first shown TextView whose text equals the given one exactly,
         * searching children in order; null when none matches.
         */
        private fun find(view: View, text: String): TextView? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }
    }
}
