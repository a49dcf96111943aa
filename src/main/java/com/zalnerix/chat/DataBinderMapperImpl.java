/*
 * Turns inflated views of the chat module into their binding classes. A static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP, mapping fifteen layout resource ids to local numbers 1 to 15.
 * getDataBinder looks the layout id up, then compares the view's tag with the layout's expected
 * tag string before it builds the matching binding. getLayoutId runs the other way, from tag to
 * resource id, and collectDependencies names ten mappers of other modules.
 */
package com.zalnerix.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

import chat.databinding.BottomBarSendMessageConversationBinding;
import chat.databinding.ItemProfessionalCategoryBinding;
import chat.databinding.LayoutVideoParticipantBinding;
import chat.databinding.ConversationBinding2;
import chat.databinding.VideoParticipantBinding;
import chat.databinding.MainChatBinding;
import chat.databinding.ToolbarConversationBinding;
import chat.databinding.NewChatProfessionalsBinding;
import chat.databinding.ScheduledVideocallBinding;
import chat.databinding.VideoCallBinding;
import chat.databinding.MultiVideoCallBinding;
import chat.databinding.ChatAssistantBinding;
import chat.databinding.ProfessionalConversationBinding;
import chat.databinding.InputMessageBindingImpl;
import chat.databinding.OutputMessageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown id, and only
   * values above 0 count as hits. A constant of 0 could never be dispatched, and two equal
   * constants would be duplicate case labels, which Java rejects.
   */
  private static final int LAYOUT_BOTTOMBARSENDMESSAGECONVERSATION = 1;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 2;

  private static final int LAYOUT_FRAGMENTMYCHAT = 3;

  private static final int LAYOUT_FRAGMENTPROFESSIONALFORNEWCHAT = 4;

  private static final int LAYOUT_FRAGMENTSCHEDULEDVIDEOCALL = 5;

  private static final int LAYOUT_FRAGMENTVIDEOCALL = 6;

  private static final int LAYOUT_FRAGMENTVIDEOCALLGROUP = 7;

  private static final int LAYOUT_HEADERMYCHAT = 8;

  private static final int LAYOUT_ITEMCHOOSEPROFESSIONALSFORNEWCHAT = 9;

  private static final int LAYOUT_ITEMINPUTMESSAGE = 10;

  private static final int LAYOUT_ITEMOUTPUTMESSAGE = 11;

  private static final int LAYOUT_ITEMPROFESSIONALCATEGORY = 12;

  private static final int LAYOUT_LAYOUTVIDEOPARTICIPANT = 13;

  private static final int LAYOUT_LAYOUTVIDEOVIEWPARTICIPANT = 14;

  private static final int LAYOUT_TOOLBARCONVERSATION = 15;

  /**
   * Keyed by R.layout resource ids and valued with the local numbers above; the initial capacity
   * 15 matches the fifteen puts in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Filled once when the class loads, before any getDataBinder call reads it. A layout left out
    // here is never bound by this mapper, even if getLayoutId still knows its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_bar_send_message_conversation, LAYOUT_BOTTOMBARSENDMESSAGECONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_chat, LAYOUT_FRAGMENTMYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_professional_for_new_chat, LAYOUT_FRAGMENTPROFESSIONALFORNEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduled_video_call, LAYOUT_FRAGMENTSCHEDULEDVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_call, LAYOUT_FRAGMENTVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_call_group, LAYOUT_FRAGMENTVIDEOCALLGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_my_chat, LAYOUT_HEADERMYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_professionals_for_new_chat, LAYOUT_ITEMCHOOSEPROFESSIONALSFORNEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_message, LAYOUT_ITEMINPUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_output_message, LAYOUT_ITEMOUTPUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_professional_category, LAYOUT_ITEMPROFESSIONALCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_participant, LAYOUT_LAYOUTVIDEOPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_view_participant, LAYOUT_LAYOUTVIDEOVIEWPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_conversation, LAYOUT_TOOLBARCONVERSATION);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // Example: R.layout.item_input_message gives 10. A layout id this module does not list gives
    // 0, which skips the block and ends at null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after a hit, so views of other layouts need no tag for this method to
      // return null.
      final Object tag = view.getTag();
      // A listed layout whose view has no tag cannot be checked, so the call fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag, ending in _0. Any other tag throws
      // IllegalArgumentException, with a message built from the received tag, so a view whose tag
      // disagrees with the layout id never gets a binding.
      switch(localizedLayoutId) {
        // Example: R.layout.bottom_bar_send_message_conversation maps to 1, and a view tagged
        // "layout/bottom_bar_send_message_conversation_0" comes back as a
        // BottomBarSendMessageConversationBinding.
        case  LAYOUT_BOTTOMBARSENDMESSAGECONVERSATION: {
          if ("layout/bottom_bar_send_message_conversation_0".equals(tag)) {
            return new BottomBarSendMessageConversationBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for bottom_bar_send_message_conversation is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            // Binding class names here do not all follow the layout names, so only the pairing
            // inside each case decides which class is built for a layout.
            return new ConversationBinding2(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_conversation is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMYCHAT: {
          if ("layout/fragment_my_chat_0".equals(tag)) {
            return new MainChatBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_my_chat is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPROFESSIONALFORNEWCHAT: {
          if ("layout/fragment_professional_for_new_chat_0".equals(tag)) {
            return new NewChatProfessionalsBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_professional_for_new_chat is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSCHEDULEDVIDEOCALL: {
          if ("layout/fragment_scheduled_video_call_0".equals(tag)) {
            return new ScheduledVideocallBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_scheduled_video_call is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOCALL: {
          if ("layout/fragment_video_call_0".equals(tag)) {
            return new VideoCallBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_video_call is invalid. Received: ", tag));
        }
        // The single and group video call layouts have separate local numbers, 6 and 7, and each
        // builds its own binding class.
        case  LAYOUT_FRAGMENTVIDEOCALLGROUP: {
          if ("layout/fragment_video_call_group_0".equals(tag)) {
            return new MultiVideoCallBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_video_call_group is invalid. Received: ", tag));
        }
        case  LAYOUT_HEADERMYCHAT: {
          if ("layout/header_my_chat_0".equals(tag)) {
            return new ChatAssistantBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for header_my_chat is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCHOOSEPROFESSIONALSFORNEWCHAT: {
          if ("layout/item_choose_professionals_for_new_chat_0".equals(tag)) {
            return new ProfessionalConversationBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_choose_professionals_for_new_chat is invalid. Received: ", tag));
        }
        // Example: layout id R.layout.item_input_message with tag "layout/item_input_message_0"
        // yields an InputMessageBindingImpl. The same id with tag "layout/item_output_message_0"
        // throws, because a case accepts only its own tag.
        case  LAYOUT_ITEMINPUTMESSAGE: {
          if ("layout/item_input_message_0".equals(tag)) {
            return new InputMessageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_input_message is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMOUTPUTMESSAGE: {
          if ("layout/item_output_message_0".equals(tag)) {
            return new OutputMessageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_output_message is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPROFESSIONALCATEGORY: {
          if ("layout/item_professional_category_0".equals(tag)) {
            return new ItemProfessionalCategoryBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_professional_category is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTVIDEOPARTICIPANT: {
          if ("layout/layout_video_participant_0".equals(tag)) {
            return new LayoutVideoParticipantBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for layout_video_participant is invalid. Received: ", tag));
        }
        // The tags of cases 13 and 14 differ only by "_view", so each must be compared in full to
        // keep the two participant layouts apart.
        case  LAYOUT_LAYOUTVIDEOVIEWPARTICIPANT: {
          if ("layout/layout_video_view_participant_0".equals(tag)) {
            return new VideoParticipantBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for layout_video_view_participant is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOLBARCONVERSATION: {
          if ("layout/toolbar_conversation_0".equals(tag)) {
            return new ToolbarConversationBinding(mapper, view);
          }
          throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for toolbar_conversation is invalid. Received: ", tag));
        }
      }
    }
    // Reached only on a lookup miss; every one of the fifteen cases either returns a binding or
    // throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // An empty array returns null before views[0] could be indexed.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a listed layout id with a tagged first view still returns
      // null. The multi-view form builds no chat bindings.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added. Each call builds new instances.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is answered with 0 first.
    if(tag == null) {
      return 0;
    }
    // Reverse of the static table: each tag gives back the R.layout id that getDataBinder checks
    // against the same string. A new layout needs an entry in the static block, a case in
    // getDataBinder and a case here, or the two directions disagree.
    switch(tag) {
      case "layout/bottom_bar_send_message_conversation_0":
        return R.layout.bottom_bar_send_message_conversation;
      case "layout/fragment_conversation_0":
        return R.layout.fragment_conversation;
      case "layout/fragment_my_chat_0":
        return R.layout.fragment_my_chat;
      case "layout/fragment_professional_for_new_chat_0":
        return R.layout.fragment_professional_for_new_chat;
      case "layout/fragment_scheduled_video_call_0":
        return R.layout.fragment_scheduled_video_call;
      case "layout/fragment_video_call_0":
        return R.layout.fragment_video_call;
      case "layout/fragment_video_call_group_0":
        return R.layout.fragment_video_call_group;
      case "layout/header_my_chat_0":
        return R.layout.header_my_chat;
      case "layout/item_choose_professionals_for_new_chat_0":
        return R.layout.item_choose_professionals_for_new_chat;
      case "layout/item_input_message_0":
        return R.layout.item_input_message;
      case "layout/item_output_message_0":
        return R.layout.item_output_message;
      case "layout/item_professional_category_0":
        return R.layout.item_professional_category;
      case "layout/layout_video_participant_0":
        return R.layout.layout_video_participant;
      case "layout/layout_video_view_participant_0":
        return R.layout.layout_video_view_participant;
      case "layout/toolbar_conversation_0":
        return R.layout.toolbar_conversation;
    }
    // Any other tag, including one from another module, gets 0, the not-found value.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for every id: this mapper supplies no BR id names.
    return null;
  }
}
