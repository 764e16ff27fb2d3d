/*
 * Shows a numbered list of schools with a mark on the selected one. The constructor loads every
 * school and preselects the first, so an empty list makes get(0) throw. setSelectedSchool does not
 * notify the adapter, so the mark moves only on rows drawn afterwards. Rows are recycled through
 * ViewHolder, and the inflater is created once, on first use.
 */
package com.teltetia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltetia.R;
import com.teltetia.ui.activity.cgu.School;
import com.teltetia.util.ViewHolder;

import java.util.ArrayList;
import java.util.Locale;

public class SchoolCellAdapter extends ArrayAdapter<School> {

    private final Context context;
    School selectedSchool;

    public void setSelectedSchool(School selectedSchool) {
        this.selectedSchool = selectedSchool;
    }

    public SchoolCellAdapter(Context context, ArrayList<School> userList) {
        // Resource id 0 is never inflated by the base class because getView always supplies its
        // own row.
        super(context,0);
        this.context = context;
        addAll(userList);
        this.selectedSchool = userList.get(0);
    }

    private LayoutInflater inflater;

    private LayoutInflater getInflate() {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //Get the current school
        School school = getItem(position);

        boolean mustRequireLayout =  false;
        if(convertView == null){
            //Initialize convertView as a new View if it is null
            convertView = getInflate().inflate(R.layout.school_cell, null);
            // Passes true to ViewHolder.get only for a freshly inflated row; recycled rows pass
            // false.
            mustRequireLayout = true;
        }

        ViewHolder viewHolder = ViewHolder.get(convertView, mustRequireLayout);
        TextView nameField = (TextView) viewHolder.getViews(R.id.nameField);

        ImageView selection = (ImageView) viewHolder.getViews(R.id.selection);

        TextView tvPosition = (TextView) viewHolder.getViews(R.id.position);

        nameField.setText(school.getName());
        // Numbers are 1-based: position 0 shows "1", formatted with the default locale's digits.
        tvPosition.setText(String.format(Locale.getDefault(), "%d", position+1));

        // Matches schools by id, so a different instance with the same id still counts as
        // selected.
        if (school.getId() == this.selectedSchool.getId()){
            selection.setImageResource(R.drawable.selected);
        } else {
            selection.setImageResource(R.drawable.unselected);
        }
        //Return the completed convertView to ListView to display
        return convertView;
    }

}
