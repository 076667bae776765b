/*
 * Runs the login screen. A click on the login button validates the email and password, then asks
 * the view model for a token. When the token arrives it is saved to the cache, and a second
 * request for the user's details is sent with the same credentials. When those details arrive they
 * are cached, and MainActivity opens with the old task cleared. loginRequestData carries the
 * credentials from the first request to the second, and IxnoTraCache holds everything that lasts
 * beyond this screen.
 */
package com.ixnotra.ui.login.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.login.requestData.LoginRequestData
import com.ixnotra.ui.login.responseData.Result
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.isValidEmail

import kotlinx.android.synthetic.main.fragment_login.*

import javax.inject.Inject

class LoginFragment : BaseFragment<LoginViewModel>() {

    @Inject
    lateinit var cache: IxnoTraCache
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Filled only in dataValidation and read again by getUserLoginData, so the second request
     * reuses the credentials from the last submitted attempt.
     */
    private var loginRequestData = LoginRequestData()
    /**
     * Built as token_type, a space, then access_token: a type "T" and token "X" give "T X".
     */
    private var accessToken = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before rememberDetails, because cache is lateinit and reading it
        // earlier would throw.
        appComponent.inject(this)

        // The view model has to exist before observeLogin subscribes to its live data.
        initViewModel(LoginViewModel::class.java)
        recordScreenView("LoginFragment")
        loadingDialog = LoadingDialog(view.context)

        rememberDetails()
        observeLogin()
        setClickListener()
        version()
    }

    private fun rememberDetails() {
        // Only the email is restored; no password is ever written to the cache.
        if (cache.getBoolean("rememberMe")) {
            checkbox_remember_password.isChecked = true
            text_username.setText(cache.getString("userEmail"))
        }
    }

    private fun observeLogin() {
        // Both observers are tied to the view's lifecycle, and every result hides the loading
        // dialog first. A SUCCESS with null data does nothing more.
        mViewModel.loginLiveData.observe(viewLifecycleOwner, { resource ->
            loadingDialog.setLoading(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { loginResponse ->
                        // Save access token into shared preference
                        accessToken = loginResponse.token_type + " " + loginResponse.access_token
                        cache.setString("accessToken", "${accessToken}")

                        // The user-details request is chained here, so it only runs after a token
                        // has been saved.
                        getUserLoginData()
                    }
                }

                else -> {
                    // A missing code or message is passed on as 0 or an empty string.
                    context?.handleErrorCode(resource.code ?: 0, resource.message ?: "", cache)
                }
            }
        })

        mViewModel.userLoginLiveData.observe(viewLifecycleOwner, { resource ->
            loadingDialog.setLoading(false)

            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { apiRes ->
                        storeUserData(apiRes.result)
                    }
                }

                else -> {
                    context?.handleErrorCode(resource.code ?: 0, resource.message ?: "", cache)
                }
            }
        })
    }

    private fun storeUserData(result: Result) {
        // When the box is unchecked, an email saved earlier stays in the cache, but rememberMe
        // becomes false, so rememberDetails ignores it.
        if (checkbox_remember_password.isChecked) {
            cache.setString("userEmail", loginRequestData.username)
        }
        
        cache.setBoolean("rememberMe", checkbox_remember_password.isChecked)
        cache.setString("userID", result.userId.toString())
        // The stored user name is the last name, or an empty string when that is null.
        cache.setString("userName", result.lastName ?: "")
        cache.setString("userRole", result.objUserRole.roleName)
        cache.setString("userRoleId", result.objUserRole.userRoleId.toString())

        // Clearing the top and then finishing every activity in the affinity means Back cannot
        // return to this login screen.
        startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity?.finishAffinity()

    }

    private fun getUserLoginData() {
        loadingDialog.setLoading(true)
        mViewModel.getUserLoginData(
            loginRequestData.username,
            loginRequestData.password,
            loginRequestData.grant_type
        )
    }

    private fun setClickListener() {
        // forgot password click
        text_forgot_password.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
        }

        button_login.setOnClickListener {
            dataValidation()
        }

        // To remove error when user typing in username field
        text_username.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit to the field clears the error message shown on it.
                text_username_label.error = null
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // To remove error when user typing in password field
        text_password.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                text_password_label.error = null
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }


    /**
     * Checks stop at the first failure, so only one error shows at a time, and all of them run on
     * trimmed text. For example, "  abc  " trims to "abc", length 3, which fails the six-character
     * minimum.
     */
    private fun dataValidation() {
        val userName = text_username.text.toString().trim()

        // Email Validation
        if (userName.isEmpty()) {
            text_username_label.error = getString(R.string.error_empty_email)
            return
        } else if (!userName.isValidEmail()) {
            text_username_label.error = getString(R.string.error_invalid_email)
            return
        }

        // Password Validation
        val password = text_password.text.toString().trim()
        if (password.isEmpty()) {
            text_password_label.error = getString(R.string.error_password_empty)
            return
        } else if (password.length < 6) {
            text_password_label.error = getString(R.string.error_invalid_password)
            return
        }

        // Network Availability
        if (CheckNetworkConnection.isOnline(text_username.context)) {
            loadingDialog.setLoading(true)

            loginRequestData.username = userName
            // The password sent is the raw text, not the trimmed value checked above.
            loginRequestData.password = text_password.text.toString()
            // Fixed grant type for every login attempt; the user-details call receives it from
            // loginRequestData.
            loginRequestData.grant_type = "password"

            // Making api call to validate user
            mViewModel.getLoginData(
                loginRequestData.username,
                loginRequestData.password,
                loginRequestData.grant_type
            )
        } else {
            // When offline, no request is made and the loading dialog is not shown; the error is
            // attached to the password field.
            CheckNetworkConnection.showNetworkError(text_password)
        }
    }

    /**
     * The version label is a fixed string; it does not read the build's version values.
     */
    @SuppressLint("SetTextI18n")
    private fun version() {
        // App Version Code
        version_text.text = "Version : 1.3 (35)"
    }
}
