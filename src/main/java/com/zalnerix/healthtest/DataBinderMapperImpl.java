/*
 * Maps eighteen bound layouts of this module to their binding classes. A layout resource id is
 * first translated by layoutIdMap into a local index from 1 to 18. The switch in getDataBinder
 * then compares the root view's tag with the exact "layout/<name>_0" string for that layout and
 * constructs the binding. getLayoutId answers the opposite question, tag to resource id. The
 * constants, the static map, both switches and the tag strings must stay consistent with one
 * another, while collectDependencies supplies mappers from other packages for ids this map lacks.
 */
package com.zalnerix.healthtest;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dispatch.MiscHelpers;

import app.databinding.HealthTestChartBinding;
import app.databinding.TracingInfoBinding;
import app.databinding.StrengthInfoBinding;
import app.databinding.VO2TestInfoBinding;
import app.databinding.StrengthTestBinding;
import app.databinding.WeightInfoBinding;
import app.databinding.HealthTestWeightBinding;
import app.databinding.WeighingHistoryItemBinding;
import app.databinding.BloodPressureTestBinding;
import app.databinding.CooperTestBinding;
import app.databinding.ResourceDownloadItemBinding;
import app.databinding.FlexibilityTestBinding;
import app.databinding.MeasurementsInfoBinding;
import app.databinding.SnackHealthTestBinding;
import app.databinding.TorronoBinding;
import app.databinding.RalviZaBinding;
import app.databinding.ParQBinding;
import app.databinding.RockportTestBinding;

