/*
 * Runs a three-step wizard that adds a new asset or edits an existing one, with the steps shown in
 * a child frame and the form data held in a StepAddAssetViewModel. Next and back buttons move
 * through steps 1 to 3, the shared static step counter says which step fragment to show, and step
 * 2 advances only when the view model's validation value turns to "Success". Submitting first
 * checks the asset description on the server. If the asset is new it is added, and a bottom sheet
 * then offers to add a component. If it already exists it is edited, and the screen pops. Every
 * way out of the screen clears the view model and the counters through removeDataFromObject, so
 * the next visit starts empty at step 1.
 */
package com.ixnotra.ui.addasset

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.addasset.asset.AssetStepOneFragment
import com.ixnotra.ui.addasset.asset.AssetStepThreeFragment
import com.ixnotra.ui.addasset.asset.AssetStepTwoFragment
import com.ixnotra.ui.addasset.asset.StepAddAssetViewModel
import com.ixnotra.ui.addasset.requestData.AddAssetRequestData
import com.ixnotra.ui.addasset.requestData.AssetInfoCheckRequest
import com.ixnotra.ui.editAsset.requestData.EditAssetRequestData
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.LoadingDialog
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.bottomSheet.BottomSheetAddMoreComp
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.showSnack
import com.ixnotra.utils.views.StatusViewScroller
import kotlinx.android.synthetic.main.fragment_asset_add.*
import kotlinx.android.synthetic.main.fragment_asset_add.view.*
import javax.inject.Inject

class AssetAddFragment : BaseFragment<StepAddAssetViewModel>() {
    /**
     * These values are static, so they outlive this fragment instance; initStepper reads
     * mCurrentCount to rebuild the screen at the same step, and removeDataFromObject resets them
     * to 1 and false.
     */
    companion object {
        var mCurrentCount: Int = 1
        var isNext = false
    }

    /**
     * Started in onViewCreated and cancelled in onDetach; only its tick callback does any work.
     */
    var cTimer: CountDownTimer? = null
    /**
     * Milliseconds left on the 30 s countdown at the last tick; it is sent as the acquisition time
     * in the add and edit requests.
     */
    var acqumistionTime: Long = 0
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Zero means a new asset is being added, and any other value means that asset is being edited;
     * checkFormValidationAPI chooses the add or edit request on this.
     */
    var assetID = 0

    /**
     * Supplies the user id and location for requests and receives the saved asset id; it is filled
     * by the inject call in onViewCreated, so it must not be read before then.
     */
    @Inject
    lateinit var cache: IxnoTraCache

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_asset_add, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection has to come first because later steps and observers read cache.
        getAppComponent().inject(this)

