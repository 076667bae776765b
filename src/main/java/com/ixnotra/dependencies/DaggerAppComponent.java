/*
 * Builds and holds the app's object graph, then fills the members of activities, fragments and
 * dialogs from it. Builder collects three modules, and the private constructor hands them to
 * initialize. initialize links providers into two chains: application context to SharedPreferences
 * to IxnoTraCache, and OkHttpClient to Retrofit to DashboardService. The service and the cache
 * then meet in DashboardRepository, which every view-model provider takes along with the cache.
 * Long-lived objects sit behind DoubleCheck and are made once per component on first use, while
 * view models are made fresh per request. Each public inject overload forwards to a private helper
 * that sets a ViewModelFactory, FirebaseAnalytics and the shared cache as the screen type
 * requires.
 */
package com.ixnotra.dependencies;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixnotra.base.ActivityBase;
import com.ixnotra.base.BaseFragment_MembersInjector;
import com.ixnotra.dependencies.modules.AppModule;
import com.ixnotra.dependencies.modules.AppModule_ProvideFirebaseAnalyticsFactory;
import com.ixnotra.dependencies.modules.AppModule_ProvidePTSCacheFactory;
import com.ixnotra.dependencies.modules.AppModule_ProvideSharedPreferenceFactory;
import com.ixnotra.dependencies.modules.AppModule_ProvidesApplicationContextFactory;
import com.ixnotra.dependencies.modules.DataProviderModule;
import com.ixnotra.dependencies.modules.DataProviderModule_ProvideDashboardRepositoryFactory;
import com.ixnotra.dependencies.modules.NetworkModule;
import com.ixnotra.dependencies.modules.NetworkModule_ProvideDashboardServiceFactory;
import com.ixnotra.dependencies.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.ixnotra.dependencies.modules.NetworkModule_ProvideRetrofitClientFactory;
import com.ixnotra.dependencies.modules.ViewModelFactory;
import com.ixnotra.network.DashboardService;
import com.ixnotra.repository.DashboardRepository;
import com.ixnotra.ui.MainActivity;
import com.ixnotra.ui.MainActivity_MembersInjector;
import com.ixnotra.ui.addComponent.AddComponentDialog;
import com.ixnotra.ui.addComponent.AddComponentDialog_MembersInjector;
import com.ixnotra.ui.addComponent.AddComponentFragment;
import com.ixnotra.ui.addComponent.AddComponentFragment_MembersInjector;
import com.ixnotra.ui.addComponent.AddComponentViewModel;
import com.ixnotra.ui.addComponent.AddComponentViewModel_Factory;
import com.ixnotra.ui.addComponent.ComponentAddFragment;
import com.ixnotra.ui.addComponent.ComponentAddFragment_MembersInjector;
import com.ixnotra.ui.addComponent.component.ComponentStepOneFragment;
import com.ixnotra.ui.addComponent.component.ComponentStepOneFragment_MembersInjector;
import com.ixnotra.ui.addComponent.component.ComponentStepThreeFragment;
import com.ixnotra.ui.addComponent.component.ComponentStepThreeFragment_MembersInjector;
import com.ixnotra.ui.addComponent.component.ComponentStepTwoFragment;
import com.ixnotra.ui.addComponent.component.ComponentStepTwoFragment_MembersInjector;
import com.ixnotra.ui.addComponent.component.StepAddComponentViewModel;
import com.ixnotra.ui.addComponent.component.StepAddComponentViewModel_Factory;
import com.ixnotra.ui.addasset.AddAssetDialog;
import com.ixnotra.ui.addasset.AddAssetDialog_MembersInjector;
import com.ixnotra.ui.addasset.AddAssetFragment;
import com.ixnotra.ui.addasset.AddAssetFragment_MembersInjector;
import com.ixnotra.ui.addasset.AddAssetViewModel;
import com.ixnotra.ui.addasset.AddAssetViewModel_Factory;
import com.ixnotra.ui.addasset.AssetAddFragment;
import com.ixnotra.ui.addasset.AssetAddFragment_MembersInjector;
import com.ixnotra.ui.addasset.asset.AssetStepOneFragment;
import com.ixnotra.ui.addasset.asset.AssetStepOneFragment_MembersInjector;
import com.ixnotra.ui.addasset.asset.AssetStepThreeFragment;
import com.ixnotra.ui.addasset.asset.AssetStepThreeFragment_MembersInjector;
import com.ixnotra.ui.addasset.asset.AssetStepTwoFragment;
import com.ixnotra.ui.addasset.asset.AssetStepTwoFragment_MembersInjector;
import com.ixnotra.ui.addasset.asset.StepAddAssetViewModel;
import com.ixnotra.ui.addasset.asset.StepAddAssetViewModel_Factory;
import com.ixnotra.ui.analysis.AnalysisFragment;
import com.ixnotra.ui.analysis.AnalysisFragment_MembersInjector;
import com.ixnotra.ui.analysis.AnalyticsViewModel;
import com.ixnotra.ui.analysis.AnalyticsViewModel_Factory;
import com.ixnotra.ui.assetDetails.AssetDetailViewModel;
import com.ixnotra.ui.assetDetails.AssetDetailViewModel_Factory;
import com.ixnotra.ui.assetDetails.AssetDetailsFragment;
import com.ixnotra.ui.assetDetails.AssetDetailsFragment_MembersInjector;
import com.ixnotra.ui.assetList.AssetListFragment;
import com.ixnotra.ui.assetList.AssetListFragment_MembersInjector;
import com.ixnotra.ui.assetList.AssetListViewModel;
import com.ixnotra.ui.assetList.AssetListViewModel_Factory;
import com.ixnotra.ui.assetList.assetFilter.AssetFilterFragment;
import com.ixnotra.ui.assetList.assetFilter.AssetFilterFragment_MembersInjector;
import com.ixnotra.ui.assetList.assetFilter.AssetFilterViewModel;
import com.ixnotra.ui.assetList.assetFilter.AssetFilterViewModel_Factory;
import com.ixnotra.ui.bannerMonitoring.trends.BannerTrendsFragment;
import com.ixnotra.ui.bannerMonitoring.trends.BannerTrendsFragment_MembersInjector;
import com.ixnotra.ui.bannerMonitoring.trends.BannerTrendsViewModel;
import com.ixnotra.ui.bannerMonitoring.trends.BannerTrendsViewModel_Factory;
import com.ixnotra.ui.bannerMonitoring.ui.BannerViewModel;
import com.ixnotra.ui.bannerMonitoring.ui.BannerViewModel_Factory;
import com.ixnotra.ui.bannerMonitoring.ui.Banner_Fragment;
import com.ixnotra.ui.bannerMonitoring.ui.Banner_Fragment_MembersInjector;
import com.ixnotra.ui.bluetooth.BluetoothViewModel;
import com.ixnotra.ui.bluetooth.BluetoothViewModel_Factory;
import com.ixnotra.ui.bluetooth.ScanDevicesFragment;
import com.ixnotra.ui.bluetooth.ScanDevicesFragment_MembersInjector;
import com.ixnotra.ui.componentDetail.ComponentDetailFragment;
import com.ixnotra.ui.componentDetail.ComponentDetailFragment_MembersInjector;
import com.ixnotra.ui.componentDetail.ComponentDetailViewModel;
import com.ixnotra.ui.componentDetail.ComponentDetailViewModel_Factory;
import com.ixnotra.ui.componentDetail.ComponentMotorDetailFragment;
import com.ixnotra.ui.componentDetail.ComponentMotorDetailFragment_MembersInjector;
import com.ixnotra.ui.componentDetail.ComponentMotorDetailViewModel;
import com.ixnotra.ui.componentDetail.ComponentMotorDetailViewModel_Factory;
import com.ixnotra.ui.componentList.ComponentListFragment;
import com.ixnotra.ui.configurealert.ConfigureAlertFragment;
import com.ixnotra.ui.configurealert.ConfigureAlertFragment_MembersInjector;
import com.ixnotra.ui.configurealert.ConfigureAlertViewModel;
import com.ixnotra.ui.configurealert.ConfigureAlertViewModel_Factory;
import com.ixnotra.ui.editAsset.EditAssetFragment;
import com.ixnotra.ui.editAsset.EditAssetFragment_MembersInjector;
import com.ixnotra.ui.editComponent.EditComponentFragment;
import com.ixnotra.ui.editComponent.EditComponentFragment_MembersInjector;
import com.ixnotra.ui.editComponent.EditComponentViewModel;
import com.ixnotra.ui.editComponent.EditComponentViewModel_Factory;
import com.ixnotra.ui.forgotPassword.ForgotPasswordFragment;
import com.ixnotra.ui.forgotPassword.ForgotPasswordFragment_MembersInjector;
import com.ixnotra.ui.forgotPassword.ForgotPasswordViewModel;
import com.ixnotra.ui.forgotPassword.ForgotPasswordViewModel_Factory;
import com.ixnotra.ui.help.HelpFragment;
import com.ixnotra.ui.home.HomeFragment;
import com.ixnotra.ui.home.HomeFragment_MembersInjector;
import com.ixnotra.ui.home.HomeViewModel;
import com.ixnotra.ui.home.HomeViewModel_Factory;
import com.ixnotra.ui.login.ui.login.LoginFragment;
import com.ixnotra.ui.login.ui.login.LoginFragment_MembersInjector;
import com.ixnotra.ui.login.ui.login.LoginViewModel;
import com.ixnotra.ui.login.ui.login.LoginViewModel_Factory;
import com.ixnotra.ui.logout.LogoutDialog;
import com.ixnotra.ui.logout.LogoutDialog_MembersInjector;
import com.ixnotra.ui.logout.LogoutViewModel;
import com.ixnotra.ui.logout.LogoutViewModel_Factory;
import com.ixnotra.ui.map.MapViewModel;
import com.ixnotra.ui.map.MapViewModel_Factory;
import com.ixnotra.ui.map.MapsFragment;
import com.ixnotra.ui.map.MapsFragment_MembersInjector;
import com.ixnotra.ui.monitoring.MonitorFragment;
import com.ixnotra.ui.monitoring.MonitorFragment_MembersInjector;
import com.ixnotra.ui.monitoring.MonitorViewModel;
import com.ixnotra.ui.monitoring.MonitorViewModel_Factory;
import com.ixnotra.ui.onboarding.OnBoardingFragment;
import com.ixnotra.ui.printQRCode.PrintQRCodeFragment;
import com.ixnotra.ui.ptsWireless.PtsWirelessFragment;
import com.ixnotra.ui.ptsWireless.PtsWirelessFragment_MembersInjector;
import com.ixnotra.ui.ptsWireless.alertConfig.ui.PTSConfigureAlertFragment;
import com.ixnotra.ui.ptsWireless.alertConfig.ui.PTSConfigureAlertFragment_MembersInjector;
import com.ixnotra.ui.ptsWireless.alertConfig.ui.PTSConfigureAlertViewModel;
import com.ixnotra.ui.ptsWireless.alertConfig.ui.PTSConfigureAlertViewModel_Factory;
import com.ixnotra.ui.ptsWireless.trends.ui.PTSTrendsFragment;
import com.ixnotra.ui.ptsWireless.trends.ui.PTSTrendsFragment_MembersInjector;
import com.ixnotra.ui.ptsWireless.trends.ui.PTSTrendsViewModel;
import com.ixnotra.ui.ptsWireless.trends.ui.PTSTrendsViewModel_Factory;
import com.ixnotra.ui.ptsWireless.ui.PTSWirelessViewModel;
import com.ixnotra.ui.ptsWireless.ui.PTSWirelessViewModel_Factory;
import com.ixnotra.ui.ptsWireless.ui.PTS_Wireless_Fragment;
import com.ixnotra.ui.ptsWireless.ui.PTS_Wireless_Fragment_MembersInjector;
import com.ixnotra.ui.resetPassword.ResetPasswordFragment;
import com.ixnotra.ui.resetPassword.ResetPasswordFragment_MembersInjector;
import com.ixnotra.ui.resetPassword.ResetPasswordViewModel;
import com.ixnotra.ui.resetPassword.ResetPasswordViewModel_Factory;
import com.ixnotra.ui.scanQrCode.ScanQRCodeViewModel;
import com.ixnotra.ui.scanQrCode.ScanQRCodeViewModel_Factory;
import com.ixnotra.ui.scanQrCode.ScanQrCodeFragment;
import com.ixnotra.ui.scanQrCode.ScanQrCodeFragment_MembersInjector;
import com.ixnotra.ui.sensor.BleSensorListFragment;
import com.ixnotra.ui.sensor.BleSensorListFragment_MembersInjector;
import com.ixnotra.ui.sensor.SensorDetailsFragment;
import com.ixnotra.ui.sensor.SensorDetailsFragment_MembersInjector;
import com.ixnotra.ui.sensor.SensorFragment;
import com.ixnotra.ui.sensor.SensorFragment_MembersInjector;
import com.ixnotra.ui.splash.SplashFragment;
import com.ixnotra.ui.splash.SplashFragment_MembersInjector;
import com.ixnotra.ui.splash.SplashViewModel;
import com.ixnotra.ui.splash.SplashViewModel_Factory;
import com.ixnotra.ui.trends.TrendsFragment;
import com.ixnotra.ui.trends.TrendsFragment_MembersInjector;
import com.ixnotra.ui.trends.TrendsViewModel;
import com.ixnotra.ui.trends.TrendsViewModel_Factory;
import com.ixnotra.ui.tutorial.TutorialFragment;
import com.ixnotra.ui.tutorial.TutorialFragment_MembersInjector;
import com.ixnotra.ui.tutorial.TutorialViewModel;
import com.ixnotra.ui.tutorial.TutorialViewModel_Factory;
import com.ixnotra.utils.BaseFragmentDialog_MembersInjector;
import com.ixnotra.utils.IxnoTraCache;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent, and one instance owns one set of DoubleCheck singletons. Building two
 * components through Builder therefore gives two caches, two HTTP clients and two repositories
 * that never see each other's objects. Screens must all be injected by the same component to share
 * state held in those objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Created once per component and consumed only by the Retrofit provider below; no inject helper
   * reads it directly.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Its sole consumer is the DashboardService provider, so the Retrofit object is never handed to
   * a screen.
   */
  private Provider<Retrofit> provideRetrofitClientProvider;

  /**
   * Feeds only the repository provider; screens and view models reach the network service through
   * the repository, not through this field.
   */
  private Provider<DashboardService> provideDashboardServiceProvider;

  /**
   * Shared by every view-model provider in initialize. Because it is wrapped in DoubleCheck, all
   * view models built by one component hold the same repository object.
   */
  private Provider<DashboardRepository> provideDashboardRepositoryProvider;

  /**
   * Supplied by AppModule and read by two providers: SharedPreferences and FirebaseAnalytics.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Used in this class only as input to the cache provider; no inject helper passes
   * SharedPreferences itself to a screen.
   */
  private Provider<SharedPreferences> provideSharedPreferenceProvider;

  /**
   * The widest-reaching object here: it goes to MainActivity, to most fragments and all three
   * dialogs, and into every view model, always as the single instance this component holds.
   */
  private Provider<IxnoTraCache> providePTSCacheProvider;

  /**
   * This field and the view-model fields after it hold unscoped factories. Each get() on them
   * builds a new view model, while the cache and repository passed into that view model stay the
   * same objects across calls.
   */
  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<AddAssetViewModel> addAssetViewModelProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<MapViewModel> mapViewModelProvider;

  private Provider<AssetListViewModel> assetListViewModelProvider;

  private Provider<AssetFilterViewModel> assetFilterViewModelProvider;

  private Provider<ScanQRCodeViewModel> scanQRCodeViewModelProvider;

  private Provider<AssetDetailViewModel> assetDetailViewModelProvider;

  private Provider<AddComponentViewModel> addComponentViewModelProvider;

  private Provider<AnalyticsViewModel> analyticsViewModelProvider;

  private Provider<ComponentMotorDetailViewModel> componentMotorDetailViewModelProvider;

  private Provider<ComponentDetailViewModel> componentDetailViewModelProvider;

  private Provider<EditComponentViewModel> editComponentViewModelProvider;

  private Provider<LogoutViewModel> logoutViewModelProvider;

  private Provider<TutorialViewModel> tutorialViewModelProvider;

  private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private Provider<ConfigureAlertViewModel> configureAlertViewModelProvider;

  private Provider<MonitorViewModel> monitorViewModelProvider;

  private Provider<TrendsViewModel> trendsViewModelProvider;

  private Provider<BluetoothViewModel> bluetoothViewModelProvider;

  private Provider<StepAddAssetViewModel> stepAddAssetViewModelProvider;

  private Provider<StepAddComponentViewModel> stepAddComponentViewModelProvider;

  private Provider<PTSWirelessViewModel> pTSWirelessViewModelProvider;

  private Provider<PTSTrendsViewModel> pTSTrendsViewModelProvider;

  private Provider<BannerViewModel> bannerViewModelProvider;

  private Provider<BannerTrendsViewModel> bannerTrendsViewModelProvider;

  private Provider<PTSConfigureAlertViewModel> pTSConfigureAlertViewModelProvider;

  private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

  /**
   * Read by every fragment helper but by neither the activity helper nor any dialog helper, so
   * those screens get no analytics member from this class.
   */
  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  /**
   * Private, so Builder.build is the only way to obtain an instance. All wiring happens in
   * initialize, and no module method runs during construction, because each DoubleCheck provider
   * waits for its first get().
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      NetworkModule networkModuleParam,
      DataProviderModule dataProviderModuleParam) {
    initialize(appModuleParam, networkModuleParam, dataProviderModuleParam);
  }

  /**
   * Returns a new Builder on each call. Of its three module setters only appModule is needed
   * before build; the other two have defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a fresh map on every call, keyed by ViewModel class with that class's provider as value.
   * The raw (Provider) casts are needed because Provider<LoginViewModel> is not a
   * Provider<ViewModel> under Java's invariant generics. The 29 passed to newMapBuilder is the
   * expected entry count used to size the map, and it matches the 29 put calls. Adding a view
   * model means a new field set in initialize, a new put here, and a larger size. A class not put
   * here simply has no entry in the map.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      getMapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(29)
        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
        .put(SplashViewModel.class, (Provider) splashViewModelProvider)
        .put(AddAssetViewModel.class, (Provider) addAssetViewModelProvider)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(MapViewModel.class, (Provider) mapViewModelProvider)
        .put(AssetListViewModel.class, (Provider) assetListViewModelProvider)
        .put(AssetFilterViewModel.class, (Provider) assetFilterViewModelProvider)
        .put(ScanQRCodeViewModel.class, (Provider) scanQRCodeViewModelProvider)
        .put(AssetDetailViewModel.class, (Provider) assetDetailViewModelProvider)
        .put(AddComponentViewModel.class, (Provider) addComponentViewModelProvider)
        .put(AnalyticsViewModel.class, (Provider) analyticsViewModelProvider)
        .put(ComponentMotorDetailViewModel.class, (Provider) componentMotorDetailViewModelProvider)
        .put(ComponentDetailViewModel.class, (Provider) componentDetailViewModelProvider)
        .put(EditComponentViewModel.class, (Provider) editComponentViewModelProvider)
        .put(LogoutViewModel.class, (Provider) logoutViewModelProvider)
        .put(TutorialViewModel.class, (Provider) tutorialViewModelProvider)
        .put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider)
        .put(ConfigureAlertViewModel.class, (Provider) configureAlertViewModelProvider)
        .put(MonitorViewModel.class, (Provider) monitorViewModelProvider)
        .put(TrendsViewModel.class, (Provider) trendsViewModelProvider)
        .put(BluetoothViewModel.class, (Provider) bluetoothViewModelProvider)
        .put(StepAddAssetViewModel.class, (Provider) stepAddAssetViewModelProvider)
        .put(StepAddComponentViewModel.class, (Provider) stepAddComponentViewModelProvider)
        .put(PTSWirelessViewModel.class, (Provider) pTSWirelessViewModelProvider)
        .put(PTSTrendsViewModel.class, (Provider) pTSTrendsViewModelProvider)
        .put(BannerViewModel.class, (Provider) bannerViewModelProvider)
        .put(BannerTrendsViewModel.class, (Provider) bannerTrendsViewModelProvider)
        .put(PTSConfigureAlertViewModel.class, (Provider) pTSConfigureAlertViewModelProvider)
        .put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider)
        .build();
  }

  /**
   * Creates a new ViewModelFactory, and a new map, per call, so each injected screen receives its
   * own factory object. All factories wrap the same provider fields, so view models obtained
   * through two different screens still share one cache and one repository.
   */
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order matters here. Each create call receives provider fields as they stand at that moment, so
   * a field must be assigned before any later line passes it on. Moving the repository assignment
   * above the service assignment, for instance, would hand a null to the repository factory.
   * Nothing is built in this method; objects appear only when a provider's get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final NetworkModule networkModuleParam,
      final DataProviderModule dataProviderModuleParam) {
    // First link of the app chain; the shared-preferences and analytics providers both depend on
    // this field already being set.
    this.providesApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(appModuleParam));
    // DoubleCheck keeps one SharedPreferences per component, and the wrapped factory asks
    // providesApplicationContextProvider for the context only when first asked itself.
    this.provideSharedPreferenceProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferenceFactory.create(
                appModuleParam, providesApplicationContextProvider));
    // Worked trace: the first providePTSCacheProvider.get() asks the shared-preferences provider,
    // which asks the context provider. Each result is stored, so a second get() returns the same
    // cache without calling AppModule again. DoubleCheck uses double-checked locking, so two
    // threads racing on the first call still end with one instance.
    this.providePTSCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvidePTSCacheFactory.create(
                appModuleParam, provideSharedPreferenceProvider));
    // Start of the network chain: HTTP client, then Retrofit, then service, each line needing the
    // field set just before it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
    // Depends on provideOkHttpClientProvider, so it must stay after that assignment.
    this.provideRetrofitClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitClientFactory.create(
                networkModuleParam, provideOkHttpClientProvider));
    this.provideDashboardServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDashboardServiceFactory.create(
                networkModuleParam, provideRetrofitClientProvider));
    // Joins the two chains, since the repository takes both the service provider and the cache
    // provider. It must therefore come after both are assigned and before any view-model factory
    // that receives it.
    this.provideDashboardRepositoryProvider =
        DoubleCheck.provider(
            DataProviderModule_ProvideDashboardRepositoryFactory.create(
                dataProviderModuleParam, provideDashboardServiceProvider, providePTSCacheProvider));
    // View-model factories from here on are not wrapped in DoubleCheck. Example: two requests for
    // LoginViewModel give two LoginViewModel objects, and both hold the one cache and the one
    // repository.
    this.loginViewModelProvider =
        LoginViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.splashViewModelProvider =
        SplashViewModel_Factory.create(providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.addAssetViewModelProvider =
        AddAssetViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.homeViewModelProvider =
        HomeViewModel_Factory.create(providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.mapViewModelProvider =
        MapViewModel_Factory.create(providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.assetListViewModelProvider =
        AssetListViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.assetFilterViewModelProvider =
        AssetFilterViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.scanQRCodeViewModelProvider =
        ScanQRCodeViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.assetDetailViewModelProvider =
        AssetDetailViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.addComponentViewModelProvider =
        AddComponentViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.analyticsViewModelProvider =
        AnalyticsViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.componentMotorDetailViewModelProvider =
        ComponentMotorDetailViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.componentDetailViewModelProvider =
        ComponentDetailViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.editComponentViewModelProvider =
        EditComponentViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.logoutViewModelProvider =
        LogoutViewModel_Factory.create(providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.tutorialViewModelProvider =
        TutorialViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.forgotPasswordViewModelProvider =
        ForgotPasswordViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.configureAlertViewModelProvider =
        ConfigureAlertViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.monitorViewModelProvider =
        MonitorViewModel_Factory.create(providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.trendsViewModelProvider =
        TrendsViewModel_Factory.create(providePTSCacheProvider, provideDashboardRepositoryProvider);
    // Unlike every neighbouring view-model factory, this call passes the repository provider first
    // and the cache provider second; copy-editing it to match the others' order would change what
    // it passes.
    this.bluetoothViewModelProvider =
        BluetoothViewModel_Factory.create(
            provideDashboardRepositoryProvider, providePTSCacheProvider);
    this.stepAddAssetViewModelProvider =
        StepAddAssetViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.stepAddComponentViewModelProvider =
        StepAddComponentViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.pTSWirelessViewModelProvider =
        PTSWirelessViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.pTSTrendsViewModelProvider =
        PTSTrendsViewModel_Factory.create(providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.bannerViewModelProvider =
        BannerViewModel_Factory.create(providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.bannerTrendsViewModelProvider =
        BannerTrendsViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.pTSConfigureAlertViewModelProvider =
        PTSConfigureAlertViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    this.resetPasswordViewModelProvider =
        ResetPasswordViewModel_Factory.create(
            providePTSCacheProvider, provideDashboardRepositoryProvider);
    // Needs only the context provider, so its place just has to follow that assignment; it is
    // assigned after the view models yet read only by fragment helpers, never by initialize
    // itself.
    this.provideFirebaseAnalyticsProvider =
        DoubleCheck.provider(
            AppModule_ProvideFirebaseAnalyticsFactory.create(
                appModuleParam, providesApplicationContextProvider));
  }

  /**
   * Java picks an overload from the argument's declared type at compile time. A MainActivity
   * passed through a variable typed ActivityBase therefore lands here, and no members are set on
   * it.
   */
  @Override
  public void inject(ActivityBase activity) {
  }

  /**
   * Forwards to injectMainActivity, which sets only the cache member.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * This overload and those below each forward to a private helper of matching name; the helper
   * returns the instance, but that return value is discarded here.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    injectSplashFragment(splashFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(MapsFragment mapsFragment) {
    injectMapsFragment(mapsFragment);
  }

  @Override
  public void inject(AddAssetFragment addAssetFragment) {
    injectAddAssetFragment(addAssetFragment);
  }

  @Override
  public void inject(AssetListFragment assetListFragment) {
    injectAssetListFragment(assetListFragment);
  }

  @Override
  public void inject(AssetDetailsFragment assetDetailsFragment) {
    injectAssetDetailsFragment(assetDetailsFragment);
  }

  @Override
  public void inject(AssetFilterFragment assetFilterFragment) {
    injectAssetFilterFragment(assetFilterFragment);
  }

  @Override
  public void inject(ScanQrCodeFragment scanQrCodeFragment) {
    injectScanQrCodeFragment(scanQrCodeFragment);
  }

  @Override
  public void inject(AddComponentFragment addComponentFragment) {
    injectAddComponentFragment(addComponentFragment);
  }

  @Override
  public void inject(EditAssetFragment editAssetFragment) {
    injectEditAssetFragment(editAssetFragment);
  }

  @Override
  public void inject(AnalysisFragment analysisFragment) {
    injectAnalysisFragment(analysisFragment);
  }

  @Override
  public void inject(ComponentDetailFragment componentDetailFragment) {
    injectComponentDetailFragment(componentDetailFragment);
  }

  @Override
  public void inject(ComponentMotorDetailFragment componentMotorDetailFragment) {
    injectComponentMotorDetailFragment(componentMotorDetailFragment);
  }

  @Override
  public void inject(EditComponentFragment editComponentFragment) {
    injectEditComponentFragment(editComponentFragment);
  }

  @Override
  public void inject(LogoutDialog logoutDialog) {
    injectLogoutDialog(logoutDialog);
  }

  @Override
  public void inject(AddComponentDialog addComponentDialog) {
    injectAddComponentDialog(addComponentDialog);
  }

  @Override
  public void inject(AddAssetDialog addAssetDialog) {
    injectAddAssetDialog(addAssetDialog);
  }

  @Override
  public void inject(TutorialFragment tutorialFragment) {
    injectTutorialFragment(tutorialFragment);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  @Override
  public void inject(ConfigureAlertFragment configureAlertFragment) {
    injectConfigureAlertFragment(configureAlertFragment);
  }

  @Override
  public void inject(MonitorFragment monitorFragment) {
    injectMonitorFragment(monitorFragment);
  }

  @Override
  public void inject(TrendsFragment trendsFragment) {
    injectTrendsFragment(trendsFragment);
  }

  @Override
  public void inject(ScanDevicesFragment scanDevicesFragment) {
    injectScanDevicesFragment(scanDevicesFragment);
  }

  /**
   * The three asset step fragments here, and the three component step fragments after them, are
   * injected one call at a time. Each call builds its own ViewModelFactory, but all six receive
   * the same cache object.
   */
  @Override
  public void inject(AssetStepOneFragment assetStepOneFragment) {
    injectAssetStepOneFragment(assetStepOneFragment);
  }

  @Override
  public void inject(AssetStepTwoFragment assetStepTwoFragment) {
    injectAssetStepTwoFragment(assetStepTwoFragment);
  }

  @Override
  public void inject(AssetStepThreeFragment assetStepThreeFragment) {
    injectAssetStepThreeFragment(assetStepThreeFragment);
  }

  @Override
  public void inject(ComponentStepOneFragment componentStepOneFragment) {
    injectComponentStepOneFragment(componentStepOneFragment);
  }

  @Override
  public void inject(ComponentStepTwoFragment componentStepTwoFragment) {
    injectComponentStepTwoFragment(componentStepTwoFragment);
  }

  @Override
  public void inject(ComponentStepThreeFragment componentStepThreeFragment) {
    injectComponentStepThreeFragment(componentStepThreeFragment);
  }

  @Override
  public void inject(AssetAddFragment assetAddFragment) {
    injectAssetAddFragment(assetAddFragment);
  }

  @Override
  public void inject(ComponentAddFragment componentAddFragment) {
    injectComponentAddFragment(componentAddFragment);
  }

  @Override
  public void inject(SensorFragment sensorFragment) {
    injectSensorFragment(sensorFragment);
  }

  /**
   * Two overloads serve similarly named types, PtsWirelessFragment and PTS_Wireless_Fragment. They
   * come from different packages and use different MembersInjector classes.
   */
  @Override
  public void inject(PtsWirelessFragment ptsWirelessFragment) {
    injectPtsWirelessFragment(ptsWirelessFragment);
  }

  @Override
  public void inject(PTS_Wireless_Fragment pts_Wireless_Fragment) {
    injectPTS_Wireless_Fragment(pts_Wireless_Fragment);
  }

  @Override
  public void inject(PTSTrendsFragment pTSTrendsFragment) {
    injectPTSTrendsFragment(pTSTrendsFragment);
  }

  @Override
  public void inject(Banner_Fragment banner_Fragment) {
    injectBanner_Fragment(banner_Fragment);
  }

  @Override
  public void inject(BannerTrendsFragment bannerTrendsFragment) {
    injectBannerTrendsFragment(bannerTrendsFragment);
  }

  @Override
  public void inject(PTSConfigureAlertFragment pTSConfigureAlertFragment) {
    injectPTSConfigureAlertFragment(pTSConfigureAlertFragment);
  }

  @Override
  public void inject(BleSensorListFragment bleSensorListFragment) {
    injectBleSensorListFragment(bleSensorListFragment);
  }

  @Override
  public void inject(SensorDetailsFragment sensorDetailsFragment) {
    injectSensorDetailsFragment(sensorDetailsFragment);
  }

  @Override
  public void inject(ResetPasswordFragment resetPasswordFragment) {
    injectResetPasswordFragment(resetPasswordFragment);
  }

  /**
   * This overload and the next three reach helpers that set only the two base fragment members and
   * no cache.
   */
  @Override
  public void inject(ComponentListFragment componentListFragment) {
    injectComponentListFragment(componentListFragment);
  }

  @Override
  public void inject(HelpFragment helpFragment) {
    injectHelpFragment(helpFragment);
  }

  @Override
  public void inject(OnBoardingFragment onBoardingFragment) {
    injectOnBoardingFragment(onBoardingFragment);
  }

  @Override
  public void inject(PrintQRCodeFragment printQRCodeFragment) {
    injectPrintQRCodeFragment(printQRCodeFragment);
  }

  /**
   * Sets only the cache; the activity receives neither a ViewModelFactory nor FirebaseAnalytics
   * from this class.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Common shape of the fragment helpers: the two BaseFragment members first, then the subclass's
   * own cache member. The get() calls here are what first create analytics or the cache if no
   * earlier screen has done so.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    LoginFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Trace when this is the first screen injected: the analytics get() builds the context and then
   * FirebaseAnalytics. The cache get() then builds SharedPreferences from the already stored
   * context, and the cache from those preferences.
   */
  private SplashFragment injectSplashFragment(SplashFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    SplashFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * The repository is never fetched by an inject helper; it is only built when a view model is
   * first requested through the factory set below.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    HomeFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * MapsFragment's own cache member and the cache inside any MapViewModel it obtains through this
   * factory are one IxnoTraCache, since both come from providePTSCacheProvider.
   */
  private MapsFragment injectMapsFragment(MapsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    MapsFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * AddAssetFragment and AddAssetDialog, whose helper appears further down, receive the very same
   * cache object.
   */
  private AddAssetFragment injectAddAssetFragment(AddAssetFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    AddAssetFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * A separate factory object from the one given to AssetFilterFragment, though both draw on the
   * same list and filter view-model providers in the map.
   */
  private AssetListFragment injectAssetListFragment(AssetListFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    AssetListFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Same three assignments as its siblings; only the MembersInjector class that sets the cache
   * differs.
   */
  private AssetDetailsFragment injectAssetDetailsFragment(AssetDetailsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    AssetDetailsFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  private AssetFilterFragment injectAssetFilterFragment(AssetFilterFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    AssetFilterFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * The scanner fragment gets the cache directly and can also reach ScanQRCodeViewModel through
   * the factory, which holds the same cache.
   */
  private ScanQrCodeFragment injectScanQrCodeFragment(ScanQrCodeFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ScanQrCodeFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Pairs with the AddComponentDialog helper below, and both get the one shared cache.
   */
  private AddComponentFragment injectAddComponentFragment(AddComponentFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    AddComponentFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * EditAssetFragment's factory map has no entry of its own name, but it can still request any of
   * the 29 classes that were put.
   */
  private EditAssetFragment injectEditAssetFragment(EditAssetFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    EditAssetFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * AnalysisFragment is injected like the other fragments; the view model it would use is not
   * decided here.
   */
  private AnalysisFragment injectAnalysisFragment(AnalysisFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    AnalysisFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * This helper and the motor-detail one below are identical apart from the MembersInjector class
   * used for the cache.
   */
  private ComponentDetailFragment injectComponentDetailFragment(ComponentDetailFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ComponentDetailFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  private ComponentMotorDetailFragment injectComponentMotorDetailFragment(
      ComponentMotorDetailFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ComponentMotorDetailFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Mirrors the detail helpers; the EditComponentViewModel provider it can reach is in the factory
   * map like every other.
   */
  private EditComponentFragment injectEditComponentFragment(EditComponentFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    EditComponentFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Dialog helpers use BaseFragmentDialog_MembersInjector instead of BaseFragment_MembersInjector
   * and set no FirebaseAnalytics member.
   */
  private LogoutDialog injectLogoutDialog(LogoutDialog instance) {
    BaseFragmentDialog_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    LogoutDialog_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * A new ViewModelFactory is made for this dialog as well, so dialogs can reach the same 29 view
   * models as fragments.
   */
  private AddComponentDialog injectAddComponentDialog(AddComponentDialog instance) {
    BaseFragmentDialog_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    AddComponentDialog_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Same two calls as the other dialog helpers; only the subclass injector differs.
   */
  private AddAssetDialog injectAddAssetDialog(AddAssetDialog instance) {
    BaseFragmentDialog_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    AddAssetDialog_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Tutorial screens get the standard fragment trio of factory, analytics and cache.
   */
  private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    TutorialFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * ForgotPasswordFragment and ResetPasswordFragment, injected further down, follow the same
   * pattern with separate factory objects.
   */
  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ForgotPasswordFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * This helper and the PTSConfigureAlertFragment helper serve two alert screens from different
   * packages, each with its own injector.
   */
  private ConfigureAlertFragment injectConfigureAlertFragment(ConfigureAlertFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ConfigureAlertFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * No monitoring-specific object is supplied here beyond the cache and the factory.
   */
  private MonitorFragment injectMonitorFragment(MonitorFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    MonitorFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Same pattern as the PTS and banner trends helpers further down.
   */
  private TrendsFragment injectTrendsFragment(TrendsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    TrendsFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Sets three members like its siblings, but the third call goes through a differently named
   * injector method; see the note inside.
   */
  private ScanDevicesFragment injectScanDevicesFragment(ScanDevicesFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    // This member is named preferences, but it receives the IxnoTraCache singleton, not the
    // SharedPreferences provider.
    ScanDevicesFragment_MembersInjector.injectPreferences(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * The step helpers, three for assets and three for components, differ only in the
   * MembersInjector class they call.
   */
  private AssetStepOneFragment injectAssetStepOneFragment(AssetStepOneFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    AssetStepOneFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  private AssetStepTwoFragment injectAssetStepTwoFragment(AssetStepTwoFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    AssetStepTwoFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  private AssetStepThreeFragment injectAssetStepThreeFragment(AssetStepThreeFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    AssetStepThreeFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  private ComponentStepOneFragment injectComponentStepOneFragment(
      ComponentStepOneFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ComponentStepOneFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  private ComponentStepTwoFragment injectComponentStepTwoFragment(
      ComponentStepTwoFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ComponentStepTwoFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  private ComponentStepThreeFragment injectComponentStepThreeFragment(
      ComponentStepThreeFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ComponentStepThreeFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Receives a different ViewModelFactory object from the asset step fragments, though both are
   * backed by the same provider fields.
   */
  private AssetAddFragment injectAssetAddFragment(AssetAddFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    AssetAddFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Counterpart of AssetAddFragment for components, with the same member set.
   */
  private ComponentAddFragment injectComponentAddFragment(ComponentAddFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ComponentAddFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Differs from the Bluetooth list helpers in using injectCache rather than injectPreferences for
   * the cache.
   */
  private SensorFragment injectSensorFragment(SensorFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    SensorFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * The first of the two PTS wireless helpers; this one serves the type in the ptsWireless package
   * itself.
   */
  private PtsWirelessFragment injectPtsWirelessFragment(PtsWirelessFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    PtsWirelessFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Serves the type from the ptsWireless.ui package, with its own injector class.
   */
  private PTS_Wireless_Fragment injectPTS_Wireless_Fragment(PTS_Wireless_Fragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    PTS_Wireless_Fragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Same shape as the other trends helpers; PTSTrendsViewModel is among the map's entries.
   */
  private PTSTrendsFragment injectPTSTrendsFragment(PTSTrendsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    PTSTrendsFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Banner_Fragment is handled exactly like the other fragments despite the underscore in its
   * name.
   */
  private Banner_Fragment injectBanner_Fragment(Banner_Fragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    Banner_Fragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Banner trends screen with the standard three assignments.
   */
  private BannerTrendsFragment injectBannerTrendsFragment(BannerTrendsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    BannerTrendsFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Standard three assignments, with the cache set through
   * PTSConfigureAlertFragment_MembersInjector.
   */
  private PTSConfigureAlertFragment injectPTSConfigureAlertFragment(
      PTSConfigureAlertFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    PTSConfigureAlertFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Second of the two helpers that call injectPreferences instead of injectCache.
   */
  private BleSensorListFragment injectBleSensorListFragment(BleSensorListFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    // As in ScanDevicesFragment, the preferences member is filled with the IxnoTraCache
    // singleton.
    BleSensorListFragment_MembersInjector.injectPreferences(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Back to the usual injectCache call after the list helper above.
   */
  private SensorDetailsFragment injectSensorDetailsFragment(SensorDetailsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    SensorDetailsFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Same shape as the forgot-password helper; the reset and forgot flows get distinct factory
   * objects.
   */
  private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ResetPasswordFragment_MembersInjector.injectCache(instance, providePTSCacheProvider.get());
    return instance;
  }

  /**
   * Only the two base members are set; nothing from providePTSCacheProvider is handed to this
   * fragment here.
   */
  private ComponentListFragment injectComponentListFragment(ComponentListFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Like the component-list helper, sets just the base factory and analytics.
   */
  private HelpFragment injectHelpFragment(HelpFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Sets only the two base members; no cache is passed.
   */
  private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Last of the four helpers without a cache injection.
   */
  private PrintQRCodeFragment injectPrintQRCodeFragment(PrintQRCodeFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Collects modules before a component exists. Setters may be called in any order, and calling
   * one twice replaces the module set earlier.
   */
  public static final class Builder {
    /**
     * Required: build throws if this is still null.
     */
    private AppModule appModule;

    /**
     * Optional: build creates a NetworkModule with its no-argument constructor when this is unset.
     */
    private NetworkModule networkModule;

    /**
     * Optional like networkModule, with a DataProviderModule default in build.
     */
    private DataProviderModule dataProviderModule;

    /**
     * Private so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module is rejected at this call
     * rather than later in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Setting this overrides the default NetworkModule and with it where the HTTP client, Retrofit
     * and service come from.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Overrides the default module that supplies the repository.
     */
    public Builder dataProviderModule(DataProviderModule dataProviderModule) {
      this.dataProviderModule = Preconditions.checkNotNull(dataProviderModule);
      return this;
    }

    /**
     * Validation, then defaults. checkBuilderRequirement throws IllegalStateException when
     * appModule was never set, so builder().build() fails at once. builder().appModule(m).build()
     * succeeds using fresh NetworkModule and DataProviderModule objects.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The default is created here rather than in a field initializer, so a module set explicitly
      // earlier always wins.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (dataProviderModule == null) {
        this.dataProviderModule = new DataProviderModule();
      }
      // Each call makes a new component. Calling build twice on one Builder gives two components
      // that share the same module objects but keep separate DoubleCheck singletons.
      return new DaggerAppComponent(appModule, networkModule, dataProviderModule);
    }
  }
}
