/*
 * Data binding mapper for the center module, which binds no layouts itself but names eighteen
 * dependency mappers for the data binding library to consult. The empty layout table makes every
 * lookup in the two getDataBinder methods miss, so they return null. getLayoutId and
 * convertBrIdToString answer 0 and null for any input.
 */
package com.zalnerix.center;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {


    /**
     * Empty; get returns 0 for any key, which the > 0 tests read as a layout outside this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public int getLayoutId(String tag) {
        // 0, the not-found answer, for every tag; the tag is never read, so null is accepted too.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Null for every id, so this mapper names no BR id.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 18 equals the eighteen adds below, so the list is sized once; each call builds
        // fresh mapper instances.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zaltalin.common.DataBinderMapperImpl());
        result.add(new com.zalnerix.api.DataBinderMapperImpl());
        result.add(new com.zalnerix.authentication2fa.DataBinderMapperImpl());
        result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
        result.add(new com.zalnerix.diet.DataBinderMapperImpl());
        result.add(new com.zalnerix.local.DataBinderMapperImpl());
        result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
        result.add(new com.zalnerix.notifications.DataBinderMapperImpl());
        result.add(new com.zalnerix.qr.DataBinderMapperImpl());
        result.add(new com.zalnerix.questionnaires.DataBinderMapperImpl());
        result.add(new com.zalnerix.repository.DataBinderMapperImpl());
        result.add(new com.zalnerix.rewards.DataBinderMapperImpl());
        result.add(new com.zalnerix.services.DataBinderMapperImpl());
        result.add(new com.zalnerix.timetablebooking.DataBinderMapperImpl());
        result.add(new com.zalnerix.dalvotix.DataBinderMapperImpl());
        result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
        result.add(new com.zalnerix.workout.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // Always 0 with the empty map, so the view's tag is never read and the method returns
        // null.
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
        // Returning null for an empty array keeps views[0] from being read out of range.
        if(views.length == 0) {
            return null;
        }
        // As in the single-view method, this lookup always gives 0, so control goes straight to
        // the final null.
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
}
