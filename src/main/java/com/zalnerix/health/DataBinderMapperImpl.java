/*
 * Resolves data-binding objects for this module's two bound layouts. A layout resource id is
 * translated through layoutIdMap into a small local index. The root view's tag is then checked
 * against the expected "layout/<name>_0" string, and the matching binding class is constructed.
 * getLayoutId does the reverse lookup from tag string to resource id, and collectDependencies
 * lists the mappers of other packages. Every lookup reads only the static map and string
 * constants, so calls share no instance state.
 */
package com.zalnerix.health;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import app.ui.binding3.HealthFormBinding;
import app.ui.binding3.ProgressBinding;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder reads 0 as "not one of this module's layouts".
     */
    private static final int LAYOUT_FRAGMENTMANUALREGISTERWEIGHT = 1;

    private static final int LAYOUT_FRAGMENTWEIGH = 2;

    // Maps layout resource ids to this module's binding indices.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(2);

    static {
        layoutIdMap.put(R.layout.fragment_manual_register_weight, LAYOUT_FRAGMENTMANUALREGISTERWEIGHT);
        layoutIdMap.put(R.layout.fragment_weigh, LAYOUT_FRAGMENTWEIGH);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zaltalin.common.DataBinderMapperImpl());
        result.add(new com.zalnerix.api.DataBinderMapperImpl());
        result.add(new com.zalnerix.charts.DataBinderMapperImpl());
        result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
        result.add(new com.zalnerix.local.DataBinderMapperImpl());
        result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
        result.add(new com.zalnerix.qr.DataBinderMapperImpl());
        result.add(new com.zalnerix.repository.DataBinderMapperImpl());
        result.add(new com.zalnerix.settings.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_weigh gives 2 and selects the ProgressBinding branch. An id
        // from another module gives 0, skips the tag read and falls through to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTMANUALREGISTERWEIGHT: {
                    // Binding class names differ from the layout names here:
                    // fragment_manual_register_weight yields HealthFormBinding. The tag string
                    // must keep the layout's name and stay identical to the one in getLayoutId.
                    if("layout/fragment_manual_register_weight_0".equals(tag)) {
                        return new HealthFormBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_manual_register_weight is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTWEIGH: {
                    if("layout/fragment_weigh_0".equals(tag)) {
                        return new ProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_weigh is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The array form checks only the first view's tag, and only for a mapped layout. It
        // returns null in every case, so no binding is built from multiple roots here.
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

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // This is the reverse of the tag check in getDataBinder. A null tag returns 0 above,
        // because switching on a null String would throw, and an unrecognised tag also yields 0.
        switch(tag) {
            case "layout/fragment_manual_register_weight_0":
                return R.layout.fragment_manual_register_weight;
            case "layout/fragment_weigh_0":
                return R.layout.fragment_weigh;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
