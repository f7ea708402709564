/*
 * Shows subjects in a RecyclerView as cards with a cycling gradient background, the subject name
 * and a logo loaded through Glide. Tapping a card opens WizenozeSubjectChaptersActivity with the
 * subject id, service API and name. onCreateViewHolder inflates the item layout, and the
 * ViewHolder looks up its views once. onBindViewHolder then fills them for each position and sets
 * a new click listener.
 */
package com.dalbenia.stjohnsemschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.activity.WizenozeSubjectChaptersActivity;
import com.dalbenia.stjohnsemschool.model.WizenozeSubjectModel;

import java.util.ArrayList;

public class WizenozeSubjectAdapter extends RecyclerView.Adapter<WizenozeSubjectAdapter.ViewHolder> {
    Context context;
    private ArrayList<WizenozeSubjectModel> wizenozeSubjectAdapterList;
    /**
     * Five background drawables applied in turn; adding or removing one changes the cycle length
     * through size.
     */
    private int[] bgs={  R.drawable.bg_gradient1_corner,
                            R.drawable.bg_gradient2_corner,R.drawable.bg_gradient3_corner,
                            R.drawable.bg_gradient4_corner,R.drawable.bg_gradient5_corner};
    /**
     * Cached length of bgs, set in the constructor and used as the modulus when picking a
     * background.
     */
    private int size;


    public WizenozeSubjectAdapter(Context context,ArrayList<WizenozeSubjectModel> wizenozeSubjectAdapterList) {
        this.context = context;
        this.wizenozeSubjectAdapterList = wizenozeSubjectAdapterList;
        size=bgs.length;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the layout parameters from the
        // XML, while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wizenoz_subject_items,parent,false);
    return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        int bgPosition=position;

        // Wraps the position onto the five backgrounds: position 7 gives 7 % 5 = 2, the third
        // gradient; positions below 5 use their own index.
        if(position>=size)
            bgPosition=position%size;

        WizenozeSubjectModel wizenozeSubjectModel=wizenozeSubjectAdapterList.get(position);

        holder.wizenoze_sub_ll.setBackgroundResource(bgs[bgPosition]);
        holder.txv_wizenoze_subject.setText(wizenozeSubjectModel.getSubjectName());

        // A null logo URL falls back to a bundled drawable; otherwise Glide loads the URL into the
        // same image view, which also replaces whatever a reused holder showed before.
        if(wizenozeSubjectModel.getLogoUrl()==null){
            Glide.with(context)
                    .load(R.drawable.english)
                    .into(holder.wizenoze_img);
        }else{
            Glide.with(context)
                    .load(wizenozeSubjectModel.getLogoUrl())
                    .into(holder.wizenoze_img);
        }


        holder.wizenoze_sub_ll.setTag(wizenozeSubjectModel);
        // A new listener is set on every bind; it reads the subject from the tag set just above,
        // so it matches the position last bound to this card.
        holder.wizenoze_sub_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WizenozeSubjectModel wizenozeSubjectModel=(WizenozeSubjectModel) v.getTag();
                Intent intent=new Intent(context, WizenozeSubjectChaptersActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SubjectID",wizenozeSubjectModel.getSubjectId());
                intent.putExtra("ServerApi",wizenozeSubjectModel.getServiceApi());
                intent.putExtra("SubjectName",wizenozeSubjectModel.getSubjectName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wizenozeSubjectAdapterList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
         TextView txv_wizenoze_subject;
         LinearLayout wizenoze_sub_ll;
         ImageView wizenoze_img;
        public ViewHolder(@NonNull View itemView) {
        super(itemView);
        txv_wizenoze_subject=itemView.findViewById(R.id.txv_wizenoze_subject);
        wizenoze_sub_ll=itemView.findViewById(R.id.wizenoze_sub_ll);
        wizenoze_img=itemView.findViewById(R.id.wizenoze_img);
        }
    }
}
