/*
 * Declares the Retrofit HTTP API that the app uses for sensor readings, alert settings, sites,
 * assets, components and account login. Each suspend method maps to one endpoint through its
 * annotations, and Retrofit generates the implementation. Most methods take the Authorization
 * header as a parameter on every call, so the caller supplies the token each time. Methods that
 * return Response<T> let the caller check the status code, and they fit SafeApiRequest.apiRequest.
 * Methods that return a bare body type make Retrofit throw HttpException on a non-2xx status
 * instead.
 */
package com.ixnotra.network

import com.ixnotra.ui.addComponent.reponseData.AddComponentResponse
import com.ixnotra.ui.addComponent.reponseData.ComponentNameUniqueResponse
import com.ixnotra.ui.addComponent.reponseData.ComponentResponseData
import com.ixnotra.ui.addComponent.requestData.AddComponentRequestData
import com.ixnotra.ui.addComponent.requestData.ComponentNameRequest
import com.ixnotra.ui.addComponent.requestData.MotorRequestData
import com.ixnotra.ui.addasset.requestData.AddAssetRequestData
import com.ixnotra.ui.addasset.requestData.AssetInfoCheckRequest
import com.ixnotra.ui.addasset.requestData.DepartmentRequestData
import com.ixnotra.ui.addasset.requestData.SensorInfoCheckRequest
import com.ixnotra.ui.addasset.responseData.AddAssetResponse
import com.ixnotra.ui.addasset.responseData.AssetDefaultResponse
import com.ixnotra.ui.addasset.responseData.AssetInfoCheckResponse
import com.ixnotra.ui.addasset.responseData.AssetProductTypeResponseData
import com.ixnotra.ui.addasset.responseData.DepartmentResponse
import com.ixnotra.ui.addasset.responseData.SensorInfoCheckResponse
import com.ixnotra.ui.addasset.responseData.SensorTypeResponseData
import com.ixnotra.ui.analysis.responeData.AssetCountResponse
import com.ixnotra.ui.analysis.responeData.ComponentListAPIResponse
import com.ixnotra.ui.assetDetails.responseData.AssetDetailModelResponse
import com.ixnotra.ui.assetDetails.responseData.AssetDetailsResponse
import com.ixnotra.ui.assetList.requestData.AssetListRequestData
import com.ixnotra.ui.assetList.responseData.AssetListResponse
import com.ixnotra.ui.bluetooth.data.DeviceauthorizationResponse
import com.ixnotra.ui.componentDetail.requestData.ComponentDetailRequest
import com.ixnotra.ui.componentDetail.requestData.InterchangeProductRequest
import com.ixnotra.ui.componentDetail.responseData.AddDeleteComponentResponse
import com.ixnotra.ui.componentDetail.responseData.GearBoxResponse
import com.ixnotra.ui.componentDetail.responseData.InterchangeProductResponse
import com.ixnotra.ui.componentDetail.responseData.MotorResponse
import com.ixnotra.ui.configurealert.data.ConfigAlertData
import com.ixnotra.ui.configurealert.data.ConfigResponse
import com.ixnotra.ui.configurealert.data.WarningConfig
import com.ixnotra.ui.editAsset.requestData.EditAssetRequestData
import com.ixnotra.ui.editComponent.requestData.UpdateGearBoxRequest
import com.ixnotra.ui.editComponent.requestData.UpdateMotorRequest
import com.ixnotra.ui.home.requestData.AppVersionResponse
import com.ixnotra.ui.home.requestData.SiteRequestData
import com.ixnotra.ui.home.responseData.EnterpriseResponse
import com.ixnotra.ui.home.responseData.SiteResponse
import com.ixnotra.ui.login.responseData.ClaimResponse
import com.ixnotra.ui.login.responseData.LoginData
import com.ixnotra.ui.monitoring.data.FFTRequest
import com.ixnotra.ui.monitoring.data.MetersRequest
import com.ixnotra.ui.monitoring.data.MonitorMeterData
import com.ixnotra.ui.monitoring.data.PostMetersRequest
import com.ixnotra.ui.monitoring.data.PostMetersResponse
import com.ixnotra.ui.monitoring.data.TimedomainRequest
import com.ixnotra.ui.ptsWireless.alertConfig.data.AlertConfigAlertData
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSAlertRequest
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSWarningConfig
import com.ixnotra.ui.ptsWireless.requestData.PTSWirelessDashboardRequestData
import com.ixnotra.ui.ptsWireless.requestData.PTSWirelessTrendsRequestData
import com.ixnotra.ui.ptsWireless.responseData.MonitorPTSMeterData
import com.ixnotra.ui.ptsWireless.responseData.PTSGraphResponse
import com.ixnotra.ui.resetPassword.data.ResetPasswordRequest
import com.ixnotra.ui.scanQrCode.responseData.ScanResponseData
import com.ixnotra.ui.scanQrCode.responseData.SensorDetailsResponse
import com.ixnotra.ui.trends.data.TrendsData

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DashboardService {

    /**
     * FromDate and ToDate default to null, and Retrofit leaves null query values out of the URL. A
     * caller that passes only Days therefore sends no date range at all.
     */
    @GET("api/GKSensorAPI/GetTrends?")
    suspend fun getTrends(
        @Query("SensorId") sensorId: String,
        @Query("Days") days: String,
        @Query("ParameterType") parameterType: String,
        @Query("Parameter") parameter: String,
        @Header("Authorization") authorization: String,
        @Query("FromDate") fromDate: String? = null,
        @Query("ToDate") toDate: String? = null
    ): Response<TrendsData>

    /**
     * Authorization is nullable here. Retrofit omits a null header, so a null token sends the
     * request without one. The reply is read as TrendsData, the same type that getTrends and
     * getTWF use.
     */
    @GET("api/GKSensorAPI/GetFFTs?")
    suspend fun getFFTs(
        @Query("SensorId") sensorId: String,
        @Query("Parameter") parameter: String,
        @Header("Authorization") authorization: String?
    ): Response<TrendsData>

    /**
     * Reads the alert settings for one sensor. updateConfigAlert writes them back through
     * PostAlertConfig.
     */
    @GET("api/GKSensorAPI/GetAlertConfig?")
    suspend fun getConfigAlert(
        @Query("SensorId") SensorId: String,
        @Header("Authorization") authorization: String?
    ): Response<ConfigAlertData>

    /**
     * Takes the same parameters as getFFTs but targets GetTimeDomain. uploadTimeDomainData is the
     * matching upload.
     */
    @GET("api/GKSensorAPI/GetTimeDomain?")
    suspend fun getTWF(
        @Query("SensorId") sensorId: String,
        @Query("Parameter") parameter: String,
        @Header("Authorization") authorization: String?
    ): Response<TrendsData>

    /**
     * Returns the body directly, so a failed status surfaces as a Retrofit HttpException rather
     * than the ApiException that SafeApiRequest produces.
     */
    @GET("api/AssetAPI/getsensortypes")
    suspend fun getSensorType(@Header("Authorization") Authorization: String): SensorTypeResponseData

    @GET("api/CustomerAPI/GetCustomerByUser_PTS")
    suspend fun getEnterpriseByUser(
        @Header("Authorization") Authorization: String,
        @Query("userID") userID: Int
    ): EnterpriseResponse

    /**
     * The query name "Sensorid" is sent exactly as written. It differs in case from the "SensorId"
     * that the GKSensorAPI calls use.
     */
    @GET("api/AssetAPI/getSensorDetails?")
    suspend fun getSensorDetails(
        @Header("Authorization") Authorization: String,
        @Query("Sensorid") sensorId: Int
    ): SensorDetailsResponse

    /**
     * Retrofit substitutes qrid into {qrId} and URL-encodes it, because the path is not marked as
     * already encoded.
     */
    @GET("api/QRcodeAPI/get/{qrId}")
    suspend fun checkQRCodeId(
        @Header("Authorization") Authorization: String,
        @Path("qrId") qrid: String
    ): ScanResponseData


    /**
     * getDepartmentListing and getAssetListing post to the same GetMapData_PTS endpoint. Only the
     * request body type and the declared response type tell the three calls apart.
     */
    @POST("api/CustomerSiteAPI/GetMapData_PTS")
    suspend fun getSiteListing(
        @Header("Authorization") Authorization: String,
        @Body request: SiteRequestData
    ): SiteResponse

    /**
     * Same endpoint as getSiteListing. A DepartmentRequestData body makes the reply parse as
     * DepartmentResponse.
     */
    @POST("api/CustomerSiteAPI/GetMapData_PTS")
    suspend fun getDepartmentListing(
        @Header("Authorization") Authorization: String,
        @Body request: DepartmentRequestData
    ): DepartmentResponse

    @GET("api/AssetAPI/GetAssetTypes")
    suspend fun getAssetProductType(
        @Header("Authorization") Authorization: String
    ): AssetProductTypeResponseData

    /**
     * Sends the proposed name in the body and returns the server's uniqueness verdict as a plain
     * body.
     */
    @POST("api/AssetAPI/IsValidComponentName")
    suspend fun checkComponentNameUnique(
        @Header("Authorization") Authorization: String,
        @Body request: ComponentNameRequest
    ): ComponentNameUniqueResponse

    @POST("api/GKSensorAPI/GetMeters")
    suspend fun getMonitorMeterData(
        @Query("SensorId") sensorId: String,
        @Query("SensorTypeId") sensorTypeId: String,
        @Header("Authorization") authorization: String
    ): Response<MonitorMeterData>

    /**
     * The PTS meter variant posts a request object, while getMonitorMeterData uses query
     * parameters.
     */
    @POST("api/GKSensorAPI/GetptsMeters")
    suspend fun getMonitorPTSMeterData(
        @Body request: PTSWirelessDashboardRequestData,
        @Header("Authorization") authorization: String
    ): Response<MonitorPTSMeterData>

    @POST("api/GKSensorAPI/GetMeters")
    suspend fun getMeters(
        @Body sensorID: MetersRequest,
        @Header("Authorization") authorization: String
    ): Response<MonitorMeterData>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment in the base URL. The "api/..." relative paths keep that segment. The body is an
     * untyped map that the converter serializes key by key.
     */
    @POST("/api/GKSensorAPI/PostMeters")
    suspend fun updatePostMeters(
        @Body jsonObject: HashMap<String, Any>,
        @Header("Authorization") authorization: String
    ): Response<TrendsData>

    /**
     * Same endpoint as updatePostMeters, but the body is typed and the reply is read as
     * PostMetersResponse. The Content-Type header is set explicitly.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/GKSensorAPI/PostMeters")
    suspend fun updatePostMetersData(
        @Body metersRequest: PostMetersRequest,
        @Header("Authorization") authorization: String
    ): Response<PostMetersResponse>

    /**
     * Both ids are sent as strings in the query. The Response wrapper lets callers inspect the
     * status before reading the version.
     */
    @GET("api/AssetAPI/Getversion?")
    suspend fun getVersion(
        @Query("assetTypeID") assetTypeId: String,
        @Query("ProductType") productType: String,
        @Header("Authorization") authorization: String
    ): Response<AppVersionResponse>

    /**
     * Also resolves from the host root because of the leading slash. The reply type is shared with
     * the other Post* uploads.
     */
    @POST("/api/GKSensorAPI/PostFFTs")
    suspend fun uploadFFTDomainData(
        @Body request: FFTRequest,
        @Header("Authorization") authorization: String
    ): Response<PostMetersResponse>

    /**
     * The time-domain counterpart of uploadFFTDomainData, with the same host-root path rule.
     */
    @POST("/api/GKSensorAPI/PostTimedomain")
    suspend fun uploadTimeDomainData(
        @Body request: TimedomainRequest,
        @Header("Authorization") authorization: String
    ): Response<PostMetersResponse>


    /**
     * The whole list forms the request body. updatePTSConfigAlert posts to the same path with
     * PTSWarningConfig elements instead.
     */
    @POST("api/GKSensorAPI/PostAlertConfig")
    suspend fun updateConfigAlert(
        @Body jsonObject: ArrayList<WarningConfig>,
        @Header("Authorization") authorization: String
    ): Response<ConfigResponse>

    /**
     * Differs from updateConfigAlert only in the element type of the list body. Both read
     * ConfigResponse.
     */
    @POST("api/GKSensorAPI/PostAlertConfig")
    suspend fun updatePTSConfigAlert(
        @Body jsonObject: ArrayList<PTSWarningConfig>,
        @Header("Authorization") authorization: String
    ): Response<ConfigResponse>

    /**
     * Sends only the email as a query parameter, with no Authorization header and no body.
     */
    @POST("api/AccountAPI/Setpassword")
    suspend fun forgotPassword(
        @Query("emailId") emailId: String
    ): LoginData?

    @FormUrlEncoded
    @POST("token")
    suspend fun getAccessToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String,
    ): Response<LoginData>

    /**
     * Sends the same form fields as getAccessToken but also requires an Authorization value. It
     * returns a plain ClaimResponse body rather than a Response.
     */
    @FormUrlEncoded
    @POST("api/AccountAPI/Login")
    suspend fun getUserLoginData(
        @Header("Authorization") Authorization: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String,
    ): ClaimResponse


    /**
     * A null Authorization omits the header. The Response wrapper lets this call go through
     * apiRequest.
     */
    @POST("api/AccountAPI/ChangePassword")
    suspend fun resetPassword(
        @Header("Authorization") Authorization: String?,
        @Body request: ResetPasswordRequest
    ): Response<AddComponentResponse>


    /**
     * Posts the trend query as a body and wraps the graph reply in Response so callers can check
     * the status.
     */
    @POST("api/wirelessmotionapi/GetHistoricalData")
    suspend fun getPTSTrends(
        @Body ptsWirelessTrendsReqData: PTSWirelessTrendsRequestData,
        @Header("Authorization") authorization: String
    ): Response<PTSGraphResponse>


    /**
     * Reads PTS alert settings from GetConfigSettings. updatePTSConfigAlert writes them through
     * PostAlertConfig.
     */
    @POST("api/GKSensorAPI/GetConfigSettings")
    suspend fun getPTSConfigAlert(
        @Body ptsAlertReq: PTSAlertRequest,
        @Header("Authorization") authorization: String
    ): Response<AlertConfigAlertData>


    /**
     * Returns the same AddAssetResponse type as editAssetApi. The two differ only in endpoint and
     * request type.
     */
    @POST("api/AssetAPI/PostAssetDataAPI")
    suspend fun addAssetApi(
        @Header("Authorization") Authorization: String,
        @Body request: AddAssetRequestData
    ): AddAssetResponse


    /**
     * The nullable Authorization header is omitted when null, unlike checkUniqueAssetDescription,
     * which requires it.
     */
    @POST("api/AssetAPI/CheckSensorUniqueName")
    suspend fun checkSensorUniqueName(
        @Header("Authorization") Authorization: String?,
        @Body request: SensorInfoCheckRequest
    ): SensorInfoCheckResponse


    /**
     * Posts the asset fields to be checked and returns the uniqueness result as a plain body.
     */
    @POST("api/AssetAPI/GetAssetInfoToCheckUniqueNess")
    suspend fun checkUniqueAssetDescription(
        @Header("Authorization") Authorization: String,
        @Body request: AssetInfoCheckRequest
    ): AssetInfoCheckResponse

    @POST("api/AssetAPI/EditAssetDataAPI")
    suspend fun editAssetApi(
        @Header("Authorization") Authorization: String,
        @Body request: EditAssetRequestData
    ): AddAssetResponse


    @GET("api/AssetAPI/GetComponentTypes")
    suspend fun getComponentTypeList(
        @Header("Authorization") Authorization: String,
    ): ComponentListAPIResponse

    /**
     * The third call on GetMapData_PTS. An AssetListRequestData body selects the asset listing
     * shape.
     */
    @POST("api/CustomerSiteAPI/GetMapData_PTS")
    suspend fun getAssetListing(
        @Header("Authorization") Authorization: String,
        @Body request: AssetListRequestData
    ): AssetListResponse


    /**
     * Form-encoded, so DeviceID and UserID are sent as decimal text in the request body rather
     * than in the URL.
     */
    @FormUrlEncoded
    @POST("api/AssetAPI/GetAssetDesc")
    suspend fun getAssetDetails(
        @Header("Authorization") Authorization: String,
        @Field(value = "DeviceID") deviceID: Int,
        @Field(value = "UserID") userId: Int
    ): AssetDetailModelResponse

    /**
     * Fetches one component by the id in ComponentDetailRequest. The reply is parsed as
     * GearBoxResponse.
     */
    @POST("api/AssetAPI/GetComponentByID")
    suspend fun getGearBoxData(
        @Header("Authorization") Authorization: String,
        @Body request: ComponentDetailRequest
    ): GearBoxResponse

    /**
     * Looks up interchange details by the part number carried in the request.
     */
    @POST("api/AssetAPI/GetComponentInterchangeDetailsByPartNo")
    suspend fun getInterchangeProductList(
        @Header("Authorization") Authorization: String,
        @Body request: InterchangeProductRequest
    ): InterchangeProductResponse


    /**
     * The query names are sent as written: "userId" and lowercase "assetid".
     */
    @GET("api/AssetAPI/GetAsset")
    suspend fun getAssetAllDropDown(
        @Header("Authorization") Authorization: String,
        @Query("userId") userId: Int,
        @Query("assetid") assetId: Int
    ):AssetDefaultResponse


    /**
     * Sends the user, component and asset ids as query parameters together.
     */
    @GET("api/AssetAPI/GetComponent")
    suspend fun getComponentByUser(
        @Header("Authorization") Authorization: String,
        @Query("userID") userID: Int,
        @Query("componentId") componentId: Int,
        @Query("assetId") assetId: Int,
    ): ComponentResponseData

    /**
     * Form-encoded delete keyed only by DeviceID.
     */
    @FormUrlEncoded
    @POST("api/AssetAPI/DeleteAssetDataAPI")
    suspend fun deleteAsset(
        @Header("Authorization") Authorization: String,
        @Field(value = "DeviceID") deviceID: Int
    ): AssetDetailsResponse

    /**
     * The Kotlin parameter is named deviceID, but the value goes out as the form field
     * "ComponentID". Only the annotation name reaches the server.
     */
    @FormUrlEncoded
    @POST("api/AssetAPI/DeleteComponent")
    suspend fun deleteComponentById(
        @Header("Authorization") Authorization: String,
        @Field(value = "ComponentID") deviceID: Int
    ): AddDeleteComponentResponse

    /**
     * Motor deletion also keys on the ComponentID form field, like deleteComponentById.
     */
    @FormUrlEncoded
    @POST("api/AssetAPI/DeleteMotorDataAPI")
    suspend fun deleteMotor(
        @Header("Authorization") Authorization: String,
        @Field(value = "ComponentID") componentId: Int
    ): MotorResponse

    /**
     * Posts motor details and reads the same AddComponentResponse type that the update calls use.
     */
    @POST("api/AssetAPI/PostMotorDataAPI")
    suspend fun addMortorData(
        @Header("Authorization") Authorization: String,
        @Body request: MotorRequestData
    ): AddComponentResponse

    /**
     * Uses the same AddComponentRequestData type as updateComponent but targets AddComponent and
     * reads a different response type.
     */
    @POST("api/AssetAPI/AddComponent")
    suspend fun addComponentDataAPI(
        @Header("Authorization") Authorization: String,
        @Body request: AddComponentRequestData
    ): AddDeleteComponentResponse

    /**
     * Sends the Bluetooth MAC id with the user id. The Response wrapper lets callers see a refused
     * authorization as a status code.
     */
    @GET("api/AssetAPI/deviceauthorization")
    suspend fun deviceAuthorization(
        @Query("userId") userId: Int,
        @Query("Macid") macid: String,
        @Header("Authorization") authorization: String
    ): Response<DeviceauthorizationResponse>

    /**
     * updateComponentData posts to the same UpdateComponent path with an UpdateGearBoxRequest
     * body.
     */
    @POST("api/AssetAPI/UpdateComponent")
    suspend fun updateComponent(
        @Header("Authorization") Authorization: String,
        @Body request: AddComponentRequestData
    ): AddComponentResponse

    /**
     * Same endpoint as updateComponent. Only the body type differs.
     */
    @POST("api/AssetAPI/UpdateComponent")
    suspend fun updateComponentData(
        @Header("Authorization") Authorization: String,
        @Body request: UpdateGearBoxRequest
    ): AddComponentResponse

    /**
     * The motor edit goes to its own endpoint, unlike the gearbox updates.
     */
    @POST("api/AssetAPI/EditMotorDataAPI")
    suspend fun updateMotorData(
        @Header("Authorization") Authorization: String,
        @Body request: UpdateMotorRequest
    ): AddComponentResponse

    /**
     * POST whose inputs travel only as query parameters. The user and department ids are Strings
     * here, whereas the other calls pass user ids as Int.
     */
    @POST("api/AssetAPI/GetPTSCount")
    suspend fun getAssetCount(
        @Header("Authorization") Authorization: String,
        @Query("UserID") userId: String,
        @Query("DepartmentID") deptId: String
    ): AssetCountResponse

}
