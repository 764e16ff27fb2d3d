/*
 * Supplies a ListView with one row per SchoolAdvisorSchool, using the shared item_rating_school
 * layout to show the school name, count of commented ratings and average rating. Null entries in
 * the list produce a row whose inner layout is hidden. getSchoolInos gives callers a range-checked
 * lookup that returns null instead of throwing, which the monitoring screen's click handler relies
 * on.
 */
package com.teltetia.ui.activity.schoolAdvisor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltetia.R;
import com.teltetia.data.model.SchoolAdvisorSchool;

import java.util.ArrayList;

public class SchoolAdvisorListSchoolAdapter extends BaseAdapter {
	private LayoutInflater inflater;


	Context context;
	ArrayList<SchoolAdvisorSchool> schools;

	/**
	 * Returns the school at position, or null when position is negative or at least the list size;
	 * for a list of 3, positions 0 to 2 return entries and 3 returns null.
	 */
	public SchoolAdvisorSchool getSchoolInos(Integer position) {

		if (position >= 0 && position < schools.size())
			return schools.get(position);
		return null;
	}

	public SchoolAdvisorListSchoolAdapter(Context activity, ArrayList<SchoolAdvisorSchool> schools) {
		this.context = activity;
		this.schools = schools;

	}

	@Override
	public int getCount() {
		return schools.size();
	}

	@Override
	public Object getItem(int position) {
		return schools.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so click handlers must use the position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolAdvisorSchool curr = schools.get(position);
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call; convertView is not reused.
		View vi = mInflater.inflate(R.layout.item_rating_school, null);
		LinearLayout layout = vi.findViewById(R.id.layout);
		TextView date = vi.findViewById(R.id.content);
		ImageView image = vi.findViewById(R.id.rate_star);
		TextView note_comment = vi.findViewById(R.id.nbrnote);
		TextView logo = vi.findViewById(R.id.rate);

		// A null school hides the row's inner layout, while the row view itself is still returned,
		// so the list keeps one entry per position.
		if (curr == null)
		{
			layout.setVisibility(View.GONE);
		}
		else
		{
			date.setText(curr.getName());
			// A null count is displayed as "0".
			if (curr.getRatings_with_comment_count() != null)
				note_comment.setText(""+ curr.getRatings_with_comment_count());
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
		}
		return vi;
	}

	private LayoutInflater getInflater() {
		if (inflater==null) {
			inflater= LayoutInflater.from(context);
		}

		return(inflater);
	}
}
