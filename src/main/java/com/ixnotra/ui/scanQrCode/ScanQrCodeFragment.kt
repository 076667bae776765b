/*
 * Reads QR codes from a camera scanner and routes each one by whether the server says it is
 * already assigned. onViewCreated builds the scanner view, subscribes to scanQRLiveData, wires the
 * bottom sheet buttons and loads the caller's arguments. onResume then starts the camera and
 * registers this fragment as the result handler. handleResult uses the isScan flag to let one code
 * through at a time, drops codes found in the caller's list, and asks the view model about the
 * rest. The observer clears isScan and, guided by the "ScanType" and "page" arguments, opens a
 * detail screen, shows the add sheet, or hands the code back to the previous screen.
 */
package com.ixnotra.ui.scanQrCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.zxing.Result
import com.ixnotra.R
import com.ixnotra.base.BaseFragment
import com.ixnotra.network.Status
import com.ixnotra.ui.addComponent.ComponentAddFragment
import com.ixnotra.ui.addasset.AssetAddFragment
import com.ixnotra.utils.CheckNetworkConnection
import com.ixnotra.utils.IxnoTraCache
import com.ixnotra.utils.gone
import com.ixnotra.utils.handleErrorCode
import com.ixnotra.utils.showSnack
import com.ixnotra.utils.visible
import java.util.Locale
import javax.inject.Inject
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Implements ZXingScannerView.ResultHandler, so the scanner calls handleResult with each decoded
 * code once onResume has registered this fragment.
 */
class ScanQrCodeFragment : BaseFragment<ScanQRCodeViewModel>(), ZXingScannerView.ResultHandler {

    /**
     * Injected in onViewCreated and passed to handleErrorCode when a lookup ends in an error
     * status.
     */
    @Inject
    lateinit var cache: IxnoTraCache

