/*
 * Binding for the store notifications layout, which has no variables. The constructor maps the
 * list view and the no-data text view by id into the superclass fields. Every binding hook is
 * empty or returns false, so the views are only looked up, never filled by binding.
 */
package com.dalbenia.stjohnsemschool.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalbenia.stjohnsemschool.activity.R;

/**
 * The binding of activity_school_store_notifications. The layout binds no variables.
 */
public class ActivitySchoolStoreNotificationsBindingImpl extends ActivitySchoolStoreNotificationsBinding {

    /**
     * Slot 0 is the list and slot 1 the no-data text; the casts in the constructor rely on this
     * order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lst_notifications, 0);
        sViewsWithIds.put(R.id.txv_no_data, 1);
    }

    public ActivitySchoolStoreNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count, one per entry of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivitySchoolStoreNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListView) bindings[0], (TextView) bindings[1]);
        // No invalidateAll follows, since this layout has nothing to bind.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, because nothing here is ever marked dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
