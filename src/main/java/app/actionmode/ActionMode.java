/*
 * Defines the abstract contract for a contextual action mode: a title and subtitle, an optional
 * custom view, a menu with its inflater, and the finish and invalidate actions. It also declares a
 * callback interface through which client code fills, refreshes and reacts to the mode's menu.
 * Subclasses such as ToolbarActionMode back these methods with a concrete view.
 */
package app.actionmode;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class ActionMode {
    public Object customData;
    /**
     * This is public state shared with subclasses. ToolbarActionMode writes titleOptional in
     * setTitleOptional, but it reads the flag back from its view.
     */
    public boolean titleOptional;

    public interface ActionModeCallback {
        boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem);

        boolean onCreateActionMode(ActionMode actionMode, MenuBuilder menu);

        void onDestroyActionMode(ActionMode actionMode);

        boolean onPrepareActionMode(ActionMode actionMode, MenuBuilder menu);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuBuilder getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean titleOptional);
}
