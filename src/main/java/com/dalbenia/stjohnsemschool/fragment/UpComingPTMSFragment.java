/*
 * Shows the signed-in student's upcoming PTM schedule in a vertical list. When the host activity
 * is ready, the student, year and organisation ids are read from shared preferences, a progress
 * dialog is built and the list and empty-state views are bound. Each resume checks the network
 * and, if it is connected, sends an asynchronous Retrofit request. The callback then either fills
 * the list or shows the no-data text. Request failures show an alert dialog, while unsuccessful
 * responses are only logged.
 */
package com.dalbenia.stjohnsemschool.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.adapter.UpComingPTMAdapter;
import com.dalbenia.stjohnsemschool.interfaces.PTMListener;
import com.dalbenia.stjohnsemschool.model.UpcomingModelClass;
import com.dalbenia.stjohnsemschool.services.ApiClient;
import com.dalbenia.stjohnsemschool.services.ApiInterface;
import com.dalbenia.stjohnsemschool.utils.NonScrollListView;
import com.dalbenia.stjohnsemschool.utils.TransparentProgressDialog;
import com.dalbenia.stjohnsemschool.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpComingPTMSFragment extends Fragment implements View.OnClickListener {

    private String currentMonth, dayOfMonthStr;
    private TextView mClickedTeacherBtn, ptmHeadingWithDate;
    private Spinner mSpnTeacher, mSpinnerPtmTimings;
    private ImageView mSave, mCancel;
    private String mBranchSectionId;
    private String organisationId;
    private String mClassId;
    private Context context;
    private Activity activity;
    private TransparentProgressDialog mProgressbar;
    private Dialog mAddButtonDialog;
    private ConnectivityManager conMgr;
    private String mUserId;
    private SharedPreferences mSharedPref;
    private String spinnerMonth, mStudentEnrollmentID, mAcadamicYearId;
    private PTMListener listener;
    private TextView studentNameWithEnroolmentCode;
    private Typeface mRobotoRegular;
    private NonScrollListView mNonScrollViewList;
    private TextView mShowNoDataTv;
    private RecyclerView mPtmUpcomingListRv;

    public UpComingPTMSFragment() {
    }

    /**
     * Runs after onCreateView, so getView() is already non-null when setUpIds looks up the list
     * and empty-state views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        context = activity.getApplicationContext();
        setHasOptionsMenu(true);
        mSharedPref = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // The fallback is the field's current value, which is still null here, so a missing key
        // leaves the id null; only the organisation id falls back to "0".
        mUserId = mSharedPref.getString("UseridKey", mUserId);
        mClassId = mSharedPref.getString("ClassidKey", mClassId);
        mBranchSectionId = mSharedPref.getString("BranchSectionIDKey", mBranchSectionId);
        organisationId = mSharedPref.getString("orgnizationIdKey", "0");
        mStudentEnrollmentID = mSharedPref.getString("studentEnrollmentIdKey", mStudentEnrollmentID);
        mAcadamicYearId = mSharedPref.getString("academicyearIdKey", mAcadamicYearId);
        mRobotoRegular = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        setUpIds();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_upcoming_ptms, container, false);
    }

    /**
     * Reloads on every resume, so the list is fetched again each time the fragment returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUpComingPTMDetails();
    }

    private void setUpIds() {
        mProgressbar = new TransparentProgressDialog(activity, R.drawable.spinner_loading_imag);
        mPtmUpcomingListRv = getView().findViewById(R.id.ptm_upcoming_list_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mPtmUpcomingListRv.setLayoutManager(linearLayoutManager);
        mShowNoDataTv = getView().findViewById(R.id.alert_message_text_alert);
    }

    private void loadUpComingPTMDetails() {
        conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The request is sent only when there is an active network that is both available and
        // connected; otherwise the user gets a toast and the current list stays unchanged.
        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected()) {
            getUPComingPTM();
        } else {
            Toast.makeText(context, "Check your Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getUPComingPTM() {
        // The isShowing check keeps a second show() from running if a reload starts while the
        // dialog is still up.
        if (mProgressbar != null && !mProgressbar.isShowing()) {
            mProgressbar.show();
        }

        ApiInterface apiService = ApiClient.getClient1(context).create(ApiInterface.class);
        // Each stored id must parse as an int; a null or non-numeric value makes parseInt throw
        // before the call is created.
        Call<ArrayList<UpcomingModelClass>> call = apiService.getStudentUpComingPTMScheduleTimings(Integer.parseInt(organisationId), Integer.parseInt(mAcadamicYearId), Integer.parseInt(mStudentEnrollmentID), Utility.getSchoolApiKey(context));
        // enqueue returns at once, so the list and empty-state views are updated only inside the
        // callbacks below.
        call.enqueue(new Callback<ArrayList<UpcomingModelClass>>() {
            @Override
            public void onResponse(Call<ArrayList<UpcomingModelClass>> call, Response<ArrayList<UpcomingModelClass>> response) {
                // The dialog is dismissed first so that it closes on every response, successful or
                // not.
                if (mProgressbar != null && mProgressbar.isShowing()) {
                    mProgressbar.dismiss();
                }
                if (response.isSuccessful()) {
                    ArrayList<UpcomingModelClass> upcomingModelClassList = response.body();
                    // A null or empty body is handled like "no PTMs": the list is hidden and the
                    // no-data text is shown.
                    if (upcomingModelClassList != null && upcomingModelClassList.size() > 0) {
                        // A new adapter is built for each response, so the previous list is fully
                        // replaced rather than merged.
                        UpComingPTMAdapter adapter = new UpComingPTMAdapter(context, upcomingModelClassList);
                        mPtmUpcomingListRv.setAdapter(adapter);
                        mPtmUpcomingListRv.setVisibility(View.VISIBLE);
                        mShowNoDataTv.setVisibility(View.GONE);
                    } else {
                        mPtmUpcomingListRv.setVisibility(View.GONE);
                        mShowNoDataTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a non-2xx response the views keep their previous visibility and content;
                    // only the error body is logged.
                    Log.e("TAG", "==========: " + response.errorBody().toString());

                }
            }

            @Override
            public void onFailure(Call<ArrayList<UpcomingModelClass>> call, Throwable t) {
                // Called for network or conversion errors, where no response exists at all.
                if (mProgressbar != null && mProgressbar.isShowing()) {
                    mProgressbar.dismiss();
                }
                Utility.showAlertDialog(activity);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