        // mViewModel must exist before init, the stepper and the observers touch it, and the
        // loading dialog must exist before any request can toggle it.
        initViewModel(StepAddAssetViewModel::class.java)
        loadingDialog = LoadingDialog(view.context)
        startTimer()
        backStackEntry()
        initStepper()
        clickListeners(view)
        init()
        observeLiveData(view)
        setHasOptionsMenu(true)
    }

    private fun observeLiveData(view: View) {

        // Moves from step 2 to step 3 only when the value becomes "Success". This fragment only
        // writes "Validate" here and "" after advancing or on reset, never "Success" itself.
        mViewModel.step2AssetValidate.observe(viewLifecycleOwner, Observer {
            if (it == "Success") {

                mCurrentCount = 3
                requireView().statusViewScroller.statusView.setCurrentCount(mCurrentCount)
                btn_next.text = getString(R.string.submit)
                btn_back.visibility = View.VISIBLE
                btn_middle.visibility = View.INVISIBLE
                addOrReplaceFragment(mCurrentCount, true)
                // The value is cleared after advancing, so a re-observation that replays the last
                // value cannot push the wizard forward a second time.
                mViewModel.step2AssetValidate.postValue("")
            }
        })

    }

    /**
     * Reads the navigation arguments. A non-empty "QrCodeGuiD" marks the asset QR as already
     * scanned, and "deviceID" picks add (0 or missing) or edit mode.
     */
    fun init() {
        var qrCode = arguments?.getString("QrCodeGuiD", "") ?: ""
        mViewModel.qrCode.value = qrCode
        if (!mViewModel.qrCode.value.isNullOrEmpty())
            mViewModel.isAssetQrCodeScan.value = true

        assetID = arguments?.getInt("deviceID") ?: 0
        mViewModel.selectedAssetId.value = assetID

    }

    /**
     * Listens for results left on this destination's saved state by a screen pushed above it; a
     * "key" result replaces the asset QR code in the view model.
     */
    fun backStackEntry() {
        val navBackStackEntry = findNavController().currentBackStackEntry

        navBackStackEntry?.savedStateHandle?.getLiveData<String>("key")
            ?.observe(viewLifecycleOwner) { string ->
                mViewModel.qrCode.value = string
            }

        navBackStackEntry?.savedStateHandle?.getLiveData<String>("ble")
            ?.observe(viewLifecycleOwner) { string ->

            }
    }

    /**
     * Cancelling first keeps a recreated view from leaving an older countdown running next to the
     * new one.
     */
    fun startTimer() {
        cancelTimer()
        // The countdown runs 30000 ms and ticks every 1000 ms, so about 12 s after start
        // acqumistionTime holds roughly 18000. onFinish does nothing, so after 30 s the field
        // keeps its last ticked value.
        cTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                acqumistionTime = millisUntilFinished
            }

            override fun onFinish() {
            }
        }
        cTimer?.start()
    }

    fun cancelTimer() {
        cTimer?.cancel()
    }

    private fun clickListeners(view: View) {

        // The callback is tied to the view's lifecycle, so it is removed with the view; system
        // back always goes through the exit confirmation, never straight out.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navaigateToBackScreen()
                }
            })

        // Go to Next Step for Asset Add
        card_next.setOnClickListener {
            // Each step has its own check; only step 1 changes the step here, step 2 hands off to
            // the view model's validation value, and step 3 goes to submission.
            when (mCurrentCount) {
                1 -> {
                    validateStep1(view)
                }
                2 -> {
                    validateStep2()
                }
                3 -> {
                    validateStep3()
                }
            }
        }

        // Go to Back Step for Asset Add
        btn_back.setOnClickListener {

            // Back works only from steps 3 and 2. At step 1 the back button is hidden, so there is
            // nothing lower to go to.
            when (mCurrentCount) {
                3 -> {
                    mCurrentCount = 2
                    requireView().statusViewScroller.statusView.setCurrentCount(mCurrentCount)
                    btn_next.text = getString(R.string.button_text_next)
                    btn_back.visibility = View.VISIBLE
                    btn_middle.visibility = View.INVISIBLE
                    addOrReplaceFragment(mCurrentCount, false)
                }
                2 -> {
                    mCurrentCount = 1
                    requireView().statusViewScroller.statusView.setCurrentCount(mCurrentCount)
                    btn_next.text = getString(R.string.button_text_next)
                    // Step 1 hides both back and middle buttons entirely, while steps 2 and 3 keep
                    // the middle slot invisible so the layout does not shift.
                    btn_back.visibility = View.GONE
                    btn_middle.visibility = View.GONE
                    addOrReplaceFragment(mCurrentCount, false)
                }
            }
        }
    }

    //region**************** Add or Replace Stepper Fragments ***************//
    private fun initStepper() {
        // Rebuilds the buttons for whatever step the static counter holds, so reopening or
        // recreating the view resumes at that step rather than always at step 1.
        requireView().statusViewScroller.statusView.setCurrentCount(mCurrentCount)
        when (mCurrentCount) {
            1 -> {
                btn_back.visibility = View.GONE
                btn_middle.visibility = View.GONE
                btn_next.visibility = View.VISIBLE

            }
            2 -> {
                btn_next.text = getString(R.string.button_text_next)
                btn_back.visibility = View.VISIBLE
                btn_middle.visibility = View.INVISIBLE
                btn_next.visibility = View.VISIBLE
            }
            3 -> {
                btn_next.text = getString(R.string.submit)
                btn_next.visibility = View.VISIBLE
                btn_back.visibility = View.VISIBLE
                btn_middle.visibility = View.INVISIBLE

            }
        }
        addOrReplaceFragment(mCurrentCount, true)
    }

    /**
     * The step fragments go into R.id.frame_layout through this fragment's child fragment manager,
     * and isForward only selects the slide direction. No replace is put on the activity's back stack:
     * back is this screen's (the steps' buttons and the exit dialog), and a later back press would
     * put a step into a frame_layout that no longer exists.
     */
    private fun addOrReplaceFragment(step: Int, isForward: Boolean) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (isForward) {
            transaction?.setCustomAnimations(
                R.anim.anim_slide_right_enter, R.anim.anim_slide_right_exit
            )
        } else {
            transaction?.setCustomAnimations(
                R.anim.anim_slide_left_enter, R.anim.anim_slide_left_exit
            )
        }
        when (step) {
            1 -> {
                transaction?.replace(
                    R.id.frame_layout,
                    AssetStepOneFragment.newInstance(1, false)!!,
                    AssetStepOneFragment::class.java.simpleName
                )
                transaction?.commit()
            }
            2 -> {
                transaction?.replace(
                    R.id.frame_layout,
                    AssetStepTwoFragment.newInstance(2, false)!!,
                    AssetStepTwoFragment::class.java.simpleName
                )
                transaction?.commit()
            }
            3 -> {
                transaction?.replace(
                    R.id.frame_layout,
                    AssetStepThreeFragment.newInstance(3, true)!!,
                    AssetStepThreeFragment::class.java.simpleName
                )
                transaction?.commit()
            }
        }

        // Keeps the stepper and the label in line with the step just shown; for example step 2
        // gives "Step 2 of 3".
        requireView().statusViewScroller.statusView.setCurrentCount(step)
        requireView().text_stepper_item_label.text = "Step $step of 3"

    }

    //endregion
    private fun checkFormValidationAPI(viewModel: StepAddAssetViewModel) {

        // Submission starts with a server check of the description against the selected
        // department, enterprise, site and product type. With assetID 0 this is for a new asset,
        // otherwise it is for the asset being edited.
        loadingDialog.setLoading(true)
        // These ids are unwrapped with !!, so each must be set by earlier steps before step 3 is
        // submitted, or this throws.
        var department = viewModel.selectedDepartmentId.value!!
        var enterprise = viewModel.selectedEnterpriseId.value!!
        var site = viewModel.selectedsiteId.value!!
        var assetProdutTypeId = viewModel.selectedAssetProdutTypeId.value!!
        var assetDesc = viewModel._AssetName.value ?: ""

        viewModel.checkAssetDesc(
            AssetInfoCheckRequest(
                assetDesc,
                department,
                enterprise,
                site,
                assetID,
                assetProdutTypeId,

                )
        )
        // The observers are registered on each submit with the fragment as owner; results then
        // drive the add or edit request and its outcome.
        viewModel.checkAssetDescLiveData?.observe(this, { response ->

            when (response.status) {

                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    // A true result means the description is already taken, so nothing is sent and
                    // only a toast is shown.
                    if (response.data?.result!!) {
                        showToast(getString(R.string.asset_already_exist))
                    } else {
                        // removeDataFromObject resets the list to one empty item, and the loops
                        // below skip index 0. A size under 2 therefore means no picture beyond
                        // that first entry: for example a size of 1 shows the image snackbar, and
                        // a size of 3 sends indexes 1 and 2.
                        var imageListSize = viewModel.mImageList.value?.size!!
                        if (imageListSize < 2) {

                            showSnack(
                                requireView().text_stepper_item_label,
                                getString(R.string.image_validation_mes)
                            )

                        } else {
                            // Call API
                            if (CheckNetworkConnection.isOnline(requireView().text_stepper_item_label.context)) {
                                loadingDialog.setLoading(true)

                                var userID = cache.getString("userID") ?: ""
                                var latitude = cache.getString("latitude") ?: ""
                                var longitude = cache.getString("longitude") ?: ""
                                // qrCode, the improvement goal, the criticality and the sensor
                                // list are unwrapped with !!, so they must be non-null by the time
                                // of submission.
                                var qrCode = viewModel.qrCode.value!!
                                var notes = viewModel._AdditionalNotes.value ?: ""
                                // The remaining milliseconds become text, for example 18000
                                // becomes "18000".
                                var acqumistionTime = acqumistionTime.toString()
                                var desiredGoals = viewModel._AdditionalDesiredGoals.value ?: ""
                                var improvementGoals = viewModel.selectedimprovementGoalsId.value!!
                                var criticality = viewModel.selectedcriticalityId.value!!
                                var brand = viewModel._Brand.value ?: ""
                                var speed = viewModel._Speed.value ?: ""

                                var mPartNo = viewModel._PartNumber.value ?: ""
                                var assetDesc = viewModel._AssetName.value ?: ""
                                var mDepartmentId = viewModel.selectedDepartmentId.value?.toString() ?: ""
                                var mEnterpriseId = viewModel.selectedEnterpriseId.value?.toString() ?: ""
                                var mSiteId = viewModel.selectedsiteId.value?.toString() ?: ""
                                var mAssetProdutTypeId =
                                    viewModel.selectedAssetProdutTypeId.value?.toString() ?: ""
                                var itemList = viewModel.sensorDataTypeList.value!!

                                // Add mode sends every image after index 0 as base64; an entry
                                // with no base64 is sent as an empty string.
                                if (assetID == 0) {
                                    var img = ArrayList<String>()
                                    for (i in 1 until imageListSize) {
                                        img.add(
                                            viewModel.mImageList.value?.get(i)?.base64 ?: ""
                                        )
                                    }

                                    val additionNode = AddAssetRequestData(
                                        assetDesc,
                                        mAssetProdutTypeId,
                                        userID,
                                        mEnterpriseId,
                                        mDepartmentId,
                                        latitude,
                                        longitude,
                                        mSiteId,
                                        qrCode,
                                        notes,
                                        acqumistionTime,
                                        desiredGoals,
                                        improvementGoals,
                                        criticality,
                                        img,
                                        brand,
                                        speed,
                                        mPartNo,
                                        itemList,

                                        )

                                    val gson = GsonBuilder().create()
                                    val json = gson.toJson(additionNode)
                                    println("## json1 devicesArrayList :" + json)
                                    viewModel.addAssetApiCall(additionNode)

                                } else {
                                    var img = ArrayList<String>()
                                    var imgOrignal = ArrayList<String>()
                                    // Edit mode splits the images. Entries without base64 are kept
                                    // by their original value, and new ones go as base64; for
                                    // example [first, A(base64 ""), B(base64 "xyz")] gives
                                    // imgOrignal [A.original] and img ["xyz"].
                                    for (i in 1 until imageListSize) {
                                        if (viewModel.mImageList.value?.get(i)?.base64.isNullOrEmpty())
                                            imgOrignal.add(
                                                viewModel.mImageList.value?.get(i)?.original ?: ""
                                            )
                                        else
                                            img.add(
                                                viewModel.mImageList.value?.get(i)?.base64 ?: ""
                                            )
                                    }

                                    val editNode = EditAssetRequestData(
                                        assetDesc,
                                        mAssetProdutTypeId,
                                        userID,
                                        mEnterpriseId,
                                        mDepartmentId,
                                        latitude,
                                        longitude,
                                        mSiteId,
                                        notes,
                                        qrCode,
                                        acqumistionTime,

                                        assetID.toString(),
                                        desiredGoals,
                                        improvementGoals,
                                        criticality,
                                        img,
                                        imgOrignal,
                                        brand,
                                        speed,
                                        mPartNo,
                                        itemList,

                                        )

                                    val gson = GsonBuilder().create()
                                    val json = gson.toJson(editNode)
                                    println("## json1 devicesArrayList :" + json)
                                    viewModel.editAssetApiCall(editNode)
                                }

                            } else {
                                CheckNetworkConnection.showNetworkError(requireView().text_stepper_item_label)
                            }
                        }
                    }
                }

                else -> {
                    // Any status other than SUCCESS from the description check is passed to
                    // handleErrorCode, and the spinner is then cleared.
                    handleErrorCode(
                        requireView().text_stepper_item_label.context,
                        response.code ?: 0, response.message ?: "",
                        cache
                    )

                    loadingDialog.setLoading(false)
                }
            }

        })

        viewModel.addAssetLiveData?.observe(this, { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    var responseData = response.data
                    // Success is judged by comparing the server message text with the app's
                    // success string; any other message shows the server's user message instead.
                    if (responseData?.message.toString() == getString(R.string.success_message)) {
                        responseData?.let {
                            cache.setString(
                                "assetId",
                                it.result.assetID.toString()
                            )
                            // The step counter is set to 2 before the bottom sheet, and both exits
                            // of that sheet then reset it to 1 through removeDataFromObject.
                            mCurrentCount = 2

                            val assetID = it.result.assetID
                            val assetDesc = it.result.assetDesc
                            // These ids are taken from the view model now, before the sheet's
                            // callbacks clear them, so they are passed on as plain values.
                            var mEnterpriseId = viewModel.selectedEnterpriseId.value!!
                            var mSiteId = viewModel.selectedsiteId.value!!
                            var mDepartmentId = viewModel.selectedDepartmentId.value!!

                            showAddComponentBottomSheet(
                                assetID, assetDesc, mEnterpriseId,
                                mSiteId,
                                mDepartmentId,
                            )
                        }
                    } else {
                        showToast(responseData?.userMessage.toString())
                    }
                }
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    handleErrorCode(
                        requireView().text_stepper_item_label.context,
                        response.code ?: 0, response.message ?: "",
                        cache
                    )
                }
            }
        })

        viewModel.editAssetLiveData?.observe(this, { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    loadingDialog.setLoading(false)
                    var responseData = response.data
                    if (responseData?.message.toString() == getString(R.string.success_message)) {
                        responseData?.let {
                            cache.setString(
                                "assetId",
                                it.result.assetID.toString()
                            )
                            // After a successful edit the form is cleared and the screen pops, so
                            // no component bottom sheet is offered.
                            showToast(getString(R.string.asset_updated))
                            mCurrentCount = 2
                            removeDataFromObject()
                            findNavController().popBackStack()
                        }
                    } else {
                        showToast(responseData?.userMessage.toString())
                    }
                }
                Status.LOADING -> {
                    loadingDialog.setLoading(true)
                }
                Status.ERROR -> {
                    loadingDialog.setLoading(false)
                    handleErrorCode(
                        requireView().text_stepper_item_label.context,
                        response.code ?: 0, response.message ?: "",
                        cache
                    )
                }
            }
        })


    }

    /**
     * Stops the countdown once the fragment leaves its activity, so it no longer writes to this
     * instance.
     */
    override fun onDetach() {
        super.onDetach()
        cancelTimer()
    }

    private fun validateStep1(view: View) {
        // Step 1 needs an enterprise: a value of 0 shows the enterprise snackbar, and only a
        // non-zero value together with a working connection moves to step 2.
        if (mViewModel.selectedEnterpriseId.value != 0) {
            if (CheckNetworkConnection.isOnline(requireView().btn_back.context)) {
                mCurrentCount = 2
                isNext = true
                requireView().statusViewScroller.statusView.setCurrentCount(mCurrentCount)
                btn_next.text = getString(R.string.button_text_next)
                btn_back.visibility = View.VISIBLE
                btn_middle.visibility = View.INVISIBLE
                addOrReplaceFragment(mCurrentCount, true)
            } else {
                CheckNetworkConnection.showNetworkError(view)
            }
        } else {
            showSnack(
                requireView().btn_next,
                getString(R.string.please_select_your_enterprise)
            )
        }
    }

    private fun validateStep2() {
        // Only sets the request; the move to step 3 happens in the observer in observeLiveData
        // once the value becomes "Success".
        mViewModel.step2AssetValidate.value = "Validate"
    }

    private fun validateStep3() {

        // If either a MAC id or a sensor name has been entered, the user confirms in a dialog
        // first. Yes goes on to submit and No stays on step 3; with both empty, the form is
        // submitted straight away.
        if (!mViewModel.macidCode.value.isNullOrEmpty()) {
            showConfirmSensorDialog(requireView().btn_next.context)
        } else if (!mViewModel.sensorName.value.isNullOrEmpty()) {
            showConfirmSensorDialog(requireView().btn_next.context)
        } else
            checkFormValidationAPI(mViewModel)
    }

    /**
     * Returns every field used by the wizard to its starting value, with ids at 0 or -1, texts
     * empty and lists emptied. It also sets the static counters back to step 1, so a later visit
     * starts a fresh form.
     */
    private fun removeDataFromObject() {
        mViewModel.selectedEnterpriseId.value = 0
        mViewModel.enterpriseList.value = ArrayList()

        mViewModel.selectedsiteId.value = 0
        mViewModel.siteList.value = ArrayList()

        mViewModel.selectedDepartmentId.value = 0
        mViewModel.deptList.value = ArrayList()

        mViewModel.qrcodeList.value = ArrayList()

        mViewModel.selectedcriticalityId.value = 0
        mViewModel.selectedAssetTypeId.value = 0

        mViewModel.selectedimprovementGoalsId.value = -1
        mViewModel._AssetName.value = ""
        mViewModel._Brand.value = ""
        mViewModel._PartNumber.value = ""
        mViewModel._AdditionalNotes.value = ""
        mViewModel._AdditionalDesiredGoals.value = ""
        mViewModel._Speed.value = ""
        mViewModel.selectedSensorTypeId.value = 0
        mViewModel.sensorDataTypeList.value = ArrayList()
        mViewModel.qrCode.value = ""
        mViewModel.selectedAssetProdutTypeId.value = 0
        mViewModel.sensorQrCode.value = ""
        // The image list goes back to one empty item, which the submit code skips at index 0 and
        // does not count as a picture.
        mViewModel.mImageList.value = arrayListOf(ItemImage("", ""))
        mCurrentCount = 1
        isNext = false
        mViewModel.macidCode.value = ""
        mViewModel.sensorName.value = ""
        mViewModel.sensorQrCode.value = ""
        mViewModel.step2AssetValidate.value = ""
        mViewModel.sensorDataTypeList.value?.clear()
        mViewModel.isSensorQrCodeScan.value = false
        mViewModel.isAssetQrCodeScan.value = false
        mViewModel.isSensorEdit.value = false
        mViewModel.selectedSensorId.value = -1

    }

    /**
     * Shown after a new asset is added. It cannot be dismissed by tapping outside, so the user
     * must either cancel, which clears the form and pops, or add a component.
     */
    private fun showAddComponentBottomSheet(
        assetID: Int,
        assetDesc: String,
        mEnterpriseId: Int,
        mSiteId: Int,
        mDepartmentId: Int
    ) {
        var bottomSheetMedia = BottomSheetAddMoreComp(true)
        bottomSheetMedia.isCancelable = false
        bottomSheetMedia.setOnCancelListener {
            bottomSheetMedia.dismiss()
            removeDataFromObject()
            findNavController().popBackStack()
        }
        bottomSheetMedia.setOnAddCompListener {
            // The component screen receives "0" with the new asset's id, description and location
            // ids; these values are in the action before the form is cleared.
            val action = AssetAddFragmentDirections.actionAssetAddToComponentAddFragment(
                "0",
                assetDesc,
                assetID,
                mEnterpriseId,
                mSiteId,
                mDepartmentId,
                getString(R.string.add_component)
            )
            findNavController().navigate(action)
            removeDataFromObject()
            bottomSheetMedia.dismiss()
        }
        // Shown on the activity's fragment manager.
        activity?.supportFragmentManager?.let { bottomSheetMedia.show(it, "TAG") }
    }

    /**
     * The toolbar home button goes through the same exit confirmation as system back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navaigateToBackScreen()
            return true
        }
        return super.onOptionsItemSelected(item)

    }

    fun navaigateToBackScreen() {
        showConfirmAlertDialog(requireView().btn_next.context)
    }

    /**
     * Cancel only closes the dialog. OK clears the form and the static counters before popping, so
     * leaving partway through does not keep the half-filled data.
     */
    fun showConfirmAlertDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.are_you_sure_exist))
            .setCancelable(false)
            .setNegativeButton(
                android.R.string.cancel,
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                })
            .setPositiveButton(
                android.R.string.ok,
                DialogInterface.OnClickListener { dialog, id ->
                    removeDataFromObject()
                    findNavController().popBackStack()
                    dialog.dismiss()
                })
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Yes continues to checkFormValidationAPI and No only closes the dialog, leaving the user on
     * step 3.
     */
    fun showConfirmSensorDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.forgot_to_add_sensor))
            .setCancelable(false)
            .setNegativeButton(
                getString(R.string.no),
                DialogInterface.OnClickListener { dialog, id ->

                    dialog.dismiss()
                })
            .setPositiveButton(
                getString(R.string.yes),
                DialogInterface.OnClickListener { dialog, id ->

                    dialog.dismiss()
                    checkFormValidationAPI(mViewModel)
                })
        val alert: AlertDialog = builder.create()
        alert.show()
    }

}
