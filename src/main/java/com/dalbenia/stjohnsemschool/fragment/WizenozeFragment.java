/*
 * Shows the student's Wizenoze library subjects in a two-column grid. Once the host activity is
 * ready, the enrollment, academic year and organisation ids are read from shared preferences with
 * "0" as the default, and the grid and no-data views are bound. The subject list is requested when
 * views are set up and again on every resume, but only while the device reports a connected
 * network. A non-empty result fills the grid; an empty one shows the no-data text. A missing body
 * or a failed call shows an alert dialog.
 */
package com.dalbenia.stjohnsemschool.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.adapter.WizenozeSubjectAdapter;
import com.dalbenia.stjohnsemschool.model.WizenozeSubjectModel;
import com.dalbenia.stjohnsemschool.services.ApiClient;
import com.dalbenia.stjohnsemschool.services.ApiInterface;
import com.dalbenia.stjohnsemschool.utils.TransparentProgressDialog;
import com.dalbenia.stjohnsemschool.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WizenozeFragment extends Fragment {
    private static final String TAG = WizenozeFragment.class.getName();
    private Context context;
    private Activity activity;
    private TextView noTextData;
    /**
     * Starts empty and is replaced by each response body; it is not appended to.
     */
    private ArrayList<WizenozeSubjectModel> wizenozeSubjectAdapterList = new ArrayList<>();
    private WizenozeSubjectAdapter wisenozeSubjectAdapter;
    private RecyclerView wiseSubjectRv;
    private TransparentProgressDialog mProgressbar;
    SharedPreferences mSharedPref;
    private String studentEnrollmentId, academicYearId, orgId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wisenoze, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        context = activity.getApplicationContext();
        // Created before initializations() so the first request can show it.
        mProgressbar = new TransparentProgressDialog(activity, R.drawable.spinner_loading_imag);
        mSharedPref = Utility.getSharedPrefs(context);
        // Defaulting to "0" means the ids always parse, so the request is still sent with zero ids
        // when no student is stored.
        academicYearId = mSharedPref.getString("academicyearIdKey", "0");
        studentEnrollmentId = mSharedPref.getString("studentEnrollmentIdKey", "0");
        orgId = mSharedPref.getString("orgnizationIdKey", "0");
        initializations();

    }

    /**
     * The no-data text starts hidden so that only the grid or the message shows once a response
     * arrives.
     */
    private void initializations() {
        wiseSubjectRv = getView().findViewById(R.id.wisenoze_subject_rv);
        noTextData = getView().findViewById(R.id.no_data_tv);
        noTextData.setVisibility(View.GONE);
        getStudentGatePass();

    }

    @Override
    public void onResume() {
        super.onResume();
        getStudentGatePass();
    }

    /**
     * The same connectivity test as the other fragment: with no connected network only a toast
     * appears and the grid keeps its last content.
     */
    private void getStudentGatePass() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected()) {
            getStudentPendingGatePass();
        } else {
            Toast.makeText(context, "Check your Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void getStudentPendingGatePass() {
        if (mProgressbar != null && !mProgressbar.isShowing()) {
            mProgressbar.show();
        }
        ApiInterface apiService = ApiClient.getClient1(context).create(ApiInterface.class);
        // The argument order here is enrollment, then academic year, then organisation.
        Call<ArrayList<WizenozeSubjectModel>> call = apiService.getWizeNozeLibrarySubjects(Integer.parseInt(studentEnrollmentId),
                Integer.parseInt(academicYearId), Integer.parseInt(orgId), Utility.getSchoolApiKey(context));

        call.enqueue(new Callback<ArrayList<WizenozeSubjectModel>>() {
            @Override
            public void onResponse(Call<ArrayList<WizenozeSubjectModel>> call, Response<ArrayList<WizenozeSubjectModel>> response) {
                if (mProgressbar != null && mProgressbar.isShowing()) {
                    mProgressbar.dismiss();
                }
                // Retrofit leaves body() null for non-2xx responses, so this single check sends
                // both unsuccessful responses and empty bodies to the alert branch.
                if (response != null && response.body() != null) {
                    wizenozeSubjectAdapterList = response.body();
                    // An empty list, for example a body of [], hides the grid and shows the
                    // no-data text instead.
                    if (wizenozeSubjectAdapterList.size() > 0) {
                        wisenozeSubjectAdapter = new WizenozeSubjectAdapter(context, wizenozeSubjectAdapterList);
                        // The two-column grid layout manager is set again on every non-empty
                        // response, together with a new adapter.
                        wiseSubjectRv.setLayoutManager(new GridLayoutManager(context, 2));
                        wiseSubjectRv.setAdapter(wisenozeSubjectAdapter);
                        wiseSubjectRv.setVisibility(View.VISIBLE);
                        noTextData.setVisibility(View.GONE);
                    } else {
                        wiseSubjectRv.setVisibility(View.GONE);
                        noTextData.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utility.showAlertDialog(activity);
                }


            }

            @Override
            public void onFailure(Call<ArrayList<WizenozeSubjectModel>> call, Throwable t) {
                // The dialog is dismissed before the alert so that the two are never shown at the
                // same time.
                if (mProgressbar != null && mProgressbar.isShowing()) {
                    mProgressbar.dismiss();
                }
                Utility.showAlertDialog(activity);
            }
        });

    }
}
