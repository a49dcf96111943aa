/*
 * Bridges the chat list screen's pull-to-refresh gesture and its list LiveData back to the
 * fragment that owns it. A refresh launches the view model's initial-data coroutine in the view
 * model's scope. When list data is observed, the loading frame is hidden and the refresh spinner
 * stopped, both through the fragment's binding, which must already be set.
 */
package app.args;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.viewmodel.InitDataCoroutine;
import app.chat.viewmodel.LegacyMyChatViewModel;

import chat.databinding.MainChatBindingBase;

import com.zalnerix.chat.ui.fragments.MyChatFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

public final class ChatRefreshObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final MyChatFragment fragment;

    public ChatRefreshObserver(MyChatFragment myChatFragment) {
        this.fragment = myChatFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        int requestCode = MyChatFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        MainChatBindingBase mainChatBindingBase = this.fragment.binding;
        if (mainChatBindingBase != null) {
            // 8 is View.GONE. If the binding is unset on either read, Kotlin's
            // uninitialized-property error is raised instead.
            mainChatBindingBase.frameLoading.setVisibility(8);
            MainChatBindingBase mainChatBindingBase2 = this.fragment.binding;
            if (mainChatBindingBase2 != null) {
                mainChatBindingBase2.swipeRefresh.setRefreshing(false);
                this.fragment.getChatViewModel().getClass();
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onRefresh() {
        int requestCode = MyChatFragment.REQUEST_CODE;
        MyChatFragment myChatFragment = this.fragment;
        Intrinsics.checkNotNullParameter(myChatFragment, "this$0");
        LegacyMyChatViewModel chatViewModel = myChatFragment.getChatViewModel();
        chatViewModel.getClass();
        // The coroutine starts with the default context and start mode in viewModelScope, so it is
        // cancelled when the view model is cleared.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(chatViewModel), null, null, new InitDataCoroutine(chatViewModel, null), 3, null);
    }
}