    /**
     * True from the moment a code is accepted until its lookup ends. While it is true,
     * handleResult drops every new decode, so only one request is in flight. Each outcome path
     * sets it back to false, including an offline check or a code found in the local list.
     */
    var isScan = false
    private var qrCodeReaderView: ZXingScannerView? = null
    /**
     * The code accepted last. It is sent to the view model, passed on to later screens, and set to
     * empty in onResume.
     */
    var qrCodeId = ""
    /**
     * Codes the calling screen already holds, taken from the navigation arguments. A scan matching
     * any of them is rejected before any request is made.
     */
    private val qrCodeList = ArrayList<String>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_scan_qr_code, container, false)
    }

    /**
     * setUpQRCode must run here, before onResume calls startCamera. Injection runs first so that
     * cache is ready before any error result reaches the observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appComponent.inject(this)
        initViewModel(ScanQRCodeViewModel::class.java)

        recordScreenView("ScanQrCodeFragment")

        setUpQRCode()
        observerEnterPriseList()
        clickListener()
        getDataFromArgument()
    }

    /**
     * Clears the list before filling it, so a recreated view does not hold duplicate entries.
     * Requires the arguments to be present and to carry qrCodeList, since the !! on the next lines
     * throws otherwise.
     */
    private fun getDataFromArgument() {
        qrCodeList.clear()
        val navigationArgs: ScanQrCodeFragmentArgs? =
            arguments?.let { ScanQrCodeFragmentArgs.fromBundle(it) }
        qrCodeList.addAll(navigationArgs?.qrCodeList!! as ArrayList<String>)
        // Sets the shared mCurrentCount on AssetAddFragment or ComponentAddFragment: 1 for a Step2
        // page and 3 for a Step3 page. Any other page value, or none, leaves both fragments
        // unchanged.
        if (arguments?.getString("page") == "AssetStep2") {
            AssetAddFragment.mCurrentCount = 1
        } else if (arguments?.getString("page") == "AssetStep3") {
            AssetAddFragment.mCurrentCount = 3
        } else if (arguments?.getString("page") == "ComponentStep2") {
            ComponentAddFragment.mCurrentCount = 1
        } else if (arguments?.getString("page") == "ComponentStep3") {
            ComponentAddFragment.mCurrentCount = 3
        }
    }

    private fun observerEnterPriseList() {
        mViewModel.scanQRLiveData.call()
        // Null values are skipped, so the null posted in onPause causes no action. LOADING is
        // ignored, and any status other than SUCCESS or LOADING goes to handleErrorCode.
        mViewModel.scanQRLiveData.observe(this, {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS response without a result is handled like a failure: it shows
                        // the server's userMessage if it has one, otherwise a generic message.
                        if (it.data?.result != null) {
                            val data = it.data.result
                            isScan = false
                            // A ScanType other than the three below does nothing here beyond
                            // clearing isScan.
                            when (arguments?.getString("ScanType")) {
                                "ScanQrCode" -> {
                                    // For a code that is already assigned, deviceType chooses the
                                    // target screen: 1 opens asset details with deviceID, 2 opens
                                    // component details, and 3 opens sensor details with the
                                    // asset, component and sensor ids. Any other deviceType
                                    // navigates nowhere.
                                    if (data.isAssigned) {
                                        when (data.deviceType) {
                                            1 -> {
                                                findNavController().navigate(
                                                    R.id.action_nav_qr_code_to_assetDetailsFragment,
                                                    bundleOf("deviceID" to it.data.result.deviceId)
                                                )
                                            }
                                            2 -> {
                                                findNavController().navigate(
                                                    R.id.action_nav_qr_code_to_componentDetailFragment,
                                                    bundleOf(
                                                        "QrCodeGuiD" to qrCodeId,
                                                        "assetId" to it.data.result.deviceId.toString(),
                                                        "componentId" to it.data.result.componentID.toString(),
                                                        "compPartName" to " "
                                                    )
                                                )
                                            }
                                            3 -> {
                                                findNavController().navigate(
                                                    R.id.action_nav_qr_code_to_sensorDetailsFragment,
                                                    bundleOf(
                                                        "QrCodeGuiD" to qrCodeId,
                                                        "assetId" to it.data.result.deviceId.toString(),
                                                        "componentId" to it.data.result.componentID.toString(),
                                                        "sensorID" to it.data.result.sensorid.toString()
                                                    )
                                                )

                                            }
                                        }
                                    } else {
                                        // An unassigned code in a plain scan shows the add sheet.
                                        // While the sheet is visible, handleResult ignores every
                                        // decode until a button on the sheet hides it.
                                        requireView().findViewById<CardView>(R.id.cardBottomsheetAdd).visible()
                                    }
                                }
                                "ScanAddAsset" -> {
                                    if (!data.isAssigned) {
                                        // The scanned code is passed back through the previous
                                        // entry's saved state before popping. AssetStep2 writes
                                        // "assetQR" and every other page writes "SensorQR". With
                                        // no page (the add-asset dialog), the single-page form
                                        // opens with the code.
                                        if (arguments?.getString("page") == "AssetStep2") {
                                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                                "assetQR", qrCodeId
                                            )
                                            findNavController().popBackStack()
                                        } else if (arguments?.getString("page") == null) {
                                            findNavController().navigate(
                                                ScanQrCodeFragmentDirections.actionNavQrCodeToAddAssetFragment()
                                                    .setQrCodeGuiD(qrCodeId)
                                            )
                                        } else {
                                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                                "SensorQR", qrCodeId
                                            )
                                            findNavController().popBackStack()
                                        }
                                    } else {
                                        isScan = false
                                        // An assigned code cannot be added, so the user stays on
                                        // this screen and scanning carries on.
                                        showSnack(
                                            requireView().findViewById(R.id.textAddAsset),
                                            getString(R.string.sorry_this_qr_code_is_already_assigned)
                                        )
                                    }
                                }
                                "ScanAddComp" -> {
                                    if (!data.isAssigned) {
                                        // ComponentStep2 writes "componentQR". Any other caller
                                        // opens the single-page form with the code, and with the
                                        // sensor type, department and asset it handed on.
                                        if (arguments?.getString("page") == "ComponentStep2") {
                                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                                "componentQR", qrCodeId
                                            )
                                            findNavController().popBackStack()
                                        } else {
                                            findNavController().navigate(
                                                R.id.action_nav_qr_code_to_addComponentFragment,
                                                Bundle(requireArguments()).apply { putString("QrCodeGuiD", qrCodeId) }
                                            )
                                        }
                                    } else {
                                        isScan = false
                                        showSnack(
                                            requireView().findViewById(R.id.textAddAsset),
                                            getString(R.string.sorry_this_qr_code_is_already_assigned)
                                        )
                                    }
                                }
                            }

                        } else {
                            isScan = false
                            // userMessage is known to be non-empty in this branch, so the elvis
                            // fallback below is never reached.
                            if (!it.data?.userMessage.isNullOrEmpty()) {
                                showSnack(
                                    requireView().findViewById(R.id.textAddAsset),
                                    it.data?.userMessage
                                        ?: getString(R.string.something_went_wrong)
                                )
                            } else {
                                showSnack(
                                    requireView().findViewById(R.id.textAddAsset),
                                    getString(R.string.something_went_wrong)
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        // Nothing to do while loading
                    }
                    else -> {
                        isScan = false
                        // A missing code is sent as 0 and a missing message as an empty string.
                        context?.handleErrorCode(it.code ?: 0, it.message ?: "", cache)
                    }

                }
            }
        })
    }

    /**
     * Both add buttons pass the current qrCodeId to a new screen and hide the sheet. Cancel only
     * hides the sheet, which lets handleResult accept scans again.
     */
    private fun clickListener() {
        requireView().findViewById<AppCompatTextView>(R.id.textAddAsset).setOnClickListener {
            val action =
                ScanQrCodeFragmentDirections.actionNavQrCodeToAddAssetPage(getString(R.string.label_add_asset))
            action.qrCodeGuiD = qrCodeId
            findNavController().navigate(action)
            requireView().findViewById<CardView>(R.id.cardBottomsheetAdd).gone()
        }

        requireView().findViewById<AppCompatTextView>(R.id.textAddComp).setOnClickListener {
            val action =
                ScanQrCodeFragmentDirections.actionNavQrCodeToAddComponentPage(getString(R.string.add_component))
            action.qrCodeGuiD = qrCodeId
            findNavController().navigate(action)
            requireView().findViewById<CardView>(R.id.cardBottomsheetAdd).gone()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            requireView().findViewById<CardView>(R.id.cardBottomsheetAdd).gone()
        }
    }

    /**
     * When offline, the flag is cleared so the next decode can try again. The error appears
     * against the back button view.
     */
    private fun callScanQRCodeAPI() {
        if (CheckNetworkConnection.isOnline(context)) {
            mViewModel.checkScanQRCodeId(qrCodeId)
        } else {
            isScan = false
            CheckNetworkConnection.showNetworkError(requireView().findViewById(R.id.ivQrCodeBack))
        }
    }

    /**
     * Builds the scanner view in code and adds it to llScannerLayout to fill it. The camera itself
     * is started and stopped by onResume and onPause.
     */
    private fun setUpQRCode() {
        val relativeLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        qrCodeReaderView = ZXingScannerView(context).apply {
            layoutParams = relativeLayoutParams
            // Uses a white, square-cornered border 10 pixels wide, with a minimum size of 20
            // pixels on each side.
            setAutoFocus(true)
            setBorderColor(
                ContextCompat.getColor(context, R.color.white)
            )
            setBorderStrokeWidth(10)
            minimumHeight = 20
            minimumWidth = 20
            setIsBorderCornerRounded(false)
        }

        requireView().findViewById<RelativeLayout>(R.id.llScannerLayout)
            .addView(qrCodeReaderView)
    }

    /**
     * The preview is resumed first, because the ZXing scanner pauses after handing over a result.
     * Without this, no further codes would arrive, including after a rejected scan.
     */
    override fun handleResult(rawResult: Result?) {
        qrCodeReaderView?.resumeCameraPreview(this)
        val scannedId = rawResult?.text ?: ""
        // A decode is ignored if its text is empty, if a lookup is already pending, or if the add
        // sheet is showing.
        if (scannedId.isNotEmpty() && !isScan &&
            requireView().findViewById<CardView>(R.id.cardBottomsheetAdd).visibility != View.VISIBLE
        ) {
            isScan = true
            qrCodeId = scannedId
            var isMatch = false
            // Matching ignores case, so a scanned "ABC1" matches a listed "abc1". Such a code is
            // rejected at once, without a request.
            for (item in qrCodeList) {
                if (item.lowercase(Locale.getDefault()) == qrCodeId.lowercase(Locale.getDefault())) {
                    isMatch = true
                }
            }
            if (isMatch) {
                showSnack(
                    requireView().findViewById(R.id.textAddAsset),
                    getString(R.string.sorry_this_qr_code_is_already_assigned)
                )
                isScan = false

            } else {
                callScanQRCodeAPI()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the previous code so that a later screen cannot receive a stale qrCodeId. Then
        // registers the handler and starts the camera, each time the fragment becomes visible
        // again.
        qrCodeId = ""
        qrCodeReaderView?.setResultHandler(this)
        qrCodeReaderView?.startCamera()
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the fragment is hidden, and replaces the last result with
        // null. The observer skips null, so an old SUCCESS is not routed a second time when the
        // screen comes back.
        qrCodeReaderView?.stopCamera()
        mViewModel.scanQRLiveData.postValue(null)
    }
}
