/*
 * Shows each chapter's unit name in a list row card with the Roboto font, and hands the tapped
 * chapter to a ViewUnits callback supplied by the host rather than opening a screen itself.
 * getView inflates a row only when no recycled view is offered, caching its views in a ViewHolder
 * stored as the row's tag. Each bind then re-tags the card with the current chapter, so the single
 * click listener created at inflation reads the right model.
 */
package com.dalbenia.stjohnsemschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.model.WizenozeChapterModelClass;

import java.util.ArrayList;

public class WizenozeChaptersAdapter extends BaseAdapter{

    private Context mContext;
    private Activity activity;
    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list itself rather
     * than a copy, and the empty list created here is discarded.
     */
    private ArrayList<WizenozeChapterModelClass> chapters=new ArrayList<WizenozeChapterModelClass>();
    private ViewUnits viewUnits;
    private LayoutInflater inflater;
    private Typeface fontRoboto;

    /**
     * Implemented by the host to react to a tapped chapter; if the adapter is given a null
     * implementation, taps do nothing.
     */
    public interface ViewUnits {
        void viewUnits(WizenozeChapterModelClass wizenozeChapterModelClass);
    }

    public WizenozeChaptersAdapter(Context context, Activity activity, ArrayList<WizenozeChapterModelClass> chapters, ViewUnits viewUnits){
        this.mContext=context;
        this.activity=activity;
        this.chapters=chapters;
        this.viewUnits=viewUnits;
        inflater=(LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Loaded once per adapter and reused for every row; the font file must exist in the app's
        // assets.
        fontRoboto=Typeface.createFromAsset(this.mContext.getAssets(), "Roboto-Regular.ttf");
    }
    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public Object getItem(int position) {
        return chapters.get(position);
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
            convertView=inflater.inflate(R.layout.list_item_wizenoze_chapters, null);
            holder.txv_wizenoze_chapter=convertView.findViewById(R.id.txv_wizenoze_chapter);
            holder.unit_cv=convertView.findViewById(R.id.unit_cv);

            holder.txv_wizenoze_chapter.setTypeface(fontRoboto);
            holder.unit_cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the chapter set as the card's tag in the latest bind, not the one
                    // current when this listener was made, because a recycled row keeps the
                    // listener from its first inflation.
                    WizenozeChapterModelClass model = (WizenozeChapterModelClass) v.getTag();
                    if(viewUnits !=null){
                        viewUnits.viewUnits(model);
                    }
                }
            });
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        WizenozeChapterModelClass wizenozeChapterModal=chapters.get(position);
        holder.unit_cv.setTag(wizenozeChapterModal);
        holder.txv_wizenoze_chapter.setText(chapters.get(position).getUnitName());

        return convertView;
    }

    public static class ViewHolder{

        TextView txv_wizenoze_chapter;
        TextView txv_wizenoze_subjct_sequence_no;
        CardView unit_cv;
    }
}
