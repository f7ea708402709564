/*
 * Shows a list of queries passed in the intent as a parcelable array list, with no server request.
 * onCreate sets the title from the ChildrenTitle extra, reads the student ids from shared
 * preferences and calls initializations, which binds the list to an adapter. The list is read once
 * in initializations, and onResume does not reload it.
 */
package com.dalbenia.stjohnsemschool.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalbenia.stjohnsemschool.R;
import com.dalbenia.stjohnsemschool.adapter.WizenozeQueriesAdapter;
import com.dalbenia.stjohnsemschool.model.WizenozeQueriesModelClass;
import com.dalbenia.stjohnsemschool.utils.TransparentProgressDialog;

import java.util.ArrayList;

public class WizenozeQueriesActivity extends AppCompatActivity {

    private static final String TAG = WizenozeQueriesActivity.class.getName();

    /**
     * Static so the adapter gets an activity context; it points to the most recently created
     * instance.
     */
    public static Activity activity;
    private Context context;
    private ListView querieslv;
    private TransparentProgressDialog mProgressbar;
    private String studentEnrollmentId = "0", academicYearId = "0", branchId = "0";
    private String unitID, serverApi, subjectGUID, subjectId, subjectName, childrenTitle, chapterJson = "";
    private TextView mNoData;

    private ArrayList<WizenozeQueriesModelClass> wizenozeQueriesList = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wizenoze_queries);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        activity = WizenozeQueriesActivity.this;
        context = getApplicationContext();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();

        // childrenTitle is still null here, so a missing extra gives a null title.
        childrenTitle = bundle.getString("ChildrenTitle", childrenTitle);
        getSupportActionBar().setTitle(childrenTitle);

        SharedPreferences spref = context.getSharedPreferences("", MODE_PRIVATE);
        studentEnrollmentId = spref.getString("studentEnrollmentIdKey", studentEnrollmentId);
        branchId = spref.getString("BranchIdKey", branchId);
        academicYearId = spref.getString("academicyearIdKey", academicYearId);
        mProgressbar = new TransparentProgressDialog(activity, R.drawable.spinner_loading_imag);
        initializations();

    }
    private void initializations() {

        mNoData = findViewById(R.id.txv_no_data);
        querieslv = findViewById(R.id.lst_wizenoze_queries);
        querieslv.setDividerHeight(0);

        // getParcelableArrayListExtra returns null when the extra is missing.
        wizenozeQueriesList = getIntent().getParcelableArrayListExtra("WizenozeQueriesList");

        // Only a null list shows the no-data text; an empty but non-null list keeps the list view
        // visible with no rows.
        if (wizenozeQueriesList != null) {
            WizenozeQueriesAdapter mAdapter = new WizenozeQueriesAdapter(context, activity, wizenozeQueriesList);
            querieslv.setAdapter(mAdapter);
            mNoData.setVisibility(View.GONE);
            querieslv.setVisibility(View.VISIBLE);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            querieslv.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                super.onBackPressed();
                return true;


            default:

                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onStop() {
        // The dialog is closed when the screen stops so it does not remain on screen.
        if (mProgressbar != null && mProgressbar.isShowing()) {
            mProgressbar.dismiss();
        }
        super.onStop();
    }
}
