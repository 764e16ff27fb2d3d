/*
 * Splash screen that applies per-brand styling, refreshes the signed-in account and routes the
 * user onward. onCreate styles the views through bindView; for a signed-in user it then watches
 * the view model's reload result before starting the reload, and a successful reload also sets
 * MainActivity's morning-word flag. checkCGU decides between the main screen and the terms screen
 * from the account's acceptance status, while users not signed in, or whose account is still
 * missing after a failed reload, go to login.
 */
package com.teltetia.ui.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.teltetia.R
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.cgu.TermsAndConditionsActivity
import com.teltetia.ui.activity.login.LoginActivity

class LauncherActivity2 : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.welcome_page)
        bindView()
        if (Global.getInstance().userManager.isLoggedIn()) {
            val launcherViewModel = LauncherViewModel(this)
            // The observer is attached before reloadAccount is called at the end of this block,
            // and both outcomes of the reload are handled inside it.
            launcherViewModel.reloadSuccess.observe(this) { isSuccess ->
                if (isSuccess) {
                    // The flag is written only when the account has modules; otherwise it keeps
                    // the value it already had.
                    Global.getInstance().userManager.currentAccount.modules?.let { modules ->
                        val daily = modules.featuresList?.daily
                        // The morning word is shown to guardians only when check-in is open to them
                        MainActivity.showMorningWord.value =
                            Global.getInstance().userManager.currentAccount.user?.let {
                                // Each nullable field must be present and true: for a guardian
                                // with daily enabled and check-in on, a null
                                // checkInOpenToGuardians with checkInHoursOpenToGuardians true
                                // still gives true, while a missing user makes let return null and
                                // the == true comparison false.
                                it.profile == Role.GUARDIAN && daily != null && daily.enabled && daily.params != null &&
                                        daily.params!!.checkIn != null && daily.params!!.checkIn == true && (
                                        (daily.params!!.checkInOpenToGuardians != null && daily.params!!.checkInOpenToGuardians == true) ||
                                                (daily.params!!.checkInHoursOpenToGuardians != null && daily.params!!.checkInHoursOpenToGuardians == true))
                            } == true
                    }

                    // Pauses for one second on the observer's thread before routing continues.
                    Thread.sleep(1000)
                    checkCGU()
                } else {
                    // After a failed reload the account is loaded again through userManager, and
                    // routing then depends only on whether the global user manager has a current
                    // account; the reload is not retried.
                    userManager.loadAccount()
                    if (Global.getInstance().userManager.currentAccount != null) {
                        checkCGU()
                    } else {
                        // No flags are set and this activity is not finished here.
                        val intent = Intent(this, LoginActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
            launcherViewModel.reloadAccount()
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Sends the user to MainActivity when the terms are accepted and to TermsAndConditionsActivity
     * otherwise, reading the status from the current account's userData.
     */
    private fun checkCGU() {
        val userData = Global.getInstance().userManager.currentAccount.userData

        // Guardians are checked per child: the current child's id, parsed as an Int, is the key
        // of its status in childCguStatuses. A non-numeric id is caught and counts as not
        // accepted, and so do an empty or null map and a child with no status.
        val acceptedCGU =
            if (Global.getInstance().userManager.currentAccount.user.profile == Role.GUARDIAN) {
                val id: String = Global.getInstance().userManager.getCurrentChildInstance(this).id
                try {
                    val index = id.toInt()
                    userData.childCguStatuses?.let { childCguStatuses ->
                        if (childCguStatuses.isNotEmpty()) {
                            // For a guardian whose current child id is "42" and whose map holds
                            // true for 42, acceptedCGU is true.
                            childCguStatuses[index]
                        } else {
                            false
                        }
                    } ?: false
                } catch (e: Throwable) {
                    false
                }
            } else {
                // For non-guardians a null cguStatus counts as not accepted and leads to the terms
                // screen.
                userData.cguStatus ?: false
            }

        if (acceptedCGU) {
            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK finishes every activity already in the task, this one
            // included, so Back from the main screen does not return to the splash; NO_ANIMATION
            // skips the transition.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        } else {
            // Unlike the main-screen launch, no flags are set here and this activity is not
            // finished.
            startActivity(Intent(this, TermsAndConditionsActivity::class.java))
        }
    }

    /**
     * Restyles the splash views from the brand flags on global. The blocks are separate ifs, not
     * else-ifs, so a flag matched by several blocks gets each of them in order, and the later
     * block wins on any property both set; views that no block touches keep the look from
     * welcome_page.
     */
    private fun bindView() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar18)
        val imageView = findViewById<ImageView>(R.id.logoImageView)
        val logoBottom = findViewById<ImageView>(R.id.logoBottom)
        val mainPage = findViewById<ConstraintLayout>(R.id.welcomeMainPage)

        // colisee keeps the layout's background and spinner colour, changing only the logo and
        // showing the bottom logo.
        if (global.colisee) {
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo,
                    null
                )
            )
            logoBottom.setVisibility(View.VISIBLE)
        }

        if (global.rigolo) {
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_welcome,
                    null
                )
            )
            mainPage.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE))
            logoBottom.setVisibility(View.VISIBLE)
        }

        if (global.popapp) {
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.splash_logo,
                    null
                )
            )
            mainPage.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
            logoBottom.setVisibility(View.VISIBLE)
        }

        // Scale changes how the view is drawn, not the space it takes in the layout, so a logo at
        // 1.5f can extend past its bounds.
        if (global.clichy || global.cabane) {
            mainPage.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
            imageView.scaleX = 1.5f
            imageView.scaleY = 1.5f
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_welcome,
                    null
                )
            )
            logoBottom.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_bottom,
                    null
                )
            )
            logoBottom.setVisibility(View.VISIBLE)
        }

        if (global.lycee) {
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo,
                    null
                )
            )
        }

        if (global.teltetia) {
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_intro,
                    null
                )
            )
        }

        // Here the background is a drawable rather than a plain colour, and the white spinner tint
        // is applied along with it.
        if (global.lenolia || global.lenoliaStaging) {
            mainPage.setBackground(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.gradiant_primary,
                    null
                )
            )
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_welcome,
                    null
                )
            )
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE))
        }

        // siempre keeps the layout's image and background and only enlarges the logo.
        if (global.siempre) {
            imageView.scaleX = 1.5f
            imageView.scaleY = 1.5f
        }

        if (global.cascanueces) {
            imageView.scaleX = 1.25f
            imageView.scaleY = 1.25f
        }

        // leolagrange matches this block and the next one: this block sets the logo and its 1.25f
        // scale, and the next adds the primary background and shows the bottom logo at 0.75f.
        if (global.babypop || global.leolagrange) {
            imageView.scaleX = 1.25f
            imageView.scaleY = 1.25f
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_welcome,
                    null
                )
            )
        }

        if (global.leolagrange) {
            mainPage.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
            logoBottom.setVisibility(View.VISIBLE)
            logoBottom.setScaleX(0.75f)
            logoBottom.setScaleY(0.75f)
        }

        // The main logo is doubled while the bottom logo shrinks to three quarters.
        if (global.myiroise || global.ussap) {
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_welcome,
                    null
                )
            )
            mainPage.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
            logoBottom.setVisibility(View.VISIBLE)
            imageView.scaleX = 2f
            imageView.scaleY = 2f
            logoBottom.scaleX = 0.75f
            logoBottom.scaleY = 0.75f
        }

        if (global.apajh) {
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_welcome,
                    null
                )
            )
            mainPage.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
            logoBottom.setVisibility(View.VISIBLE)
            imageView.scaleX = 2.5f
            imageView.scaleY = 2.5f
            logoBottom.scaleX = 0.75f
            logoBottom.scaleY = 0.75f
        }

        if (global.udaf75) {
            imageView.scaleX = 1.5f
            imageView.scaleY = 1.5f
            logoBottom.setVisibility(View.VISIBLE)
        }

        // canailles has its bottom logo shown here and gets its 2f logo scale further down; ucpa
        // also gets its logo drawable below.
        if (global.ucpa || global.origami || global.patatin || global.lacroix || global.ucpa or global.blossom || global.canailles) {
            logoBottom.setVisibility(View.VISIBLE)
        }

        if (global.ucpa) {
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo,
                    null
                )
            )
        }

        if (global.canailles) {
            imageView.scaleX = 2f
            imageView.scaleY = 2f
        }

        if (global.babilou) {
            mainPage.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
            imageView.scaleX = 1.25f
            imageView.scaleY = 1.25f
            logoBottom.setVisibility(View.VISIBLE)
        }

        // imageView is made visible explicitly here, unlike most blocks, which keep the layout's
        // own visibility.
        if (global.hoplakids || global.bebedu17) {
            imageView.setVisibility(View.VISIBLE)
            imageView.scaleX = 1.25f
            imageView.scaleY = 1.25f
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_welcome,
                    null
                )
            )
            mainPage.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
            logoBottom.setVisibility(View.VISIBLE)
        }

        // marianneetvous and vetd also match the next block, which runs later and sets the
        // background to primary_active, so the primary colour set here does not remain for them;
        // accoord matches only this block and keeps primary.
        if (global.marianneetvous || global.vetd || global.accoord) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE))
            imageView.setVisibility(View.VISIBLE)
            imageView.scaleX = 1.25f
            imageView.scaleY = 1.25f
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_welcome,
                    null
                )
            )
            mainPage.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
            logoBottom.setVisibility(View.VISIBLE)
        }

        // denkmit and myseniorsconnect get only this block, which repeats the previous block's
        // logo, scale and spinner settings but uses primary_active for the background.
        if (global.marianneetvous || global.vetd || global.denkmit || global.myseniorsconnect) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE))
            imageView.setVisibility(View.VISIBLE)
            imageView.scaleX = 1.25f
            imageView.scaleY = 1.25f
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_welcome,
                    null
                )
            )
            mainPage.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.primary_active,
                    null
                )
            )
            logoBottom.setVisibility(View.VISIBLE)
        }

        // mafrimousse doubles the logo, the same factor used for canailles and myiroise.
        if (global.mafrimousse) {
            imageView.setVisibility(View.VISIBLE)
            imageView.scaleX = 2f
            imageView.scaleY = 2f
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_welcome,
                    null
                )
            )
            mainPage.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.primary, null))
            logoBottom.setVisibility(View.VISIBLE)
        }
    }
}
