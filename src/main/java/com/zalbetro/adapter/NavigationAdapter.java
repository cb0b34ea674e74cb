/*
 * Feeds a navigation drawer list from an array of NavHolder rows, each drawn as a label beside a
 * drawable resource. getView reuses a recycled view when given one and tags the returned view with
 * the row's TAG string, so code handling a click can read from the view which entry it was.
 */
package com.zalbetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbetro.memobilelocationtracker.R;

public class NavigationAdapter extends BaseAdapter {
	Context context;
	NavHolder[] nav;
	/**
	 * Shared by every getView call and overwritten each time, so they hold the last row drawn.
	 */
	TextView text;
	ImageView img;

	public NavigationAdapter() {

	}

	public NavigationAdapter(Context context, NavHolder[] nav) {
		this.context = context;
		this.nav = nav;
	}

	@Override
	public int getCount() {
		return nav.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.navigationdraweritem, null);
		}
		NavHolder row = nav[position];
		text = (TextView) convertView.findViewById(R.id.text1);
		img = (ImageView) convertView.findViewById(R.id.image1);
		text.setText("" + row.itemtext);
		img.setImageDrawable(context.getResources().getDrawable(row.itemid));
		convertView.setTag(row.TAG);
		return convertView;
	}

	/**
	 * Being an inner class, a NavHolder can only be built through a NavigationAdapter instance.
	 */
	public class NavHolder {
		String itemtext;
		int itemid;
		String TAG;

		public NavHolder(String itemtext, int itemid, String TAG) {
			this.itemtext = itemtext;
			this.itemid = itemid;
			this.TAG = TAG;
		}
	}

}
