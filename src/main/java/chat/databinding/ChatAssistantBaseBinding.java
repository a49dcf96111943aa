/*
 * Abstract data binding base for the chat assistant layout that exposes the tab layout as a public
 * field. The subclass resolves the views and passes them to the constructor, which registers zero
 * observable local fields with the base class.
 */
package chat.databinding;

public abstract class ChatAssistantBaseBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public ChatAssistantBaseBinding(Object _bindingComponent, android.view.View _root
        , androidx.constraintlayout.widget.Group groupTabObservationDisable, com.zalnerix.commonfunctions.ui.HeaderAssistant headerAssistant,
        com.zalnerix.common.component.SearchComponent searchComponent,
        com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView tvMyChatFilterWithoutResults,
        android.widget.TextView tvMyChatTitle, android.widget.TextView tvObservationDisable) {
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
    }

}
