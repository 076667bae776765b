/*
 * Gives screens one suspend method per backend operation, each forwarding its arguments to the
 * matching DashboardService call and returning that call's result. The injected IxnoTraCache
 * supplies the token argument. Login starts with getAccessToken, whose result is not written to
 * the cache here, so later calls send whatever something else has stored under "accessToken". Some
 * methods hand the service call to apiRequest, inherited from SafeApiRequest, while the rest call
 * the service directly, so whatever apiRequest does with a result or error does not apply to them.
 * The token's position differs by group: it is first for direct calls and usually last for wrapped
 * ones.
 */
package com.ixnotra.repository

import com.ixnotra.network.DashboardService
import com.ixnotra.network.SafeApiRequest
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
import com.ixnotra.utils.IxnoTraCache

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

/**
 * Every call except getAccessToken and forgotPassword sends the "accessToken" value from
 * ixnoTraCache. It is read again on each call, so a token stored after this repository is
 * created is still picked up. When nothing is cached, an empty string is sent instead of failing
 * here, so a missing token only shows up in the server's reply.
 */
class DashboardRepository @Inject constructor(
    private val dashboardService: DashboardService, val ixnoTraCache: IxnoTraCache
) : SafeApiRequest() {

    /**
     * Sends the credentials and grant type with no token. The returned LoginData is not cached
     * here, so its token reaches later calls only if the caller stores it under "accessToken".
     */
    suspend fun getAccessToken(
        userName: String, password: String, grantType: String
    ): LoginData {
        // apiRequest receives the service call as a lambda, so the request runs inside apiRequest
        // rather than before it.
        return apiRequest {
            dashboardService.getAccessToken(
                userName, password, grantType
            )
        }
    }

    /**
     * Sends the same credentials and grant type as getAccessToken, but with the cached token
     * added. It is not wrapped in apiRequest, so whatever the service call throws or returns
     * reaches the caller directly.
     */
    suspend fun getUserLoginData(
        userName: String,
        password: String,
        grantType: String
    ): ClaimResponse {
        // The token goes first, followed by the credentials in the same order getAccessToken uses.
        return dashboardService.getUserLoginData(
            ixnoTraCache.getString("accessToken") ?: "",
            userName, password, grantType
        )
    }

    /**
     * The only method with a nullable result, and besides getAccessToken the only one that sends
     * no token. It can therefore run without a cached login, but callers must handle a null
     * LoginData.
     */
    suspend fun forgotPassword(emnailId: String): LoginData? {
        return dashboardService.forgotPassword(emnailId)
    }

    /**
     * The service method behind this is getEnterpriseByUser, and userId is passed through
     * unchanged as an Int.
     */
    suspend fun getEnterpriseList(userId: Int): EnterpriseResponse {
        return dashboardService.getEnterpriseByUser(
            ixnoTraCache.getString("accessToken") ?: "", userId
        )
    }

    /**
     * The ids go in the order userId, componentId, assetId after the token. Because all three are
     * Int, a swapped order still compiles, so the order must match the service signature by hand.
     */
    suspend fun getComponentByUser(
        userId: Int, componentId: Int, assetId: Int
    ): ComponentResponseData {
        return dashboardService.getComponentByUser(
            ixnoTraCache.getString("accessToken") ?: "",
            userId, componentId, assetId
        )
    }

    suspend fun getSiteListing(siteRequestData: SiteRequestData): SiteResponse {
        return dashboardService.getSiteListing(
            ixnoTraCache.getString("accessToken") ?: "",
            siteRequestData
        )
    }

    suspend fun getDepartmentListing(departmentRequestData: DepartmentRequestData): DepartmentResponse {
        return dashboardService.getDepartmentListing(
            ixnoTraCache.getString("accessToken") ?: "",
            departmentRequestData
        )
    }

    suspend fun getAssetListing(assetListRequestData: AssetListRequestData): AssetListResponse {
        return dashboardService.getAssetListing(
            ixnoTraCache.getString("accessToken") ?: "",
            assetListRequestData
        )
    }

    /**
     * Forwards the scanned qrId string to checkQRCodeId without any trimming or validation.
     */
    suspend fun checkQRCode(qrId: String): ScanResponseData {
        return dashboardService.checkQRCodeId(
            ixnoTraCache.getString("accessToken") ?: "",
            qrId
        )
    }

    /**
     * Sends only the token, and the service method it calls is getComponentTypeList.
     */
    suspend fun getComponentListAPI(): ComponentListAPIResponse {
        return dashboardService.getComponentTypeList(
            ixnoTraCache.getString("accessToken") ?: ""
        )
    }

    /**
     * assetId comes before userID here, the reverse of getAssetAllDropDown. Both are Int, so a
     * swap would not be caught by the compiler.
     */
    suspend fun getAssetDetails(assetId: Int, userID: Int): AssetDetailModelResponse {
        return dashboardService.getAssetDetails(
            ixnoTraCache.getString("accessToken") ?: "",
            assetId, userID
        )
    }

    suspend fun deleteAsset(assetId: Int): AssetDetailsResponse {
        return dashboardService.deleteAsset(
            ixnoTraCache.getString("accessToken") ?: "",
            assetId
        )
    }

    /**
     * This asset-description check and the sensor-name check below each send the whole request
     * object and return the server's answer. Nothing is cached, so every check is a fresh round
     * trip.
     */
    suspend fun checkAssetDesc(assetInfoCheckRequest: AssetInfoCheckRequest): AssetInfoCheckResponse {
        return dashboardService.checkUniqueAssetDescription(
            ixnoTraCache.getString("accessToken") ?: "",
            assetInfoCheckRequest
        )
    }
    suspend fun checkSensorUniqueName(sensorInfoCheckRequest: SensorInfoCheckRequest): SensorInfoCheckResponse {
        return dashboardService.checkSensorUniqueName(
            ixnoTraCache.getString("accessToken") ?: "",
            sensorInfoCheckRequest
        )
    }

    /**
     * Adding and editing share the AddAssetResponse result type but call separate service methods,
     * addAssetApi and editAssetApi. The edit method's parameter keeps the name addAssetRequestData
     * although its type is EditAssetRequestData.
     */
    suspend fun addAssetAPI(addAssetRequestData: AddAssetRequestData): AddAssetResponse {
        return dashboardService.addAssetApi(
            ixnoTraCache.getString("accessToken") ?: "",
            addAssetRequestData
        )
    }
    suspend fun editAssetAPI(addAssetRequestData: EditAssetRequestData): AddAssetResponse {
        return dashboardService.editAssetApi(
            ixnoTraCache.getString("accessToken") ?: "",
            addAssetRequestData
        )
    }
    /**
     * Forwards to the service method named addMortorData and returns AddComponentResponse, the
     * same type that updateMotorData returns.
     */
    suspend fun addMotorData(motorRequestData: MotorRequestData): AddComponentResponse {
        return dashboardService.addMortorData(
            ixnoTraCache.getString("accessToken") ?: "",
            motorRequestData
        )
    }

    suspend fun addComponentAPICall(addComponentRequestData: AddComponentRequestData): AddDeleteComponentResponse {
        return dashboardService.addComponentDataAPI(
            ixnoTraCache.getString("accessToken") ?: "",
            addComponentRequestData
        )
    }

    /**
     * Takes userId and deptId as String, unlike the Int ids elsewhere, and forwards them as given.
     */
    suspend fun getAssetCount(
        userId: String, deptId: String
    ): AssetCountResponse {
        return dashboardService.getAssetCount(
            ixnoTraCache.getString("accessToken") ?: "",
            userId, deptId
        )
    }
    suspend fun getGearBoxDetail(componentDetailRequest: ComponentDetailRequest): GearBoxResponse {
        return dashboardService.getGearBoxData(
            ixnoTraCache.getString("accessToken") ?: "",
            componentDetailRequest
        )
    }
    /**
     * Passes gearBoxId to the general deleteComponentById service call and returns
     * AddDeleteComponentResponse. deleteMotor, by contrast, has its own deleteMotor service call
     * and returns MotorResponse.
     */
    suspend fun deleteGearBox(gearBoxId: Int): AddDeleteComponentResponse {
        return dashboardService.deleteComponentById(
            ixnoTraCache.getString("accessToken") ?: "",
            gearBoxId
        )
    }

    suspend fun checkComponentNameUnique(componentNameRequest: ComponentNameRequest): ComponentNameUniqueResponse {
        return dashboardService.checkComponentNameUnique(
            ixnoTraCache.getString("accessToken") ?: "",
            componentNameRequest
        )
    }

    suspend fun deleteMotor(motorId: Int): MotorResponse {
        return dashboardService.deleteMotor(
            ixnoTraCache.getString("accessToken") ?: "",
            motorId
        )
    }

    suspend fun updateMotorData(motorRequestData: UpdateMotorRequest): AddComponentResponse {
        return dashboardService.updateMotorData(
            ixnoTraCache.getString("accessToken") ?: "",
            motorRequestData
        )
    }

    suspend fun productInterchangeData(interchangeProductRequest: InterchangeProductRequest): InterchangeProductResponse {
        return dashboardService.getInterchangeProductList(
            ixnoTraCache.getString("accessToken") ?: "",
            interchangeProductRequest
        )
    }

    /**
     * Names cross between the layers here. This updateComponentData calls the service's
     * updateComponent with an AddComponentRequestData, while updateGearBoxData below calls the
     * service's updateComponentData with an UpdateGearBoxRequest. Check which service method is
     * targeted before changing either.
     */
    suspend fun updateComponentData(gearBoxRequestData: AddComponentRequestData): AddComponentResponse {
        return dashboardService.updateComponent(
            ixnoTraCache.getString("accessToken") ?: "",
            gearBoxRequestData
        )
    }


    /**
     * Returns AddComponentResponse, like updateComponentData above and the motor add and update
     * calls.
     */
    suspend fun updateGearBoxData(gearBoxRequestData: UpdateGearBoxRequest): AddComponentResponse {
        return dashboardService.updateComponentData(
            ixnoTraCache.getString("accessToken") ?: "",
            gearBoxRequestData
        )
    }


    suspend fun getAssetProductType(): AssetProductTypeResponseData {
        return dashboardService.getAssetProductType(
            ixnoTraCache.getString("accessToken") ?: ""
        )
    }

    suspend fun getSensorDetails(sensorId: Int): SensorDetailsResponse {
        return dashboardService.getSensorDetails(
            ixnoTraCache.getString("accessToken") ?: "",
            sensorId
        )
    }

    /**
     * Takes userId before assetID, the opposite of getAssetDetails, and forwards them in that
     * order.
     */
    suspend fun getAssetAllDropDown(userId: Int, assetID: Int): AssetDefaultResponse {
        return dashboardService.getAssetAllDropDown(
            ixnoTraCache.getString("accessToken") ?: "",
            userId, assetID
        )
    }


    suspend fun getSensorType(): SensorTypeResponseData {
        return dashboardService.getSensorType(
            ixnoTraCache.getString("accessToken") ?: ""
        )
    }


    /**
     * From here on, most calls go through apiRequest and pass the token as the last service
     * argument, after the payload. Here sensorId is a String and goes first.
     */
    suspend fun getConfigAlertData(sensorId: String): ConfigAlertData {
        return apiRequest {
            dashboardService.getConfigAlert(
                sensorId,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }

    /**
     * The parameter is named sensorId, but it holds the whole PTSAlertRequest object, which is
     * sent as the first argument.
     */
    suspend fun getPTSConfigAlertData(sensorId: PTSAlertRequest): AlertConfigAlertData {
        return apiRequest {
            dashboardService.getPTSConfigAlert(
                sensorId,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }


    /**
     * Sends the full list of WarningConfig entries in one request, and an empty list is forwarded
     * as it is.
     */
    suspend fun updateConfigAlertData(jsonObject: ArrayList<WarningConfig>): ConfigResponse {
        return apiRequest {
            dashboardService.updateConfigAlert(
                jsonObject,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }


    /**
     * Works like updateConfigAlertData but takes PTSWarningConfig entries and calls
     * updatePTSConfigAlert, returning the same ConfigResponse type.
     */
    suspend fun updatePTSConfigAlertData(jsonObject: ArrayList<PTSWarningConfig>): ConfigResponse {
        return apiRequest {
            dashboardService.updatePTSConfigAlert(
                jsonObject,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }


    /**
     * Both ids are Strings and go in the order sensorId, sensorTypeId, ahead of the token.
     */
    suspend fun getMonitorMeterData(sensorId: String, sensorTypeId: String): MonitorMeterData {
        return apiRequest {
            dashboardService.getMonitorMeterData(
                sensorId, sensorTypeId,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }


    /**
     * Returns the same MonitorMeterData type as getMonitorMeterData, but the query is built from a
     * MetersRequest object instead of two ids.
     */
    suspend fun getMeters(
        metersRequest: MetersRequest
    ): MonitorMeterData {
        return apiRequest {
            dashboardService.getMeters(
                metersRequest,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }


    suspend fun getMonitorPTSMeterData(
        pPTSWirelessDashboardRequestData: PTSWirelessDashboardRequestData
    ): MonitorPTSMeterData {
        return apiRequest {
            dashboardService.getMonitorPTSMeterData(
                pPTSWirelessDashboardRequestData,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }


    /**
     * The token sits between Parameter and the date range, so fromDate and toDate are the last two
     * service arguments. When left out they default to null and are forwarded as null. For
     * example, getTrendsData("12", "7", "A", "B") sends ("12", "7", "A", "B", token, null, null).
     */
    suspend fun getTrendsData(
        sensorId: String, Days: String, ParameterType: String, Parameter: String,
        fromDate: String? = null, toDate: String? = null
    ): TrendsData {
        return apiRequest {
            dashboardService.getTrends(
                sensorId,
                Days,
                ParameterType,
                Parameter,
                ixnoTraCache.getString("accessToken") ?: "",
                fromDate, toDate
            )
        }
    }


    /**
     * The PTS variant sends one PTSWirelessTrendsRequestData object instead of separate strings
     * and returns PTSGraphResponse rather than TrendsData.
     */
    suspend fun getPTSTrendsData(
        data: PTSWirelessTrendsRequestData
    ): PTSGraphResponse {
        return apiRequest {
            dashboardService.getPTSTrends(
                data,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }

    /**
     * This FFT fetch and getTWF below have the same shape: sensorId and Parameter as Strings, the
     * token last, and the result returned as TrendsData.
     */
    suspend fun getFFTs(
        sensorId: String, Parameter: String
    ): TrendsData {
        return apiRequest {
            dashboardService.getFFTs(
                sensorId,
                Parameter,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }

    suspend fun getTWF(
        sensorId: String, Parameter: String
    ): TrendsData {
        return apiRequest {
            dashboardService.getTWF(
                sensorId,
                Parameter,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }


    /**
     * Two overloads share the name updatePostMeters and are chosen by argument type. A
     * HashMap<String, Any> goes to the service's updatePostMeters and returns TrendsData, while a
     * PostMetersRequest goes to updatePostMetersData and returns PostMetersResponse. A plain Map
     * matches neither overload.
     */
    suspend fun updatePostMeters(
        map: HashMap<String, Any>
    ): TrendsData {
        return apiRequest {
            dashboardService.updatePostMeters(
                map,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }

    suspend fun updatePostMeters(
        map: PostMetersRequest
    ): PostMetersResponse {
        return apiRequest {
            dashboardService.updatePostMetersData(
                map,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }


    /**
     * This time-domain upload and the FFT upload below both return PostMetersResponse, the same
     * type as the PostMetersRequest overload of updatePostMeters.
     */
    suspend fun uploadTimeDomainData(
        map: TimedomainRequest
    ): PostMetersResponse {
        return apiRequest {
            dashboardService.uploadTimeDomainData(
                map,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }

    suspend fun uploadFFTDomainData(
        map: FFTRequest
    ): PostMetersResponse {
        return apiRequest {
            dashboardService.uploadFFTDomainData(
                map,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }


    /**
     * The one wrapped call that puts the token first, before the ResetPasswordRequest. Its result
     * type is AddComponentResponse.
     */
    suspend fun resetPassword(
        map: ResetPasswordRequest
    ): AddComponentResponse {
        return apiRequest {
            dashboardService.resetPassword(
                ixnoTraCache.getString("accessToken") ?: "",
                map
            )
        }
    }

    /**
     * userId goes as an Int and macId as a String, both ahead of the token.
     */
    suspend fun deviceAuthorization(
        userId: Int, macId: String
    ): DeviceauthorizationResponse {
        return apiRequest {
            dashboardService.deviceAuthorization(
                userId,
                macId,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }


    /**
     * assetTypeID and ProductType are Strings sent ahead of the token, and the result comes back
     * as AppVersionResponse.
     */
    suspend fun getVersion(
        assetTypeID: String, ProductType: String
    ): AppVersionResponse {
        return apiRequest {
            dashboardService.getVersion(
                assetTypeID, ProductType,
                ixnoTraCache.getString("accessToken") ?: ""
            )
        }
    }

}
