/*
 * Shows upcoming PTM entries in a RecyclerView. Each row is inflated from list_item_upcoming_ptm.
 * The ViewHolder finds its three text views and sets the Roboto font on them once, and
 * onBindViewHolder fills them from the entry at that position. The adapter keeps the caller's list
 * itself, not a copy, so later changes to it show once the adapter is notified.
 */
package com.dalbenia.stjohnsemschool.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.model.UpcomingModelClass;

import java.util.ArrayList;

/**
 * Lists the student's upcoming PTM schedule timings: teacher, date and time slot.
 */
public class UpComingPTMAdapter extends RecyclerView.Adapter<UpComingPTMAdapter.ViewHolder> {
    /**
     * Held by reference from the caller; getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    private ArrayList<UpcomingModelClass> upcomingList;
    private Typeface fontRoboto;

    public UpComingPTMAdapter(Context context, ArrayList<UpcomingModelClass> upcomingList) {
        this.upcomingList = upcomingList;
        // The font is loaded from assets once per adapter and shared by every row; if the asset
        // Roboto-Regular.ttf is missing, construction fails.
        fontRoboto = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_upcoming_ptm, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UpcomingModelClass upcoming = upcomingList.get(position);
        holder.txv_teacher_name.setText(upcoming.getTeacherName());
        holder.txv_ptm_date.setText(upcoming.getPtmDate());
        holder.txv_time_slot.setText(upcoming.getTimeSlot());
    }

    @Override
    public int getItemCount() {
        return upcomingList.size();
    }

    /**
     * As an inner class, the holder reads the adapter's fontRoboto, so the font is set once when a
     * row is created, not on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txv_teacher_name, txv_ptm_date, txv_time_slot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txv_teacher_name = itemView.findViewById(R.id.txv_teacher_name);
            txv_ptm_date = itemView.findViewById(R.id.txv_ptm_date);
            txv_time_slot = itemView.findViewById(R.id.txv_time_slot);
            // The teacher name is drawn bold; the date and time slot use the regular face.
            txv_teacher_name.setTypeface(fontRoboto, Typeface.BOLD);
            txv_ptm_date.setTypeface(fontRoboto);
            txv_time_slot.setTypeface(fontRoboto);
        }
    }
}
