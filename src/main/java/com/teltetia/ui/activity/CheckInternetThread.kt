/*
 * Every five seconds, until the thread is interrupted, posts to the activity's UI thread a fade of
 * the noInternet view to half opacity and back. For guardian accounts, each fade also swaps that
 * view's text between two strings. After the loop ends it calls start on activity.t, which must be
 * non-null at that point.
 */
package com.teltetia.ui.activity

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.teltetia.R
import com.teltetia.ui.activity.cgu.Role

class CheckInternetThread(private val activity: MainActivity) : Thread() {
    override fun run() {
        // The loop only ends through the interrupt flag; there is no other exit condition.
        while (!isInterrupted) {
            try {
                // An interrupt during sleep is caught below, which sets the flag again so the loop
                // ends.
                sleep(5000)
                // The animation and the text changes touch views, so they run on the activity's UI
                // thread rather than on this thread.
                activity.runOnUiThread(Runnable {

                    // The alpha goes 1 to 0.5 over 700 ms and then back once in reverse, so each
                    // blink lasts 1400 ms and onAnimationRepeat fires exactly once per blink.
                    val blink = AlphaAnimation(1f, 0.5f)
                    blink.duration = 700
                    blink.repeatMode = Animation.REVERSE
                    blink.repeatCount = 1
                    blink.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {

                        }

                        override fun onAnimationEnd(animation: Animation) {


                        }

                        override fun onAnimationRepeat(animation: Animation) {
                            if (activity.userManager?.currentAccount?.user?.profile === Role.GUARDIAN) {
                                // The text toggles: if it equals no_internet_connection it becomes
                                // the publish variant, and any other text, including the publish
                                // variant, goes back to no_internet_connection.
                                if (activity.binding.noInternet.getText()
                                        .equals(activity.getResources().getText(R.string.no_internet_connection))
                                ) {
                                    activity.binding.noInternet
                                        .setText(activity.getResources().getText(R.string.no_internet_connection_publish))
                                } else {
                                    activity.binding.noInternet
                                        .setText(activity.getResources().getText(R.string.no_internet_connection))
                                }

                            }
                        }
                    })
                    activity.binding.noInternet.startAnimation(blink)
                })
            } catch (e: InterruptedException) {
                interrupt()
            }

        }
        val t = activity.t
        // This throws NullPointerException if activity.t is still null when the loop ends.
        t!!.start()


    }
}
