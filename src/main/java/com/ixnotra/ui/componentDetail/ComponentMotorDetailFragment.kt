/*
 * Shows one motor component's identifier, brand and part number from the fragment arguments and
 * deletes it on the server once the user confirms. The delete button opens a confirmation dialog.
 * Its OK button checks the network, shows the loading dialog and asks the view model to delete.
 * observeLiveData then handles the reply: on success it flags the previous back-stack entry and
 * closes this screen, and on error it passes the code and message to handleErrorCode.
 */
package com.ixnotra.ui.componentDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.componentDetail.responseData.MotorData
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.Constants
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.updateViewValues

import javax.inject.Inject

/**
 * Shows a motor component (the "MotorData" argument) and deletes it on request. After a delete
 * the previous screen gets savedStateHandle["key"] = true, as ComponentDetailFragment does, and
 * this screen closes.
 */
class ComponentMotorDetailFragment : BaseFragment<ComponentMotorDetailViewModel>() {

    @Inject
    lateinit var cache: IxnoTraCache

    private lateinit var loadingDialog: LoadingDialog
    /**
     * Starts as an empty MotorData and is replaced in onViewCreated; the delete dialog later reads
     * its componentID, so the id sent is that of the motor on screen.
     */
    private var motorData = MotorData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_component_motor_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        initViewModel(ComponentMotorDetailViewModel::class.java)
        recordScreenView("ComponentMotorDetailFragment")
        loadingDialog = LoadingDialog(view.context)
        // A missing argument leaves every shown value empty instead of failing.
        motorData = arguments?.getParcelable(Constants.PREF_COMP_MOTOR) ?: MotorData()

        val layout = view.findViewById<LinearLayout>(R.id.layout_motor_details)
        // removeAllViews drops whatever the layout held, so it holds only what the three calls
        // below put in it.
        layout.removeAllViews()
        layout.updateViewValues(getString(R.string.component), motorData.componentID)
        layout.updateViewValues(getString(R.string.brand), motorData.brand)
        layout.updateViewValues(getString(R.string.part_number), motorData.partNo)

        view.findViewById<Button>(R.id.button_delete_motor).setOnClickListener {
            openDeleteConfirmationDialog()
        }
        observeLiveData()
    }

    private fun openDeleteConfirmationDialog() {
        // setCancelable(false) means only the two buttons close the dialog, and the network check
        // runs when OK is tapped, not when the dialog opens.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.delete_comp_confirmation_message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (CheckNetworkConnection.isOnline(context)) {
                    loadingDialog.setLoading(true)
                    // A componentID that is not a whole number, such as an empty one, is sent as
                    // 0, while "12" is sent as 12.
                    mViewModel.deleteMotor(motorData.componentID.toIntOrNull() ?: 0)
                } else {
                    CheckNetworkConnection.showNetworkError(requireView())
                }
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    private fun observeLiveData() {
        mViewModel.deleteMotorLiveData.observe(viewLifecycleOwner) {
            // The loading dialog is cleared on every emission before the status is read; a null
            // value or any other status does nothing more.
            loadingDialog.setLoading(false)
            when (it?.status) {
                Status.SUCCESS -> {
                    showToast(getString(R.string.delete_comp_message))
                    // Sets "key" to true on the screen below before popping, so that screen can
                    // tell on return that a delete happened.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("key", true)
                    findNavController().popBackStack()
                }
                Status.ERROR -> context?.let { ctx ->
                    handleErrorCode(ctx, it.code ?: 0, it.message ?: "", cache)
                }
                else -> {
                }
            }
        }
    }
}
