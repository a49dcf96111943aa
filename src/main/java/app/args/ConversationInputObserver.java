/*
 * Connects the conversation screen's file picker and its input-state LiveData to the fragment and
 * its view model. A picked file Uri is handed, together with the activity's content resolver, to
 * the view model's previewFile. Separately, an observed pair of an input field value and an
 * optional attachment name takes one of two paths. It either ends in an error toast plus a reset
 * to text mode, or in a locked input that shows the attachment name.
 */
package app.args;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.fragments.ConversationFragment;

import chat.databinding.BottomBarBinding;
import chat.databinding.ConversationBinding;

import chat.viewmodel.ConversationViewModel;
import chat.viewmodel.FilePreviewCollector;

import app.config.ChatInputField;

import kotlinx.coroutines.BuildersKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationInputObserver implements Observer, ActivityResultCallback {
    public final ConversationFragment fragment;

    public ConversationInputObserver(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        ConversationFragment conversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        // A null result, as when the picker is closed without a choice, is ignored.
        if (uri != null) {
            ConversationViewModel chatViewModel = conversationFragment.getChatViewModel();
            // requireActivity throws when the fragment is not attached, so this path needs an
            // attached fragment.
            ContentResolver contentResolver = conversationFragment.requireActivity().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "requireActivity().contentResolver");
            chatViewModel.getClass();
            chatViewModel.previewFile(uri, contentResolver);
        }
    }

    @Override
    public final void onChanged(Object value) {
        Pair pair = (Pair) value;
        ConversationFragment conversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
        // Branching is on the enum position of the pair's first value. Positions 1 and 2 undo a
        // pending attachment, 0 shows one, and any other position does nothing.
        int ordinal = ((ChatInputField) pair.getFirst()).ordinal();
        if (ordinal == 1) {
            // The error text is formatted with the long value 5 as its argument. After the toast,
            // the message type goes back to TEXT_MESSAGE and pendingFile is cleared in the same
            // step, so the two stay consistent.
            Toast.makeText(conversationFragment.requireContext(), conversationFragment.getString(R.string.txt_size_file_error, 5L), Toast.LENGTH_SHORT).show();
            ConversationViewModel chatViewModel = conversationFragment.getChatViewModel();
            chatViewModel.messageType.set(ConversationViewModel.MessageType.TEXT_MESSAGE);
            chatViewModel.pendingFile = null;
            ConversationBinding conversationBinding = conversationFragment.binding;
            if (conversationBinding != null) {
                // Resetting the bar clears what was shown for the rejected file. An unset binding
                // raises Kotlin's uninitialized-property error.
                conversationBinding.bottomBarComponent.resetInput();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (ordinal == 2) {
            // This is the same reset as position 1, but the toast uses a fixed generic message
            // with no format argument.
            Toast.makeText(conversationFragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show();
            ConversationViewModel chatViewModel2 = conversationFragment.getChatViewModel();
            chatViewModel2.messageType.set(ConversationViewModel.MessageType.TEXT_MESSAGE);
            chatViewModel2.pendingFile = null;
            ConversationBinding conversationBinding2 = conversationFragment.binding;
            if (conversationBinding2 != null) {
                conversationBinding2.bottomBarComponent.resetInput();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (ordinal == 0) {
            ConversationBinding conversationBinding3 = conversationFragment.binding;
            if (conversationBinding3 != null) {
                String attachmentName = (String) pair.getSecond();
                // A null name becomes an empty string, so the input always receives a value.
                if (attachmentName == null) {
                    attachmentName = "";
                }
                BottomBarSendMessageComponent bottomBarSendMessageComponent = conversationBinding3.bottomBarComponent;
                bottomBarSendMessageComponent.getClass();
                // Shows the attachment name and locks the input until it is sent.
                BottomBarBinding bottomBarBinding = bottomBarSendMessageComponent.getBinding();
                bottomBarBinding.messageInput.setText(attachmentName);
                // The voice button is swapped for send while an attachment is pending.
                bottomBarBinding.voiceButton.setVisibility(View.GONE);
                bottomBarBinding.sendButton.setVisibility(View.VISIBLE);
                // The disabled field keeps the shown name from being edited until the bar is
                // reset.
                bottomBarBinding.messageInput.setEnabled(false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
