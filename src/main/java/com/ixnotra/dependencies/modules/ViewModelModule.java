/*
 * Registers the app's screen ViewModels with Dagger so each one lands in a single map keyed by its
 * class, with a Provider as the value. ViewModelFactory receives that map through its injected
 * constructor and resolves requests against it. Every method here follows one pattern: @Binds ties
 * the concrete type to ViewModel, @IntoMap adds it to the map, and ViewModelKey supplies the class
 * used as the key.
 */
package com.ixnotra.dependencies.modules;

import androidx.lifecycle.ViewModel;

import com.ixnotra.ui.addComponent.AddComponentViewModel;
import com.ixnotra.ui.addComponent.component.StepAddComponentViewModel;
import com.ixnotra.ui.addasset.AddAssetViewModel;
import com.ixnotra.ui.addasset.asset.StepAddAssetViewModel;
import com.ixnotra.ui.analysis.AnalyticsViewModel;
import com.ixnotra.ui.assetDetails.AssetDetailViewModel;
import com.ixnotra.ui.assetList.AssetListViewModel;
import com.ixnotra.ui.assetList.assetFilter.AssetFilterViewModel;
import com.ixnotra.ui.bannerMonitoring.trends.BannerTrendsViewModel;
import com.ixnotra.ui.bannerMonitoring.ui.BannerViewModel;
import com.ixnotra.ui.bluetooth.BluetoothViewModel;
import com.ixnotra.ui.componentDetail.ComponentDetailViewModel;
import com.ixnotra.ui.componentDetail.ComponentMotorDetailViewModel;
import com.ixnotra.ui.configurealert.ConfigureAlertViewModel;
import com.ixnotra.ui.editComponent.EditComponentViewModel;
import com.ixnotra.ui.forgotPassword.ForgotPasswordViewModel;
import com.ixnotra.ui.home.HomeViewModel;
import com.ixnotra.ui.login.ui.login.LoginViewModel;
import com.ixnotra.ui.logout.LogoutViewModel;
import com.ixnotra.ui.map.MapViewModel;
import com.ixnotra.ui.monitoring.MonitorViewModel;
import com.ixnotra.ui.ptsWireless.alertConfig.ui.PTSConfigureAlertViewModel;
import com.ixnotra.ui.ptsWireless.trends.ui.PTSTrendsViewModel;
import com.ixnotra.ui.ptsWireless.ui.PTSWirelessViewModel;
import com.ixnotra.ui.resetPassword.ResetPasswordViewModel;
import com.ixnotra.ui.scanQrCode.ScanQRCodeViewModel;
import com.ixnotra.ui.splash.SplashViewModel;
import com.ixnotra.ui.trends.TrendsViewModel;
import com.ixnotra.ui.tutorial.TutorialViewModel;

import dagger.Binds;
import dagger.MapKey;
import dagger.multibindings.IntoMap;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The abstract methods are never called from code; Dagger reads their annotations instead, which
 * is why unused warnings are suppressed.
 */
@SuppressWarnings("unused")
@dagger.Module
public abstract class ViewModelModule {

