/*
 * Lets the user request a password reset by email: the layout is inflated, then onViewCreated
 * injects dependencies, creates the view model and wires the listeners and the observer. Tapping
 * the button checks the email field in order (empty, then format, then network) and only then
 * shows the loading dialog and asks the view model to send the request. The observer hides the
 * dialog on every result, then pops back on success or passes the code and message to
 * handleErrorCode. The loading dialog is shared by the validation path and the observer.
 */
package com.ixnotra.ui.forgotPassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.isValidEmail

import javax.inject.Inject

class ForgotPasswordFragment : BaseFragment<ForgotPasswordViewModel>() {

    @Inject
    lateinit var cache: IxnoTraCache
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_forgot_password,
            container, false
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs here, so cache is only filled from this point on; reading the lateinit
        // field before this line throws.
        getAppComponent().inject(this)
        initViewModel(ForgotPasswordViewModel::class.java)
        recordScreenView("ForgotPasswordFragment")
        // The dialog must exist before clickListener and the observer are set up, because both
        // call setLoading on it.
        loadingDialog = LoadingDialog(view.context)


        clickListener()
        observeFortPasswordLiveData()
    }

    private fun clickListener() {
        requireView().findViewById<Button>(R.id.button_forgot_pass).setOnClickListener {
            dataValidation()
        }

        requireView().findViewById<AppCompatImageView>(R.id.image_close).setOnClickListener {
            findNavController().popBackStack()
        }

        requireView().findViewById<TextInputEditText>(R.id.text_forgot_email)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Any edit clears the error that dataValidation set, so an old message does not
                // stay while the user retypes.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    requireView().findViewById<TextInputLayout>(R.id.text_forgot_email_label).error =
                        null
                }

                override fun afterTextChanged(s: Editable) {}
            })
    }

    private fun dataValidation() {
        // This check uses the untrimmed text, so a field holding only spaces passes it and goes on
        // to the format check on the trimmed text.
        if (requireView().findViewById<TextInputEditText>(R.id.text_forgot_email).text.toString().isEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.text_forgot_email_label).error =
                getString(R.string.error_empty_email)
        } else {
            if (!requireView().findViewById<TextInputEditText>(R.id.text_forgot_email).text.toString().trim().isValidEmail()
            ) {
                requireView().findViewById<TextInputLayout>(R.id.text_forgot_email_label).error =
                    getString(R.string.error_invalid_email)
            } else {
                // The dialog is shown only when online, so when offline no request is sent and no
                // result will arrive to hide it.
                if (CheckNetworkConnection.isOnline(requireView().findViewById<TextInputEditText>(R.id.text_forgot_email).context)) {
                    loadingDialog.setLoading(true)
                    mViewModel.forgotPassword(
                        requireView().findViewById<TextInputEditText>(R.id.text_forgot_email).text.toString().trim()
                    )
                } else {
                    CheckNetworkConnection.showNetworkError(requireView().findViewById<TextInputEditText>(R.id.text_forgot_email))
                }
            }
        }
    }

    private fun observeFortPasswordLiveData() {

        // Observing with viewLifecycleOwner removes the subscription when the view is destroyed,
        // so results do not reach a dead view.
        mViewModel.forgotPasswordLiveData.observe(viewLifecycleOwner) {

            // The dialog is hidden before branching, so both success and error results clear it.
            loadingDialog.setLoading(false)
            if (it.status == Status.SUCCESS) {
                Toast.makeText(context,"Temporary Password sent successfully !!",Toast.LENGTH_SHORT).show()
                findNavController().popBackStack()
            } else {
                // A null code becomes 0 and a null message becomes an empty string; if the
                // fragment is detached, context is null and no error is shown.
                context?.handleErrorCode(it.code ?: 0, it.message ?: "", cache)
            }
        }
    }
}
