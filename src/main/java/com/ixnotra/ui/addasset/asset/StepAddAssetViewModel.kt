/*
 * Holds the state of a multi-step screen for adding or editing an asset: the chosen enterprise,
 * site, department and type ids, the typed asset fields, the QR code and sensor scan values, the
 * uniqueness flags, and the dropdown lists shown to the user. Each network method launches a
 * coroutine in viewModelScope, calls DashboardRepository and posts a Resource to its own
 * SingleLiveEvent, which the UI observes. The four listing calls post LOADING before the result.
 * The check, add, edit, type and dropdown calls post only SUCCESS or ERROR. On failure, a
 * SocketTimeoutException posts code 0, an HttpException posts its HTTP status, and any other
 * exception also posts 0.
 */
package com.ixnotra.ui.addasset.asset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotra.network.Resource
import com.ixnotra.network.SingleLiveEvent
import com.ixnotra.network.Status
import com.ixnotra.repository.DashboardRepository
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.addasset.ItemImage
import com.ixnotra.ui.addasset.asset.data.SensorDataDynamic
import com.ixnotra.ui.addasset.requestData.AddAssetRequestData
import com.ixnotra.ui.addasset.requestData.AssetInfoCheckRequest
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.requestData.SensorInfoCheckRequest
import com.ixnotra.ui.addasset.responseData.AddAssetResponse
import com.ixnotra.ui.addasset.responseData.AddAssetTable
import com.ixnotra.ui.addasset.responseData.AssetDefaultResponse
import com.ixnotra.ui.addasset.responseData.AssetInfoCheckResponse
import com.ixnotra.ui.addasset.responseData.AssetProductTypeResponseData
import com.ixnotra.ui.addasset.responseData.CommonDropDown
import com.ixnotra.ui.addasset.responseData.DepartmentResponse
import com.ixnotra.ui.addasset.responseData.ProductType
import com.ixnotra.ui.addasset.responseData.SensorInfoCheckResponse
import com.ixnotra.ui.addasset.responseData.SensorType
import com.ixnotra.ui.addasset.responseData.SensorTypeResponseData
import com.ixnotra.ui.assetList.requestData.AssetListRequestData
import com.ixnotra.ui.assetList.responseData.AssetListResponse
import com.ixnotra.ui.assetList.responseData.AssetTable
import com.ixnotra.ui.editAsset.requestData.EditAssetRequestData
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.DepartmentTable
import com.ixnotra.ui.home.responseData.EnterpriseResponse
import com.ixnotra.ui.home.responseData.EnterpriseResult
import com.ixnotra.ui.home.responseData.SiteResponse
import com.ixnotra.utils.IxnoTraCache

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * Gets its repository by constructor injection and sends every request in this class through it;
 * the fields live as long as the ViewModel, so entered values outlast the screen's views.
 */
class StepAddAssetViewModel @Inject constructor(cache: IxnoTraCache, val repository: DashboardRepository) : ViewModel() {
    /**
     * Starts as an empty string, not null, so a reader of its value gets "" before anything is
     * set.
     */
    val step2AssetValidate = MutableLiveData("")

    /**
     * The selected asset, enterprise, site and department ids all start at 0, and the getters
     * below hand out these same objects.
     */
    private val _selectedAssetId = MutableLiveData(0)
    private val _selectedEnterpriseId = MutableLiveData(0)
    private val _selectedsiteId = MutableLiveData(0)
    private val _selectedDepartmentId = MutableLiveData(0)
    /**
     * These lists have no initial value, so their value stays null until something sets it.
     */
    private val _enterpriseList = MutableLiveData<ArrayList<EnterpriseResult>>()
    private val _siteList = MutableLiveData<ArrayList<DepartmentTable>>()
    private val _deptList = MutableLiveData<ArrayList<AddAssetTable>>()
    /**
     * Starts with one ItemImage built from two empty strings, so the list has size 1 rather than
     * being empty from the first read.
     */
    private val _mImageList = MutableLiveData(arrayListOf(ItemImage("", "")))

    /**
     * A var with an empty list, so it can be replaced outright, and observers keep watching
     * whichever object they subscribed to.
     */
    var textSuggestionList = MutableLiveData<ArrayList<String>>(ArrayList())

    /**
     * Enterprise, site and department results arrive here, posted by getEnterpriseListing,
     * getSiteListing and getDepartmentListing respectively.
     */
    val enterpriseLiveData = SingleLiveEvent<Resource<EnterpriseResponse>>()
    val siteLiveData = SingleLiveEvent<Resource<SiteResponse>>()
    val deptLiveData = SingleLiveEvent<Resource<DepartmentResponse>>()

