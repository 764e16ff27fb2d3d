/*
 * Lets the user request a password reset. The screen prefills the email from the launching intent,
 * and tapping the validate layout first gets a reCAPTCHA token through SafetyNet, then posts the
 * email, token and source to the REST client. A successful response shows a notice dialog that
 * leads back to LoginActivity. An HTTP error bounces the explanation text and turns it red with an
 * invalid-email message, and a network failure shows a toast. The progress bar is shown before
 * verification and hidden in both Retrofit callbacks.
 */
package com.teltetia.ui.activity.login

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.widget.Toast
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.safetynet.SafetyNet
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.databinding.ActivityForgotPasswordBinding
import com.teltetia.ui.BaseActivity
import retrofit2.Call
import retrofit2.Response

class ForgotPasswordActivity : BaseActivity() {

    /**
     * Site key passed to SafetyNet's reCAPTCHA verification in onResetClick.
     */
    val keysite = "YOUR_RECAPTCHA_SITE_KEY"
    lateinit var binding: ActivityForgotPasswordBinding

    /**
     * Taken from the intent extra "email"; when the caller passed none it is null and the field
     * starts empty.
     */
    var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        email = intent.getStringExtra("email")
        binding.emailEditText.setText(email)
        binding.emailEditText.isFocusableInTouchMode = true
        binding.emailEditText.requestFocus()


        // Runs 100 ms after init, then makes the background image and explanation text visible and
        // fades each in from the left over 600 ms, with no repeats.
        Handler().postDelayed({
            binding.backgroundImageView.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInLeft).duration(600).repeat(0)
                .playOn(binding.backgroundImageView)
            binding.explanationTextView.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeInLeft).duration(600).repeat(0)
                .playOn(binding.explanationTextView)
        }, 100)

        binding.validateLayout.setOnClickListener { onResetClick() }

    }


    private fun onResetClick() {
        binding.progressBar.visibility = View.VISIBLE

        // Verification runs asynchronously and only a success listener is attached, so the reset
        // request is sent only when a non-empty token comes back.
        SafetyNet.getClient(this).verifyWithRecaptcha(keysite)
            .addOnSuccessListener {
                val tokenResult = it.tokenResult
                if (tokenResult!!.isNotEmpty()) {
                    askResetPassword(tokenResult)
                }
            }
    }


    private fun askResetPassword(recaptchaToken: String) {
        hideSoftKeyboard()
        // The body uses the text currently in the field, which may differ from the intent extra,
        // plus the token and the fixed source "android".
        val json = JsonObject()
        json.addProperty("email", binding.emailEditText.text.toString())
        json.addProperty("token",recaptchaToken)
        json.addProperty("recaptchaSource", "android")
        restClient.askResetPassword(json).enqueue(object : RetrofitCallback<JsonElement>() {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                binding.progressBar.visibility = View.GONE
                // isSuccessful is true for HTTP 2xx only; any other status, for example 400 or
                // 404, takes the else branch and is reported as an invalid email.
                if (response.isSuccessful) {
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.emailEditText.windowToken, 0)
                    noticeDialogBuilder(R.string.success)
                        .setMessage(R.string.reset_password)
                        .setPositiveButton(R.string.ok) { dialog, which ->
                            dialog.dismiss()
                            // REORDER_TO_FRONT brings an existing LoginActivity forward instead of
                            // stacking a new instance.
                            startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                        }
                        .show()
                } else {
                    YoYo.with(Techniques.Bounce).duration(800).repeat(0)
                        .playOn(binding.explanationTextView)
                    binding.explanationTextView.text =
                        "\uD83E\uDD14 " + context.resources.getText(R.string.error_invalid_email)
                    binding.explanationTextView.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.md_red_50))
                }
            }

            // Reached when no HTTP response arrived, for example with no connection, so it reports
            // a network error rather than a bad email.
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    context,
                    context.resources.getText(R.string.error_network),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

}
