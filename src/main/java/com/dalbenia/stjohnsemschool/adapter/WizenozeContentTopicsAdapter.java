/*
 * Lists content topics as numbered cards; a tap on a card opens WebviewWizenozeActivity with that
 * topic's title and click URL. getView builds a row and its ViewHolder only when nothing is
 * offered for reuse. Later calls take the holder from the view's tag and only refresh the title,
 * the number and the card's tag, which the click listener set up at inflation reads.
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
import com.dalbenia.stjohnsemschool.activity.WebviewWizenozeActivity;
import com.dalbenia.stjohnsemschool.model.WizenozeContentTopicsModelClass;

import java.util.ArrayList;

public class WizenozeContentTopicsAdapter extends BaseAdapter{

    private Context mContext;
    private Activity activity;
    private ArrayList<WizenozeContentTopicsModelClass> topicsList=new ArrayList<WizenozeContentTopicsModelClass>();
    private LayoutInflater inflater;
    private Typeface fontRoboto;

    public WizenozeContentTopicsAdapter(Context context, Activity activity, ArrayList<WizenozeContentTopicsModelClass> topics){
        this.mContext=context;
        this.activity=activity;
        // Stores the caller's list, so the empty list from the field initialiser above is
        // discarded.
        this.topicsList=topics;
        inflater=(LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fontRoboto=Typeface.createFromAsset(this.mContext.getAssets(), "Roboto-Regular.ttf");
    }
    @Override
    public int getCount() {
        return topicsList.size();
    }

    @Override
    public Object getItem(int position) {
        return topicsList.get(position);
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
            convertView=inflater.inflate(R.layout.list_item_content_topics, null);
            holder.txv_wizenoze_content_topics=convertView.findViewById(R.id.txv_wizenoze_content_topics);
            holder.topic_cv=convertView.findViewById(R.id.topic_cv);
            holder.txv_wizenoze_content_topics_sequenceNo=convertView.findViewById(R.id.txv_wizenoze_content_topics_sequenceNo);
            holder.txv_wizenoze_content_topics.setTypeface(fontRoboto);
            // Typefaces are set once at inflation, since every row uses the same ones and recycled
            // rows keep them.
            holder.txv_wizenoze_content_topics_sequenceNo.setTypeface(fontRoboto, Typeface.BOLD);

            holder.topic_cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WizenozeContentTopicsModelClass model = (WizenozeContentTopicsModelClass) v.getTag();
                    Intent intent=new Intent(mContext, WebviewWizenozeActivity.class);
                    // setFlags replaces any flags on the intent with NEW_TASK alone, which lets
                    // the stored Context start the activity even if it is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // These extra names are the contract with WebviewWizenozeActivity, so renaming
                    // one here breaks the lookup unless the reading side changes too.
                    intent.putExtra("Title",model.getTitle());
                    intent.putExtra("ClickUrl",model.getClickUrl());
                    mContext.startActivity(intent);
                }
            });

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        WizenozeContentTopicsModelClass wizenozeContentTopicsModelClass=topicsList.get(position);
        // Re-tagging on every bind keeps a recycled card pointing at the topic it now shows
        // instead of the one it was inflated for.
        holder.topic_cv.setTag(wizenozeContentTopicsModelClass);
        holder.txv_wizenoze_content_topics.setText(topicsList.get(position).getTitle());

        int no=position+1;

        String sequence_number=String.valueOf(no);
        // Single-digit numbers get a leading zero so the column lines up: position 4 shows 05. and
        // position 12 shows 13.
        if(no<10){
            sequence_number="0"+ no;
        }
        holder.txv_wizenoze_content_topics_sequenceNo.setText(sequence_number+ ".");
        return convertView;
    }

    public static class ViewHolder{
        TextView txv_wizenoze_content_topics;
        CardView topic_cv;
        TextView txv_wizenoze_content_topics_sequenceNo;
    }
}
