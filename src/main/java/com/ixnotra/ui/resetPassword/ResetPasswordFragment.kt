/*
 * Lets the signed-in user change their password. The button runs dataValidation, which checks the
 * three fields in order. It then marks the first failing field, shows a network error, or sends a
 * request built from the cached user id and name plus the typed passwords.
 * observeResetPasswordLiveData shows the loading dialog while waiting, then toasts the server's
 * message or a default text. A success closes the screen, and any other outcome leaves the form as
 * it is.
 */
package com.ixnotra.ui.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.resetPassword.data.ResetPasswordRequest
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.LoadingDialog

import javax.inject.Inject

/**
 * Change password: the old, new and confirm fields must all be filled and new must equal confirm;
 * then ResetPasswordRequest goes to the server, the result is toasted, and a success goes back.
 */
class ResetPasswordFragment : BaseFragment<ResetPasswordViewModel>() {

    @Inject
    lateinit var cache: IxnoTraCache
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reset_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cache is read when the request is built, so injection runs first.
        getAppComponent().inject(this)
        initViewModel(ResetPasswordViewModel::class.java)
        recordScreenView("ResetPasswordFragment")
        loadingDialog = LoadingDialog(view.context)

        requireView().findViewById<Button>(R.id.button_reset_password).setOnClickListener {
            dataValidation()
        }
        observeResetPasswordLiveData()
    }

    /**
     * text reads the current content of the edit field with the given id, and label returns the
     * TextInputLayout whose error line shows that field's message.
     */
    private fun text(id: Int) = requireView().findViewById<TextInputEditText>(id).text.toString()

    private fun label(id: Int) = requireView().findViewById<TextInputLayout>(id)

    /**
     * Stops at the first failed check and shows it on its field; the passwords are sent as typed.
     */
    private fun dataValidation() {
        // Errors from the previous tap are cleared first, so only the check that fails now is
        // shown.
        label(R.id.text_old_password_label).error = null
        label(R.id.text_new_password_label).error = null
        label(R.id.text_confirm_password_label).error = null

        val oldPassword = text(R.id.text_old_password)
        val newPassword = text(R.id.text_new_password)
        val confirmPassword = text(R.id.text_confirm_password)
        // Branches are tried from top to bottom and only the first true one acts. A missing cached
        // userID or userName is sent as empty text.
        when {
            // trim() makes a field holding only spaces count as empty, but the match check below
            // compares the raw text, so "abc " and "abc" differ.
            oldPassword.trim().isEmpty() ->
                label(R.id.text_old_password_label).error = getString(R.string.reset_password_old_empty)
            newPassword.trim().isEmpty() ->
                label(R.id.text_new_password_label).error = getString(R.string.reset_password_new_empty)
            confirmPassword.trim().isEmpty() ->
                label(R.id.text_confirm_password_label).error = getString(R.string.reset_password_confirm_empty)
            newPassword != confirmPassword ->
                label(R.id.text_confirm_password_label).error = getString(R.string.reset_password_mismatch)
            // The network check comes after the field checks, so an offline user still sees field
            // errors first.
            !CheckNetworkConnection.isOnline(context) ->
                CheckNetworkConnection.showNetworkError(requireView())
            else -> mViewModel.updateResetPassword(
                ResetPasswordRequest(
                    cache.getString("userID") ?: "",
                    cache.getString("userName") ?: "",
                    oldPassword,
                    confirmPassword,
                    newPassword
                )
            )
        }
    }

    private fun observeResetPasswordLiveData() {
        mViewModel.liveData.observe(viewLifecycleOwner) {
            when (it.status) {
                // LOADING shows the dialog, and every other state hides it first.
                Status.LOADING -> loadingDialog.setLoading(true)
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    // A null or empty userMessage falls back to reset_password_done.
                    val message = it.data?.userMessage
                    Toast.makeText(
                        context,
                        if (message.isNullOrEmpty()) getString(R.string.reset_password_done) else message,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Only a success leaves the screen; the else branch, which takes ERROR and any
                    // other status, keeps the form open.
                    findNavController().popBackStack()
                }
                else -> {
                    loadingDialog.setLoading(false)
                    // A null or empty error message falls back to something_went_wrong.
                    val message = it.message
                    Toast.makeText(
                        context,
                        if (message.isNullOrEmpty()) getString(R.string.something_went_wrong) else message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
