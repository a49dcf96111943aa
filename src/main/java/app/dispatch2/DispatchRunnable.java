/*
 * A single Runnable that carries one of several unrelated deferred actions, chosen by an integer
 * type and applied to an untyped receiver and argument that each case casts to what it needs. The
 * cases finish a scheduled job without rescheduling, deliver a player message, forward audio,
 * video and DRM events to listeners, complete a one-time provider, show a video-call card in a
 * chat screen, and, for any other type, scroll a diary list to a requested component. A wrong
 * pairing of type and objects fails with a ClassCastException when run.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.args.MyChatHideVideoCallJoinRoomLambda;
import app.args.MyChatJoinRoomLambda;

import chat.databinding.MainChatBindingBase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.proyecto.sportclub.custom.R;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.MyChatFragment;
import com.zalnerix.common.entities.uimodel.chat.RoomActive;
import com.zalnerix.diary.ui.MainDiaryFragment;

import components.OptionalProvider;

import app.config.HomeMenuItem;

import decoder.DecoderCounters;

import diary.DiaryComponent;

import app.ui.binding4.TrainingSessionBinding;

import app.diary.components.DietTodayComponent;
import app.diary.components.LastWeightComponent;
import app.diary.components.LegacyDiaryComponent;
import app.diary.components.TrainingPlanComponent;

import inject.Deferred;
import inject.Provider;

import java.util.ArrayList;
import java.util.Iterator;

import maps.MapBuilders;

import playerutil.PlayerLog;

import ad.StringResources;

import tuples.Pair;

import video.VideoRendererEventListener;

import app.diary.legacy.MainViewModel;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); values 0 to 8 each have their own branch and every other value
     * falls through to the diary scroll.
     */
    public final int type;
    /**
     * Interpreted by each case as a different object; case 1 ignores it.
     */
    public final Object receiver;
    public final Object argument;

    public DispatchRunnable(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Completes an OptionalProvider with the given Provider. The delegate check runs before the
     * lock, so a second call throws. The handler is read, cleared and the delegate set together
     * under the provider's monitor, and then called after the lock is released, so the callback
     * never runs while that monitor is held.
     */
    private final void provide() {
        OptionalProvider optionalProvider = (OptionalProvider) this.receiver;
        Provider provider = (Provider) this.argument;
        if (optionalProvider.delegate != OptionalProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Deferred.DeferredHandler handler;
        synchronized (optionalProvider) {
            handler = optionalProvider.handler;
            optionalProvider.handler = null;
            optionalProvider.delegate = provider;
        }
        handler.handle(provider);
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    JobService service = (JobInfoSchedulerService) this.receiver;
                    JobParameters params = (JobParameters) this.argument;
                    // Passing false tells the job scheduler not to reschedule this job.
                    service.jobFinished(params, false);
                    return;
                }
            case 1:
                {
                    PlayerMessage message = (PlayerMessage) this.argument;
                    try {
                        // run() cannot throw a checked exception, so a playback failure is logged
                        // and rethrown wrapped in a RuntimeException.
                        ExoPlayerImplInternal.deliverMessage(message);
                        return;
                    } catch (ExoPlaybackException e) {
                        PlayerLog.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        throw new RuntimeException(e);
                    }
                }
            case 2:
                {
                    AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.receiver;
                    String decoderName = (String) this.argument;
                    dispatcher.listener.onAudioDecoderReleased(decoderName);
                    return;
                }
            case 3:
                {
                    AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.receiver;
                    Exception error = (Exception) this.argument;
                    dispatcher.listener.onAudioError(error);
                    return;
                }
            case 4:
                {
                    DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) this.receiver;
                    ((DrmSessionEventListener) this.argument).onDrmEvent(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                    return;
                }
            case 5:
                {
                    VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher) this.receiver;
                    DecoderCounters counters = (DecoderCounters) this.argument;
                    // empty lock makes the latest counter values visible on this thread
                    synchronized (counters) {}
                    VideoRendererEventListener listener = dispatcher.listener;
                    listener.onVideoDisabled(counters);
                    return;
                }
            case 6:
                {
                    VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher) this.receiver;
                    Exception error = (Exception) this.argument;
                    dispatcher.listener.onVideoError(error);
                    return;
                }
            case 7:
                provide();
                return;
            case 8:
                {
                    MyChatFragment fragment = (MyChatFragment) this.receiver;
                    RoomActive roomActive = (RoomActive) this.argument;
                    MainChatBindingBase binding = fragment.binding;
                    // Builds the card config from the room's name, photo and id, with one callback
                    // to join the room and one to hide the call card.
                    VideoCallComponent.ConfigComponent config = new VideoCallComponent.ConfigComponent(roomActive.getCompleteName(), roomActive.getUrlPhoto(),
                            roomActive.getIdRoom(), new MyChatJoinRoomLambda(fragment, roomActive), new MyChatHideVideoCallJoinRoomLambda(fragment, roomActive));
                    binding.videoCallComponent.setConfigComponent(config);
                    View view = fragment.binding.cardVideocallComponent;
                    // 8 is View.GONE and 0 is View.VISIBLE: the slide-in animation plays only when
                    // the card is hidden, so a card that is already shown just gets its new
                    // config.
                    if (view.getVisibility() == 8) {
                        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_top_up));
                        view.setVisibility(0);
                    }
                    return;
                }
            default:
                {
                    MainDiaryFragment fragment = (MainDiaryFragment) this.receiver;
                    HomeMenuItem menuItem = (HomeMenuItem) this.argument;
                    MainViewModel viewModel = fragment.getViewModel();
                    ArrayList<DiaryComponent> controllers = viewModel.controllers;
                    // find the position of the first controller that shows the requested item
                    Iterator<DiaryComponent> iterator = controllers.iterator();
                    int position = 0;
                    // The loop leaves position at the index of the first match, or sets it to -1
                    // once the list is exhausted; for example, if the second controller matches,
                    // position ends at 1.
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        DiaryComponent controller = iterator.next();
                        boolean matches;
                        // Only ordinals 14 to 17 map to a component class; any other menu item
                        // never matches, so the search ends at -1.
                        switch (menuItem.ordinal()) {
                            case 14:
                                matches = controller instanceof TrainingPlanComponent;
                                break;
                            case 15:
                                matches = controller instanceof LegacyDiaryComponent;
                                break;
                            case 16:
                                matches = controller instanceof LastWeightComponent;
                                break;
                            case 17:
                                matches = controller instanceof DietTodayComponent;
                                break;
                            default:
                                matches = false;
                                break;
                        }
                        if (matches) {
                            break;
                        }
                        position++;
                    }
                    try {
                        TrainingSessionBinding binding = fragment.binding;
                        ((RecyclerView) binding.recyclerView).scrollToPosition(position);
                        // The pending component is cleared only after a successful scroll, so it
                        // stays set when the scroll throws.
                        fragment.pendingComponent = null;
                    } catch (Exception e) {
                        Pair[] params = new Pair[3];
                        String name = menuItem.name();
                        params[0] = new Pair<>("type", name);
                        String positionText = String.valueOf(position);
                        params[1] = new Pair<>("position", positionText);
                        String center = fragment.getViewModel().center.getValue();
                        params[2] = new Pair<>("center", center);
                        // The failure is logged with the menu item name, the computed position and
                        // the view model's current center value.
                        StringResources.logException(e, MapBuilders.mapOf(params));
                    }
                    return;
                }
        }
    }
}
