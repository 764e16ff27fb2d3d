/*
 * Supplies a ListView with one row per Child. Each row is a fresh item_rating_school view showing
 * the child's name, how many ratings carry a comment, and the average rating text. The star image
 * is tinted by the first character of that average: leading digits 1 to 5 pick a colour, and any
 * other leading digit leaves the image untinted.
 */
package com.teltetia.ui.activity.schoolAdvisor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltetia.R;
import com.teltetia.data.model.Child;

import java.util.ArrayList;

public class SchoolAdvisorListAdapter extends BaseAdapter{
	private LayoutInflater inflater;


	Context context;
	ArrayList<Child> children;

	public SchoolAdvisorListAdapter(Context context, ArrayList<Child> children) {
		this.context = context;
		this.children = children;

	}

	@Override
	public int getCount() {
		return children.size();
	}

	@Override
	public Object getItem(int position) {
		return children.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Child curr = children.get(position);
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is not reused; the null parent means
		// the layout's root layout parameters are not resolved against the list.
		View vi = mInflater.inflate(R.layout.item_rating_school, null);

		TextView date = vi.findViewById(R.id.content);
		ImageView image = vi.findViewById(R.id.rate_star);
		TextView note_comment = vi.findViewById(R.id.nbrnote);
		TextView logo = vi.findViewById(R.id.rate);
		date.setText(curr.getName());
		// A missing list of commented ratings is shown as zero rather than left blank.
		if (curr.getRatings_with_comment() != null)
			note_comment.setText("" + curr.getRatings_with_comment().size());
		else note_comment.setText("0");

		logo.setText(curr.getRatings_average());

		// star colour follows the leading digit of the average
		if (curr.getRatings_average() != null && curr.getRatings_average().length() >= 1)
		switch (Integer.parseInt(curr.getRatings_average().substring(0, 1))) {
			case 1:
				image.setColorFilter(Color.parseColor("#e25953"));
				break;
			case 2:
				image.setColorFilter(Color.parseColor("#ff7700"));
				break;
			case 3:
				image.setColorFilter(Color.parseColor("#ffbf00"));
				break;
			case 4:
				image.setColorFilter(Color.parseColor("#bbd217"));
				break;
			case 5:
				image.setColorFilter(Color.parseColor("#00a050"));
				break;
			default:
				break;
		}

		return vi;
	}

	private LayoutInflater getInflater() {
		if (inflater==null) {
			inflater=LayoutInflater.from(context);
		}

		return(inflater);
	}
}
