/*
 * Turns a layout id into a new binding around the inflated root view, for the app-level mapper in
 * androidx.databinding, which registers it. Only getDataBinder for a single view ever returns a
 * binding; the other lookups report that this mapper has nothing for them.
 */
package com.dalbenia.stjohnsemschool.activity;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.stjohnsemschool.activity.databinding.ActivityBaseLineMeasurementsBindingImpl;
import com.dalbenia.stjohnsemschool.activity.databinding.ActivitySchoolStoreNotificationsBindingImpl;

/**
 * Creates the app's bindings by layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only these two layouts have bindings here; any other id falls through to null, meaning
        // this mapper has no binding for it.
        switch (layoutId) {
            case R.layout.activity_base_line_measurements:
                return new ActivityBaseLineMeasurementsBindingImpl(component, view);
            case R.layout.activity_school_store_notifications:
                return new ActivitySchoolStoreNotificationsBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // none of the app's binding layouts has a merge root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returning 0 means no layout id is known for any tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding-resource ids are named here, so every id maps to null.
        return null;
    }
}
