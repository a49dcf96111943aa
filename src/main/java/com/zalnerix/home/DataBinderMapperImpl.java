/*
 * Serves as the data-binding mapper for a module with no bound layouts of its own. Its empty
 * layoutIdMap makes both getDataBinder overloads return null. Its use lies in collectDependencies,
 * which lists the mappers of fifteen packages, including com.zalnerix.health, whose layouts this
 * module may inflate.
 */
package com.zalnerix.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    // This module declares no bound layouts, so the map stays empty.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);
    
    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // There are fifteen entries, matching the initial capacity. The health mapper added here
        // lists its own dependencies in turn.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(15);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zaltalin.common.DataBinderMapperImpl());
        result.add(new com.zalnerix.api.DataBinderMapperImpl());
        result.add(new com.zalnerix.center.DataBinderMapperImpl());
        result.add(new com.zalnerix.chat.DataBinderMapperImpl());
        result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
        result.add(new com.zalnerix.diary.DataBinderMapperImpl());
        result.add(new com.zalnerix.health.DataBinderMapperImpl());
        result.add(new com.zalnerix.local.DataBinderMapperImpl());
        result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
        result.add(new com.zalnerix.notifications.DataBinderMapperImpl());
        result.add(new com.zalnerix.profile.DataBinderMapperImpl());
        result.add(new com.zalnerix.repository.DataBinderMapperImpl());
        result.add(new com.zalnerix.shop.DataBinderMapperImpl());
        result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // With an empty map, get returns 0 for every id, so the tag is never read and every call
        // returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the lookup. Otherwise the empty map again yields 0,
        // so the first view's tag is never examined and null is returned.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
