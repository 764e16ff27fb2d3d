/*
 * Shows one or more advisor answers in a swipeable pager with a dots indicator, built from
 * questions in the launching intent. onCreate reads the list extra first and lets a
 * single-question extra replace it. It then either builds the pager or leaves when nothing was
 * supplied. Back is blocked for signed-in users whose profile is not guardian.
 */
package com.teltetia.ui.activity.advisor

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.teltetia.R
import com.teltetia.databinding.ActivityAnswerMainBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.cgu.Role
import org.parceler.Parcels

class AnswerActivity : BaseActivity() {

    private var questionPublications: ArrayList<NuaAnswerQuestion>? = null

    private lateinit var binding: ActivityAnswerMainBinding

    private var question: TextView? = null
    private var schoolname: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.gradiant_droit,
                null
            )
        )
        binding=ActivityAnswerMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent != null) {
            // An activity started with no extras at all falls through to the missing-question case.
            if (intent.extras?.getParcelable<Parcelable?>("question") != null) {
                val extra: ArrayList<NuaAnswerQuestion>? =
                    Parcels.unwrap<ArrayList<NuaAnswerQuestion>>(intent.extras!!.getParcelable("question"))
                questionPublications =extra
            }
            // A single question overrides any list read above. The list is cleared or created,
            // then holds just this one item.
            if (intent.extras?.getParcelable<Parcelable?>("single-question") != null) {
                if (questionPublications == null)
                    questionPublications= ArrayList()
                else
                    questionPublications!!.clear()

                val q =
                    Parcels.unwrap<NuaAnswerQuestion>(intent.extras!!.getParcelable("single-question"))
                questionPublications?.add(q)
            }
        }
        // With no questions there is nothing to show. If this is the task's root activity, it
        // opens MainActivity in a fresh, cleared task; otherwise it finishes back to the previous
        // screen.
        if (questionPublications == null) {
            if (isTaskRoot) {
                startActivity(
                    Intent(
                        this@AnswerActivity,
                        MainActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            } else {
                finish()
            }
        } else {
            // The list is non-null here, because this branch only runs after the null check above.
            binding.viewPager.adapter =
                AnswerPagerAdapter(
                    questionPublications!!,
                    this@AnswerActivity,
                    this,
                    binding.viewPager,
                    resources.configuration.locale
                )
            binding.dotsIndicator.setViewPager(
                binding.viewPager
            )
            question = findViewById(R.id.question)
            schoolname = findViewById(R.id.school_name)
        }
    }

    override fun onBackPressed() {
        val account = Global.getInstance().userManager.currentAccount?.user
        // With no signed-in account, back works normally. Otherwise only a guardian profile can
        // leave with back; any other role stays on this screen.
        if (account != null && account.profile !== Role.GUARDIAN) return
        super.onBackPressed()
    }
}
