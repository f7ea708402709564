/*
 * Lists child entries as numbered cards and, on a tap, opens WizenozeQueriesActivity with the
 * tapped child's title and the queries of the whole list. Rows are recycled through a ViewHolder
 * kept as the view's tag. The card listener is created once per inflated row and finds its child
 * through the tag that every bind resets. Row numbers come from the position, padded to two
 * digits.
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
import com.dalbenia.stjohnsemschool.activity.WizenozeQueriesActivity;
import com.dalbenia.stjohnsemschool.model.WizenozeChildrenModelClass;
import com.dalbenia.stjohnsemschool.model.WizenozeQueriesModelClass;

import java.util.ArrayList;

public class WizenozeChildrensAdapter extends BaseAdapter{

    private Context mContext;
    private Activity activity;
    /**
     * The caller's list itself, not a copy; the click handler walks all of it, so entries added
     * later are included on the next tap.
     */
    private ArrayList<WizenozeChildrenModelClass> childrenList;
    private LayoutInflater inflater;
    private Typeface fontRoboto;

    public WizenozeChildrensAdapter(Context context, Activity activity, ArrayList<WizenozeChildrenModelClass> chapters){
        this.mContext=context;
        this.activity=activity;
        this.childrenList=chapters;
        inflater=(LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fontRoboto=Typeface.createFromAsset(this.mContext.getAssets(), "Roboto-Regular.ttf");
    }
    @Override
    public int getCount() {
        return childrenList.size();
    }

    @Override
    public Object getItem(int position) {
        return childrenList.get(position);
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
            convertView=inflater.inflate(R.layout.list_item_wizenoze_childrens, null);

            holder.txv_wizenoze_childrens=convertView.findViewById(R.id.txv_wizenoze_childrens);
            holder.children_cv=convertView.findViewById(R.id.children_cv);
            holder.txv_wizenoze_childrens_sequenceNo=convertView.findViewById(R.id.txv_wizenoze_childrens_sequenceNo);
            // The number is bold and the title regular weight, both from the one Roboto face
            // loaded in the constructor.
            holder.txv_wizenoze_childrens_sequenceNo.setTypeface(fontRoboto,Typeface.BOLD);

            holder.txv_wizenoze_childrens.setTypeface(fontRoboto);

            holder.children_cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WizenozeChildrenModelClass model = (WizenozeChildrenModelClass) v.getTag();
                    ArrayList<WizenozeQueriesModelClass> wizenozeQueriesList=new ArrayList<WizenozeQueriesModelClass>();
                    wizenozeQueriesList.clear();
                    // Concatenates the queries of every child in list order, not only the tapped
                    // one; for children with 2 and 3 queries, the next screen gets 5.
                    for (int i=0;i<childrenList.size();i++){
                        wizenozeQueriesList.addAll(childrenList.get(i).getQueries());
                    }
                    Intent intent=new Intent(mContext, WizenozeQueriesActivity.class);
                    // Needed because startActivity is called on the stored Context, which need not
                    // be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("ChildrenTitle",model.getChildrensTitle());
                    // The list travels as a Parcelable array extra, so the query model must
                    // implement Parcelable; the receiving activity reads it under this key.
                    intent.putParcelableArrayListExtra("WizenozeQueriesList",wizenozeQueriesList);
                    mContext.startActivity(intent);
                }
            });
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        WizenozeChildrenModelClass wizenozeChildrenModelClass=childrenList.get(position);
        holder.children_cv.setTag(wizenozeChildrenModelClass);
        holder.txv_wizenoze_childrens.setText(childrenList.get(position).getChildrensTitle());
        // Positions are zero-based, while the displayed numbers start at 1.
        int no=position+1;

        String sequence_number=String.valueOf(no);
        // Pads to two digits: position 0 shows 01., position 9 becomes 10 and is left as is, and
        // position 99 shows 100.
        if(no<10){
            sequence_number="0"+ no;
        }
        holder.txv_wizenoze_childrens_sequenceNo.setText(sequence_number+ ".");

        return convertView;
    }

    public static class ViewHolder{

        TextView txv_wizenoze_childrens;
        TextView txv_wizenoze_childrens_sequenceNo;
        CardView children_cv;
    }
}
