/*
 * Fills a grid of favourite menu items with a title and an icon, and passes the tapped item to a
 * MoveToMenu callback from the host. getView reuses recycled cells through a ViewHolder kept in
 * the view's tag, attaching the click listener only when a cell is first inflated. Each bind puts
 * the current menu item on the clickable layout, so that listener sends the right one.
 */
package com.dalbenia.stjohnsemschool.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalbenia.stjohnsemschool.activity.R;
import com.dalbenia.stjohnsemschool.interfaces.MoveToMenu;
import com.dalbenia.stjohnsemschool.model.MenuModelClass;

import java.util.ArrayList;

public class favoriteGridAdapter extends BaseAdapter{

	public static int position1;

    SharedPreferences mSharedPref;
	private Context context;
	private Activity activity;
    private MoveToMenu moveToMenu;
	private ArrayList<MenuModelClass> menus;
	public LayoutInflater inflater;
	private Typeface fontRoboto;

	public favoriteGridAdapter(Context context,Activity activity, ArrayList<MenuModelClass> menus,MoveToMenu moveToMenu)
	{
		this.context=context;
		this.activity=activity;
		this.moveToMenu=moveToMenu;
		this.menus=menus;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fontRoboto=Typeface.createFromAsset(this.context.getAssets(), "Roboto-Regular.ttf");

 	}

	@Override
	public int getCount() 
    {
		return menus.size();
	}

    @Override
	public Object getItem(int position) {
		return null;
	}

    @Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
    {
		ViewHolder holder=null;
		if (convertView == null) 
		{
			holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.grid_item_favourite_menu1, null);

            holder.title = convertView.findViewById(R.id.grid_item_label);
			holder.imageView =convertView.findViewById(R.id.grid_item_image);
			holder.mMainLL = convertView.findViewById(R.id.ll_main);
			holder.mRelativeLL = convertView.findViewById(R.id.relative_1);
			// Clicks are taken on the relative layout, so the menu item is tagged on that view
			// below; a null callback makes taps do nothing.
			holder.mRelativeLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MenuModelClass model = (MenuModelClass) v.getTag();
					if (moveToMenu != null)
						moveToMenu.moveToMenu(model);
				}
			});
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		holder.mRelativeLL.setTag(menus.get(position));
		holder.title.setText(menus.get(position).getMenuTitle());
        String iconURL=menus.get(position).getIconURL();

        // An icon is loaded only for a non-empty URL that is not the text null in any letter case;
        // a null value, an empty string or NULL all show the noimage drawable.
        if(iconURL!=null&&iconURL.length()>0&&!iconURL.equalsIgnoreCase("null")) {
            Glide.with(context)
                    .load(iconURL)
                    .into(holder.imageView);
        } else {
            // Setting the placeholder explicitly matters for recycled cells, which would otherwise
            // keep the previous item's icon.
            holder.imageView.setImageResource(R.drawable.noimage);
        }

		return convertView;
	}
	
	public static class ViewHolder
	{

		LinearLayout mMainLL;
		RelativeLayout mRelativeLL;
		TextView title;
		ImageView imageView;
	}
}