    private val _QrcodeList = MutableLiveData<ArrayList<String>>()

    private val _assetList = MutableLiveData<ArrayList<AssetTable>>()

    /**
     * Criticality and asset type ids start at 0.
     */
    private val _selectedcriticalityId = MutableLiveData(0)
    private val _selectedAssetTypeId = MutableLiveData(0)
    /**
     * Unlike the other selection ids, the improvement goal id starts at -1.
     */
    private val _selectedimprovementGoalsId = MutableLiveData((-1))

    /**
     * Text inputs are public MutableLiveData that start as empty strings, so a read before input
     * yields "" and not null.
     */
    val _AssetName = MutableLiveData("")
    val _Location = MutableLiveData("")
    val _Section = MutableLiveData("")
    val _Brand = MutableLiveData("")
    val _PartNumber = MutableLiveData("")
    val _AdditionalNotes = MutableLiveData("")
    val _Speed = MutableLiveData("")


    val _AdditionalDesiredGoals = MutableLiveData("")

    /**
     * The asset QR code value starts empty, and its scan flag starts false.
     */
    val qrCode = MutableLiveData("")
    val isAssetQrCodeScan = MutableLiveData(false)

    /**
     * The sensor QR code, MAC id and sensor name values start empty, and the sensor scan flag
     * starts false.
     */
    val sensorQrCode = MutableLiveData("")
    val macidCode = MutableLiveData("")
    val sensorName = MutableLiveData("")
    val isSensorQrCodeScan = MutableLiveData(false)

    val isSensorEdit = MutableLiveData(false)

    /**
     * Starts at -1, while selectedSensorId below starts at 0.
     */
    val selectedEditSensorId = MutableLiveData<Int>(-1)

    val selectedSensorId = MutableLiveData(0)

    /**
     * The three duplicate flags start false; nothing in this class sets them, so they change only
     * when a caller writes to them.
     */
    val assetNameAlreadyExistFlag = MutableLiveData<Boolean>(false)
    val sensorNameAlreadyExistFlag = MutableLiveData<Boolean>(false)
    val sensorMacAlreadyExistFlag = MutableLiveData<Boolean>(false)

    /**
     * Carries the asset listing result from getAssetListing, despite the device in its name.
     */
    val deviceLiveData = SingleLiveEvent<Resource<AssetListResponse>>()
    val checkAssetDescLiveData = SingleLiveEvent<Resource<AssetInfoCheckResponse>>()
    val checkSensorDescLiveData = SingleLiveEvent<Resource<SensorInfoCheckResponse>>()
    /**
     * checkSensorDescMAC feeds this, and checkSensorDesc feeds checkSensorDescLiveData; both call
     * the same repository method, so the separate channels are what let the UI tell a name check
     * from a MAC check.
     */
    val checkSensorMACLiveData = SingleLiveEvent<Resource<SensorInfoCheckResponse>>()
    val addAssetLiveData = SingleLiveEvent<Resource<AddAssetResponse>>()
    val editAssetLiveData = SingleLiveEvent<Resource<AddAssetResponse>>()

    /**
     * These are vars, and their getters below read the var on each call, so reassigning one
     * changes what later getter calls return while existing observers stay on the old object.
     */
    var _productTypeList = MutableLiveData<ArrayList<ProductType>>()
    var sensorDataTypeList = MutableLiveData<ArrayList<ComponentSensor>>()

    var _sensorDataDynamicList = MutableLiveData<ArrayList<SensorDataDynamic>>()

    /**
     * The product type id starts at 0 and, being private val, is reachable only through
     * selectedAssetProdutTypeId.
     */
    private val _selectedAssetProdutTypeId = MutableLiveData(0)

    /**
     * The sensor type id and default sensor id are public vars starting at 0, and they are also
     * exposed through getters.
     */
    var _selectedSensorTypeId = MutableLiveData(0)
    var _defaultSensorId = MutableLiveData(0)

    var _assetCriticalityList = MutableLiveData<ArrayList<CommonDropDown>>()
    var _assetImprovementGoalList = MutableLiveData<ArrayList<CommonDropDown>>()

    var _sensorTypeList = MutableLiveData<ArrayList<SensorType>>()

