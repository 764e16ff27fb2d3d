/*
 * Supplies a ListView with one row per SchoolAdvisorGuardian, reusing the item_rating_school
 * layout that the child and school lists also use. Each row shows the guardian's name, comment
 * count and average rating. The star image is tinted by the first character of the average text,
 * so "4.2" yields the yellow-green used for 4.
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
import com.teltetia.data.model.SchoolAdvisorGuardian;

import java.util.ArrayList;

public class SchoolAdvisorListParentAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	Context context;
	ArrayList<SchoolAdvisorGuardian> guardians;

	public SchoolAdvisorListParentAdapter(Context context, ArrayList<SchoolAdvisorGuardian> guardians) {
		this.context = context;
		this.guardians = guardians;
	}

	@Override
	public int getCount() {
		return guardians.size();
	}

	@Override
	public Object getItem(int position) {
		return guardians.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolAdvisorGuardian curr = guardians.get(position);

		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a new row with no parent and ignores convertView.
		View vi = mInflater.inflate(R.layout.item_rating_school, null);
		TextView date = vi.findViewById(R.id.content);
		ImageView image = vi.findViewById(R.id.rate_star);
		TextView note_comment = vi.findViewById(R.id.nbrnote);
		TextView logo = vi.findViewById(R.id.rate);
		date.setText(curr.getName());
		// A null comment count is displayed as "0".
		if (curr.getComments_count() != null)
			note_comment.setText("" +curr.getComments_count() );
		else note_comment.setText("0");
		// The average is turned into text by string concatenation before display.
		logo.setText( "" + curr.getAverage_rating());
		// star colour follows the leading digit of the average
		if (curr.getAverage_rating().length() >= 1)
		switch (Integer.parseInt(curr.getAverage_rating().substring(0, 1))) {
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
			inflater= LayoutInflater.from(context);
		}

		return(inflater);
	}
}
