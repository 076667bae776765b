/*
 * Declares the Dagger component that wires the app's dependency graph. Its bindings come from four
 * modules and are shared under singleton scope. Screens receive those bindings by calling one of
 * its inject overloads on themselves. Dagger generates the implementation at compile time, so a
 * missing binding or a duplicate binding for the same type fails the build rather than failing at
 * runtime. Each overload fills the @Inject members of the activity, fragment or dialog passed in.
 */
package com.ixnotra.dependencies

import com.ixnotra.base.ActivityBase
import com.ixnotra.dependencies.modules.AppModule
import com.ixnotra.dependencies.modules.DataProviderModule
import com.ixnotra.dependencies.modules.NetworkModule
import com.ixnotra.dependencies.modules.ViewModelModule
import com.ixnotra.ui.MainActivity
import com.ixnotra.ui.addComponent.AddComponentDialog
import com.ixnotra.ui.addComponent.AddComponentFragment
import com.ixnotra.ui.addComponent.ComponentAddFragment
import com.ixnotra.ui.addComponent.component.ComponentStepOneFragment
import com.ixnotra.ui.addComponent.component.ComponentStepThreeFragment
import com.ixnotra.ui.addComponent.component.ComponentStepTwoFragment
import com.ixnotra.ui.addasset.AddAssetDialog
import com.ixnotra.ui.addasset.AddAssetFragment
import com.ixnotra.ui.addasset.AssetAddFragment
import com.ixnotra.ui.addasset.asset.AssetStepOneFragment
import com.ixnotra.ui.addasset.asset.AssetStepThreeFragment
import com.ixnotra.ui.addasset.asset.AssetStepTwoFragment
import com.ixnotra.ui.analysis.AnalysisFragment
import com.ixnotra.ui.assetDetails.AssetDetailsFragment
import com.ixnotra.ui.assetList.AssetListFragment
import com.ixnotra.ui.assetList.assetFilter.AssetFilterFragment
import com.ixnotra.ui.bannerMonitoring.trends.BannerTrendsFragment
import com.ixnotra.ui.bannerMonitoring.ui.Banner_Fragment
import com.ixnotra.ui.bluetooth.ScanDevicesFragment
import com.ixnotra.ui.componentDetail.ComponentDetailFragment
import com.ixnotra.ui.componentDetail.ComponentMotorDetailFragment
import com.ixnotra.ui.componentList.ComponentListFragment
import com.ixnotra.ui.configurealert.ConfigureAlertFragment
import com.ixnotra.ui.editAsset.EditAssetFragment
import com.ixnotra.ui.editComponent.EditComponentFragment
import com.ixnotra.ui.forgotPassword.ForgotPasswordFragment
import com.ixnotra.ui.help.HelpFragment
import com.ixnotra.ui.home.HomeFragment
import com.ixnotra.ui.login.ui.login.LoginFragment
import com.ixnotra.ui.logout.LogoutDialog
import com.ixnotra.ui.map.MapsFragment
import com.ixnotra.ui.monitoring.MonitorFragment
import com.ixnotra.ui.onboarding.OnBoardingFragment
import com.ixnotra.ui.printQRCode.PrintQRCodeFragment
import com.ixnotra.ui.ptsWireless.PtsWirelessFragment
import com.ixnotra.ui.ptsWireless.alertConfig.ui.PTSConfigureAlertFragment
import com.ixnotra.ui.ptsWireless.trends.ui.PTSTrendsFragment
import com.ixnotra.ui.ptsWireless.ui.PTS_Wireless_Fragment
import com.ixnotra.ui.resetPassword.ResetPasswordFragment
import com.ixnotra.ui.scanQrCode.ScanQrCodeFragment
import com.ixnotra.ui.sensor.BleSensorListFragment
import com.ixnotra.ui.sensor.SensorDetailsFragment
import com.ixnotra.ui.sensor.SensorFragment
import com.ixnotra.ui.splash.SplashFragment
import com.ixnotra.ui.trends.TrendsFragment
import com.ixnotra.ui.tutorial.TutorialFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
        modules = [AppModule::class, NetworkModule::class, ViewModelModule::class,
            DataProviderModule::class]
)
interface AppComponent {
    /**
     * Objects whose static type is ActivityBase are injected only with the members declared on
     * ActivityBase and its supertypes.
     */
    fun inject(activityBase: ActivityBase)
    /**
     * MainActivity has its own entry, so members declared on MainActivity itself are filled as
     * well.
     */
    fun inject(mainActivity: MainActivity)

    /**
     * Dialog types are injected through the same mechanism as fragments; being a dialog does not
     * change how members are filled.
     */
    fun inject(addComponentDialog: AddComponentDialog)
    fun inject(addComponentFragment: AddComponentFragment)
    fun inject(componentFragment: ComponentAddFragment)
    fun inject(fragment: ComponentStepOneFragment)
    fun inject(fragment: ComponentStepThreeFragment)
    fun inject(fragment: ComponentStepTwoFragment)
    fun inject(addAssetDialog: AddAssetDialog)
    fun inject(addAssetFragment: AddAssetFragment)
    fun inject(assetFragment: AssetAddFragment)
    fun inject(fragment: AssetStepOneFragment)
    fun inject(fragment: AssetStepThreeFragment)
    fun inject(fragment: AssetStepTwoFragment)
    fun inject(analysisFragment: AnalysisFragment)
    fun inject(assetDetailsFragment: AssetDetailsFragment)
    fun inject(assetListFragment: AssetListFragment)
    fun inject(assetListFilterFragment: AssetFilterFragment)
    fun inject(bannerTrendsFragment: BannerTrendsFragment)
    fun inject(bannerFragment: Banner_Fragment)
    fun inject(scanDevicesFragment: ScanDevicesFragment)
    fun inject(componentGearBoxFragment: ComponentDetailFragment)
    fun inject(componentMotorDetailFragment: ComponentMotorDetailFragment)
    fun inject(componentListFragment: ComponentListFragment)
    fun inject(configureAlertFragment: ConfigureAlertFragment)
    fun inject(editAssetFragment: EditAssetFragment)
    fun inject(editComponentFragment: EditComponentFragment)
    fun inject(forgotPasswordFragment: ForgotPasswordFragment)
    fun inject(helpFragment: HelpFragment)
    fun inject(homeFragment: HomeFragment)
    fun inject(loginFragment: LoginFragment)
    fun inject(simpleDialog: LogoutDialog)
    fun inject(mapFragment: MapsFragment)
    fun inject(monitoringFragment: MonitorFragment)
    fun inject(onBoardingFragment: OnBoardingFragment)
    fun inject(printQRCodeFragment: PrintQRCodeFragment)
    fun inject(ptsWirelessFragment: PtsWirelessFragment)
    fun inject(pPTSConfigureAlertFragment: PTSConfigureAlertFragment)
    fun inject(pTSTrendsFragment: PTSTrendsFragment)
    /**
     * PtsWirelessFragment and PTS_Wireless_Fragment are separate types, and each needs its own
     * overload.
     */
    fun inject(pts_Wireless_Fragment: PTS_Wireless_Fragment)
    fun inject(resetPasswordFragment: ResetPasswordFragment)
    fun inject(scanQrCodeFragment: ScanQrCodeFragment)
    fun inject(bleSensorListFragment: BleSensorListFragment)
    fun inject(sensorDetailsFragment: SensorDetailsFragment)
    fun inject(sensorFragment: SensorFragment)
    fun inject(splashFragment: SplashFragment)
    fun inject(trendsFragment: TrendsFragment)
    fun inject(tutorialFragment: TutorialFragment)
}
