/*
 * Runs an action mode on an ActionBarContextView. Title, subtitle, the title-optional flag and the
 * custom view are delegated to that view, while this class owns the MenuBuilder and registers
 * itself as its callback. Menu selections flow from the MenuBuilder through onMenuItemSelected to
 * the client's onActionItemClicked. Menu mode changes rerun onPrepareActionMode and then open the
 * overflow, and finish sends onDestroyActionMode once.
 */
package app.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {
    public final ActionModeCallback callback;
    public final Context context;
    public final ActionBarContextView contextView;
    public WeakReference<View> customViewRef;
    /**
     * The first finish call sets this flag, and later calls see it and return, so
     * onDestroyActionMode fires at most once per instance.
     */
    public boolean finished;
    public final MenuBuilder menu;

    public ToolbarActionMode(Context context, ActionBarContextView contextView, ActionModeCallback actionModeCallback) {
        this.context = context;
        this.contextView = contextView;
        this.callback = actionModeCallback;
        MenuBuilder menuBuilder = new MenuBuilder(contextView.getContext());
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, used for items that do not set their own
        // showAsAction.
        menuBuilder.mDefaultShowAsAction = 1;
        this.menu = menuBuilder;
        // Registering this object routes item selections and menu mode changes to
        // onMenuItemSelected and onMenuModeChange below.
        this.menu.mCallback = this;
    }

    @Override // app.actionmode.ActionMode
    public void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override // app.actionmode.ActionMode
    public View getCustomView() {
        // The view is only weakly held, so this returns null when none was set, when null was set,
        // or once the view has been garbage collected.
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override // app.actionmode.ActionMode
    public MenuBuilder getMenu() {
        return this.menu;
    }

    @Override // app.actionmode.ActionMode
    public MenuInflater getMenuInflater() {
        return new ActionModeMenuInflater(this.contextView.getContext());
    }

    @Override // app.actionmode.ActionMode
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override // app.actionmode.ActionMode
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override // app.actionmode.ActionMode
    public void invalidate() {
        // This reruns onPrepareActionMode, so items inflated in onCreateActionMode are not added
        // again.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override // app.actionmode.ActionMode
    public boolean isTitleOptional() {
        // Reads the flag from the view rather than from the inherited titleOptional field.
        return this.contextView.isTitleOptional();
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        invalidate();
        // Prepare runs first, so the overflow opens with the refreshed items.
        this.contextView.showOverflowMenu();
    }

    @Override // app.actionmode.ActionMode
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null also clears the stored reference.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override // app.actionmode.ActionMode
    public void setSubtitle(int resId) {
        // Resolves the string through the context field, not the view's context, then uses the
        // CharSequence overload so that only one method updates the view.
        setSubtitle(this.context.getString(resId));
    }

    @Override // app.actionmode.ActionMode
    public void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override // app.actionmode.ActionMode
    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override // app.actionmode.ActionMode
    public void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override // app.actionmode.ActionMode
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }
}
