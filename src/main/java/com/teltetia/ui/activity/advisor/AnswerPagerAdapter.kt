/*
 * Drives a ViewPager of survey questions, one page per question, where the user rates a question
 * with stars or text, or marks it as not concerning them, and sends the answer. instantiateItem
 * builds each page and wires its listeners. A send click goes to onSendClick, which posts the
 * answer for the current role; after success it moves the pager on and removes the answered
 * question from the shared list. When the last question is answered, showEboostIfNeeded either
 * finishes the activity or sets eBoostShowing, so the adapter shows one extra page asking the user
 * to share an external rating. The ratings list collects the star values sent so far for that
 * decision.
 */
package com.teltetia.ui.activity.advisor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.button.MaterialButton
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.newsfeed.NewsFeedFragment

import java.util.Locale

import net.steamcrafted.loadtoast.LoadToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The adapter owns and mutates the passed question list, removing entries as they are answered;
 * language selects which stored question text is shown.
 */
class AnswerPagerAdapter(private val nuaAnswerQuestions: ArrayList<NuaAnswerQuestion>, private val context: Context, private val activity: Activity, private val pager: ViewPager, private val language: Locale) : PagerAdapter() {

    /**
     * Star ratings sent successfully during this adapter's life. Answers marked not concerned and
     * text-only answers are left out, so the average in showEboostIfNeeded covers real ratings
     * only.
     */
    private val ratings = ArrayList<Int>()
    /**
     * Once true, getCount reports one page, and instantiateItem finds the list empty and builds
     * the share page instead of a question.
     */
    private var eBoostShowing = false

    override fun getCount(): Int {
        return if (eBoostShowing) 1 else nuaAnswerQuestions.size
    }

