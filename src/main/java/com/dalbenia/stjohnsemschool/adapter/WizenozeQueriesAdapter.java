/*
 * Lists queries as numbered cards; tapping one opens WizenozeContentTopicsActivity with that
 * query's id and name. Recycling follows the ViewHolder pattern: a new row is inflated only when
 * convertView is null, and its views and its one click listener are set up then. Every call
 * rebinds the text, the number and the card's tag from the current position.
 */
package com.dalbenia.stjohnsemschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.activity.WizenozeContentTopicsActivity;
import com.dalbenia.stjohnsemschool.model.WizenozeQueriesModelClass;

import java.util.ArrayList;

public class WizenozeQueriesAdapter extends BaseAdapter{

    private Context mContext;
    private Activity activity;
    private ArrayList<WizenozeQueriesModelClass> queriesList=new ArrayList<WizenozeQueriesModelClass>();
    private LayoutInflater inflater;
    private Typeface fontRoboto;
    
    public WizenozeQueriesAdapter(Context context, Activity activity, ArrayList<WizenozeQueriesModelClass> chapters){
        this.mContext=context;
        this.activity=activity;
        // Keeps the caller's query list itself, so the empty list from the field initialiser is
        // never used.
        this.queriesList=chapters;
        inflater=(LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fontRoboto=Typeface.createFromAsset(this.mContext.getAssets(), "Roboto-Regular.ttf");
    }
    @Override
    public int getCount() {
        return queriesList.size();
    }

    @Override
    public Object getItem(int position) {
        return queriesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView == null) {
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.list_item_wizenoze_queries, null);
            holder.txv_wizenoze_queries=convertView.findViewById(R.id.txv_wizenoze_queries);
            holder.queries_cv=convertView.findViewById(R.id.queries_cv);
            holder.txv_wizenoze_queries_sequenceNo=convertView.findViewById(R.id.txv_wizenoze_queries_sequenceNo);
            // Bold Roboto for the number and regular for the name; applied only at inflation,
            // because recycled rows keep their typeface.
            holder.txv_wizenoze_queries_sequenceNo.setTypeface(fontRoboto, Typeface.BOLD);


            holder.txv_wizenoze_queries.setTypeface(fontRoboto);

            holder.queries_cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the query bound most recently to this card, so the right item is
                    // sent even after the row has been reused for another position.
                    WizenozeQueriesModelClass model = (WizenozeQueriesModelClass) v.getTag();
                    Intent intent = new Intent(mContext, WizenozeContentTopicsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only the id and the name are passed; the next screen gets nothing else about
                    // the query from here.
                    intent.putExtra("QueryID",model.getQueriesId());
                    intent.putExtra("QueriesName", model.getQueriesName());
                    mContext.startActivity(intent);
                }
            });
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        // getItem and this bind both index the list directly, so the position must stay below
        // getCount.
        WizenozeQueriesModelClass wizenozeQueriesModelClass=queriesList.get(position);
        holder.queries_cv.setTag(wizenozeQueriesModelClass);
        holder.txv_wizenoze_queries.setText(queriesList.get(position).getQueriesName());
        int no=position+1;

        String sequence_number=String.valueOf(no);
        // Numbers below 10 get a leading zero, so position 0 reads 01. and position 10 reads 11.
        if(no<10){
            sequence_number="0"+ no;
        }
        holder.txv_wizenoze_queries_sequenceNo.setText(sequence_number+ ".");
        return convertView;
    }

    public static class ViewHolder{

        TextView txv_wizenoze_queries;
        TextView txv_wizenoze_queries_sequenceNo;
        CardView queries_cv;
    }
}
