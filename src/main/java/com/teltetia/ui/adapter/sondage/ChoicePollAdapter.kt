/*
 * Shows each option of a poll as a card with its number, its name, its share of the votes and a
 * progress bar. Every bind recounts votes from the `optionOwnerIds` sets for up to the first five
 * options. It then sums them into a total, takes the largest count and styles the row from both.
 * The percentage is the option's count times 100 divided by the total, and options matching the
 * largest count are made bold and raised.
 */
package com.teltetia.ui.adapter.sondage

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teltetia.R
import com.teltetia.databinding.ItemPollChoiceBinding
import com.teltetia.ui.activity.newsfeed.model.NewsPoll

/**
 * One row per entry of `poll.optionList`; `context` is used for inflation and string lookups.
 */
class ChoicePollAdapter(val context: Context, val poll: NewsPoll) : RecyclerView.Adapter<ChoicePollAdapter.PollChoiceViewHolder>(){
    class PollChoiceViewHolder(val binding: ItemPollChoiceBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollChoiceViewHolder {
        val binding = ItemPollChoiceBinding.inflate(LayoutInflater.from(context), parent, false)
        return PollChoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PollChoiceViewHolder, position: Int) {

        // Despite its name, this holds the single option shown in this row.
        val optionList = poll.optionList[position]
        // Maps "OPTION-<id>" to the set of voter ids; a set's size is that option's vote count.
        val optionOwnerIds = poll.optionOwnerIds

        // vote counts per option, up to five options
        var responseChoice1: Int = 0
        var responseChoice2: Int = 0
        var responseChoice3: Int = 0
        var responseChoice4: Int = 0
        var responseChoice5: Int = 0
        // Option 1 exists, as this row shows an option. Options 2 to 5 are only read when they
        // exist, and any option past the fifth is left out of the totals.
        if (optionOwnerIds.isNotEmpty()) {
            if(optionOwnerIds.get("OPTION-${poll.optionList[0].id}") != null) {
                responseChoice1 = optionOwnerIds.get("OPTION-${poll.optionList[0].id}")!!.size
            }
            if(poll.optionList.size > 1 && optionOwnerIds.get("OPTION-${poll.optionList[1].id}") != null) {
                responseChoice2 = optionOwnerIds.get("OPTION-${poll.optionList[1].id}")!!.size
            }

            if(poll.optionList.size > 2 && optionOwnerIds.get("OPTION-${poll.optionList[2].id}") != null) {
                responseChoice3 = optionOwnerIds.get("OPTION-${poll.optionList[2].id}")!!.size
            }
            if(poll.optionList.size > 3 && optionOwnerIds.get("OPTION-${poll.optionList[3].id}") != null) {
                responseChoice4 = optionOwnerIds.get("OPTION-${poll.optionList[3].id}")!!.size
            }
            if(poll.optionList.size > 4 && optionOwnerIds.get("OPTION-${poll.optionList[4].id}") != null) {
                responseChoice5 = optionOwnerIds.get("OPTION-${poll.optionList[4].id}")!!.size
            }
        }
        // For example, counts 3, 1 and 0 give a total of 4.
        val totalVotes: Int = (responseChoice1+ responseChoice2 + responseChoice3 + responseChoice4 + responseChoice5)

        // Options that don't exist keep their count at 0, so counts 3, 1 and 0 give a maximum of
        // 3.
        val maxOptionId = listOf(responseChoice1, responseChoice2, responseChoice3, responseChoice4, responseChoice5).max()

        holder.binding.choiceValue.text = optionList.name
        // Numbers rows from 1, so position 0 shows as choice 1.
        holder.binding.choiceRow.text = context.getString(R.string.poll_choice_number, (position +1).toString())

        // Needs both checks: a missing set means this option has no count to read, and a total of
        // 0 would divide by zero.
        if (optionOwnerIds["OPTION-${poll.optionList[position].id}"] != null && totalVotes > 0){
            // Integer division truncates: with 3 votes split 1 and 2, rows show 33% and 66%, so
            // the shown shares can add up to less than 100.
            val occurrence = (optionOwnerIds["OPTION-${poll.optionList[position].id}"]!!.size * 100  / totalVotes)
            holder.binding.pourcentChoice.text="${occurrence}%"
            // The bar gets the same truncated value as the text.
            holder.binding.choiceProgressBar.progress=optionOwnerIds["OPTION-${poll.optionList[position].id}"]!!.size * 100  / totalVotes

            // Every option tied at the maximum is highlighted; counts 2, 2 and 1 make the first
            // two rows bold.
            if (optionOwnerIds["OPTION-${poll.optionList[position].id}"]!!.size == maxOptionId && maxOptionId != 0) {
                holder.binding.choiceValue.setTypeface(null, Typeface.BOLD)
                holder.binding.pourcentChoice.setTypeface(null, Typeface.BOLD)
                // The leading card is raised to elevation 10 and uses `progress_sondage_30` at
                // alpha 0.3, while other rows stay flat with `progress_sondage_20` at 0.2.
                holder.binding.card.setCardElevation(10f)
                holder.binding.choiceProgressBar.progressDrawable = ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.progress_sondage_30
                )
                holder.binding.choiceProgressBar.alpha = 0.3f
            } else {
                // Resets every property the highlight branch sets, because holders are recycled
                // between rows.
                holder.binding.choiceValue.setTypeface(null, Typeface.NORMAL)
                holder.binding.pourcentChoice.setTypeface(null, Typeface.NORMAL)
                holder.binding.card.setCardElevation(0f)
                holder.binding.choiceProgressBar.progressDrawable = ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.progress_sondage_20
                )
                holder.binding.choiceProgressBar.alpha = 0.2f
            }
        } else{
            // Repeats the full non-leader styling so a recycled holder that showed a leader is
            // fully cleared.
            holder.binding.pourcentChoice.text="0 %"
            holder.binding.choiceProgressBar.progress=0
            holder.binding.choiceValue.setTypeface(null, Typeface.NORMAL)
            holder.binding.pourcentChoice.setTypeface(null, Typeface.NORMAL)
            holder.binding.card.setCardElevation(0f)
            holder.binding.choiceProgressBar.progressDrawable = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.progress_sondage_20)
            holder.binding.choiceProgressBar.alpha = 0.2f
        }



    }

    /**
     * Counts every option, including any beyond the fifth, so each one gets its own row.
     */
    override fun getItemCount(): Int {
        return poll.optionList.size
    }
}
