/*
 * Data binding mapper for the calendaritem module. Its layout table is empty, so lookups never
 * match and both getDataBinder methods return null. collectDependencies hands back only the
 * androidx base adapters mapper.
 */
package com.zalnerix.calendaritem;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {


    /**
     * SparseIntArray.get yields 0 for any absent key, and 0 fails the > 0 test, so no layout id is
     * ever handled by this mapper.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single mapper added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // Always 0 here; the tag check and the empty switch only run for a positive local id, so
        // the result is null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // An empty array returns null at once, before views[0] could be read and throw
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The module's layouts bind no variables of their own, so no BR id has a name here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The map is empty, so no tag names a layout of the module.
        return 0;
    }
}
