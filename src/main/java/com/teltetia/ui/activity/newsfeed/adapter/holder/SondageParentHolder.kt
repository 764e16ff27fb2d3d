/*
 * Binds one poll row of the news feed: it writes the question and up to five option labels, marks
 * the option the current user already voted for, and, for child or guardian profiles, turns each
 * option card into a vote button. sondageParentDetails drives a bind. It calls init to prepare the
 * row, then calls makeChoice for each option whose owner set in poll.optionOwnerIds holds the
 * user's parsed id. A tap goes through addVote, which moves the user's id between those owner sets
 * in place, asks the adapter to redraw the row and passes the vote to the view model. The two card
 * backgrounds live in the companion and are shared by every instance.
 */
package com.teltetia.ui.activity.newsfeed.adapter.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.teltetia.R
import com.teltetia.data.model.User
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.NewsFeedViewModel
import com.teltetia.ui.activity.newsfeed.adapter.NewsFeedAdapter
import com.teltetia.ui.activity.newsfeed.model.NewsObject

import droidninja.filepicker.views.SmoothCheckBox

/**
 * The adapter is kept so that a vote can ask it to redraw this row; the other arguments go to
 * DefaultHolder.
 */
class SondageParentHolder(
    itemView: View,
    var adapter: NewsFeedAdapter,
    newsFeedViewModel: NewsFeedViewModel,
    activity: FragmentActivity
) :
    DefaultHolder(itemView, newsFeedViewModel, NewsFeedAdapter.config, activity) {

    /**
     * The five cards, labels and check boxes are paired by index: card 1, prop1 and checkBox1
     * stand for optionList[0], and so on up to card 5 for optionList[4].
     */
    private var titlep: TextView =
        itemView.findViewById(R.id.titlep) as TextView
    private var prop1: TextView =
        itemView.findViewById(R.id.prop1) as TextView
    private var prop2: TextView =
        itemView.findViewById(R.id.prop2) as TextView
    private var prop3: TextView =
        itemView.findViewById(R.id.prop3) as TextView
    private var prop4: TextView =
        itemView.findViewById(R.id.prop4) as TextView
    private var prop5: TextView =
        itemView.findViewById(R.id.prop5) as TextView
    private var option1p: CardView =
        itemView.findViewById(R.id.parent_card_choice_1) as CardView
    private var option2p: CardView =
        itemView.findViewById(R.id.option2p) as CardView
    private var option3p: CardView =
        itemView.findViewById(R.id.option3p) as CardView
    private var option4p: CardView =
        itemView.findViewById(R.id.option4) as CardView
    private var option5p: CardView =
        itemView.findViewById(R.id.option5) as CardView
    private var checkBox1: SmoothCheckBox =
        itemView.findViewById(R.id.checkBox1) as SmoothCheckBox
    private var checkBox2: SmoothCheckBox = itemView.findViewById(R.id.checkBox2)
    private var checkBox3: SmoothCheckBox = itemView.findViewById(R.id.checkBox3)
    private var checkBox4: SmoothCheckBox = itemView.findViewById(R.id.checkBox4)
    private var checkBox5: SmoothCheckBox = itemView.findViewById(R.id.checkBox5)

    /**
     * Shows one option, numbered 0 to 4, as chosen; any other value only clears the row. Because
     * reset runs first, only one option can look chosen at a time.
     */
    private fun makeChoice(option: Int) {
        reset()
        when (option) {
            0 -> {
                option1p.background = selected
                checkBox1.visibility = View.VISIBLE
                // reset has just unchecked this box, so the toggle always ends checked, with
                // animation.
                checkBox1.setChecked(!checkBox1.isChecked, true)
            }
            1 -> {
                option2p.background = selected
                checkBox2.visibility = View.VISIBLE
                checkBox2.setChecked(!checkBox2.isChecked, true)
            }
            2 -> {
                option3p.background = selected
                checkBox3.visibility = View.VISIBLE
                checkBox3.setChecked(!checkBox3.isChecked, true)
            }
            3 -> {
                option4p.background = selected
                checkBox4.visibility = View.VISIBLE
                checkBox4.setChecked(!checkBox4.isChecked, true)
            }
            4 -> {
                option5p.background = selected
                checkBox5.visibility = View.VISIBLE
                checkBox5.setChecked(!checkBox5.isChecked, true)
            }
        }
    }

    /**
     * Prepares the row for a new bind: it drops the check boxes' click listeners, hides the boxes
     * and gives every card the selected background. If the user voted for no option, makeChoice
     * never runs, and the cards keep this background.
     */
    fun init() {
        checkBox1.setOnClickListener(null)
        checkBox2.setOnClickListener(null)
        checkBox3.setOnClickListener(null)
        checkBox4.setOnClickListener(null)
        checkBox5.setOnClickListener(null)
        checkBox1.visibility = View.INVISIBLE
        checkBox2.visibility = View.INVISIBLE
        checkBox3.visibility = View.INVISIBLE
        checkBox4.visibility = View.INVISIBLE
        checkBox5.visibility = View.INVISIBLE
        option1p.background = selected
        option2p.background = selected
        option3p.background = selected
        option4p.background = selected
        option5p.background = selected
    }

    /**
     * Clears any choice: every box is unchecked and hidden, and every card gets the notSelected
     * background. It runs before each new choice, both while binding and on every tap.
     */
    fun reset() {
        checkBox1.isChecked = false
        checkBox2.isChecked = false
        checkBox3.isChecked = false
        checkBox4.isChecked = false
        checkBox5.isChecked = false
        checkBox1.visibility = View.INVISIBLE
        checkBox2.visibility = View.INVISIBLE
        checkBox3.visibility = View.INVISIBLE
        checkBox4.visibility = View.INVISIBLE
        checkBox5.visibility = View.INVISIBLE
        option1p.background = notSelected
        option2p.background = notSelected
        option3p.background = notSelected
        option4p.background = notSelected
        option5p.background = notSelected
    }

    /**
     * Does nothing when the news object or its poll is null or the option list is empty, so the
     * row keeps whatever an earlier bind left in it.
     */
    fun sondageParentDetails(newsFeed: NewsObject?) {
        if (newsFeed != null) {
            if (newsFeed.poll != null) {
                val results = newsFeed.poll!!.optionList
                if (!results.isEmpty()) {
                    prop1.text = results[0].name
                    init()
                    // Integer.parseInt throws NumberFormatException if the account id is not a
                    // plain integer; the same parse is repeated for each option and on each tap.
                    val user: User = Global.getInstance().userManager.currentAccount.user
                    // Owner sets are keyed "OPTION-" plus the option id. A missing key means no
                    // one has voted for that option yet.
                    if (newsFeed.poll!!.optionOwnerIds["OPTION-" + results[0].id] != null && newsFeed.poll!!.optionOwnerIds[(
                            "OPTION-" + results[0].id
                        )]!!.contains(
                            Integer.parseInt(user.id)
                        )
                    ) {
                        // Each makeChoice resets the row first, so if the id appears under several
                        // options, the last one checked wins. For example, if the user is under
                        // options 1 and 3, only card 3 ends up chosen.
                        makeChoice(0)
                    }
                    // results[1] is read without a size check, so a poll needs at least two
                    // options to bind.
                    prop2.text = results[1].name
                    if (newsFeed.poll!!.optionOwnerIds["OPTION-" + results[1].id] != null && newsFeed.poll!!.optionOwnerIds[(
                            "OPTION-" + results[1].id
                        )]!!.contains(
                            Integer.parseInt(user.id)
                        )
                    ) {
                        makeChoice(1)
                    }
                    // Options three to five are shown only when the list reaches them and are
                    // hidden otherwise. With three options, card 3 is shown and cards 4 and 5 are
                    // gone.
                    if (results.size > 2) {
                        if (newsFeed.poll!!.optionOwnerIds["OPTION-" + results[2].id] != null && newsFeed.poll!!.optionOwnerIds[(
                                "OPTION-" + results[2].id
                            )]!!.contains(
                                Integer.parseInt(user.id)
                            )
                        ) {
                            makeChoice(2)
                        }
                        option3p.visibility = View.VISIBLE
                        prop3.text = results[2].name
                    } else {
                        option3p.visibility = View.GONE
                        option4p.visibility = View.GONE
                    }
                    if (results.size > 3) {
                        if (newsFeed.poll!!.optionOwnerIds["OPTION-" + results[3].id] != null && newsFeed.poll!!.optionOwnerIds[(
                                "OPTION-" + results[3].id
                            )]!!.contains(
                                Integer.parseInt(user.id)
                            )
                        ) {
                            makeChoice(3)
                        }
                        prop4.text = results[3].name
                        option4p.visibility = View.VISIBLE
                    } else {
                        option4p.visibility = View.GONE
                    }
                    if (results.size > 4) {
                        if (newsFeed.poll!!.optionOwnerIds["OPTION-" + results[4].id] != null && newsFeed.poll!!.optionOwnerIds[(
                                "OPTION-" + results[4].id
                            )]!!.contains(
                                Integer.parseInt(user.id)
                            )
                        ) {
                            makeChoice(4)
                        }
                        prop5.text = results[4].name
                        option5p.visibility = View.VISIBLE
                    } else {
                        option5p.visibility = View.GONE
                    }
                    // Only child and guardian profiles get click listeners here; for any other
                    // profile, this bind gives the cards no new listener.
                    if (Global.getInstance()
                            .userManager
                            .currentAccount
                            .user
                            .profile === Role.CHILD ||
                        Global.getInstance()
                            .userManager
                            .currentAccount
                            .user
                            .profile === Role.GUARDIAN
                    ) {
                        // Each tap shows the choice at once, before addVote updates the data, so
                        // the row does not wait for the adapter's redraw.
                        option1p.setOnClickListener(
                            View.OnClickListener {
                                reset()
                                option1p.setBackground(selected)
                                checkBox1.setVisibility(View.VISIBLE)
                                checkBox1.setChecked(true, true)
                                // The index passed is the card's position, which addVote maps back
                                // to optionList.
                                addVote(0, newsFeed, adapter, Integer.parseInt(user.id))
                            })
                        option2p.setOnClickListener(
                            View.OnClickListener {
                                reset()
                                option2p.setBackground(selected)
                                checkBox2.setVisibility(View.VISIBLE)
                                checkBox2.setChecked(true, true)
                                addVote(1, newsFeed, adapter, Integer.parseInt(user.id))
                            })
                        option3p.setOnClickListener(
                            View.OnClickListener {
                                reset()
                                option3p.setBackground(selected)
                                checkBox3.setVisibility(View.VISIBLE)
                                checkBox3.setChecked(true, true)
                                addVote(2, newsFeed, adapter, Integer.parseInt(user.id))
                            })
                        option4p.setOnClickListener(
                            View.OnClickListener {
                                reset()
                                option4p.setBackground(selected)
                                checkBox4.setVisibility(View.VISIBLE)
                                checkBox4.setChecked(true, true)
                                addVote(3, newsFeed, adapter, Integer.parseInt(user.id))
                            })
                        option5p.setOnClickListener(
                            View.OnClickListener {
                                reset()
                                option5p.setBackground(selected)
                                checkBox5.setVisibility(View.VISIBLE)
                                checkBox5.setChecked(true, true)
                                addVote(4, newsFeed, adapter, Integer.parseInt(user.id))
                            })
                    }
                    // contentTextView belongs to DefaultHolder; a poll row shows its question in
                    // titlep instead.
                    contentTextView.setVisibility(View.GONE)
                    titlep.text = newsFeed.poll!!.question
                }
            }
        }
    }

    /**
     * Keeps one vote per user. The id is first removed from every option's owner set and then
     * added to the chosen one. For example, with user 42 under OPTION-7 and a tap on an option
     * whose id is 9, 42 leaves OPTION-7, and OPTION-9 becomes {42} if it had no set. The map is
     * changed in place on the poll held by the news object.
     */
    private fun addVote(i: Int, newsFeed: NewsObject, adapter: NewsFeedAdapter, userId: Int) {
        val optionList =
            newsFeed.poll!!.optionList
        // Remove the user's previous vote from every option before recording the new one
        for (j in 0 until optionList.size) {
            val key = "OPTION-" + optionList[j].id
            val alreadyVoted =
                newsFeed.poll!!.optionOwnerIds[key]?.contains(userId) ?: false
            if (alreadyVoted) newsFeed.poll!!.optionOwnerIds[key]!!.remove(userId)
        }
        // An index outside the option list sends nothing, though the loop above has already
        // removed the earlier vote.
        if (i >= 0 && i < optionList.size) {
            val key = "OPTION-" + optionList[i].id
            // A LinkedHashSet is created when no one has voted for this option yet, so the key
            // exists for later checks.
            if (newsFeed.poll!!.optionOwnerIds[key] == null) {
                val ownerSet: MutableSet<Int> =
                    LinkedHashSet()
                ownerSet.add(userId)
                newsFeed.poll!!.optionOwnerIds[key] = ownerSet
            } else {
                newsFeed.poll!!.optionOwnerIds[key]!!.add(userId)
            }
            // The local map is updated before the view model is called, so the redrawn row already
            // shows the new vote.
            adapter.notifyItemChanged(adapterPosition)
            // The view model receives the poll id, the chosen option's id converted with toInt,
            // and this row's adapter position.
            newsFeedViewModel.voteForParent(
                newsFeed.poll!!.pollId,
                optionList[i].id.toInt(),
                adapterPosition
            )
        }
    }

    /**
     * The two drawables are shared by every instance, so they are loaded once rather than per
     * holder; assigning either one changes what every poll row uses from then on.
     */
    companion object {
        var selected: Drawable? = null
        var notSelected: Drawable? = null
    }

    init {
        // The first holder built loads both drawables from its own context, and later holders
        // reuse them. If either one is null, both are reloaded. This init runs after the view
        // fields above, before any bind.
        if (selected == null || notSelected == null) {
            selected = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.rounded_border_primary_empty
            )
            notSelected = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.white_rounded_10dp
            )
        }
    }
}
