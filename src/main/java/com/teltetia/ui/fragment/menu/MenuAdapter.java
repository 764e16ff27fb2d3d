/*
 * Backs a menu list by drawing each MenuFragment.Item as one of three row layouts, chosen by the
 * item's type. The list given to the constructor is held as passed, so the count and the rows
 * follow its contents at the time of each call.
 */
package com.teltetia.ui.fragment.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltetia.R;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter{
    Context context;
    ArrayList<MenuFragment.Item> items;

    public MenuAdapter(Context context, ArrayList<MenuFragment.Item> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The layout follows from the item. MENU gives a text-only row, null or DIVIDER gives a
     * disabled divider, and any other type gives a row with both text and an icon.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuFragment.Item menuItem = items.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v ;
        if (menuItem != null && menuItem.getType() == MenuFragment.MenuItemType.MENU){
            v = inflater.inflate(R.layout.item_menu_school, null);

            TextView itemText = v.findViewById(R.id.item_text);

            itemText.setText(menuItem.getText());

            v.setEnabled(true);
        } else if (menuItem == null || menuItem.getType() == MenuFragment.MenuItemType.DIVIDER){
            // A null entry is drawn as a divider, because the first branch checks for null before
            // it calls getType.
            v = inflater.inflate(R.layout.item_divider, null);
            v.setEnabled(false);
        } else {
            v = inflater.inflate(R.layout.item_menu, null);

            TextView itemText = v.findViewById(R.id.item_text);
            ImageView itemIcon = v.findViewById(R.id.item_icon);

            itemText.setText(menuItem.getText());
            itemIcon.setImageResource(menuItem.getIcon());

            v.setEnabled(true);
        }
        return v;
    }
}