    /**
     * Results of the sensor type, product type and all-dropdown requests.
     */
    val sensorTypeLiveData = SingleLiveEvent<Resource<SensorTypeResponseData>>()
    val assetProductTypeLiveData = SingleLiveEvent<Resource<AssetProductTypeResponseData>>()
    val assetAllDropdownLiveData = SingleLiveEvent<Resource<AssetDefaultResponse>>()

    /**
     * Each getter returns the backing MutableLiveData itself, not a read-only LiveData, so callers
     * can both observe and set values, and writes through either name reach the same object.
     */
    val selectedAssetId: MutableLiveData<Int> get() {
        return _selectedAssetId
    }
    val selectedEnterpriseId: MutableLiveData<Int> get() {
        return _selectedEnterpriseId
    }
    val selectedsiteId: MutableLiveData<Int> get() {
        return _selectedsiteId
    }
    val selectedDepartmentId: MutableLiveData<Int> get() {
        return _selectedDepartmentId
    }
    val enterpriseList: MutableLiveData<ArrayList<EnterpriseResult>> get() {
        return _enterpriseList
    }
    val siteList: MutableLiveData<ArrayList<DepartmentTable>> get() {
        return _siteList
    }
    val deptList: MutableLiveData<ArrayList<AddAssetTable>> get() {
        return _deptList
    }
    val mImageList: MutableLiveData<ArrayList<ItemImage>> get() {
        return _mImageList
    }
    val qrcodeList: MutableLiveData<ArrayList<String>> get() {
        return _QrcodeList
    }
    /**
     * Exposed as a function rather than a property; it returns the same object on every call.
     */
    fun getAssetList(): MutableLiveData<ArrayList<AssetTable>> {
        return _assetList
    }
    val selectedcriticalityId: MutableLiveData<Int> get() {
        return _selectedcriticalityId
    }
    val selectedAssetTypeId: MutableLiveData<Int> get() {
        return _selectedAssetTypeId
    }
    val selectedimprovementGoalsId: MutableLiveData<Int> get() {
        return _selectedimprovementGoalsId
    }
    val selectedAssetProdutTypeId: MutableLiveData<Int> get() {
        return _selectedAssetProdutTypeId
    }
    val productTypeList: MutableLiveData<ArrayList<ProductType>> get() {
        return _productTypeList
    }
    /**
     * Returns whatever list object _sensorDataDynamicList holds at the time of the call.
     */
    fun getSensorDataDynamicList(): MutableLiveData<ArrayList<SensorDataDynamic>> {
        return _sensorDataDynamicList
    }
    val selectedSensorTypeId: MutableLiveData<Int> get() {
        return _selectedSensorTypeId
    }
    val defaultSensorId: MutableLiveData<Int> get() {
        return _defaultSensorId
    }
    val assetCriticalityList: MutableLiveData<ArrayList<CommonDropDown>> get() {
        return _assetCriticalityList
    }
    val assetImprovementGoalList: MutableLiveData<ArrayList<CommonDropDown>> get() {
        return _assetImprovementGoalList
    }
    val sensorTypeList: MutableLiveData<ArrayList<SensorType>> get() {
        return _sensorTypeList
    }

