/*
 * Supplies a ListView with one row per RatingWithComment, inflating rating_comment for each. A row
 * shows the comment date, comment text, numeric rating, guardian name and question. The star image
 * is tinted straight from the integer rating, using the same five colours as the other rating
 * lists, red for 1 through green for 5.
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
import com.teltetia.data.model.RatingWithComment;

import java.util.ArrayList;

public class SchoolAdvisorListDetailsAdapter extends BaseAdapter{
	private LayoutInflater inflater;


	Context context;
	ArrayList<RatingWithComment> ratingWithComments;

	public SchoolAdvisorListDetailsAdapter(Context context, ArrayList<RatingWithComment> ratingWithComments) {
		this.context = context;
		this.ratingWithComments = ratingWithComments;

	}

	@Override
	public int getCount() {
		return ratingWithComments.size();
	}

	@Override
	public Object getItem(int position) {
		return ratingWithComments.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0, so ids carry no identity.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RatingWithComment curr = ratingWithComments.get(position);
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is built on every call; convertView is ignored, so rows are never recycled.
		View vi = mInflater.inflate(R.layout.rating_comment, null);
		TextView date = vi.findViewById(R.id.date);
		ImageView image = vi.findViewById(R.id.rate_star);
		TextView note_comment = vi.findViewById(R.id.commentaire);
		TextView logo = vi.findViewById(R.id.rate);
		TextView tparent = vi.findViewById(R.id.parent);
		TextView tquestion = vi.findViewById(R.id.question);
		date.setText(curr.getComment_date());
		note_comment.setText(curr.getComment());
		// Concatenating with an empty string makes the rating text; passing the number alone to
		// setText would select the overload that treats it as a string resource id.
		logo.setText("" + curr.getRating());
		tparent.setText(curr.getGardian_name());
		tquestion.setText(curr.getQuestion());
		// Ratings outside 1 to 5, such as 0, match no case and leave the star untinted.
		switch (curr.getRating()) {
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
