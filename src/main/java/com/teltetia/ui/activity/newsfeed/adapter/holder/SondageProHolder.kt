/*
 * Binds a poll news-feed item into a card with up to five option rows, each with a name, a
 * progress bar and a percentage, plus a total vote label. sondageDetail is the entry point: it
 * counts votes per option from the poll's owner map and hides rows past the end of the option
 * list. It then passes the counts to setChoiceWinners, which highlights the leading rows, before
 * it fills in the bars and percentages. Tapping the card or its detail link runs
 * goToSondageDetail, which stores the item and the feed as JSON in default shared preferences and
 * opens the detail screen with the options as a parcelable list. The vote label text lives in a
 * companion field that every instance shares.
 */
package com.teltetia.ui.activity.newsfeed.adapter.holder

import android.content.Intent
import android.graphics.Typeface
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.teltetia.R
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.newsfeed.adapter.NewsFeedAdapter
import com.teltetia.ui.activity.newsfeed.model.NewsFeed
import com.teltetia.ui.activity.newsfeed.model.NewsObject
import com.teltetia.ui.activity.sondage.view.SondageDetailActivity
import com.teltetia.ui.fragment.Reloadable

/**
 * Holder for one poll card. The feed held in newsFeedObject at tap time is the one serialized by
 * goToSondageDetail, whatever item is bound.
 */
