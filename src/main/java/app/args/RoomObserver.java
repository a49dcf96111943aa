/*
 * Reacts to two LiveData streams of the conversation screen, chosen by kind: 0 receives chat
 * events, any other value receives the active video room. A chat event either resets the message
 * bar or unregisters the fragment's new-message receiver. When a different room arrives, the
 * video-call card is hidden with a slide animation if it is showing, and a room task is then
 * posted to the main thread after half a second. A null room only hides the card. Every path that
 * touches views needs the fragment's binding to be set.
 */
package app.args;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import com.proyecto.sportclub.custom.R;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.ConversationFragment;
import com.zalnerix.common.entities.uimodel.chat.RoomActive;

import app.tasks.RoomActiveRunnable;

import chat.databinding.ConversationBinding;

import chat.viewmodel.ConversationViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RoomObserver implements Observer {
    public final int kind;
    public final ConversationFragment fragment;

    public RoomObserver(ConversationFragment conversationFragment, int kind) {
        this.kind = kind;
        this.fragment = conversationFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        ConversationFragment conversationFragment = this.fragment;
        boolean visible = false;
        switch (kind) {
            case 0:
                ConversationViewModel.ChatEvent chatEvent = (ConversationViewModel.ChatEvent) value;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                // A null event maps to -1, which falls through to no action; the events map in
                // their declared order.
                int eventIndex = chatEvent == null ? -1 : chatEvent.ordinal() + 1; // 1 CHAT_CONNECTED, 2 MESSAGE_SENT
                // Positions other than 1 and 2, and the null case, return with no effect.
                if (eventIndex != 1) {
                    if (eventIndex == 2) {
                        ConversationBinding conversationBinding4 = conversationFragment.binding;
                        if (conversationBinding4 != null) {
                            // Event 2 clears the message bar, the same reset that the input
                            // observer applies after an input error.
                            conversationBinding4.bottomBarComponent.resetInput();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
                // Event 1 unregisters newMessageReceiver. unregisterReceiver throws
                // IllegalArgumentException when the receiver is not registered, and catching every
                // exception lets a repeated event pass quietly. A fragment with no context is
                // skipped.
                try {
                    Context context = conversationFragment.getContext();
                    if (context != null) {
                        context.unregisterReceiver(conversationFragment.newMessageReceiver);
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                RoomActive roomActive = (RoomActive) value;
                Intrinsics.checkNotNullParameter(conversationFragment, "this$0");
                // A null room leads to the else branch, which only hides the card.
                if (roomActive != null) {
                    ConversationBinding conversationBinding = conversationFragment.binding;
                    if (conversationBinding != null) {
                        // The room id must not be null, because the parameter check below fails
                        // with an exception otherwise.
                        String idRoom = roomActive.getIdRoom();
                        VideoCallComponent videoCallComponent = conversationBinding.videoCallComponent;
                        videoCallComponent.getClass();
                        Intrinsics.checkNotNullParameter(idRoom, "id");
                        // A different room hides the card currently shown.
                        if (!Intrinsics.areEqual(videoCallComponent.getRoomId(), idRoom)) {
                            ConversationBinding conversationBinding2 = conversationFragment.binding;
                            if (conversationBinding2 != null) {
                                View videoCallCard = conversationBinding2.cardVideocallComponent;
                                Intrinsics.checkNotNullExpressionValue(videoCallCard, "binding.cardVideocallComponent");
                                // The slide-down animation runs only when the card is actually
                                // showing, then the card is set to GONE.
                                if (videoCallCard.getVisibility() == View.VISIBLE) {
                                    visible = true;
                                }
                                if (visible) {
                                    videoCallCard.startAnimation(AnimationUtils.loadAnimation(videoCallCard.getContext(), R.anim.anim_top_down));
                                    videoCallCard.setVisibility(View.GONE);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        try {
                            // This runs whether or not the card was hidden, so the same room id
                            // only reposts the runnable. It is posted to the main looper with a
                            // 500 ms delay, and a failure to post is ignored.
                            new Handler(Looper.getMainLooper()).postDelayed(new RoomActiveRunnable(7, conversationFragment, roomActive), 500);
                            return;
                        } catch (Exception unused) {
                            Unit unit = Unit.INSTANCE;
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ConversationBinding conversationBinding3 = conversationFragment.binding;
                    if (conversationBinding3 != null) {
                        // This uses the same visibility test and slide-down as the branch above. A
                        // card that is already hidden is left as it is.
                        View videoCallCard = conversationBinding3.cardVideocallComponent;
                        Intrinsics.checkNotNullExpressionValue(videoCallCard, "binding.cardVideocallComponent");
                        if (videoCallCard.getVisibility() == View.VISIBLE) {
                            visible = true;
                        }
                        if (visible) {
                            videoCallCard.startAnimation(AnimationUtils.loadAnimation(videoCallCard.getContext(), R.anim.anim_top_down));
                            videoCallCard.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
