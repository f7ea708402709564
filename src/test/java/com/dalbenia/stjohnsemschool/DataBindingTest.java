/*
 * Robolectric tests for two generated binding classes. The first inflates the measurements layout,
 * feeds it Gson-parsed uniform and shoe models and checks the text each view shows, including
 * after one model is cleared. The second binds an already inflated notifications layout and checks
 * that the binding's fields are the very views found by id.
 */
package com.dalbenia.stjohnsemschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.activity.databinding.ActivityBaseLineMeasurementsBinding;
import com.dalbenia.stjohnsemschool.activity.databinding.ActivitySchoolStoreNotificationsBinding;
import com.dalbenia.stjohnsemschool.model.SchoolStoreStudentShoeMeasurementsModel;
import com.dalbenia.stjohnsemschool.model.SchoolStoreStudentUniFormMeasurementsModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Uses the Robolectric application as the context, so layouts inflate without an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void baseLineMeasurementsShowEachValueInItsUnitsTextView() {
        ActivityBaseLineMeasurementsBinding binding = ActivityBaseLineMeasurementsBinding.inflate(inflater);
        // Gson's fromJson on a string parses leniently, which accepts the unquoted names and
        // single quotes. Properties left out of the JSON stay null.
        binding.setUniformMeasurements(new Gson().fromJson("{chestInCm: '71', chestInInches: '28',"
                + " halfSleeveInCm: '20', waistInInches: '24', totalLengthInSizeInCm: '97'}",
                SchoolStoreStudentUniFormMeasurementsModel.class));
        binding.setShoeMeasurements(new Gson().fromJson("{shoeSizeInCm: '22', shoeSizeInInches: '8.7'}",
                SchoolStoreStudentShoeMeasurementsModel.class));
        // Data binding defers view updates, and without this call the text views would still be
        // empty when the asserts run.
        binding.executePendingBindings();
        assertEquals("71", binding.txvChestInCm.getText().toString());
        assertEquals("28", binding.txvChestInInches.getText().toString());
        assertEquals("20", binding.txvHalfSleeveInCn.getText().toString());
        assertEquals("24", binding.txvWaistInInches.getText().toString());
        assertEquals("97", binding.txvTotalLengthInSizeInCm.getText().toString());
        assertEquals("22", binding.txvShoeSizeInCm.getText().toString());
        assertEquals("8.7", binding.txvShoeSizeInInches.getText().toString());
        // Checks the layout nesting as well as the values: the chest text view sits inside its own
        // row container.
        assertEquals(binding.llChestInCm, binding.txvChestInCm.getParent());

        // Clearing only the uniform model must blank its views while leaving the shoe views, bound
        // to a separate variable, untouched.
        binding.setUniformMeasurements(null);
        binding.executePendingBindings();
        assertEquals("", binding.txvChestInCm.getText().toString());
        assertEquals("22", binding.txvShoeSizeInCm.getText().toString());
    }

    @Test
    public void schoolStoreNotificationsBindsItsListAndNoDataText() {
        // The layout is inflated with no parent and then bound, rather than inflated through the
        // binding.
        View root = inflater.inflate(R.layout.activity_school_store_notifications, null);
        ActivitySchoolStoreNotificationsBinding binding = ActivitySchoolStoreNotificationsBinding.bind(root);
        // assertSame checks object identity, proving that bind wraps the existing views instead of
        // creating new ones.
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.lst_notifications), binding.lstNotifications);
        assertSame(root.findViewById(R.id.txv_no_data), binding.txvNoData);
    }
}