class SondageProHolder(
    itemView: View,
    var adapter: NewsFeedAdapter,
    newsFeedViewModel: NewsFeedViewModel,
    var newsFeedObject: NewsFeed,
    activity: FragmentActivity
) : DefaultHolder(itemView, newsFeedViewModel, NewsFeedAdapter.config, activity) {

    /**
     * The first bar uses the id choice_progress_bar and the other four use progressBarN. Each bar
     * pairs by number with a percentage label, an option name and a choice card below.
     */
    private var progressBar1: ProgressBar = itemView.findViewById(R.id.choice_progress_bar)
    private var progressBar2: ProgressBar = itemView.findViewById(R.id.progressBar2)
    private var progressBar3: ProgressBar = itemView.findViewById(R.id.progressBar3)
    private var progressBar4: ProgressBar = itemView.findViewById(R.id.progressBar4)
    private var progressBar5: ProgressBar = itemView.findViewById(R.id.progressBar5)



    private var pourcent1 : TextView = itemView.findViewById(R.id.pourcent1)
    private var pourcent2 : TextView = itemView.findViewById(R.id.pourcent2)
    private var pourcent3 : TextView = itemView.findViewById(R.id.pourcent3)
    private var pourcent4 : TextView = itemView.findViewById(R.id.pourcent4)
    private var pourcent5 : TextView = itemView.findViewById(R.id.pourcent5)
    private var option1 : TextView = itemView.findViewById(R.id.option1)
    private var option2 : TextView = itemView.findViewById(R.id.option2)
    private var option3 : TextView = itemView.findViewById(R.id.option3)
    private var option4 : TextView = itemView.findViewById(R.id.option44)
    private var option5 : TextView = itemView.findViewById(R.id.option5)
    private var card1 : CardView = itemView.findViewById(R.id.choice_1)
    private var card2 : CardView = itemView.findViewById(R.id.choice_2)
    private var card3 : CardView = itemView.findViewById(R.id.choice_3)
    private var card4 : CardView = itemView.findViewById(R.id.choice_4)
    private var card5 : CardView = itemView.findViewById(R.id.choice_5)
    /**
     * Card body. It and pollDetail both get listeners that open the detail screen, but only when
     * the poll has options.
     */
    private var constraintLayout : ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
    private var pollDetail : TextView = itemView.findViewById(R.id.poll_detail)
    private var nbvote : TextView = itemView.findViewById(R.id.nbvote)
    /**
     * Only the row containers for options 3 to 5 are hidden when a poll has fewer options. Rows 1
     * and 2 are never hidden here.
     */
    private var option4layout: ConstraintLayout = itemView.findViewById(R.id.option4layout)
    private var option5layout: ConstraintLayout = itemView.findViewById(R.id.option5layout)
    private var option3layout: ConstraintLayout = itemView.findViewById(R.id.option3layout)
    private var  titlep: TextView = itemView.findViewById(R.id.titlep)
    /**
     * noOptions and sondagepro are toggled together, so exactly one of them shows after a bind
     * with a non-null poll.
     */
    private var noOptions: ConstraintLayout = itemView.findViewById(R.id.noOptions)
    /**
     * Gets a listener only when the option list is null or empty.
     */
    private var reloadlayout : RelativeLayout =itemView.findViewById(R.id.reloadlayout)
    private var sondagepro: ConstraintLayout = itemView.findViewById(R.id.sondagepro)


    /**
     * Fills the card from newsObject.poll. When newsObject or its poll is null, nothing is
     * changed, so a recycled holder keeps its previous content and visibility. Otherwise the item
     * is made visible, and either the results layout or the no-options layout is shown.
     */
    fun sondageDetail(newsObject: NewsObject?) {
        if(newsObject?.poll != null  ){
            Log.e("sondage", " sondageDetail()")
            itemView.visibility = View.VISIBLE
            val poll = newsObject?.poll
            poll?.let {
                titlep.text = it.question
                // Vote owners per option, keyed by "OPTION-<option id>"
                val optionOwnerIds = it.optionOwnerIds
                // A null or empty option list falls through to the else branch, which shows
                // noOptions and a reload control.
                if (it.optionList != null && it.optionList.isNotEmpty()) {
                    titlep.visibility = View.VISIBLE
                    noOptions.visibility= View.GONE
                    sondagepro.visibility = View.VISIBLE
                    option1.text = it.optionList[0].name
                    // The count is the size of the owner list stored under the key OPTION-<id>. A
                    // missing key or an empty map counts as 0. For example, an option with id 7
                    // whose owners are [a, b] gives 2.
                    val response1 = if (optionOwnerIds.entries.size > 0 && optionOwnerIds["OPTION-" + it.optionList[0].id] != null) {
                        optionOwnerIds["OPTION-" + it.optionList[0].id]!!.size
                    } else 0

                    // getOrNull leaves the second row's text null for a one-option poll. The count
                    // on the next line is guarded by the size check.
                    option2.text = it.optionList.getOrNull(1)?.name
                    val response2 = if (it.optionList.size > 1 && optionOwnerIds.entries.size > 0 && optionOwnerIds["OPTION-" + it.optionList[1].id] != null) {
                        optionOwnerIds["OPTION-" + it.optionList[1].id]!!.size
                    } else 0
                    // Counts for options that are not present stay 0. They add nothing to the
                    // total and never match a nonzero maximum.
                    var response3 = 0
                    var response4 = 0
                    var response5 = 0
                    // The nested checks show rows 3, 4 and 5 only as far as the list reaches and
                    // hide every later row, so a recycled holder does not keep a stale row.
                    if(it.optionList.size > 2) {
                        option3layout.visibility = View.VISIBLE
                        option3.text = it.optionList[2].name
                        response3 = if (optionOwnerIds.entries.size > 0 && optionOwnerIds["OPTION-" + it.optionList[2].id] != null) {
                            optionOwnerIds["OPTION-" + it.optionList[2].id]!!.size
                        } else 0
                        if(it.optionList.size > 3) {
                            option4layout.visibility = View.VISIBLE
                            option4.text = it.optionList[3].name
                            response4 = if (optionOwnerIds.entries.size > 0 && optionOwnerIds["OPTION-" + it.optionList[3].id] != null) {
                                optionOwnerIds["OPTION-" + it.optionList[3].id]!!.size
                            } else 0
                            if(it.optionList.size > 4) {
                                option5layout.visibility = View.VISIBLE
                                option5.text = it.optionList[4].name
                                response5 = if (optionOwnerIds.entries.size > 0 && optionOwnerIds["OPTION-" + it.optionList[4].id] != null) {
                                    optionOwnerIds["OPTION-" + it.optionList[4].id]!!.size
                                } else 0
                            }else option5layout.visibility = View.GONE
                        }else {
                            option4layout.visibility = View.GONE
                            option5layout.visibility = View.GONE
                        }
                    }else {
                        option3layout.visibility = View.GONE
                        option4layout.visibility = View.GONE
                        option5layout.visibility = View.GONE
                    }
                    val totalResponses = response1 + response2 + response3+ response4+ response5

                    // With no votes, setChoiceWinners is skipped because every count would equal
                    // the maximum of 0.
                    if (totalResponses > 0) {
                        setChoiceWinners(
                            response1,
                            response2,
                            response3,
                            response4,
                            response5,
                        )
                        // Integer division truncates, so the shares may not add up to 100. For
                        // example, 1, 1, 1 out of 3 gives 33% each, 99% in all, and 2 out of 3
                        // gives 66%.
                        val percent1 = (response1 * 100) / totalResponses
                        val percent2 = (response2 * 100) / totalResponses
                        val percent3 = (response3 * 100) / totalResponses
                        val percent4 = (response4 * 100) / totalResponses
                        val percent5 = (response5 * 100) / totalResponses
                        progressBar1.progress = percent1
                        progressBar2.progress = percent2
                        progressBar3.progress = percent3
                        progressBar4.progress = percent4
                        progressBar5.progress = percent5
                        pourcent1.text = "$percent1%"
                        pourcent2.text = "$percent2%"
                        pourcent3.text = "$percent3%"
                        pourcent4.text = "$percent4%"
                        pourcent5.text = "$percent5%"
                        if (votes.isEmpty()) {
                            votes = if (totalResponses > 1) {
                                option1.context.resources.getString(R.string.pool_vote_2)
                            } else {
                                option1.context.resources.getString(R.string.pool_vote_1)
                            }

                        }
                        nbvote.text = "$totalResponses $votes"

                    } else {

                        // Zero-vote branch: every bar gets the plain progress_sondage_20 drawable
                        // at progress 0, and every label reads 0%.
                        progressBar1.progressDrawable = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.progress_sondage_20
                        )
                        progressBar2.progressDrawable = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.progress_sondage_20
                        )
                        progressBar3.progressDrawable = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.progress_sondage_20
                        )
                        progressBar4.progressDrawable = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.progress_sondage_20
                        )
                        progressBar5.progressDrawable = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.progress_sondage_20
                        )
                        progressBar1.progress = 0
                        progressBar2.progress = 0
                        progressBar3.progress = 0
                        progressBar4.progress = 0
                        progressBar5.progress = 0

                        pourcent1.text = "0%"
                        pourcent2.text = "0%"
                        pourcent3.text = "0%"
                        pourcent4.text = "0%"
                        pourcent5.text = "0%"

                    }
                    // The label is recomputed on every bind. More than one vote picks pool_vote_2,
                    // and 0 or 1 vote picks pool_vote_1. For example, 5 votes give "5 " followed
                    // by the pool_vote_2 text. The result is written to the shared companion
                    // field.
                    votes = if (totalResponses > 1) {
                        option1.context.resources.getString(R.string.pool_vote_2)
                    } else {
                        option1.context.resources.getString(R.string.pool_vote_1)
                    }
                    nbvote.text = "$totalResponses $votes"
                    pollDetail.visibility = View.VISIBLE
                    // Both listeners capture this bind's newsObject, and a later bind replaces
                    // them.
                    constraintLayout.setOnClickListener { view ->
                        goToSondageDetail(view, newsObject)
                    }
                    pollDetail.setOnClickListener { view ->
                        goToSondageDetail(view, newsObject)
                    }

                } else {
                    titlep.visibility = View.GONE
                    // The reload runs only when MainActivity.currentFragment implements
                    // Reloadable. Otherwise the tap does nothing.
                    reloadlayout.setOnClickListener { view ->
                        if (MainActivity.currentFragment is Reloadable) (MainActivity.currentFragment as Reloadable).reload()
                       }
                    noOptions.visibility= View.VISIBLE
                    sondagepro.visibility = View.GONE

                }
            }
        }
    }



    /**
     * Highlights every row whose count equals the largest of the five: bold option and percentage
     * text, card elevation 10, the progress_sondage_30 drawable and alpha 0.3. The other rows get
     * normal text, the progress_sondage_20 drawable and alpha 0.2. Ties highlight all tied rows,
     * so counts 3, 3, 1, 0, 0 mark rows 1 and 2. The only caller invokes it with a nonzero total,
     * so the maximum is above 0 and rows for missing options are never marked.
     */
    private fun setChoiceWinners(
        response1: Int,
        response2: Int,
        response3: Int,
        response4: Int,
        response5: Int,
    ) {
        // The list always holds five values, so max() always has an element to return.
        val maxResponse = listOf(response1, response2, response3, response4, response5).max()
        if (response1 == maxResponse) {
            option1.setTypeface(null, Typeface.BOLD)
            pourcent1.setTypeface(null, Typeface.BOLD)
            card1.cardElevation = 10f
            progressBar1.progressDrawable = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.progress_sondage_30
            )
            progressBar1.alpha = 0.3f
        } else {
            option1.setTypeface(null, Typeface.NORMAL)
            pourcent1.setTypeface(null, Typeface.NORMAL)
            // Row 1 uses elevation 0 when it is not a winner, while rows 2 to 5 use 1.
            card1.cardElevation = 0f
            progressBar1.progressDrawable = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.progress_sondage_20
            )
            progressBar1.alpha = 0.2f
        }

        if (response2 == maxResponse) {
            option2.setTypeface(null, Typeface.BOLD)
            pourcent2.setTypeface(null, Typeface.BOLD)
            card2.cardElevation = 10f
            progressBar2.progressDrawable = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.progress_sondage_30
            )
            progressBar2.alpha = 0.3f
        } else {
            option2.setTypeface(null, Typeface.NORMAL)

            pourcent2.setTypeface(null, Typeface.NORMAL)
            card2.cardElevation = 1f
            progressBar2.progressDrawable = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.progress_sondage_20
            )
            progressBar2.alpha = 0.2f

        }
        if(response3 == maxResponse) {
            option3.setTypeface(null, Typeface.BOLD)
            pourcent3.setTypeface(null, Typeface.BOLD)
            card3.cardElevation = 10f
            progressBar3.progressDrawable = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.progress_sondage_30
            )
            progressBar3.alpha = 0.3f
        }else {
            option3.setTypeface(null, Typeface.NORMAL)
            pourcent3.setTypeface(null, Typeface.NORMAL)
            card3.cardElevation = 1f
            progressBar3.progressDrawable = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.progress_sondage_20
            )
            progressBar3.alpha = 0.2f
        }
        if(response4 == maxResponse) {
            option4.setTypeface(null, Typeface.BOLD)
            pourcent4.setTypeface(null, Typeface.BOLD)
            card4.cardElevation = 10f
            progressBar4.progressDrawable = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.progress_sondage_30
            )
            progressBar4.alpha = 0.3f
        }else {
            option4.setTypeface(null, Typeface.NORMAL)
            pourcent4.setTypeface(null, Typeface.NORMAL)
            card4.cardElevation = 1f
            progressBar4.progressDrawable = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.progress_sondage_20
            )
            progressBar4.alpha = 0.2f
        }
        if(response5 == maxResponse){
            option5.setTypeface(null, Typeface.BOLD)
            pourcent5.setTypeface(null, Typeface.BOLD)
            card5.cardElevation = 10f
            progressBar5.progressDrawable = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.progress_sondage_30
            )
            progressBar5.alpha = 0.3f
        }else {
            option5.setTypeface(null, Typeface.NORMAL)
            pourcent5.setTypeface(null, Typeface.NORMAL)
            card5.cardElevation = 1f
            progressBar5.progressDrawable = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.progress_sondage_20
            )
            progressBar5.alpha = 0.2f
        }
    }

    /**
     * Sets all five bars back to the 0.2 alpha that setChoiceWinners gives non-winning rows.
     * Typefaces, elevations and drawables are left as they are.
     */
    fun reset() {
        progressBar1.setAlpha(0.2f)
        progressBar2.setAlpha(0.2f)
        progressBar3.setAlpha(0.2f)
        progressBar4.setAlpha(0.2f)
        progressBar5.setAlpha(0.2f)
    }

    /**
     * Opens SondageDetailActivity for the tapped poll. The item and the feed travel through shared
     * preferences, and the option list travels in the intent.
     */
    private fun goToSondageDetail(view: View, newsObject: NewsObject) {
        val mainIntent = Intent(view.context, SondageDetailActivity::class.java)
        val prefs = PreferenceManager.getDefaultSharedPreferences(view.context)
        val edit = prefs.edit()
        val gson = Gson()
        // Stored as JSON under the keys sondage and newsFeed. apply() updates the in-memory
        // preferences at once and writes to disk in the background, so readers in the same process
        // see the new values immediately.
        val newsObjectJson = gson.toJson(newsObject)
        val nf = gson.toJson(newsFeedObject)
        edit.putString("sondage", newsObjectJson)
        edit.putString("newsFeed", nf)
        edit.apply()
        // The listeners that call this are set only after poll was found non-null. The cast
        // requires the list to be an ArrayList of Parcelable items at runtime, otherwise it throws
        // ClassCastException.
        val singleSondageOptionList = newsObject.poll!!.optionList
        mainIntent.putParcelableArrayListExtra("sondageoptions", singleSondageOptionList as ArrayList<out Parcelable?>)
        activity.startActivity(mainIntent)
    }
    companion object{
        /**
         * Shared by every SondageProHolder, so each bind overwrites the label text that all
         * instances use.
         */
        var votes: String = ""
    }
}
