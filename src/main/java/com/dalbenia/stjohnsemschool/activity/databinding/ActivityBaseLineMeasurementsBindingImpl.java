/*
 * Binds the base-line measurements layout to two model objects, one for uniform sizes and one for
 * shoe size. Each setter stores its model, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits under the lock and rewrites the text views
 * only for groups whose bit was set. The constructor maps 60 tagged views by id into the
 * superclass fields and marks both groups dirty, so the first pass fills every value.
 */
package com.dalbenia.stjohnsemschool.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.model.SchoolStoreStudentShoeMeasurementsModel;
import com.dalbenia.stjohnsemschool.model.SchoolStoreStudentUniFormMeasurementsModel;

/**
 * The binding of activity_base_line_measurements: each text view shows its value of the uniform
 * or shoe measurements.
 */
public class ActivityBaseLineMeasurementsBindingImpl extends ActivityBaseLineMeasurementsBinding {

    /**
     * Bit for the uniform group: when set, executeBindings rewrites the 28 uniform text views.
     */
    private static final long DIRTY_UNIFORM = 0x1L;
    /**
     * Bit for the shoe group, which covers the two shoe-size text views. It must differ from
     * DIRTY_UNIFORM so that each group can be refreshed on its own.
     */
    private static final long DIRTY_SHOE = 0x2L;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings fills; the slot
     * numbers must match the indexes that the private constructor casts and passes on.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 29 hold the row containers, which the constructor casts to LinearLayout, in
        // the same order as the text views in slots 30 to 59.
        sViewsWithIds.put(R.id.ll_actual_bottom_size_in_cm, 0);
        sViewsWithIds.put(R.id.ll_actual_bottom_size_in_inches, 1);
        sViewsWithIds.put(R.id.ll_actual_top_size_in_cm, 2);
        sViewsWithIds.put(R.id.ll_actual_top_size_in_inches, 3);
        sViewsWithIds.put(R.id.ll_back_length_in_cm, 4);
        sViewsWithIds.put(R.id.ll_back_length_in_inches, 5);
        sViewsWithIds.put(R.id.ll_chest_in_cm, 6);
        sViewsWithIds.put(R.id.ll_chest_in_inches, 7);
        sViewsWithIds.put(R.id.ll_full_sleeve_in_cm, 8);
        sViewsWithIds.put(R.id.ll_full_sleeve_in_inches, 9);
        sViewsWithIds.put(R.id.ll_half_sleeve_in_cn, 10);
        sViewsWithIds.put(R.id.ll_half_sleeve_in_inches, 11);
        sViewsWithIds.put(R.id.ll_knee_length_in_cm, 12);
        sViewsWithIds.put(R.id.ll_knee_length_in_inches, 13);
        sViewsWithIds.put(R.id.ll_kurthi_in_cm, 14);
        sViewsWithIds.put(R.id.ll_kurthi_in_inches, 15);
        sViewsWithIds.put(R.id.ll_muscle_in_cm, 16);
        sViewsWithIds.put(R.id.ll_muscle_in_inches, 17);
        sViewsWithIds.put(R.id.ll_pinafore_length_in_cm, 18);
        sViewsWithIds.put(R.id.ll_pinafore_length_in_inches, 19);
        // The shoe rows sit in alphabetical order among the uniform rows, at slots 20 and 21, so
        // their text views land at 50 and 51.
        sViewsWithIds.put(R.id.ll_shoe_size_in_cm, 20);
        sViewsWithIds.put(R.id.ll_shoe_size_in_inches, 21);
        sViewsWithIds.put(R.id.ll_skirt_in_cm, 22);
        sViewsWithIds.put(R.id.ll_skirt_in_inches, 23);
        sViewsWithIds.put(R.id.ll_total_length_in_size_in_cm, 24);
        sViewsWithIds.put(R.id.ll_total_length_in_size_in_inches, 25);
        sViewsWithIds.put(R.id.ll_trouser_length_in_cm, 26);
        sViewsWithIds.put(R.id.ll_trouser_length_in_inches, 27);
        sViewsWithIds.put(R.id.ll_waist_in_cm, 28);
        sViewsWithIds.put(R.id.ll_waist_in_inches, 29);
        // Each text view sits 30 slots after its row: ll_chest_in_cm at 6 pairs with
        // txv_chest_in_cm at 36.
        sViewsWithIds.put(R.id.txv_actual_bottom_size_in_cm, 30);
        sViewsWithIds.put(R.id.txv_actual_bottom_size_in_inches, 31);
        sViewsWithIds.put(R.id.txv_actual_top_size_in_cm, 32);
        sViewsWithIds.put(R.id.txv_actual_top_size_in_inches, 33);
        sViewsWithIds.put(R.id.txv_back_length_in_cm, 34);
        sViewsWithIds.put(R.id.txv_back_length_in_inches, 35);
        sViewsWithIds.put(R.id.txv_chest_in_cm, 36);
        sViewsWithIds.put(R.id.txv_chest_in_inches, 37);
        sViewsWithIds.put(R.id.txv_full_sleeve_in_cm, 38);
        sViewsWithIds.put(R.id.txv_full_sleeve_in_inches, 39);
        sViewsWithIds.put(R.id.txv_half_sleeve_in_cn, 40);
        sViewsWithIds.put(R.id.txv_half_sleeve_in_inches, 41);
        sViewsWithIds.put(R.id.txv_knee_length_in_cm, 42);
        sViewsWithIds.put(R.id.txv_knee_length_in_inches, 43);
        sViewsWithIds.put(R.id.txv_kurthi_in_cm, 44);
        sViewsWithIds.put(R.id.txv_kurthi_in_inches, 45);
        sViewsWithIds.put(R.id.txv_muscle_in_cm, 46);
        sViewsWithIds.put(R.id.txv_muscle_in_inches, 47);
        sViewsWithIds.put(R.id.txv_pinafore_length_in_cm, 48);
        sViewsWithIds.put(R.id.txv_pinafore_length_in_inches, 49);
        sViewsWithIds.put(R.id.txv_shoe_size_in_cm, 50);
        sViewsWithIds.put(R.id.txv_shoe_size_in_inches, 51);
        sViewsWithIds.put(R.id.txv_skirt_in_cm, 52);
        sViewsWithIds.put(R.id.txv_skirt_in_inches, 53);
        sViewsWithIds.put(R.id.txv_total_length_in_size_in_cm, 54);
        sViewsWithIds.put(R.id.txv_total_length_in_size_in_inches, 55);
        sViewsWithIds.put(R.id.txv_trouser_length_in_cm, 56);
        sViewsWithIds.put(R.id.txv_trouser_length_in_inches, 57);
        sViewsWithIds.put(R.id.txv_waist_in_cm, 58);
        sViewsWithIds.put(R.id.txv_waist_in_inches, 59);
    }

    /**
     * Pending groups as a bit set: 0 means nothing to redraw and 3 means both groups. It is read
     * and written only inside synchronized(this).
     */
    private long mDirtyFlags = 0;

    public ActivityBaseLineMeasurementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 is the array size. It must be at least the highest slot plus one, because the private
        // constructor reads indexes 0 to 59.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, null, sViewsWithIds));
    }

    private ActivityBaseLineMeasurementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the count of observed fields. The models are plain objects, so only
        // the setters below trigger a rebind, never a change inside a model.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0], (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8],
                (LinearLayout) bindings[9], (LinearLayout) bindings[10],
                (LinearLayout) bindings[11], (LinearLayout) bindings[12],
                (LinearLayout) bindings[13], (LinearLayout) bindings[14],
                (LinearLayout) bindings[15], (LinearLayout) bindings[16],
                (LinearLayout) bindings[17], (LinearLayout) bindings[18],
                (LinearLayout) bindings[19], (LinearLayout) bindings[20],
                (LinearLayout) bindings[21], (LinearLayout) bindings[22],
                (LinearLayout) bindings[23], (LinearLayout) bindings[24],
                (LinearLayout) bindings[25], (LinearLayout) bindings[26],
                (LinearLayout) bindings[27], (LinearLayout) bindings[28],
                (LinearLayout) bindings[29], (TextView) bindings[30], (TextView) bindings[31],
                (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[34],
                (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[37],
                (TextView) bindings[38], (TextView) bindings[39], (TextView) bindings[40],
                (TextView) bindings[41], (TextView) bindings[42], (TextView) bindings[43],
                (TextView) bindings[44], (TextView) bindings[45], (TextView) bindings[46],
                (TextView) bindings[47], (TextView) bindings[48], (TextView) bindings[49],
                (TextView) bindings[50], (TextView) bindings[51], (TextView) bindings[52],
                (TextView) bindings[53], (TextView) bindings[54], (TextView) bindings[55],
                (TextView) bindings[56], (TextView) bindings[57], (TextView) bindings[58],
                (TextView) bindings[59]);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Marks both groups dirty at creation, so the first executeBindings writes all 30 text
        // views, even while both models are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because every group is pending afterwards anyway: 0x1 |
            // 0x2 gives 3.
            mDirtyFlags = DIRTY_UNIFORM | DIRTY_SHOE;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are drawn in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any group bit is still set, that is, between a setter or invalidateAll
            // and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that no variable id is handled here; the models are set
        // only through the typed setters below.
        return false;
    }

    @Override
    public void setUniformMeasurements(@Nullable SchoolStoreStudentUniFormMeasurementsModel uniformMeasurements) {
        // A null model is allowed: executeBindings then clears all uniform text views.
        this.mUniformMeasurements = uniformMeasurements;
        synchronized (this) {
            // OR keeps a pending shoe update alive: if DIRTY_SHOE is already set, the flags go
            // from 2 to 3.
            mDirtyFlags |= DIRTY_UNIFORM;
        }
        requestRebind();
    }

    @Override
    public void setShoeMeasurements(@Nullable SchoolStoreStudentShoeMeasurementsModel shoeMeasurements) {
        this.mShoeMeasurements = shoeMeasurements;
        synchronized (this) {
            mDirtyFlags |= DIRTY_SHOE;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them in one locked step means a setter that runs during
        // this pass sets its bit again and gets a later pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read once into a local, so one pass uses a single model of each kind
        // throughout.
        SchoolStoreStudentUniFormMeasurementsModel uniform = mUniformMeasurements;
        SchoolStoreStudentShoeMeasurementsModel shoe = mShoeMeasurements;
        // Only groups whose bit is set are rewritten. After setShoeMeasurements alone the flags
        // are 2, 2 & 1 is 0, and the 28 uniform views keep their text.
        if ((dirtyFlags & DIRTY_UNIFORM) != 0) {
            // Each view shows the model's string as it is, with no unit or formatting added. A
            // null model or a null value gives setText(null), which TextView shows as empty.
            txvActualBottomSizeInCm.setText(uniform != null ? uniform.getActualBottomSizeInCm() : null);
            txvActualBottomSizeInInches.setText(uniform != null ? uniform.getActualBottomSizeInInches() : null);
            txvActualTopSizeInCm.setText(uniform != null ? uniform.getActualTopSizeInCm() : null);
            txvActualTopSizeInInches.setText(uniform != null ? uniform.getActualTopSizeInInches() : null);
            txvBackLengthInCm.setText(uniform != null ? uniform.getBackLengthInCm() : null);
            txvBackLengthInInches.setText(uniform != null ? uniform.getBackLengthInInches() : null);
            txvChestInCm.setText(uniform != null ? uniform.getChestInCm() : null);
            txvChestInInches.setText(uniform != null ? uniform.getChestInInches() : null);
            txvFullSleeveInCm.setText(uniform != null ? uniform.getFullSleeveInCm() : null);
            txvFullSleeveInInches.setText(uniform != null ? uniform.getFullSleeveInInches() : null);
            txvHalfSleeveInCn.setText(uniform != null ? uniform.getHalfSleeveInCm() : null);
            txvHalfSleeveInInches.setText(uniform != null ? uniform.getHalfSleeveInInches() : null);
            txvKneeLengthInCm.setText(uniform != null ? uniform.getKneeLengthInCm() : null);
            txvKneeLengthInInches.setText(uniform != null ? uniform.getKneeLengthInInches() : null);
            txvKurthiInCm.setText(uniform != null ? uniform.getKurthiInCm() : null);
            txvKurthiInInches.setText(uniform != null ? uniform.getKurthiInInches() : null);
            txvMuscleInCm.setText(uniform != null ? uniform.getMuscleInCm() : null);
            txvMuscleInInches.setText(uniform != null ? uniform.getMuscleInInches() : null);
            txvPinaforeLengthInCm.setText(uniform != null ? uniform.getPinaforeLengthInCm() : null);
            txvPinaforeLengthInInches.setText(uniform != null ? uniform.getPinaforeLengthInInches() : null);
            txvSkirtInCm.setText(uniform != null ? uniform.getSkirtInCm() : null);
            txvSkirtInInches.setText(uniform != null ? uniform.getSkirtInInches() : null);
            txvTotalLengthInSizeInCm.setText(uniform != null ? uniform.getTotalLengthInSizeInCm() : null);
            txvTotalLengthInSizeInInches.setText(uniform != null ? uniform.getTotalLengthInSizeInInches() : null);
            txvTrouserLengthInCm.setText(uniform != null ? uniform.getTrouserLengthInCm() : null);
            txvTrouserLengthInInches.setText(uniform != null ? uniform.getTrouserLengthInInches() : null);
            txvWaistInCm.setText(uniform != null ? uniform.getWaistInCm() : null);
            txvWaistInInches.setText(uniform != null ? uniform.getWaistInInches() : null);
        }
        // The shoe views are refreshed only when DIRTY_SHOE is set, independently of the uniform
        // group.
        if ((dirtyFlags & DIRTY_SHOE) != 0) {
            txvShoeSizeInCm.setText(shoe != null ? shoe.getShoeSizeInCm() : null);
            txvShoeSizeInInches.setText(shoe != null ? shoe.getShoeSizeInInches() : null);
        }
    }
}
