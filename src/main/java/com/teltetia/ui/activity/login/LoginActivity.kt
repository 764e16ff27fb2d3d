/*
 * Runs sign-in by checking the email and password fields, asking LoginViewModel to log in, and
 * then following a chain of LiveData results: login code, account, brand, then modules, where each
 * observer starts the next request. On success the account goes into the global user manager, the
 * UI locale is set from the user's language code, and the user is sent to MainActivity or to the
 * terms screen depending on the stored acceptance status. Teachers and directors whose
 * communication module is off but whose daily module is on get a warning popup and are signed out
 * instead. Setup also applies per-brand logo styling, a local-server URL switcher and debug
 * buttons that fill in test credentials.
 */
package com.teltetia.ui.activity.login

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.teltetia.R
import com.teltetia.data.maper.AccountMapper
import com.teltetia.databinding.ActivityLoginBinding
import com.teltetia.global.Global
import com.teltetia.ui.BaseActivity
import com.teltetia.ui.NewSignUpActivity
import com.teltetia.ui.activity.MainActivity
import com.teltetia.ui.activity.cgu.Role
import com.teltetia.ui.activity.cgu.TermsAndConditionsActivity
import com.teltetia.ui.activity.cgu.UserData
import com.teltetia.ui.activity.model.Brand
import com.teltetia.ui.activity.model.NewUser
import com.teltetia.ui.activity.modules.ModulesAndFeatures
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The activity is its own Observer<Int>, so the login status code from loginResult arrives in
 * onChanged rather than in a lambda.
 */
class LoginActivity : BaseActivity(), Observer<Int> {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Built directly instead of through a provider, so it lives and dies with this activity
     * instance; scopeId is written on it before getBrand is called.
     */
    private var loginViewModel = LoginViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.loginButton.setOnClickListener { onLoginClick() }
        binding.signUpButton.setOnClickListener { onSignUpClick() }
        binding.forgetPassword.setOnClickListener { onForgotPasswordClick() }

