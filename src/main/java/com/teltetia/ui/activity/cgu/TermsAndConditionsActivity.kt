/*
 * Shows the terms-of-use screen and stores the user's acceptance. onCreate inflates the layout and
 * calls init, which sets up the switches and then fetches the terms from one of two endpoints,
 * chosen by whether the profile is GUARDIAN. The server reply can supply a document link, stored
 * in cguLink for openCGU, and HTML annex text, which fillWebView shows. The switch listeners share
 * isAccept and isRead to decide whether the next button is enabled. onNextClick sends the
 * approval, stamps the account and opens MainActivity on a fresh task.
 */
package com.teltetia.ui.activity.cgu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.teltetia.R
import com.teltetia.ui.activity.cgu.CguDtoResponse
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.databinding.ActivityTermsAndConditionsBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.login.LoginActivity
import com.teltetia.util.CGU
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TermsAndConditionsActivity : BaseActivity() {

    private lateinit var binding: ActivityTermsAndConditionsBinding

    /**
     * When true, back simply closes this screen; when false, back asks to log out.
     */
    var fromSignUp = false


    /**
     * Locale language code set in init; openCGU reads it with !!, so init must run before any
     * click on the document link.
     */
    var language: String? = null

    /**
     * Document URL from the server; while empty, openCGU falls back to a per-language default PDF.
     */
    var cguLink: String = ""

    /**
     * State of cguSwitch; acceptance is always required to enable the next button.
     */
    private var isAccept = false

    /**
     * State of parentalSwitch; forced to true in init when the parental row is hidden.
     */
    private var isRead = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    /**
     * A non-empty annex is loaded as raw HTML. Otherwise the terms are built by CGU.getCGU from
     * the language, the user's name and the first child's name and school, which requires at least
     * one child.
     */
    fun fillWebView(annex: String?) {
        val personnalizedCGU: String

        if (annex != null && annex.isNotEmpty()) {
            binding.annexContent.loadDataWithBaseURL(null, annex, "text/html", "utf-8", null)
        } else {
            val user = userManager.currentAccount.user
            personnalizedCGU = CGU.getCGU(
                language,
                user.name,
                user.children[0].fullName,
                user.children[0].school_name,
                annex
            )

            binding.annexContent.loadDataWithBaseURL(
                null, personnalizedCGU, "text/html", "utf-8", null
            )
        }
    }

    fun init() {
        val user = userManager.currentAccount.user

        if (user != null) {
            // Guardians outside the isFamilizzApp build get a plain document link; every other
            // profile gets the professional layout instead. Both use openCGU.
            if (user.profile == Role.GUARDIAN && !Global.getInstance().isFamilizzApp) {
                binding.cguPdfTextView.visibility = View.VISIBLE
                binding.cguPdfTextView.setOnClickListener(openCGU)
            } else {
                binding.cguPdfTextView.visibility = View.GONE
                binding.cguProLayout.visibility = View.VISIBLE
                binding.cguProLayout.setOnClickListener(openCGU)
            }
            language = resources.configuration.locale.language
            // Portuguese uses the Brazilian variant
            if (TextUtils.equals(language, "pt")) {
                language = "pt-BR"
            }
            // Gate for the next button. With the parental row hidden, only acceptance counts. With
            // it shown, a GUARDIAN outside isFamilizzApp still needs only acceptance, and anyone
            // else needs both switches on.
            binding.parentalSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                isRead = isChecked
                if (binding.parentalLayout.visibility == View.GONE) {
                    showButton(isAccept)
                } else {
                    showButton(if (!Global.getInstance().isFamilizzApp && user.profile == Role.GUARDIAN) isAccept else isAccept && isRead)
                }
            }
            binding.nextButton.setOnClickListener { onNextClick() }
            binding.backButton.setOnClickListener { onBackClick() }
            // Tapping either row toggles its switch, which fires the same checked-change listener
            // as a direct toggle.
            binding.parentalLayout.setOnClickListener { binding.parentalSwitch.isChecked = !binding.parentalSwitch.isChecked }
            binding.cguLayout.setOnClickListener { binding.cguSwitch.isChecked = !binding.cguSwitch.isChecked }
            // Same gate as the parental listener, re-evaluated whenever acceptance changes.
            binding.cguSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                isAccept = isChecked

                if (binding.parentalLayout.visibility == View.GONE) {
                    showButton(isAccept)
                } else {
                    showButton(if (!Global.getInstance().isFamilizzApp && user.profile == Role.GUARDIAN) isAccept else isAccept && isRead)
                }
            }

            // The parental consent row is hidden for users who are not a guardian with children,
            // and for isFamilizzApp. isRead is forced to true so the hidden row can never block
            // the button.
            if (!userManager.currentAccount.user.isGuardianAndHasChildren || Global.getInstance().isFamilizzApp) {
                binding.parentalLayout.visibility = View.GONE
                isRead = true
            }

            if (global.isFamilizzApp) {
                binding.cguTextView.text = getString(R.string.thirdparty_right)
            } else {
                binding.cguTextView.text = getString(R.string.parents_image_right)
            }

            binding.cguLayout.visibility = View.VISIBLE

            if (Global.getInstance().userManager.currentAccount.user.profile == Role.GUARDIAN) {
                // The terms are fetched for the current child. "0" is sent when no current child
                // is found.
                Global.getInstance().apiClient.getCGUForChild(Global.getInstance().userManager.getCurrentChildInstance(this)?.id
                        ?: "0").enqueue(object : Callback<CguDtoResponse> {
                    // The progress bar is hidden on every reply. Link and annex are applied only
                    // when the call succeeded and each is non-empty, so an empty field keeps the
                    // defaults.
                    override fun onResponse(call: Call<CguDtoResponse>, response: Response<CguDtoResponse>) {
                        binding.progressBar.visibility = View.GONE
                        val cguDtoResponse = response.body()
                        if (response.isSuccessful && cguDtoResponse != null) {
                            if (cguDtoResponse.link != null && cguDtoResponse.link.isNotEmpty()) {
                                cguLink = cguDtoResponse.link
                            }
                            if (cguDtoResponse.annex != null && cguDtoResponse.annex.isNotEmpty()) {
                                fillWebView(cguDtoResponse.annex)
                            }
                        }
                    }

                    // A guardian fetch failure only hides the progress bar. Unlike the pro branch,
                    // no message is shown.
                    override fun onFailure(call: Call<CguDtoResponse>, t: Throwable) {
                        binding.progressBar.visibility = View.GONE
                    }
                })
            } else {
                Global.getInstance().apiClient.getCguForPro().enqueue(object : Callback<CguDtoResponse> {
                    override fun onResponse(call: Call<CguDtoResponse>, response: Response<CguDtoResponse>) {
                        binding.progressBar.visibility = View.GONE
                        val cguDtoResponse = response.body()
                        if (response.isSuccessful && cguDtoResponse != null) {
                            if (cguDtoResponse.link != null && cguDtoResponse.link.isNotEmpty()) {
                                cguLink = cguDtoResponse.link
                            }
                            if (cguDtoResponse.annex != null && cguDtoResponse.annex.isNotEmpty()) {
                                fillWebView(cguDtoResponse.annex)
                            }
                        }
                    }

                    // A network failure for the pro terms hides the progress bar and shows a
                    // no-connection toast. cguLink stays empty, so the default PDF is used.
                    override fun onFailure(call: Call<CguDtoResponse>, t: Throwable) {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(this@TermsAndConditionsActivity, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                    }
                })
            }
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }

    }

    /**
     * When the server gave no link, a PDF is chosen by language prefix: fr, de, es or pt. Any
     * other language, such as "it", keeps the English default. A non-empty cguLink always wins.
     */
    private val openCGU = View.OnClickListener {
        var cgu = Uri.parse("https://linkizz-cgu.s3-eu-west-1.amazonaws.com/cgu-en-2021.pdf")

        if (cguLink.isEmpty()) {
            when {
                language!!.toLowerCase(resources.configuration.locale).startsWith("fr") -> cgu = Uri.parse("https://linkizz-cgu.s3-eu-west-1.amazonaws.com/cgu-fr-2021.pdf")
                language!!.toLowerCase(resources.configuration.locale).startsWith("de") -> cgu = Uri.parse("https://linkizz-cgu.s3-eu-west-1.amazonaws.com/cgu-de-2021.pdf")
                language!!.toLowerCase(resources.configuration.locale).startsWith("es") -> cgu = Uri.parse("https://linkizz-cgu.s3-eu-west-1.amazonaws.com/cgu-es-2021.pdf")
                language!!.toLowerCase(resources.configuration.locale).startsWith("pt") -> cgu = Uri.parse("https://linkizz-cgu.s3-eu-west-1.amazonaws.com/cgu-pt-2021.pdf")
            }
        }

        startActivity(Intent(Intent.ACTION_VIEW, if (cguLink.isEmpty()) cgu else Uri.parse(cguLink)))
    }


    /**
     * Disabled state is shown by dimming to 20% alpha as well as blocking clicks.
     */
    private fun showButton(show: Boolean) {
        if (show) {
            binding.nextButton.alpha = 1.0f
            binding.nextButton.isEnabled = true
        } else {
            binding.nextButton.alpha = .2f
            binding.nextButton.isEnabled = false
        }
    }

    /**
     * Leaving this screen outside sign-up means logging out. Logout runs only after the user
     * confirms with OK.
     */
    private fun onBackClick() {
        if (fromSignUp) {
            finish()
        } else {
            confirmDialogBuilder()
                .setTitle(R.string.confirm)
                .setMessage(R.string.confirm_logout)
                .setPositiveButton(R.string.ok) { _, _ ->
                    userManager.logout(baseContext)
                }
                .show()
        }
    }

    /**
     * The spinner is dismissed in both callbacks. A non-successful response only dismisses it and
     * leaves the user on this screen to try again.
     */
    private fun onNextClick() {
        val progressDialog = spinner(R.string.sign_in)
        progressDialog.show()

        if (Global.getInstance().userManager.currentAccount.user.profile == Role.GUARDIAN) {
            // Approval is sent for the current child, or "0" when there is none, matching the id
            // used to fetch the terms.
            Global.getInstance().apiClient.approveCGUForChild(Global.getInstance().userManager.getCurrentChildInstance(this)?.id
                    ?: "0").enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    progressDialog.dismiss()
                    if (response.isSuccessful) {
                        // With an account present, the acceptance time is stored and saved.
                        // MainActivity then opens with CLEAR_TASK and NEW_TASK, so back cannot
                        // return here. Without an account, the user goes to login. Either way this
                        // screen finishes.
                        if (userManager.currentAccount != null) {
                            userManager.currentAccount?.termsAcceptedAt = Calendar.getInstance().toString()
                            userManager.saveAccount()
                            Intent(this@TermsAndConditionsActivity, MainActivity::class.java).run {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                                startActivity(this)
                            }
                        } else {
                            startActivity(Intent(baseContext, LoginActivity::class.java))
                        }

                        finish()
                    }
                }

                // Transport failures show a retry toast and keep the screen open, so the user can
                // press next again.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    progressDialog.dismiss()
                    Toast.makeText(this@TermsAndConditionsActivity, "Merci de ré-essayer", Toast.LENGTH_LONG).show()
                }
            })
        } else {
            // Professional profiles approve without a child id. Success and failure are handled
            // the same way as in the guardian branch.
            Global.getInstance().apiClient.approveCGUForPro().enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    progressDialog.dismiss()
                    if (response.isSuccessful) {
                        if (userManager.currentAccount != null) {
                            userManager.currentAccount?.termsAcceptedAt = Calendar.getInstance().toString()
                            userManager.saveAccount()
                            Intent(this@TermsAndConditionsActivity, MainActivity::class.java).run {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                                startActivity(this)
                            }
                        } else {
                            startActivity(Intent(baseContext, LoginActivity::class.java))
                        }

                        finish()
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    progressDialog.dismiss()
                    Toast.makeText(this@TermsAndConditionsActivity, "Merci de ré-essayer", Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    /**
     * System back goes through the same logout confirmation, so it cannot skip the terms.
     */
    override fun onBackPressed() {
        onBackClick()
    }

}
