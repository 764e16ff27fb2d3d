/*
 * Lists news feed items awaiting validation. Each row shows the referenced content, a folder or
 * post icon, the author's full name found among the feed's users, and the creation date. posts
 * starts as whatever list nf.getNewsList() returns, and addAll and clear change that list. Tapping
 * a row stores the item as JSON under "newsObject" in the default shared preferences and then
 * opens NewPostActivity, whose intent carries no extras. showSnack anchors on the RecyclerView
 * saved in onAttachedToRecyclerView, so it needs the adapter to be attached first.
 */
package com.teltetia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.teltetia.R;
import com.teltetia.data.model.User;
import com.teltetia.data.model.news.Reference;
import com.teltetia.global.Global;
import com.teltetia.ui.activity.newsfeed.model.NewsFeed;
import com.teltetia.ui.activity.newsfeed.model.NewsObject;
import com.teltetia.ui.activity.newsfeed.model.NewsUser;
import com.teltetia.ui.activity.newsfeed.model.ReferenceType;
import com.teltetia.ui.activity.post.NewPostActivity;
import com.teltetia.util.DateFormats;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ValidationAdapter extends RecyclerView.Adapter<ValidationAdapter.ViewHolder> {
    ArrayList<NewsObject> posts;
    RecyclerView mRecyclerView;
    NewsFeed nf;
    Context context;
    User user;
    Activity activity;

    public ArrayList<NewsObject> getPosts() {
        return posts;
    }


    public ValidationAdapter(NewsFeed nf, Context context, Activity activity) {

        this.posts = nf.getNewsList();
        this.nf = nf;
        this.context = context;
        this.activity = activity;

        // user stays null when Global, its user agent or the current account is missing; addAll
        // refreshes it on each call.
        if (Global.getInstance() != null && Global.getInstance().getUserAgent() != null) {
            if (Global.getInstance().userManager.getCurrentAccount() != null) {
                user = Global.getInstance().userManager.getCurrentAccount().getUser();
            }
        }
    }

    public void addAll(List<NewsObject> elements) {
        if (Global.getInstance().userManager != null && Global.getInstance().userManager.getCurrentAccount() != null) {
            user = Global.getInstance().userManager.getCurrentAccount().getUser();
        }
        // Creates a list lazily when the feed supplied none, so appending never hits null.
        if (posts == null) {
            posts = new ArrayList<>();
        }
        this.posts.addAll(elements);
        notifyDataSetChanged();
    }

    public void clear() {
        if (posts != null) {
            posts.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView contentTextView;
        public TextView userNameTextView;
        public TextView dateTextView;
        public RelativeLayout item;
        public RelativeLayout delete;
        public RelativeLayout validate;
        public ImageView icon;
        public TextView status;


        public ViewHolder(final View itemView) {
            super(itemView);

        }
    }

    @Override
    public ValidationAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                           final int viewType) {
        // Inflate the layout.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_validation_swipe, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        // Retrieve the views
        viewHolder.contentTextView = view.findViewById(R.id.contentTextView);
        // Views are looked up once per holder here, so onBindViewHolder only fills them in.
        viewHolder.userNameTextView = view.findViewById(R.id.userNameTextView);
        viewHolder.dateTextView = view.findViewById(R.id.dateTextView);
        viewHolder.item = view.findViewById(R.id.item);
        viewHolder.icon = view.findViewById(R.id.icon);
        viewHolder.status = view.findViewById(R.id.status);

        return viewHolder;
    }

    public void showSnack(String message, int resId) {
        // Show a snackbar with white text
        Snackbar mSnackBar = Snackbar.make(mRecyclerView, message,
                Snackbar.LENGTH_LONG);
        // Anchored on mRecyclerView, which is null until the adapter is attached. The text colour
        // is forced to white.
        final View snackBarView = mSnackBar.getView();
        final TextView snackBarTextView = snackBarView
                .findViewById(R.id.snackbar_text);
        snackBarTextView.setTextColor(Color.parseColor("#ffffff"));
        mSnackBar.show();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final NewsObject post = posts.get(position);
        final Reference reference = post.getReference();
        final ReferenceType refType = post.getReferenceType();
        holder.contentTextView.setText(reference.getContent());
        // Only FOLDER and POST references set an icon.
        if (refType == com.teltetia.ui.activity.newsfeed.model.ReferenceType.FOLDER) {
            Picasso.get().load(R.drawable.publish_documents).into(holder.icon);
        }
        if (refType == com.teltetia.ui.activity.newsfeed.model.ReferenceType.POST) {
            Picasso.get().load(R.drawable.publish_post_article).into(holder.icon);
        }
        if (nf.getUsers() != null) {
            for (final NewsUser newsUser : nf.getUsers()) {
                // Checks every user; if several ids match, the last one sets the text, and if none
                // match, the text is left unchanged.
                if (reference.getOwner_id() == newsUser.getId()) {
                    String username = newsUser.getFirstname() + " " + newsUser.getLastname();
                    holder.userNameTextView.setText(context.getString(R.string.created_by, username));
                }
            }
        }

        Date date = null;
        try {
            date = DateFormats.parseNewsFeedDate(reference.getCreated_at());
            // A date that fails to parse is only logged, and the date text keeps its previous
            // value.
            boolean isWeekDateFormat = true;
            // Formats with the locale from the current resource configuration rather than the
            // default locale.
            Locale locacale = context.getResources().getConfiguration().locale;
            holder.dateTextView.setText(DateFormats.format24H(date, isWeekDateFormat, locacale));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.item.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), NewPostActivity.class);
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(v.getContext());
            SharedPreferences.Editor edit = prefs.edit();
            // The whole post is serialised with Gson. apply updates the in-memory preferences at
            // once, so the value is there before startActivity runs.
            edit.putString("newsObject", new Gson().toJson(post));
            edit.apply();
            activity.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero rows when no list has been set yet.
        return posts == null ? 0 : posts.size();
    }


}