        setupView()
        setupObservers()
        // Subscribes to a connectivity check whose callback writes Global isCONNECTED, the flag
        // onLoginClick reads before sending credentials.
        checkForInternet()
    }

    private fun setupObservers() {
        // The activity is both lifecycle owner and observer, so status codes are delivered only
        // while it is started.
        loginViewModel.loginResult.observe(this, this)

        loginViewModel.accountResult.observe(
            this,
        ) { user: UserData? ->
            if (user != null) {
                // The account is stored and saved before the language and scope steps, because
                // scope resolution and every later observer read currentAccount from the global
                // user manager.
                val account = AccountMapper.meWithMetaToAccount(user)
                Global.getInstance().userManager.currentAccount = account
                userManager.saveAccount()
                setLanguage(user.user)
                // Guardians are scoped to the school of the currently selected child, and every
                // other profile to the current school id.
                loginViewModel.scopeId = (
                    if (account.user != null && account.user!!.profile == Role.GUARDIAN) {
                        Global.getInstance().userManager.getCurrentChildInstance(this).schoolId
                    } else {
                        Global.getInstance().userManager.getCurrentSchoolId(this)
                    }
                )
                loginViewModel.getBrand()
            } else {
                // A null account ends the chain here: the spinner is hidden and no further request
                // is made.
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    this,
                    resources.getString(R.string.unexpected_error_format),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }

        loginViewModel.brandResult.observe(
            this,
        ) { brand: Brand? ->
            if (brand != null) {
                // A null brand keeps whatever brand the account already had, and the chain still
                // moves on to fetching features, so a brand failure does not block login.
                Global.getInstance().userManager.currentAccount.brand = brand
            }
            loginViewModel.getActivatedFeatures()
            Log.d("USER ROLE", "ROLE = " + Global.getInstance().userManager.currentAccount!!.user!!.profile)
        }

        loginViewModel.modulesResult.observe(
            this,
        ) { modules: ModulesAndFeatures? ->
            binding.progressBar.visibility = View.GONE
            // Each outcome hides the spinner first; a null result shows a generic error and leaves
            // the user on this screen.
            if (modules != null) {
                Global.getInstance().userManager.currentAccount.modules = modules
                Global.getInstance().userManager.saveAccount()

                if (Global.getInstance().userManager.currentAccount.modules != null) {
                    if (Global.getInstance().userManager.currentAccount.user != null && Global.getInstance().userManager.currentAccount.user!!.profile == Role.GUARDIAN && Global.getInstance().userManager.currentAccount.isDailyEnabled
                    ) {
                        // The morning-word flag is true only for a guardian account with daily
                        // enabled, and a fresh LiveData is assigned in both branches.
                        MainActivity.showMorningWord = MutableLiveData(true)
                    } else {
                        MainActivity.showMorningWord = MutableLiveData(false)
                    }
                    if (Global.getInstance().userManager.currentAccount.user != null && (Global.getInstance().userManager.currentAccount.user!!
                            .profile == Role.TEACHER || Global.getInstance().userManager.currentAccount.user!!.profile == Role.DIRECTOR)
                    ) {
                        val communicationModule = modules.featuresList?.communication
                        // A module counts as deactivated only when featuresList and its
                        // communication entry both exist and enabled is false; a missing entry is
                        // treated as active.
                        val isModuleCommunicationDeactivated = (
                            modules.featuresList != null &&
                                communicationModule != null &&
                                !communicationModule.enabled
                            )
                        if (isModuleCommunicationDeactivated) {
                            val dailyModule = modules.featuresList?.daily
                            val isModuleDailyActivated = (
                                modules.featuresList != null &&
                                    dailyModule != null &&
                                    dailyModule.enabled
                                )
                            // Communication disabled but daily enabled: warn and log out
                            if (isModuleDailyActivated) {
                                // Sign-out sequence: clear the current account, empty the cookie
                                // jar and session, then persist the now empty account so a restart
                                // does not restore it.
                                binding.progressBar.visibility = View.GONE
                                showWarningPopup()
                                userManager.setCurrentAccount(null)
                                Global.cookieJarTeltetia!!.clear()
                                Global.cookieJarTeltetia!!.clearSession()
                                Global.getInstance().userManager.saveAccount()
                                // Returning from the observer skips checkCGU, so the user stays on
                                // the login screen behind the popup.
                                return@observe
                            }
                        }
                    }
                }
                // Reached for every other role and module combination, including teachers whose
                // communication module is enabled.
                checkCGU()
            } else {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    this,
                    getString(R.string.unexpected_error_format),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Maps the view model's status code to the next step. 200 continues to the profile request,
     * 500 is shown as a missing connection, 403 as an unauthorized account type, 401 as bad
     * credentials, and any other code as a generic error; every non-200 branch hides the spinner.
     */
    override fun onChanged(resultCode: Int) {
        when (resultCode) {
            200 -> {
                // The email is saved before the profile fetch, so it is prefilled next time even
                // if a later step fails.
                saveLocalPreference()
                loginViewModel.meWithMeta()
            }

            500 -> {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    this,
                    resources.getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG,
                ).show()
            }

            403 -> {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    this,
                    resources.getString(R.string.unauthorized_account_type),
                    Toast.LENGTH_LONG,
                ).show()
            }

            401 -> {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    this,
                    resources.getString(R.string.invalid_credentials),
                    Toast.LENGTH_LONG,
                ).show()
            }

            else -> {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    this,
                    resources.getString(R.string.unexpected_error_format),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Shows a full-screen popup anchored below mainLayout. It is focusable and outside-touchable,
     * so it can be dismissed by the close button or by touches outside it. LinkMovementMethod
     * makes links in both text views clickable.
     */
    private fun showWarningPopup() {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.popup_login_daily, null, false)

        val descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)
        val moreAboutTeltetiaTextView = view.findViewById<TextView>(R.id.moreAboutTeltetiaTextView)

        val closeButton = view.findViewById<Button>(R.id.closeButton)
        val popupWindow = PopupWindow(
            view, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        popupWindow.isOutsideTouchable = true
        popupWindow.animationStyle = R.style.Animation
        popupWindow.isFocusable = true
        closeButton.setOnClickListener {
            popupWindow.dismiss()
        }

        descriptionTextView.movementMethod = LinkMovementMethod.getInstance()

        moreAboutTeltetiaTextView.movementMethod = LinkMovementMethod.getInstance()
        popupWindow.showAsDropDown(binding.mainLayout)
    }

    /**
     * Decides where a logged-in user goes. For guardians, acceptance is read from
     * childCguStatuses, keyed by the selected child's id parsed as an Int. Any failure, such as a
     * non-numeric id or a missing key hitting the !! operator, is swallowed and leaves isAccepted
     * false. For example, id "42" with a map holding 42 to true opens MainActivity, while id "abc"
     * sends the user to the terms screen. Other roles use cguStatus, and a null value also counts
     * as not accepted.
     */
    private fun checkCGU() {
        val anUserData = Global.getInstance().userManager.currentAccount.userData
        val userRole = Global.getInstance().userManager.currentAccount.user!!.profile
        var isAccepted = false
        if (userRole === Role.GUARDIAN) {
            val auid = Global.getInstance().userManager.getCurrentChildInstance(this).id
            try {
                val childId = auid.toInt()
                if (anUserData!!.childCguStatuses != null && !anUserData.childCguStatuses.isEmpty()) {
                    isAccepted = anUserData.childCguStatuses[childId]!!
                }
            } catch (ignore: Throwable) {
            }
        } else {
            if (anUserData!!.cguStatus != null) {
                isAccepted = anUserData.cguStatus!!
            }
        }
        if (isAccepted) {
            // refreshMenu is set before MainActivity starts, so the new activity finds the flag
            // already raised.
            MainActivity.refreshMenu = MutableLiveData(true)
            val intent = Intent(this, MainActivity::class.java)
            // Clearing the task means Back from MainActivity cannot return to this login screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
        } else {
            // Without finish, the login screen stays under the terms screen on the back stack.
            startActivity(Intent(this, TermsAndConditionsActivity::class.java))
        }
    }

    /**
     * Stores the space-stripped email in the private "login" preferences and removes any stored
     * password. After a successful login, the password field that setupView restores therefore
     * comes back empty.
     */
    private fun saveLocalPreference() {
        val sharedPref = getSharedPreferences("login", MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString(EMAIL_ADDRESS, binding.emailTextInputEditText.text.toString().replace(" ", ""))
        editor.remove(PASSWORD)
        editor.apply()
    }

    private fun setupView() {
        // In local mode a URL field is shown; the change button writes "url" to the default
        // preferences, rebuilds the network clients and closes this screen.
        if (global.local) {
            binding.urlField.setText(global.serverAddress)
            binding.localServerChangeLayout.visibility = View.VISIBLE
            binding.change.setOnClickListener {
                val v = binding.urlField.getText().toString()
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString("url", v)
                    .apply()
                global!!.reInitAllClient()
                finish()
            }
        }
        // Staging and local builds show the debug credential buttons instead of restoring saved
        // credentials; other builds restore both fields, with an empty string for any missing key.
        if (global.isStaging || global.local) {
            handleDebugMode()
        } else {
            val sharedPref = getSharedPreferences("login", MODE_PRIVATE)
            val emailAddress = sharedPref.getString(EMAIL_ADDRESS, "")
            val password = sharedPref.getString(PASSWORD, "")
            binding.emailTextInputEditText.setText(emailAddress)
            binding.passwordTextInputEditText.setText(password)
            binding.debug.visibility = View.GONE
        }
        // The brand blocks run in order and are not exclusive, so when several flags are set the
        // last matching block wins; for example, a flag in the block that sets scale 1.5 overrides
        // an earlier 0.75.
        if (global.babilou || global.rigolo) {
            binding.logo.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_login, null,
                )
            )
            binding.loginButton.setBackgroundResource(R.drawable.rounded_login_active)
        }
        if (global.armonea || global.blossom) {
            binding.logo.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.logo_login, null,
                )
            )
            binding.logo.scaleX = 0.75f
            binding.logo.scaleY = 0.75f
        }
        if (global.apajh) {
            binding.logo.scaleX = 1.0f
            binding.logo.scaleY = 1.0f
            binding.signUpButton.setBackgroundResource(R.drawable.rounded_login_active)
        }
        if (global.emera || global.kidsTown || global.cascanueces || global.hoplakids || global.bebedu17) {
            binding.logo.scaleX = 1.25f
            binding.logo.scaleY = 1.25f
        }
        if (global.siempre || global.babypop) {
            binding.logo.scaleX = 1.5f
            binding.logo.scaleY = 1.5f
        }
        // The Done key on the password field triggers the same path as the login button; returning
        // false lets the system apply its default handling too.
        binding.passwordTextInputEditText.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onLoginClick()
            }
            false
        }

        // The displayed support address follows the same two global flags as the recipient chosen
        // in messageUs, so the two must be changed together.
        binding.contactUsLayout.textView65.text = if (Global.getInstance().isFamilizzApp) if (Global.getInstance().familink) "help@partner-support.example" else "support@family-app.example" else "support@school-app.example"
        binding.contactUsLayout.contactUsContainer.setOnClickListener { messageUs() }
    }

    /**
     * ACTION_SENDTO with a bare mailto URI limits the chooser to email apps; the recipient is
     * picked by the same flags as the displayed address.
     */
    private fun messageUs() {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        if (Global.getInstance().isFamilizzApp) {
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                if (Global.getInstance().familink) arrayOf("help@partner-support.example") else arrayOf("support@family-app.example"),
            )
        } else {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@school-app.example"))
        }

        emailIntent.putExtra(Intent.EXTRA_CC, arrayOf(""))

        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            """



-------------------------
Platform : ANDROID
Application : partnerapp
Version : 4.3.8
-------------------------

""",
        )

        val strMailSubject = getString(R.string.contactUs)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, strMailSubject)
        // The body actually sent is set by this plain text, with platform, application and version
        // lines.
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Platform : ANDROID\nApplication : partnerapp\nVersion : 4.3.8")

        // The chooser is shown on every call, so the user picks the mail app each time.
        startActivity(Intent.createChooser(emailIntent, strMailSubject))
    }

    private fun fieldsAreValid(): Boolean {
        var isEmailValid = false
        var isPasswordValid = false
        val email = binding.emailTextInputEditText.text.toString().replace(" ", "")
        val password = binding.passwordTextInputEditText.text.toString().replace(" ", "")
        val regex = "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-+]+)*@[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-+]+)*(\\.[A-Za-z]{2,})$"
        if (email.isEmpty()) {
            binding.emailTextInputLayout.setError(getString(R.string.error_email_blank))
        } else if (!email.matches(regex.toRegex())) {
            binding.emailTextInputLayout.setError(getString(R.string.error_invalid_email))
        } else {
            isEmailValid = true
            binding.emailTextInputLayout.setError(null)
        }
        if (password.isEmpty()) {
            binding.passwordTextInputLayout.setError(getString(R.string.error_password_blank))
        } else if (password.length < 6) {
            binding.passwordTextInputLayout.setError(getString(R.string.error_invalid_password_login))
        } else {
            isPasswordValid = true
            binding.passwordTextInputLayout.setError(null)
        }
        return isEmailValid && isPasswordValid
    }

    private fun onLoginClick() {
        hideSoftKeyboard()
        checkForInternet()
        // isConnected is read right after the check is started, so it reflects whatever value the
        // global flag holds at this moment.
        if (Global.getInstance().isCONNECTED) {
            if (fieldsAreValid()) {
                // The spinner stays visible until an observer hides it, either on a failure or at
                // the modules step.
                binding.progressBar.visibility = View.VISIBLE
                val email = binding.emailTextInputEditText.text.toString()
                loginViewModel.login(email, binding.passwordTextInputEditText.text.toString())
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT,
            )
                .show()
        }
    }

    /**
     * The connectivity work is subscribed on the io scheduler, and its result is delivered on the
     * main thread before it is written to the global flag.
     */
    private fun checkForInternet() {
        ReactiveNetwork.observeInternetConnectivity().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isConnectedToInternet: Boolean ->
                Global.getInstance().isCONNECTED = isConnectedToInternet
            }.dispose()
    }

    /**
     * Maps the server's numeric language code to a locale tag. For example, 3 gives "nl", while 1
     * or any unknown code falls back to "fr". The tag becomes the JVM default, is applied to the
     * resources configuration, and is stored under "language" in the default preferences.
     */
    private fun setLanguage(oldAccount: NewUser?) {
        val lang = when (oldAccount!!.language) {
            0 -> "en"
            2 -> "fr"
            3 -> "nl"
            4 -> "de"
            5 -> "it"
            6 -> "pt"
            7 -> "es"
            else -> "fr"
        }

        val res = resources
        val conf = res.configuration
        val locale = Locale(lang)
        Locale.setDefault(locale)
        conf.setLocale(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(conf)
        }
        res.updateConfiguration(conf, res.displayMetrics)
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString("language", lang)
            .apply()
    }

    private fun onForgotPasswordClick() {
        // The forgot-password screen receives the typed email as the "email" extra.
        val intent = Intent(this, ForgotPasswordActivity::class.java)
        if (binding.emailTextInputEditText.toString() != "") {
            intent.putExtra("email", binding.emailTextInputEditText.text.toString())
        }
        startActivity(intent)
    }

    private fun onSignUpClick() {
        val intent = Intent(this, NewSignUpActivity::class.java)
        startActivity(intent)
    }

    /**
     * Shows the row of debug buttons that fill in test credentials. Without the app flag, the
     * child button is hidden and weightSum is set to 5, so the coordinator, director, guardian,
     * teacher and sponsor buttons share the row.
     */
    private fun handleDebugMode() {
        binding.debug.visibility = View.VISIBLE
        if (!Global.getInstance().isFamilizzApp) {
            binding.dchild.visibility = View.GONE
            binding.debug.weightSum = 5f
        } else {
            binding.dchild.setOnClickListener {
                binding.emailTextInputEditText.setText("fixtures+child1-gr1-sec1-s1-ga@app.example")
                binding.passwordTextInputEditText.setText("CHILD_PASSWORD_PLACEHOLDER")
            }
        }
        binding.dcoordo.setOnClickListener {
            binding.emailTextInputEditText.setText("fixtures+coord1-s1-2-3@app.example")
            binding.passwordTextInputEditText.setText("COORDINATOR_PASSWORD_PLACEHOLDER")
        }
        binding.ddirector.setOnClickListener {
            binding.emailTextInputEditText.setText("fixtures+director1@app.example")
            binding.passwordTextInputEditText.setText("DIRECTOR_PASSWORD_PLACEHOLDER")
            // In local mode the director button replaces the credentials it just set with an
            // account for the local server.
            if (global!!.local) {
                binding.emailTextInputEditText.setText("user1@staging.app.example")
                binding.passwordTextInputEditText.setText("LOCAL_PASSWORD_PLACEHOLDER")
            }
        }
        binding.dparent.setOnClickListener {
            binding.emailTextInputEditText.setText("fixtures+guardian1-ch1-2-3-4-5-sec1-2-3-s1-2@app.example")
            binding.passwordTextInputEditText.setText("GUARDIAN_PASSWORD_PLACEHOLDER")
        }
        binding.dteacher.setOnClickListener {
            binding.emailTextInputEditText.setText("fixtures+teacher2-sec1-2-s1@app.example")
            binding.passwordTextInputEditText.setText("TEACHER_PASSWORD_PLACEHOLDER")
        }
        binding.dSponsor.setOnClickListener {
            binding.emailTextInputEditText.setText("fixtures+sponsor1-s1-ga@app.example")
            binding.passwordTextInputEditText.setText("SPONSOR_PASSWORD_PLACEHOLDER")
        }
    }

    /**
     * Keys used inside the private "login" preferences file, written by saveLocalPreference and
     * read by setupView.
     */
    companion object {
        private const val EMAIL_ADDRESS = "EMAIL_ADDRESS"
        private const val PASSWORD = "PASSWORD"
    }
}