import com.proyecto.sportclub.custom.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices begin at 1 because 0 is what SparseIntArray.get returns for an unmapped id. Each
     * constant must be distinct and appear once in layoutIdMap and once as a case in
     * getDataBinder.
     */
    private static final int LAYOUT_CONTENTMEASUREMENTSTEST = 1;

    private static final int LAYOUT_CONTENTSTRENGTHTEST = 2;

    private static final int LAYOUT_CONTENTWEIGINGHISTORY = 3;

    private static final int LAYOUT_FRAGMENTBLOODPRESSURETEST = 4;

    private static final int LAYOUT_FRAGMENTCOOPERTEST = 5;

    private static final int LAYOUT_FRAGMENTFLEXIBILITYTEST = 6;

    private static final int LAYOUT_FRAGMENTMEASUREMENTS = 7;

    private static final int LAYOUT_FRAGMENTMICROFIT = 8;

    private static final int LAYOUT_FRAGMENTNUTRITIONALANALYSIS = 9;

    private static final int LAYOUT_FRAGMENTPARQ = 10;

    private static final int LAYOUT_FRAGMENTROCKPORTTEST = 11;

    private static final int LAYOUT_FRAGMENTSTRENGTHTEST = 12;

    private static final int LAYOUT_FRAGMENTTRACING = 13;

    private static final int LAYOUT_FRAGMENTV02TEST = 14;

    private static final int LAYOUT_FRAGMENTWEIGINGHISTORY = 15;

    private static final int LAYOUT_ITEMINFOWEIGINGHISTORY = 16;

    private static final int LAYOUT_ITEMRESOURCEDOWNLOAD = 17;

    /**
     * This is the highest index and equals the number of entries put into layoutIdMap.
     */
    private static final int LAYOUT_SNACKINFOHEALTHTEST = 18;

    // Maps layout resource ids to this module's binding indices.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(18);

    static {
        // There are eighteen entries, one per constant, matching the capacity of 18 given above.
        // Adding a layout needs a new constant, a put here, a case in getDataBinder and a case in
        // getLayoutId.
        layoutIdMap.put(R.layout.content_measurements_test, LAYOUT_CONTENTMEASUREMENTSTEST);
        layoutIdMap.put(R.layout.content_strength_test, LAYOUT_CONTENTSTRENGTHTEST);
        layoutIdMap.put(R.layout.content_weiging_history, LAYOUT_CONTENTWEIGINGHISTORY);
        layoutIdMap.put(R.layout.fragment_blood_pressure_test, LAYOUT_FRAGMENTBLOODPRESSURETEST);
        layoutIdMap.put(R.layout.fragment_cooper_test, LAYOUT_FRAGMENTCOOPERTEST);
        layoutIdMap.put(R.layout.fragment_flexibility_test, LAYOUT_FRAGMENTFLEXIBILITYTEST);
        layoutIdMap.put(R.layout.fragment_measurements, LAYOUT_FRAGMENTMEASUREMENTS);
        // fragment_torrono is registered under LAYOUT_FRAGMENTMICROFIT. The switch in
        // getDataBinder relies on the same pairing to build TorronoBinding.
        layoutIdMap.put(R.layout.fragment_torrono, LAYOUT_FRAGMENTMICROFIT);
        layoutIdMap.put(R.layout.fragment_nutritional_analysis, LAYOUT_FRAGMENTNUTRITIONALANALYSIS);
        layoutIdMap.put(R.layout.fragment_par_q, LAYOUT_FRAGMENTPARQ);
        layoutIdMap.put(R.layout.fragment_rockport_test, LAYOUT_FRAGMENTROCKPORTTEST);
        layoutIdMap.put(R.layout.fragment_strength_test, LAYOUT_FRAGMENTSTRENGTHTEST);
        layoutIdMap.put(R.layout.fragment_tracing, LAYOUT_FRAGMENTTRACING);
        layoutIdMap.put(R.layout.fragment_v02_test, LAYOUT_FRAGMENTV02TEST);
        layoutIdMap.put(R.layout.fragment_weiging_history, LAYOUT_FRAGMENTWEIGINGHISTORY);
        layoutIdMap.put(R.layout.item_info_weiging_history, LAYOUT_ITEMINFOWEIGINGHISTORY);
        layoutIdMap.put(R.layout.item_resource_download, LAYOUT_ITEMRESOURCEDOWNLOAD);
        layoutIdMap.put(R.layout.snack_info_health_test, LAYOUT_SNACKINFOHEALTHTEST);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Nine mappers are returned, matching the initial capacity. Each one is a mapper from
        // another package, so ids absent from layoutIdMap are left to them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zaltalin.common.DataBinderMapperImpl());
        result.add(new com.zalnerix.api.DataBinderMapperImpl());
        result.add(new com.zalnerix.charts.DataBinderMapperImpl());
        result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
        result.add(new com.zalnerix.local.DataBinderMapperImpl());
        result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
        result.add(new com.zalnerix.repository.DataBinderMapperImpl());
        result.add(new com.zalnerix.settings.DataBinderMapperImpl());
        return result;
    }

    /**
     * Takes a layout resource id and the inflated root view. It returns the binding for one of
     * this module's layouts, throws when the root's tag is absent or does not match, and returns
     * null for ids this module does not own.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_par_q gives 10 and reaches the ParQBinding branch. An id
        // absent from the map gives 0, skips the tag read and returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for mapped layouts, so a view without a tag that belongs to
            // another module never throws here.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so the final return null is reached
            // only for unmapped ids. A mapped index without a case would instead fall out of the
            // switch and return null silently.
            switch(localizedLayoutId) {
                case  LAYOUT_CONTENTMEASUREMENTSTEST: {
                    // The expected tag is the layout name plus the suffix "_0". Any other value
                    // ends in an IllegalArgumentException that names the layout and the received
                    // tag.
                    if("layout/content_measurements_test_0".equals(tag)) {
                        return new HealthTestChartBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for content_measurements_test is invalid. Received: ", tag));
                }
                case  LAYOUT_CONTENTSTRENGTHTEST: {
                    if("layout/content_strength_test_0".equals(tag)) {
                        return new StrengthTestBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for content_strength_test is invalid. Received: ", tag));
                }
                case  LAYOUT_CONTENTWEIGINGHISTORY: {
                    if("layout/content_weiging_history_0".equals(tag)) {
                        // content_weiging_history yields HealthTestWeightBinding, whose name does
                        // not follow the layout name. The tag must keep the layout's own spelling,
                        // "weiging".
                        return new HealthTestWeightBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for content_weiging_history is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTBLOODPRESSURETEST: {
                    if("layout/fragment_blood_pressure_test_0".equals(tag)) {
                        return new BloodPressureTestBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_blood_pressure_test is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCOOPERTEST: {
                    if("layout/fragment_cooper_test_0".equals(tag)) {
                        return new CooperTestBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_cooper_test is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFLEXIBILITYTEST: {
                    if("layout/fragment_flexibility_test_0".equals(tag)) {
                        return new FlexibilityTestBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_flexibility_test is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTMEASUREMENTS: {
                    // fragment_measurements yields MeasurementsInfoBinding, whereas
                    // content_measurements_test at the top of the switch yields
                    // HealthTestChartBinding.
                    if("layout/fragment_measurements_0".equals(tag)) {
                        return new MeasurementsInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_measurements is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTMICROFIT: {
                    if("layout/fragment_torrono_0".equals(tag)) {
                        return new TorronoBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_torrono is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTNUTRITIONALANALYSIS: {
                    if("layout/fragment_nutritional_analysis_0".equals(tag)) {
                        // fragment_nutritional_analysis is bound to RalviZaBinding. The tag check
                        // still uses the layout name, not the class name.
                        return new RalviZaBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_nutritional_analysis is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTPARQ: {
                    if("layout/fragment_par_q_0".equals(tag)) {
                        return new ParQBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_par_q is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTROCKPORTTEST: {
                    if("layout/fragment_rockport_test_0".equals(tag)) {
                        return new RockportTestBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_rockport_test is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSTRENGTHTEST: {
                    // fragment_strength_test yields StrengthInfoBinding, while
                    // content_strength_test above yields StrengthTestBinding. The two are easy to
                    // confuse, so each case's tag and class must refer to the same layout.
                    if("layout/fragment_strength_test_0".equals(tag)) {
                        return new StrengthInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_strength_test is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTTRACING: {
                    if("layout/fragment_tracing_0".equals(tag)) {
                        return new TracingInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_tracing is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTV02TEST: {
                    if("layout/fragment_v02_test_0".equals(tag)) {
                        // The layout name writes v02 with a zero, while the binding class is
                        // VO2TestInfoBinding. The tag string must keep the layout's spelling.
                        return new VO2TestInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_v02_test is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTWEIGINGHISTORY: {
                    if("layout/fragment_weiging_history_0".equals(tag)) {
                        // fragment_weiging_history returns WeightInfoBinding, and
                        // item_info_weiging_history below returns WeighingHistoryItemBinding. Both
                        // tags must match the "weiging" spelling exactly.
                        return new WeightInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for fragment_weiging_history is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMINFOWEIGINGHISTORY: {
                    if("layout/item_info_weiging_history_0".equals(tag)) {
                        return new WeighingHistoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_info_weiging_history is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRESOURCEDOWNLOAD: {
                    if("layout/item_resource_download_0".equals(tag)) {
                        // item_resource_download is reached through index 17 from layoutIdMap and
                        // is bound to ResourceDownloadItemBinding.
                        return new ResourceDownloadItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for item_resource_download is invalid. Received: ", tag));
                }
                case  LAYOUT_SNACKINFOHEALTHTEST: {
                    if("layout/snack_info_health_test_0".equals(tag)) {
                        return new SnackHealthTestBinding(component, view);
                    }
                    throw new IllegalArgumentException(MiscHelpers.concatWithObject("The tag for snack_info_health_test is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With no views there is no root to inspect, so null is returned before any lookup.
        if(views.length == 0) {
            return null;
        }
        // For a mapped layout, only the first view's tag is checked for null. No switch follows,
        // so the method ends in null either way.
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
        // A null tag returns 0 here, because switching on a null String would throw
        // NullPointerException.
        if(tag == null) {
            return 0;
        }
        // This is the inverse of the tag checks above: each known "layout/<name>_0" string yields
        // its resource id, and any other string yields 0. Matching is exact and case-sensitive,
        // and 0 works as "not found" because Android resource ids are never zero.
        switch(tag) {
            case "layout/content_measurements_test_0":
                return R.layout.content_measurements_test;
            case "layout/content_strength_test_0":
                return R.layout.content_strength_test;
            case "layout/content_weiging_history_0":
                return R.layout.content_weiging_history;
            case "layout/fragment_blood_pressure_test_0":
                return R.layout.fragment_blood_pressure_test;
            case "layout/fragment_cooper_test_0":
                return R.layout.fragment_cooper_test;
            case "layout/fragment_flexibility_test_0":
                return R.layout.fragment_flexibility_test;
            case "layout/fragment_measurements_0":
                return R.layout.fragment_measurements;
            // The fragment_torrono tag maps back to the same resource that layoutIdMap registers
            // under LAYOUT_FRAGMENTMICROFIT.
            case "layout/fragment_torrono_0":
                return R.layout.fragment_torrono;
            case "layout/fragment_nutritional_analysis_0":
                return R.layout.fragment_nutritional_analysis;
            case "layout/fragment_par_q_0":
                return R.layout.fragment_par_q;
            case "layout/fragment_rockport_test_0":
                return R.layout.fragment_rockport_test;
            case "layout/fragment_strength_test_0":
                return R.layout.fragment_strength_test;
            case "layout/fragment_tracing_0":
                return R.layout.fragment_tracing;
            case "layout/fragment_v02_test_0":
                return R.layout.fragment_v02_test;
            case "layout/fragment_weiging_history_0":
                return R.layout.fragment_weiging_history;
            case "layout/item_info_weiging_history_0":
                return R.layout.item_info_weiging_history;
            case "layout/item_resource_download_0":
                return R.layout.item_resource_download;
            case "layout/snack_info_health_test_0":
                return R.layout.snack_info_health_test;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