    /**
     * Posts LOADING, suspends on the repository call, then posts SUCCESS with the response; the
     * returned Job lets a caller cancel or await the request.
     */
    fun getEnterpriseListing(userId: Int) :Job = viewModelScope.launch {
        try {
            enterpriseLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val data = repository.getEnterpriseList(userId)
            enterpriseLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            // A timeout posts ERROR with code 0; any other failure passes on the HTTP status.
            if (e is SocketTimeoutException) {
                enterpriseLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else enterpriseLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }

    /**
     * Same LOADING, SUCCESS and ERROR sequence, and error codes, as the enterprise listing.
     */
    fun getSiteListing( siteRequestData: SiteRequestData): Job = viewModelScope.launch {
        // LOADING is posted before the request, so an observer can show progress before SUCCESS or
        // ERROR arrives on siteLiveData.
        try {
            siteLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val data = repository.getSiteListing( siteRequestData)
            siteLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                siteLiveData.postValue(Resource(Status.ERROR, null, e.message, 0))
            } else siteLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }

    /**
     * Passes the request object to the repository unchanged and posts the response to
     * deptLiveData.
     */
    fun getDepartmentListing(departmentRequestData: DepartmentRequestData): Job = viewModelScope.launch {
        try {
            deptLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val data = repository.getDepartmentListing(departmentRequestData)
            deptLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                deptLiveData.postValue(Resource(Status.ERROR, null, e.message,0))
            } else deptLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }

    /**
     * Posts to deviceLiveData in the same LOADING, SUCCESS and ERROR order; for example, an HTTP
     * 404 from the server posts ERROR with code 404.
     */
    fun getAssetListing(assetListRequestData: AssetListRequestData): Job = viewModelScope.launch {
        try {
            deviceLiveData.postValue(Resource(Status.LOADING, null, "", 0))
            val data = repository.getAssetListing( assetListRequestData)
            deviceLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                deviceLiveData.postValue(Resource(Status.ERROR, null, e.message,0))
            } else deviceLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }
    /**
     * No LOADING is posted here, so observers of checkAssetDescLiveData receive exactly one value
     * per call, SUCCESS or ERROR.
     */
    fun checkAssetDesc(assetInfoCheckRequest: AssetInfoCheckRequest) : Job = viewModelScope.launch {
        try {
            val data = repository.checkAssetDesc( assetInfoCheckRequest)
            checkAssetDescLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                checkAssetDescLiveData.postValue(Resource(Status.ERROR, null, e.message,0))
            } else checkAssetDescLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }

    /**
     * Checks a sensor name through checkSensorUniqueName and posts only the final result to
     * checkSensorDescLiveData.
     */
    fun checkSensorDesc(sensorInfoCheckRequest: SensorInfoCheckRequest) : Job = viewModelScope.launch {
        try {
            val data = repository.checkSensorUniqueName( sensorInfoCheckRequest)
            checkSensorDescLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                checkSensorDescLiveData.postValue(Resource(Status.ERROR, null, e.message,0))
            } else checkSensorDescLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }

    /**
     * Same repository call as checkSensorDesc, with a different destination; the request contents
     * alone decide what the server checks.
     */
    fun checkSensorDescMAC(sensorInfoCheckRequest: SensorInfoCheckRequest) : Job = viewModelScope.launch {
        try {
            val data = repository.checkSensorUniqueName( sensorInfoCheckRequest)
            checkSensorMACLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                checkSensorMACLiveData.postValue(Resource(Status.ERROR, null, e.message,0))
            } else checkSensorMACLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }

    /**
     * Posts the add response as SUCCESS with no LOADING first; for example, a timeout posts ERROR
     * with code 0 and the exception message.
     */
    fun addAssetApiCall(addAssetRequestData: AddAssetRequestData) : Job = viewModelScope.launch {
        try {
            val data = repository.addAssetAPI( addAssetRequestData)
            addAssetLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                addAssetLiveData.postValue(Resource(Status.ERROR, null, e.message,0))
            } else addAssetLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }

    /**
     * The parameter is an EditAssetRequestData despite its name, and the result goes to
     * editAssetLiveData, not addAssetLiveData.
     */
    fun editAssetApiCall(addAssetRequestData: EditAssetRequestData) : Job = viewModelScope.launch {
        try {
            val data = repository.editAssetAPI( addAssetRequestData)
            editAssetLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                editAssetLiveData.postValue(Resource(Status.ERROR, null, e.message,0))
            } else editAssetLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }

    /**
     * Takes no arguments; the sensor type list the repository returns is posted whole to
     * sensorTypeLiveData.
     */
    fun sensorTypeApiCall() : Job = viewModelScope.launch {
        try {
            val data = repository.getSensorType()
            sensorTypeLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                sensorTypeLiveData.postValue(Resource(Status.ERROR, null, e.message,0))
            } else sensorTypeLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }

    /**
     * Fetches product types with no arguments and posts only the final outcome.
     */
    fun assetProductTypeApiCall() : Job = viewModelScope.launch {
        try {
            val data = repository.getAssetProductType()
            assetProductTypeLiveData.postValue(Resource(Status.SUCCESS, data, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                assetProductTypeLiveData.postValue(Resource(Status.ERROR, null, e.message,0))
            } else assetProductTypeLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }

    /**
     * Passes userId and assetID to the repository in that order, so swapping the arguments changes
     * the request.
     */
    fun assetAllDropdownApiCall(userId : Int,assetID : Int) : Job = viewModelScope.launch {
        try {
            val response = repository.getAssetAllDropDown(userId, assetID)
            assetAllDropdownLiveData.postValue(Resource(Status.SUCCESS, response, "", 0))
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                assetAllDropdownLiveData.postValue(Resource(Status.ERROR, null, e.message,0))
            } else assetAllDropdownLiveData.postValue(Resource(Status.ERROR, null, e.message, (e as? HttpException)?.code() ?: 0))
        }
    }
}
