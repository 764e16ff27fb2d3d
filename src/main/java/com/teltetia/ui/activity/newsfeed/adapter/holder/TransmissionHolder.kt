/*
 * Shows a feed row announcing a daily transmission for a named child and, on tap, opens
 * TransmissionActivity with the creation date of the news object's reference. initPost must run on
 * each bind so that the listener and the title match the current item.
 */
package com.teltetia.ui.activity.newsfeed.adapter.holder

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity

import com.teltetia.R
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.newsfeed.adapter.NewsFeedAdapter
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.transmission.TransmissionActivity

class TransmissionHolder(itemView: View, newsFeedViewModel: NewsFeedViewModel, activity: FragmentActivity) :
    DefaultHolder(itemView, newsFeedViewModel, NewsFeedAdapter.config, activity) {

    var parentView: ConstraintLayout = itemView.findViewById(R.id.body)
    var textView: TextView = itemView.findViewById(R.id.transmissionTextView)

    /**
     * Sets a new click listener on each call, replacing the previous one, so a recycled row opens
     * the right item. The name is wrapped in <b> tags and the formatted string is parsed as HTML,
     * so the name shows in bold.
     */
    fun initPost(newsObject: NewsObject?, childName: String) {
            parentView.setOnClickListener {
                goToTransmissionActivity(newsObject)
            }
            val title = itemView.context.getString(
                R.string.daily_dailyTransmission_childTitle,
                "<b>$childName</b>"
            )
            textView.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun goToTransmissionActivity(newsObject: NewsObject?) {
        val intent = Intent(activity, TransmissionActivity::class.java)
        // created_at is null when the news object or its reference is null, and the "date" extra
        // is then null too.
        val created_at = newsObject?.reference?.created_at
        intent.putExtra("date", created_at)
        activity.startActivity(intent)
    }
}
