package com.teltetia.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.teltetia.R
import com.teltetia.databinding.ActivityResetPasswordBinding
import com.teltetia.ui.BaseActivity

/**
 * The screen the reset link of the forgotten-password mail opens (…/password/reset?token=…): a new
 * password, typed twice, is sent with the link's token through ResetPasswordViewModel; on success
 * the login screen follows.
 */
class ResetPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityResetPasswordBinding
    private lateinit var viewModel: ResetPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ResetPasswordViewModel::class.java]
        viewModel.resetPasswordResult.observe(this) { success ->
            binding.progressBar.visibility = View.GONE
            if (success) {
                noticeDialogBuilder(R.string.success)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        finish()
                    }
                    .show()
            } else {
                // Every failure shows the same message.
                Toast.makeText(this, getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show()
            }
        }
        binding.validateButton.setOnClickListener { onValidateClick() }
    }

    /**
     * The link's query parameter takes precedence over the "token" extra. With neither present,
     * the token is sent as JSON null.
     */
    private fun token(): String? = intent.data?.getQueryParameter("token") ?: intent.getStringExtra("token")

    private fun onValidateClick() {
        val password = binding.passwordTextInputEditText.text.toString()
        val confirmation = binding.passwordConfirmTextInputEditText.text.toString()
        // The same rules as the sign-up password step, each shown by its rule line.
        val rules = listOf(
            binding.passwordRulesMin to Regex(".*[a-z].*").matches(password),
            binding.passwordRulesMaj to Regex(".*[A-Z].*").matches(password),
            binding.passwordRulesNumber to Regex(".*[0-9].*").matches(password),
            binding.passwordRulesSpecial to Regex(".*[!@#$%^&*)(+=._-].*").matches(password),
            binding.passwordRulesSize to (password.length >= 12),
        )
        // Every rule is recoloured on each tap, so a rule that is no longer met turns back.
        rules.forEach { (view, ok) -> view.setTextColor(getColor(if (ok) R.color.password_rule_met else R.color.password_rule_unmet)) }
        binding.passwordTextInputLayout.error = if (password.isEmpty()) getString(R.string.error_password_blank) else null
        binding.passwordConfirmTextInputLayout.error =
            if (password != confirmation) getString(R.string.error_password_not_match) else null
        // Nothing is sent unless all five rules hold and both fields match; the field errors are
        // already shown above.
        if (password.isEmpty() || password != confirmation || rules.any { !it.second }) {
            return
        }
        hideSoftKeyboard()
        binding.progressBar.visibility = View.VISIBLE
        val json = JsonObject()
        json.addProperty("token", token())
        json.addProperty("password", password)
        json.addProperty("password_confirmation", confirmation)
        viewModel.resetPassword(json)
    }
}