    /**
     * Returning POSITION_NONE makes the ViewPager destroy and rebuild that page on
     * notifyDataSetChanged; otherwise the page keeps the index of its tag within the question
     * list.
     */
    override fun getItemPosition(`object`: Any): Int {
        val indexOf = nuaAnswerQuestions.indexOf((`object` as View).tag)
        return if (indexOf == -1) POSITION_NONE else indexOf
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // The list is only emptied by showEboostIfNeeded removing the last question, so this
        // branch ignores position and builds the share page.
        if (nuaAnswerQuestions.size == 0) {
            val layout = LayoutInflater.from(context).inflate(R.layout.item_eboost_pager, collection, false) as ViewGroup

            val progressBar = layout.findViewById<ProgressBar>(R.id.progressBar)
            val shareButton = layout.findViewById<TextView>(R.id.shareButton)
            val closeButton = layout.findViewById<TextView>(R.id.closeButton)

            // A global brand flag appends a suffix to the share label.
            if (Global.getInstance().babilou) {
                shareButton.text = shareButton.text.toString() + " Babilou"
            }

            // On success the user is sent to the brand's external rating URL and the activity
            // closes; an unsuccessful response or a failure hides the spinner and asks the user to
            // retry.
            val callback = object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        progressBar.visibility = View.GONE
                        val externalRatingRedirectUrl = Global.getInstance().userManager.currentAccount.brand.externalRatingRedirectUrl
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(externalRatingRedirectUrl)
                        ContextCompat.startActivity(context, intent, null)
                        activity.finish()
                    } else {
                        progressBar.visibility = View.GONE
                        Toast.makeText(context, context.getString(R.string.try_again), Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    Toast.makeText(context, context.getString(R.string.try_again), Toast.LENGTH_LONG).show()
                }
            }

            // The spinner is shown after enqueueing, and the callback hides it on every outcome.
            shareButton.setOnClickListener {
                val id = Global.getInstance().userManager.getCurrentSchoolId(context)
                Global.getInstance().apiClient.nuaValidateEboost(id).enqueue(callback)
                progressBar.visibility = View.VISIBLE
            }

            closeButton.setOnClickListener { activity.finish() }

            collection.addView(layout)

            return layout
        } else {
            // Each question page wires listeners to views local to this call, so the closures
            // capture this page's question and position.
            val nuaAnswerQuestion = nuaAnswerQuestions[position]
            val layout = LayoutInflater.from(context).inflate(R.layout.item_answer_pager, collection, false) as ViewGroup

            val otherLayout = layout.findViewById<RelativeLayout>(R.id.other)
            val allLayout = layout.findViewById<RelativeLayout>(R.id.all)

            val switchView = layout.findViewById<SwitchCompat>(R.id.switch2)
            val nonconcerneView = layout.findViewById<TextView>(R.id.nonconcerne)
            val sendButton = layout.findViewById<MaterialButton>(R.id.sendButton)
            val anoView = layout.findViewById<TextView>(R.id.ano)
            val ratingBar = layout.findViewById<RatingBar>(R.id.ratingBar)
            val questionView = layout.findViewById<TextView>(R.id.question)
            val schoolNameView = layout.findViewById<TextView>(R.id.school_name)
            val numberView = layout.findViewById<TextView>(R.id.number)
            // Page counter, e.g. position 0 of 5 questions reads "1 / 5".
            numberView.text = (position + 1).toString() + " / " + nuaAnswerQuestions.size
            val shaderView = layout.findViewById<ImageView>(R.id.shader)
            val notationView = layout.findViewById<TextView>(R.id.notation)
            val sizeView = layout.findViewById<TextView>(R.id.size)
            val closelView = layout.findViewById<TextView>(R.id.closel)
            val commentView = layout.findViewById<EditText>(R.id.comment)

            // Taps on the page background or either container close the soft keyboard opened by
            // the comment field.
            otherLayout.setOnClickListener {
                Log.e("OUTSIDE CLIC","OUTSIDE CLIC")
                hideSoftKeyboard(activity)
            }
            allLayout.setOnClickListener {
                Log.e("OUTSIDE CLIC","OUTSIDE CLIC")
                hideSoftKeyboard(activity)
            }
            layout.setOnClickListener {
                Log.e("OUTSIDE CLIC","OUTSIDE CLIC")
                hideSoftKeyboard(activity)
            }




            // Tapping the label toggles the switch, which then runs the checked-change listener
            // below.
            nonconcerneView.setOnClickListener { switchView.isChecked = !switchView.isChecked }
            shaderView.visibility = View.INVISIBLE

            // Checking the not-concerned switch enables sending whatever the stars say and shows
            // the shader overlay. Unchecking enables sending only with at least one star, e.g.
            // rating 0 with the switch off disables the button.
            switchView.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    sendButton.isEnabled = true
                    nonconcerneView.setTextColor(context.resources.getColor(R.color.redColor))
                    shaderView.visibility = View.VISIBLE
                } else {
                    sendButton.isEnabled = ratingBar.rating >= 1
                    shaderView.visibility = View.INVISIBLE
                    nonconcerneView.setTextColor(context.resources.getColor(R.color.black_light))
                }
            }


            // Text-only questions hide the stars and their label; their send button is driven by
            // the comment watcher instead.
            if (nuaAnswerQuestion.textOnly) {
                ratingBar.visibility = View.GONE
                notationView.visibility = View.GONE
            } else {
                ratingBar.visibility = View.VISIBLE
                notationView.visibility = View.INVISIBLE
            }

            val religiousLanguageTag = language.language

            // content holds one string per language at fixed indexes: 0 English, 2 French, 3
            // Dutch, 4 German, 5 Italian, 6 Portuguese, 7 Spanish. Any other language falls back
            // to index 0.
            when (religiousLanguageTag) {
                Locale.FRENCH.language -> questionView.text = nuaAnswerQuestion.content[2]
                Locale("es").language -> questionView.text = nuaAnswerQuestion.content[7]
                Locale.GERMAN.language -> questionView.text = nuaAnswerQuestion.content[4]
                Locale("pt").language -> questionView.text = nuaAnswerQuestion.content[6]
                Locale.ENGLISH.language -> questionView.text = nuaAnswerQuestion.content[0]
                Locale("nl").language -> questionView.text = nuaAnswerQuestion.content[3]
                Locale.ITALIAN.language -> questionView.text = nuaAnswerQuestion.content[5]
                else -> questionView.text = nuaAnswerQuestion.content[0]
            }

            val account = Global.getInstance().userManager.currentAccount.user
            // Guardians and children never see the school name; other roles see it unless it is an
            // empty string.
            if (account.profile == Role.GUARDIAN || account.profile == Role.CHILD || account.selectedSchool.name == "") {
                schoolNameView.visibility = View.GONE
            } else {
                schoolNameView.visibility = View.VISIBLE
                schoolNameView.text = account.selectedSchool.name
            }

            // Guardians and children get the rate-later control instead of the anonymity label.
            if (account.profile == Role.GUARDIAN || account.profile == Role.CHILD) {
                anoView.visibility = View.GONE
                closelView.visibility = View.VISIBLE
            } else {
                closelView.visibility = View.INVISIBLE
                anoView.visibility = View.VISIBLE
            }

            // Records the postponement in a static NewsFeedFragment flag before closing.
            closelView.setOnClickListener {
                NewsFeedFragment.rateLater = true
                activity.finish()
            }


            commentView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                // For text-only questions, sending needs a non-empty comment. The counter
                // background has three bands: up to 170 characters, 171 to 198, and exactly 200.
                // At 199 no branch runs, so the background set at 198 remains.
                override fun afterTextChanged(editable: Editable) {
                    if (nuaAnswerQuestion.textOnly) {
                        sendButton.isEnabled = editable.isNotEmpty()
                    }
                    if (editable.length <= 170) {
                        sizeView.background = ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_green, null)
                    }
                    if (editable.length in 171..198) {
                        sizeView.background = ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_login_active, null)
                    }
                    if (editable.length == 200) {
                        sizeView.background = ResourcesCompat.getDrawable(context.resources, R.drawable.rounded_red, null)
                    }
                    sizeView.text = editable.length.toString() + "/" + "200"
                }
            })

            // Values are read at click time, so the current switch state, stars and comment are
            // sent.
            sendButton.setOnClickListener { onSendClick(position, switchView.isChecked, ratingBar.rating.toInt(), commentView.text.toString()) }

            // Any star change enables sending and tints the bar with the color returned for the
            // whole-star value, e.g. 3.0 gives the third band's label and color. The label stays
            // hidden when the brand flag is set.
            ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, ratingIsChanged ->
                notationView.visibility = if (Global.getInstance().babilou) View.INVISIBLE else View.VISIBLE
                val colorInt = setupRatingView(rating.toInt(), notationView)
                sendButton.isEnabled = true
                ratingBar.progressDrawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP)
            }
            collection.addView(layout)

            return layout
        }
    }

    /**
     * Builds a body with one rating entry, adds a child or school id by role, shows a loading
     * toast, then posts to the role's endpoint. For example, a guardian giving 4 stars sends
     * {"ratings":[{"rating":4,"comment":…,"campaignId":…,"questionId":…}],"childId":…}.
     */
    private fun onSendClick(position: Int, switchChecked: Boolean, rating: Int, comment: String) {
        val nuaAnswerQuestion = nuaAnswerQuestions[position]
        val jsonObject = JsonObject()
        val `object` = JsonObject()
        val jsonArray = JsonArray()
        // Not-concerned and text-only answers are sent with rating 0, whatever the stars show.
        `object`.addProperty("rating", if (switchChecked || nuaAnswerQuestion.textOnly) 0 else rating)
        `object`.addProperty("comment", comment)
        // campaign must be set; a null campaign throws here before any request is made.
        `object`.addProperty("campaignId", nuaAnswerQuestion.campaign!!.id)
        `object`.addProperty("questionId", nuaAnswerQuestion.id)
        jsonArray.add(`object`)
        jsonObject.add("ratings", jsonArray)
        var apiCall: Call<Void>?
        when (Global.getInstance().userManager.currentAccount.user.profile) {
            Role.GUARDIAN -> {
                val id = Global.getInstance().userManager.getCurrentChildInstance(Global.getInstance().context).id
                jsonObject.addProperty("childId", id.toInt())
            }
            Role.CHILD -> {
                val id = Global.getInstance().userManager.currentAccount.user.id
                jsonObject.addProperty("childId", id.toInt())
            }
            else -> {
                val id = Global.getInstance().userManager.getCurrentSchoolId(Global.getInstance().context)
                jsonObject.addProperty("schoolId", id)
            }
        }
        // The loading toast is closed through success() or error() in the callback.
        val toast = LoadToast(context)
        toast.setText(context.resources.getString(R.string.sending))
        toast.setTranslationY(100)
        toast.setBackgroundColor(context.resources.getColor(R.color.white))
        toast.setTextColor(context.resources.getColor(R.color.black))
        toast.setProgressColor(context.resources.getColor(R.color.primary))
        toast.show()
        val callback = object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    // Only real star ratings feed the average that decides the share page.
                    if (!switchChecked && !nuaAnswerQuestion.textOnly) {
                        ratings.add(rating)
                    }

                    toast.success()
                    Toast.makeText(context, context.getString(R.string.poll_thanks), Toast.LENGTH_LONG).show()

                    // Navigation runs 1000 ms after a successful response, on the main looper.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(object : Thread() {
                        override fun run() {
                            // With one question left, answering it ends the survey through
                            // showEboostIfNeeded.
                            if (nuaAnswerQuestions.size == 1) {
                                showEboostIfNeeded()
                            } else {
                                // The pager first slides to a neighbour: back one from the last
                                // page, forward one otherwise.
                                if (position == nuaAnswerQuestions.size - 1) {
                                    pager.setCurrentItem(position - 1, true)
                                } else {
                                    pager.setCurrentItem(position + 1, true)
                                }

                                val handler = Handler()
                                // After 280 ms the answered question is removed and the pager
                                // jumps, without animation, to its old index, which now holds the
                                // following question. For example, answering page 0 of 3 slides to
                                // page 1; removal then shifts that question to index 0, and
                                // setCurrentItem(0) keeps it on screen. Answering page 2 of 3
                                // targets index 2, which ViewPager clamps to the new last page 1.
                                handler.postDelayed(Runnable {
                                    // === matches this exact object even if another entry is equal
                                    // to it.
                                    val index = nuaAnswerQuestions.indexOfFirst { it === nuaAnswerQuestion }
                                    if (index != -1) {
                                        nuaAnswerQuestions.removeAt(index)
                                        notifyDataSetChanged()
                                        pager.setCurrentItem(index, false)
                                    }
                                }, 280)
                            }
                        }
                    }, 1000)
                } else {
                    // On an unsuccessful response or a network failure the page stays in place and
                    // can be sent again.
                    toast.error()
                    Toast.makeText(context, context.getString(R.string.try_again), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                toast.error()
                Toast.makeText(context, context.getString(R.string.try_again), Toast.LENGTH_LONG).show()
            }
        }

        when {
            // The endpoint follows the same role split as the id added to the body above.
            Global.getInstance().userManager.currentAccount.user.profile == Role.GUARDIAN -> {
                apiCall = Global.getInstance().apiClient.nuaRateForGuardian(jsonObject)
                apiCall.enqueue(callback)
            }
            Global.getInstance().userManager.currentAccount.user.profile == Role.CHILD -> {
                apiCall = Global.getInstance().apiClient.nuaRateForLoggedChild(jsonObject)
                apiCall.enqueue(callback)
            }
            else -> {
                apiCall = Global.getInstance().apiClient.nuaRateForPro(jsonObject)
                apiCall.enqueue(callback)
            }
        }
    }

    /**
     * Finishes the activity unless all of these hold: at least one star rating was recorded, the
     * current school is not in the validated list, the brand has a non-empty external rating URL,
     * and the average reaches the threshold, which is 4.5 unless the advisor module sets one. For
     * example, ratings 5 and 4 average 4.5 and pass the default; ratings 4 and 4 average 4.0 and
     * finish.
     */
    private fun showEboostIfNeeded() {
        if (ratings.isNotEmpty()) {
            val validatedEboostSchools = Global.getInstance().userManager.currentAccount.userData.validatedEboostSchools
            if ((validatedEboostSchools == null || !validatedEboostSchools.contains(Global.getInstance().userManager.getCurrentSchoolId(context)))
                    && Global.getInstance().userManager.currentAccount.brand?.externalRatingRedirectUrl?.isNotEmpty() == true) {
                val averageOfInt = ratings.average()
                val minEboostRating = Global.getInstance().userManager.currentAccount.modules.featuresList?.advisor?.params?.minEboostRating?.toDouble() ?: 4.5
                if (averageOfInt >= minEboostRating) {
                    eBoostShowing = true
                    // Removing the only remaining question empties the list, so the rebuilt page
                    // comes from the empty-list branch of instantiateItem.
                    nuaAnswerQuestions.removeAt(0)
                    notifyDataSetChanged()
                    return
                }
            }
        }
        activity.finish()
    }

    /**
     * Maps whole stars to a label and a tint. A global app flag picks between two label sets, and
     * any value outside 1 to 4 takes the top band.
     */
    private fun setupRatingView(rating: Int, notation: TextView): Int {
        val colorInt: Int
        when (rating) {
            1 -> {
                notation.setText(if (Global.getInstance().isFamilizzApp) R.string.very_dissatisfied else R.string.catastrophic)
                colorInt = Color.parseColor("#e25953")
            }
            2 -> {
                notation.setText(if (Global.getInstance().isFamilizzApp) R.string.dissatisfied else R.string.not_great)
                colorInt = Color.parseColor("#ff7700")
            }
            3 -> {
                notation.setText(if (Global.getInstance().isFamilizzApp) R.string.moderately_satisfied else R.string.average)
                colorInt = Color.parseColor("#ffbf00")
            }
            4 -> {
                notation.setText(if (Global.getInstance().isFamilizzApp) R.string.satisfied else R.string.great)
                colorInt = Color.parseColor("#B5E655")
            }
            else -> {
                notation.setText(if (Global.getInstance().isFamilizzApp) R.string.very_satisfied else R.string.excellent_well_done)
                colorInt = Color.parseColor("#00a050")
            }
        }
        return colorInt
    }

    /**
     * Pages are the inflated root views themselves, so removal here and the check in
     * isViewFromObject work directly on the object returned by instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    companion object {

        /**
         * Does nothing for a null activity, or when there is no focused view with a window token.
         */
        fun hideSoftKeyboard(activity: Activity?) {
            if (activity != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //Find the currently focused view, so we can grab the correct window token from it.
                if (activity.currentFocus != null && activity.currentFocus!!.windowToken != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                }
            }
        }
    }
}