    @Documented
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @MapKey
    private @interface ViewModelKey {
        /**
         * Restricted to ViewModel subtypes, which matches the key type of the map that
         * ViewModelFactory takes.
         */
        Class<? extends ViewModel> value();
    }

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel bindLoginViewModel(LoginViewModel loginViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ResetPasswordViewModel.class)
    abstract ViewModel bindResetPasswordViewModel(ResetPasswordViewModel resetPasswordViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel.class)
    abstract ViewModel bindForgotPasswordViewModel(ForgotPasswordViewModel forgotPasswordViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    abstract ViewModel bindHomeViewModel(HomeViewModel homeViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AssetListViewModel.class)
    abstract ViewModel bindAssetListViewModel(AssetListViewModel assetListViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AssetFilterViewModel.class)
    abstract ViewModel bindAssetFilterViewModel(AssetFilterViewModel assetFilterViewModel);

    /**
     * The key comes from the annotation, not the method name, so bindAssetDetailsViewModel still
     * registers AssetDetailViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AssetDetailViewModel.class)
    abstract ViewModel bindAssetDetailsViewModel(AssetDetailViewModel assetDetailsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MapViewModel.class)
    abstract ViewModel bindSMapViewModel(MapViewModel mapViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BluetoothViewModel.class)
    abstract ViewModel bindBluetoothViewModel(BluetoothViewModel bluetoothViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AnalyticsViewModel.class)
    abstract ViewModel bindAnalyticsViewModel(AnalyticsViewModel analyticsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TutorialViewModel.class)
    abstract ViewModel bindTutorialViewModel(TutorialViewModel tutorialViewModel);

    /**
     * Keyed by ComponentMotorDetailViewModel; this method and the next register two distinct keys,
     * so a request for either class finds its own entry by exact lookup before any subtype search
     * runs.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ComponentMotorDetailViewModel.class)
    abstract ViewModel bindComponentDetailViewModel(ComponentMotorDetailViewModel assetDetailViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ComponentDetailViewModel.class)
    abstract ViewModel bindComponentGearBoxViewModel(ComponentDetailViewModel componentDetailViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MonitorViewModel.class)
    abstract ViewModel bindMonitoringViewModel(MonitorViewModel monitoringViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TrendsViewModel.class)
    abstract ViewModel bindTrendsViewModel(TrendsViewModel trendsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LogoutViewModel.class)
    abstract ViewModel bindLogoutViewModel(LogoutViewModel logoutViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BannerViewModel.class)
    abstract ViewModel bindBannerViewModel(BannerViewModel bannerViewModel);

    /**
     * ConfigureAlertViewModel and PTSConfigureAlertViewModel below are separate keys; Dagger
     * rejects the graph if two methods in the same map use the same key class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ConfigureAlertViewModel.class)
    abstract ViewModel bindConfigureAlertViewModel(ConfigureAlertViewModel configureAlertViewModel);

    /**
     * Each map entry holds a Provider, not an instance, so the ViewModel is built only when
     * ViewModelFactory calls get() for it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel.class)
    abstract ViewModel bindSplashViewModel(SplashViewModel splashViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(EditComponentViewModel.class)
    abstract ViewModel bindEditComponentViewModel(EditComponentViewModel editComponentViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AddAssetViewModel.class)
    abstract ViewModel bindAddAssetViewModel(AddAssetViewModel addAssetViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AddComponentViewModel.class)
    abstract ViewModel bindAddComponentViewModel(AddComponentViewModel addComponentViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BannerTrendsViewModel.class)
    abstract ViewModel bindBannerTrendsViewModel(BannerTrendsViewModel bannerTrendsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PTSWirelessViewModel.class)
    abstract ViewModel bindPTSWirelessViewModel(PTSWirelessViewModel ptsWirelessViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PTSTrendsViewModel.class)
    abstract ViewModel bindPTSTrendsViewModel(PTSTrendsViewModel trendsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PTSConfigureAlertViewModel.class)
    abstract ViewModel bindPTSConfigureAlertViewModel(PTSConfigureAlertViewModel configureAlertViewModel);

    /**
     * StepAddAssetViewModel and StepAddComponentViewModel are keyed separately from
     * AddAssetViewModel and AddComponentViewModel, so each step screen gets its own Provider.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StepAddAssetViewModel.class)
    abstract ViewModel bindStepAddAssetViewModel(StepAddAssetViewModel stepAddAssetViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StepAddComponentViewModel.class)
    abstract ViewModel bindStepAddComponentViewModel(StepAddComponentViewModel stepAddComponentViewModel);

    /**
     * To expose a new ViewModel, add a method in this same shape; a class with no entry, and no
     * registered subtype, makes ViewModelFactory throw IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ScanQRCodeViewModel.class)
    abstract ViewModel bindScanQRCodeViewModel(ScanQRCodeViewModel scanQRCodeViewModel);

}
