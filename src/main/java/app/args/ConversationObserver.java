/*
 * Feeds conversation LiveData into the conversation screen, with kind selecting the role: 0 for
 * pages of messages, any other value for the active contact shown in the toolbar. A message page
 * is merged into the fragment's existing adapter. On the first arrival it builds the adapter
 * instead, using the opponent id and image from the fragment's arguments plus time zone and
 * primary colour from the settings repository. A first-attach flag on the fragment makes the list
 * jump to its last item once. Every path reads the fragment's binding, which must be set before
 * any value is observed.
 */
package app.args;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.common.ConversationAdapter;
import app.ui.common.MessageOrderSorter;

import com.zalnerix.chat.ui.components.ToolbarConversationComponent;
import com.zalnerix.chat.ui.fragments.ConversationFragment;
import com.zalnerix.common.entities.uimodel.chat.Conversation;
import com.zalnerix.common.entities.uimodel.chat.ConversationActive;

import chat.databinding.ConversationBinding;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationObserver implements Observer {
    public final int kind;
    public final ConversationFragment fragment;

    public ConversationObserver(ConversationFragment conversationFragment, int kind) {
        this.kind = kind;
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(Object value) {
        Unit unit;
        int kind = this.kind;
        ConversationFragment conversationFragment = this.fragment;
        switch (kind) {
            case 0:
                Conversation conversation = (Conversation) value;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                ConversationBinding conversationBinding = conversationFragment.binding;
                if (conversationBinding != null) {
                    // The progress bar is hidden for every page value. A null page changes nothing
                    // else.
                    conversationBinding.progressBar.setVisibility(View.GONE);
                    if (conversation != null) {
                        ConversationAdapter conversationAdapter = conversationFragment.adapter;
                        if (conversationAdapter != null) {
                            // Each page overwrites the paging cursor and token, so the adapter
                            // holds those of the latest page.
                            conversationAdapter.nextPage = conversation.getNextPage();
                            conversationAdapter.token = conversation.getToken();
                            ArrayList messages = conversationAdapter.messages;
                            // Older messages are prepended, so the list is re-sorted.
                            messages.addAll(0, conversation.getMessages());
                            // Example: 20 loaded messages and a page of 10 give 30 after the
                            // insert at index 0. The sorter then orders them, and the adapter is
                            // told of 10 new rows starting at 0. A list of one needs no sort.
                            if (messages.size() > 1) {
                                CollectionsKt.sortWith(messages, new MessageOrderSorter<>());
                            }
                            conversationAdapter.notifyItemRangeInserted(0, conversation.getMessages().size());
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        // A null unit means no adapter existed. This page then becomes the new
                        // adapter's initial content instead of being merged.
                        if (unit == null) {
                            conversationFragment.adapter = new ConversationAdapter(conversation, conversationFragment, new Pair(conversationFragment.getArgs().getConversation().getIdOpponent(), conversationFragment.getArgs().getConversation().getUrlImage()), conversationFragment.getChatViewModel().settingsRepository.getTimeZoneData(), conversationFragment.getChatViewModel().settingsRepository.getCustomAppRepository().getPrimaryColorInt());
                            ConversationBinding conversationBinding2 = conversationFragment.binding;
                            if (conversationBinding2 != null) {
                                conversationBinding2.messagesList.setAdapter(conversationFragment.adapter);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // Scrolling to itemCount - 1 lands on the last item. Clearing the flag
                        // afterwards keeps later pages, which are inserted at the top, from
                        // pulling the view back down.
                        if (conversationFragment.firstAttach.get()) {
                            ConversationAdapter conversationAdapter2 = conversationFragment.adapter;
                            if (conversationAdapter2 != null) {
                                ConversationBinding conversationBinding3 = conversationFragment.binding;
                                if (conversationBinding3 != null) {
                                    conversationBinding3.messagesList.scrollToPosition(conversationAdapter2.getItemCount() - 1);
                                    conversationFragment.firstAttach.set(false);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Without an adapter there is nothing to scroll, and the flag stays
                            // set for a later page.
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Any non-zero kind expects a non-null ConversationActive. Its image, online state
                // and name are pushed to the toolbar.
                ConversationActive conversationActive = (ConversationActive) value;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                ConversationBinding conversationBinding4 = conversationFragment.binding;
                if (conversationBinding4 != null) {
                    ToolbarConversationComponent toolbarConversationComponent = conversationBinding4.toolbarComponent;
                    toolbarConversationComponent.setUrlPhoto(conversationActive.getUrlImage());
                    toolbarConversationComponent.setIsOnlineStatus(conversationActive.isOnline());
                    toolbarConversationComponent.setNameConversation(conversationActive.getName());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
