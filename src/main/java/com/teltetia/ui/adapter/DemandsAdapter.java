/*
 * Binds a list of requests (Demande) into cards that show type, recipient, start time and status,
 * and gives each open card a popup menu for cancelling the request or copying it into the device
 * calendar. onBindViewHolder resets each recycled holder, fills it from the request's muid and
 * status, and wires the menu icon to showPopupMenu. The popup and its confirmation dialog dim the
 * screen through the shared shader view via hideOrShowShader. A successful cancel call removes the
 * request from data and redraws the list. Binding, counting and the AdapterInterface methods all
 * read the single data list.
 */
package com.teltetia.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltetia.R;
import com.teltetia.accesor.ScheduleAccessor;
import com.teltetia.data.model.schedule.Demande;
import com.teltetia.ui.adapter.Interface.AdapterInterface;
import com.teltetia.util.CalendarGesture;
import com.teltetia.util.DateFormats;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemandsAdapter extends RecyclerView.Adapter<DemandsAdapter.ViewHolder> implements AdapterInterface {

    /**
     * Backing list. The constructor and getItemCount replace a null list with an empty one, and
     * getsArrayList hands out this same instance rather than a copy.
     */
    ArrayList<Demande> data;
    Context context;
    /**
     * Overlay view faded in behind the popup. It may be null, in which case hideOrShowShader does
     * nothing.
     */
    View shader;
    /**
     * A null data list becomes a new empty list, so binding and counting never meet null.
     */
    public DemandsAdapter(ArrayList<Demande> data, Context context, View shader) {
        this.shader = shader;
        if (data == null) {
            this.data = new ArrayList<>();
        } else
            this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.demande_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Demande demande = data.get(position);


        // Holders are recycled, so every view that a later branch may show or hide is first put
        // back to its default: menu visible, info icon hidden, reason and comment button gone, and
        // a white background. Without this reset, a holder reused from a denied or conviviality
        // card would keep its red background or extra views.
        holder.menu.setVisibility(View.VISIBLE);
        holder.infored.setVisibility(View.INVISIBLE);
        holder.reason.setVisibility(View.GONE);
        holder.commentButton.setVisibility(View.GONE);

        holder.contentView.setBackground(context.getResources().getDrawable(R.drawable.white_rounded_10dp));

        // The muid chooses the title and icon, and only VISIT shows the participant count. For
        // example, 3 participants gives "3", two spaces, and then the personne string.
        switch (demande.getMuid()) {
            case VISIT:
                holder.title.setText(context.getResources().getString(R.string.demandeButton));
                holder.number.setVisibility(View.VISIBLE);
                holder.number.setText(demande.getParticipantsNumber() + "  " + context.getResources().getString(R.string.personne));

                holder.avatarImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.visite_ico));
                break;
            case VIDEOCALL:
                holder.title.setText(context.getResources().getString(R.string.appelvid));
                holder.number.setVisibility(View.GONE);
                holder.avatarImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.demande_video));
                break;
            case CONVIVIALITY:
                holder.title.setText("Espace convivialité");
                holder.number.setVisibility(View.GONE);
                holder.avatarImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.convivialite_icon));
                // The comment button appears only for conviviality requests with non-empty
                // details, and its dialog shows those details.
                if (demande.getDetails() != null && !demande.getDetails().isEmpty()) {
                    holder.commentButton.setVisibility(View.VISIBLE);
                    holder.commentButton.setOnClickListener(v -> {
                        AlertDialog alertDialog = new AlertDialog.Builder(context)
                                .setMessage(demande.getDetails())
                                .setPositiveButton(R.string.ok, (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .show();
                    });
                }
                break;
            default:
                break;
        }

        Date now = new Date();
        // A request that has already ended shows the finished status and loses its menu, whatever
        // its server status. An end date that cannot be parsed counts as not yet ended.
        Date endsAt = DateFormats.parseGmtFULL(demande.getEndsAt());
        if (endsAt != null && endsAt.before(now)) {
            holder.menu.setVisibility(View.INVISIBLE);
            holder.status.setText(context.getResources().getString(R.string.status5));
            holder.status.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_green, null));
        } else {
            // Statuses are compared with equals on the literal, so a null status matches none of
            // the four branches.
            if ("pending".equals(demande.getStatus())) {
                holder.status.setText(context.getResources().getString(R.string.status1));
                holder.status.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_orange, null));
            }
            if ("canceled".equals(demande.getStatus())) {
                holder.status.setText(context.getResources().getString(R.string.status2));
                holder.status.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_yellow, null));
            }
            if ("accepted".equals(demande.getStatus())) {

                holder.status.setText(context.getResources().getString(R.string.status3));
                holder.status.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_green, null));
            }
            // Denied requests lose the menu and get a red card. The reason text and info icon are
            // shown only when the comment is non-empty, but the icon's listener toasts the comment
            // whenever it is tapped.
            if ("denied".equals(demande.getStatus())) {
                holder.menu.setVisibility(View.INVISIBLE);
                if (demande.getComment() != null && !demande.getComment().isEmpty()) {
                    holder.reason.setVisibility(View.VISIBLE);
                    holder.reason.setText(demande.getComment());
                    holder.infored.setVisibility(View.VISIBLE);

                }
                holder.infored.setOnClickListener((e) -> {
                    Toast.makeText(context, demande.getComment(), Toast.LENGTH_LONG).show();
                });
                holder.status.setText(context.getResources().getString(R.string.status4));
                holder.status.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_red, null));
                holder.contentView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.red_light_round, null));
            }

        }

        // The listener is set on every card, but on ended or denied cards the menu is INVISIBLE
        // and so receives no taps.
        holder.menu.setOnClickListener((e) -> {
            showPopupMenu(e, demande);
        });


        // The recipient line is only written when a name exists. Otherwise it is cleared.
        if (demande.getForUser()!=null && demande.getForUser().getName()!=null && !demande.getForUser().getName().isEmpty())
            holder.to.setText(context.getResources().getString(R.string.pour) + " " + demande.getForUser().getName());
        else
            holder.to.setText("");
        // The start date is shown in 24-hour form in the device locale. If it cannot be parsed,
        // the raw server string is shown instead.
        Date date = DateFormats.parseGmtFULL(demande.getStartsAt());
        if (date != null)
            holder.date.setText(DateFormats.format24H(date, true, context.getResources().getConfiguration().locale));
        else
            holder.date.setText(demande.getStartsAt());
    }


    /**
     * When hiding, the shader's alpha animates to 0 over 400 ms, and the view is set to GONE after
     * a matching 400 ms delay so the fade can finish. When showing, the view is made VISIBLE
     * before alpha animates to 0.7, because a hidden view would not show the fade.
     */
    public void hideOrShowShader(boolean isHide) {
        if (isHide) {
            if (shader != null) {
                shader.animate().setDuration(400).alpha(0f).start();
                (new Handler()).postDelayed(() -> {
                    shader.setVisibility(View.GONE);
                }, 400);
            }

        } else {
            if (shader != null) {
                shader.setVisibility(View.VISIBLE);
                shader.animate().setDuration(400).alpha(0.7f).start();
            }
        }
    }


    /**
     * Builds a popup under the tapped menu icon with two actions: cancel the request after
     * confirmation, or add it to the personal calendar. The shader is shown when the popup opens
     * and hidden again by its dismiss listener.
     */
    private void showPopupMenu(View v, Demande demande) {


        // The view is inflated with no parent, so the PopupWindow's own size decides the layout:
        // full width and content height.
        View contentView = LayoutInflater.from(context).inflate(R.layout.ppw_edit_demand, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        RelativeLayout addtocalendar = contentView.findViewById(R.id.addtocalendar);
        // Outside touches and focus let a tap outside the popup, or the back key, dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        hideOrShowShader(false);
        TextView tv_edit = contentView.findViewById(R.id.tv_delete);
        tv_edit.setText(context.getResources().getString(R.string.cancelDemand));
        // The popup is dismissed right after the dialog opens, so its dismiss listener already
        // hides the shader. The dialog buttons' later hide and dismiss calls repeat that.
        tv_edit.setOnClickListener((e) -> {

            AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(R.string.confirm)
                    .setMessage(R.string.delete_demand)
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        // Only a successful response removes the request from data, so an error
                        // response or a failure leaves the list unchanged. notifyDataSetChanged
                        // redraws every row because the removed index is not tracked.
                        ScheduleAccessor.cancelDemand(demande.getId(), new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) {
                                if (response.isSuccessful()) {
                                    data.remove(demande);
                                    notifyDataSetChanged();
                                }
                                hideOrShowShader(true);
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onFailure(Call call, Throwable t) {
                                hideOrShowShader(true);
                                popupWindow.dismiss();
                            }
                        });
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        hideOrShowShader(true);
                        popupWindow.dismiss();
                    }).show();
            popupWindow.dismiss();
        });
        addtocalendar.setOnClickListener((e) -> {
            String title;
            // The calendar title follows muid like the card title, but VISIT uses the visite
            // string rather than demandeButton, and any other type gives an empty title.
            switch (demande.getMuid()) {
                case VISIT:
                    title = context.getResources().getString(R.string.visite);
                    break;
                case VIDEOCALL:
                    title = context.getResources().getString(R.string.appelvid);
                    break;
                case CONVIVIALITY:
                    title = "Espace convivialité";
                    break;
                default:
                    title = "";
                    break;
            }
            // The recipient name is appended only when a recipient user exists.
            if (demande.getForUser() != null)
                title = title + " : " + demande.getForUser().getName();
            // Start and end are parsed the same way as during binding, and the string form of muid
            // is passed as the second text argument.
            CalendarGesture.saveToPersonnalCalendar(context, title, demande.getMuid().toString(), DateFormats.parseGmtFULL(demande.getStartsAt()), DateFormats.parseGmtFULL(demande.getEndsAt()), false);
        });
        // The popup drops below the tapped icon. The dismiss listener fires for outside taps, the
        // back key and the explicit dismiss calls alike.
        popupWindow.showAsDropDown(v);
        popupWindow.setOnDismissListener(() -> {

            hideOrShowShader(true);
        });
    }

    @Override
    public int getItemCount() {
        // Creates the list lazily if it is null, so the count is 0 rather than an exception.
        if (data == null)
            data = new ArrayList<>();
        return data.size();
    }

    @Override
    public void clear() {
        // Empties the list without notifying, so the caller must refresh the view.
        if (data == null)
            data = new ArrayList<>();
        else
            data.clear();
    }

    @Override
    public void remove(int position) {

    }

    @Override
    public void remove(Object object) {

    }

    @Override
    public void addAll(List list) {
        // Appends rather than replaces, and notifies the view even when list or data is null.
        if (list != null && data != null)
            data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public List getsArrayList() {
        return data;
    }

    /**
     * Holds the card's views, looked up once for each inflated demande_item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView reason;
        TextView status;
        ImageView menu;
        ConstraintLayout contentView;
        TextView title;
        TextView to;
        TextView date;
        ImageView infored;
        ImageView avatarImageView;
        TextView number;



        TextView commentButton;
        public ViewHolder(View itemView) {
            super(itemView);
            reason = itemView.findViewById(R.id.reason);
            infored = itemView.findViewById(R.id.infored);
            status = itemView.findViewById(R.id.status);
            menu = itemView.findViewById(R.id.menu);
            contentView = itemView.findViewById(R.id.contentView);
            title = itemView.findViewById(R.id.title);
            to = itemView.findViewById(R.id.to);
            date = itemView.findViewById(R.id.date);
            avatarImageView = itemView.findViewById(R.id.avatarImageView);
            number = itemView.findViewById(R.id.number);
            commentButton = itemView.findViewById(R.id.commentButton);
        }
    }
}
