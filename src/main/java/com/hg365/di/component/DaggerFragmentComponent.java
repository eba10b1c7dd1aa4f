/*
 * Builds the fragment-level injector from a FragmentModule and an AppComponent, and supplies each
 * fragment type with its member injector. initialize wraps the AppComponent's RetrofitHelper and
 * RealmHelper in forwarding providers and feeds both to one presenter factory per presenter type.
 * It then turns each presenter provider into a BaseFragmentInjector. The fragment injectors are
 * typed views of those shared injectors, so several fragments can use the same one. Each public
 * inject method only forwards its fragment to the matching field. Every field is set once during
 * construction, which happens only after FragmentComponentBuilder.build() finds both inputs set.
 */
package com.hg365.di.component;

import android.app.Activity;

import com.hg365.base.BaseFragment;
import com.hg365.base.BaseFragmentInjector;
import com.hg365.di.module.FragmentModule;
import com.hg365.di.module.FragmentModule_ProvideActivityFactory;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.CarBeautyPresenter;
import com.hg365.presenter.CarCheckPresenter;
import com.hg365.presenter.CarCheckPresenterFactory;
import com.hg365.presenter.CarWashPresenter;
import com.hg365.presenter.CarWashPresenter_Factory;
import com.hg365.presenter.DrivingPresenter;
import com.hg365.presenter.DrivingPresenterFactory;
import com.hg365.presenter.HomePresenter;
import com.hg365.presenter.HomePresenterFactory;
import com.hg365.presenter.HotStorePresenter;
import com.hg365.presenter.HotStorePresenterFactory;
import com.hg365.presenter.MaintainOrderPresenter;
import com.hg365.presenter.MaintainOrderPresenterFactory;
import com.hg365.presenter.OilOrderPresenter;
import com.hg365.presenter.OilOrderPresenter_Factory;
import com.hg365.presenter.CarBeautyPresenterFactory;
import com.hg365.presenter.PeccancyPresenter;
import com.hg365.presenter.PeccancyPresenterFactory;
import com.hg365.presenter.RightsTicketPresenter;
import com.hg365.presenter.RightsTicketPresenter_Factory;
import com.hg365.presenter.RoadSideRescuePresenter;
import com.hg365.presenter.RoadSideRescuePresenter_Factory;
import com.hg365.presenter.SecurityCheckPresenter;
import com.hg365.presenter.SecurityCheckPresenter_Factory;
import com.hg365.presenter.ServiceTelPresenter;
import com.hg365.presenter.ServiceTelPresenterFactory;
import com.hg365.ui.business.fragment.FragmentBsServiceOrderHome;
import com.hg365.ui.custom.fragment.main.FragmentCarBeauty;
import com.hg365.ui.custom.fragment.main.FragmentCarBeauty2;
import com.hg365.ui.custom.fragment.main.FragmentCarCheck;
import com.hg365.ui.custom.fragment.main.FragmentDirvingService;
import com.hg365.ui.custom.fragment.main.FragmentHome;
import com.hg365.ui.custom.fragment.main.FragmentHot;
import com.hg365.ui.custom.fragment.main.FragmentMaintain;
import com.hg365.ui.custom.fragment.main.FragmentMyRightsTickets;
import com.hg365.ui.custom.fragment.main.FragmentOilCardCreateOrder;
import com.hg365.ui.custom.fragment.main.FragmentPeccancy;
import com.hg365.ui.custom.fragment.main.FragmentPeccancyInfo;
import com.hg365.ui.custom.fragment.main.FragmentRoadSideService;
import com.hg365.ui.custom.fragment.main.FragmentSecurityCheck;
import com.hg365.ui.custom.fragment.main.FragmentWashCar;
import com.hg365.ui.custom.fragment.report.FragmentMaintainReportHome;
import com.hg365.ui.custom.fragment.report.FragmentReportBasicInfo;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderCarBeauty;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderCarCheck;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderDriving;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderHome;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderMaintain;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderOilCardRecord;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderPeccancy;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderRoadSide;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderSecurityCheck;
import com.hg365.ui.custom.fragment.serviceorder.FragmentServiceOrderWashCar;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Implements FragmentInjector only, not AppComponent, so the helpers always come from the
 * AppComponent handed to the builder.
 */
public final class DaggerFragmentComponent implements FragmentInjector {

  /**
   * Reached only through FragmentComponentBuilder.build(), after both inputs have been checked.
   * The assert itself only runs with assertions enabled.
   */
  private DaggerFragmentComponent(FragmentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder, and each successful build() produces a separate component
   * with its own providers and injectors.
   */
  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

    /**
     * The presenter providers are stored as their factories return them, without the DoubleCheck
     * wrapper that activityProvider gets.
     */
    private  Provider<HomePresenter> homePresenterProvider;

    private MembersInjector<BaseFragment<HomePresenter>> homePresenterInjector;

    /**
     * hotInjector is a typed view of homePresenterInjector, not a separate injector.
     */
    private MembersInjector<FragmentHot> hotInjector;

    private  Provider<ServiceTelPresenter> serviceTelPresenterProvider;

    private MembersInjector<BaseFragment<ServiceTelPresenter>> serviceTelPresenterInjector;

    /**
     * homeInjector is backed by serviceTelPresenterInjector, not by homePresenterInjector.
     */
    private MembersInjector<FragmentHome> homeInjector;

    private  Provider<DrivingPresenter> drivingPresenterProvider;

    private MembersInjector<BaseFragment<DrivingPresenter>> drivingPresenterInjector;

    /**
     * drivingServiceInjector and serviceOrderDrivingInjector both wrap drivingPresenterInjector.
     */
    private MembersInjector<FragmentDirvingService> drivingServiceInjector;

    private MembersInjector<FragmentServiceOrderDriving> serviceOrderDrivingInjector;

    private MembersInjector<FragmentServiceOrderPeccancy> serviceOrderPeccancyInjector;

    /**
     * This provider feeds maintainPresenterInjector, which four fragment injectors share:
     * maintain, service-order maintain, report home and report basic info.
     */
    private  Provider<MaintainOrderPresenter> maintainPresenterProvider;

    private MembersInjector<BaseFragment<MaintainOrderPresenter>> maintainPresenterInjector;

    private MembersInjector<FragmentMaintain> maintainInjector;

    private MembersInjector<FragmentServiceOrderMaintain> serviceOrderMaintainInjector;

    private MembersInjector<FragmentMaintainReportHome> maintainReportHomeInjector;

    private MembersInjector<FragmentReportBasicInfo> reportBasicInfoInjector;

    private MembersInjector<FragmentServiceOrderCarBeauty> serviceOrderCarBeautyInjector;

    /**
     * washCarPresenterProvider backs only serviceOrderWashCarInjector. FragmentWashCar is injected
     * through hotStorePresenterInjector instead.
     */
    private  Provider<CarWashPresenter> washCarPresenterProvider;

    private MembersInjector<BaseFragment<CarWashPresenter>> washCarPresenterInjector;

    private MembersInjector<FragmentServiceOrderWashCar> serviceOrderWashCarInjector;



    /**
     * carBeauty2Injector shares hotStorePresenterInjector, not carBeautyPresenterInjector.
     */
    private MembersInjector<FragmentCarBeauty2> carBeauty2Injector;

    /**
     * activityProvider is wrapped in DoubleCheck, so the FragmentModule factory result is created
     * once and then reused by this component.
     */
    private Provider<Activity> activityProvider;

    /**
     * The helper providers are anonymous Factory objects that forward each get() to the
     * AppComponent. They are set before any presenter factory reads them.
     */
    private  Provider<RetrofitHelper> retrofitHelperProvider;

    private Provider<RealmHelper> realmHelperProvider;



    private  Provider<HotStorePresenter> hotStorePresenterProvider;

    /**
     * hotStorePresenterInjector is shared by the security-check, wash-car and car-beauty-2
     * fragment injectors.
     */
    private MembersInjector<BaseFragment<HotStorePresenter>> hotStorePresenterInjector;

    private MembersInjector<FragmentSecurityCheck> securityCheckInjector;

    private MembersInjector<FragmentServiceOrderHome> serviceOrderHomeInjector;


    private  Provider<RightsTicketPresenter> rightsTicketPresenterProvider;

    private MembersInjector<BaseFragment<RightsTicketPresenter>> rightsTicketPresenterInjector;

    private MembersInjector<FragmentMyRightsTickets> myRightsTicketsInjector;

    private  Provider<SecurityCheckPresenter> securityCheckPresenterProvider;

    /**
     * securityCheckPresenterInjector serves the service-order security-check, oil-card-record and
     * road-side fragments. It does not serve FragmentSecurityCheck.
     */
    private MembersInjector<BaseFragment<SecurityCheckPresenter>> securityCheckPresenterInjector;

    private  MembersInjector<FragmentServiceOrderSecurityCheck> serviceOrderSecurityCheckInjector;

    private MembersInjector<FragmentServiceOrderOilCardRecord> serviceOrderOilCardRecordInjector;

    private  MembersInjector<FragmentServiceOrderRoadSide> serviceOrderRoadSideInjector;

    private  Provider<OilOrderPresenter> oilOrderPresenterProvider;

    private  MembersInjector<BaseFragment<OilOrderPresenter>> oilOrderPresenterInjector;

    private  MembersInjector<FragmentOilCardCreateOrder> oilCardCreateOrderInjector;

    private  Provider<RoadSideRescuePresenter> roadSidePresenterProvider;

    private  MembersInjector<BaseFragment<RoadSideRescuePresenter>> roadSidePresenterInjector;

    private  MembersInjector<FragmentRoadSideService> roadSideServiceInjector;

    private MembersInjector<FragmentWashCar> washCarInjector;

    private   Provider<CarCheckPresenter> carCheckPresenterProvider;

    private  MembersInjector<BaseFragment<CarCheckPresenter>> carCheckPresenterInjector;

    private  MembersInjector<FragmentCarCheck> carCheckInjector;

    private MembersInjector<FragmentServiceOrderCarCheck> serviceOrderCarCheckInjector;

    private  Provider<PeccancyPresenter> peccancyPresenterProvider;

    private  MembersInjector<BaseFragment<PeccancyPresenter>> peccancyPresenterInjector;

    private  MembersInjector<FragmentPeccancy> peccancyInjector;

    private MembersInjector<FragmentPeccancyInfo> peccancyInfoInjector;

    private  Provider<CarBeautyPresenter> carBeautyPresenterProvider;

    private   MembersInjector<BaseFragment<CarBeautyPresenter>> carBeautyPresenterInjector;

    private  MembersInjector<FragmentCarBeauty> carBeautyInjector;

    private  MembersInjector<FragmentBsServiceOrderHome> bsServiceOrderHomeInjector;


    /**
     * Order matters here. create() and delegatingTo() receive a field's current value, so a later
     * reassignment is not seen. Reading a field before it is assigned passes null. The two helper
     * providers must therefore come before every presenter factory, and each *PresenterInjector before the
     * delegatingTo calls that read it.
     */
    private void initialize(final FragmentComponentBuilder builder) {
      // This reads builder.fragmentModule, which build() has already confirmed is non-null, so the
      // factory never receives null here.
      this.activityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // builder.appComponent is copied into a final field when the factory is created. A later
    // setAppComponent on the same builder therefore does not affect this component.
    this.retrofitHelperProvider = new Factory<RetrofitHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RetrofitHelper get() {
              // get() does no caching of its own and asks appComponent each time. When
              // appComponent is a DaggerAppComponent, that call returns the instance held by its
              // DoubleCheck, so every presenter receives the same RetrofitHelper.
              return    retrofitHelper();
      }
          public RetrofitHelper retrofitHelper() {
              RetrofitHelper retrofitHelper = appComponent.getRetrofitHelper();
              // A null helper fails here with NullPointerException, so presenter factories are
              // never handed a null RetrofitHelper by this provider.
              if (retrofitHelper == null) {
                  throw new NullPointerException("Cannot return null from a non-@Nullable component method");
              }
              return retrofitHelper;
          }



    };

    // Same forwarding pattern as the Retrofit provider. It also captures appComponent once and
    // checks the result for null on every get().
    this.realmHelperProvider = new Factory<RealmHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RealmHelper get() {
        return   realmHelper();
      }
        public RealmHelper realmHelper() {
            RealmHelper realmHelper  =  appComponent.getRealmHelper();
            // A null RealmHelper from the component throws here instead of reaching a presenter.
            if (realmHelper == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return realmHelper;
        }
    };

    // The first presenter factory. Both helper providers are assigned just above, so create()
    // receives non-null providers. MembersInjectors.noOp() supplies an injector that does nothing.
    this.homePresenterProvider = HomePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);

    // BaseFragmentInjector.create takes a no-op supertype injector and the presenter provider. The
    // result injects fragments typed as BaseFragment<HomePresenter>.
    this.homePresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), homePresenterProvider);

    // delegatingTo accepts a MembersInjector of a supertype, so this compiles only while
    // FragmentHot is a BaseFragment<HomePresenter>. If a fragment's presenter type changes, point
    // its delegatingTo at the matching presenter injector.
    this.hotInjector = MembersInjectors.delegatingTo(homePresenterInjector);

    // ServiceTelPresenter gets the same two helper providers as every other presenter factory in
    // this method.
    this.serviceTelPresenterProvider = ServiceTelPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.serviceTelPresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), serviceTelPresenterProvider);
    // serviceTelPresenterInjector is shared by FragmentHome, FragmentServiceOrderHome and
    // FragmentBsServiceOrderHome. Changing its presenter type changes all three.
    this.homeInjector = MembersInjectors.delegatingTo(serviceTelPresenterInjector);

    // The hot-store provider and injector must be set before the three delegatingTo calls that
    // read hotStorePresenterInjector: securityCheck, washCar and carBeauty2.
    this.hotStorePresenterProvider = HotStorePresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.hotStorePresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), hotStorePresenterProvider);
    // FragmentSecurityCheck is injected through hotStorePresenterInjector.
    // securityCheckPresenterInjector, built just below, serves service-order fragments instead.
    this.securityCheckInjector = MembersInjectors.delegatingTo(hotStorePresenterInjector);


    //服务订单

    this.serviceOrderHomeInjector = MembersInjectors.delegatingTo(serviceTelPresenterInjector);
    // Rights-ticket provider and injector. Only myRightsTicketsInjector reads this injector.
    this.rightsTicketPresenterProvider = RightsTicketPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.rightsTicketPresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), rightsTicketPresenterProvider);
    this.myRightsTicketsInjector = MembersInjectors.delegatingTo(rightsTicketPresenterInjector);
    this.securityCheckPresenterProvider = SecurityCheckPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.securityCheckPresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), securityCheckPresenterProvider);
    // These three injectors all wrap the single securityCheckPresenterInjector instance, so the
    // three fragment types must all be BaseFragment<SecurityCheckPresenter>.
    this.serviceOrderSecurityCheckInjector = MembersInjectors.delegatingTo(securityCheckPresenterInjector);
    this.serviceOrderOilCardRecordInjector = MembersInjectors.delegatingTo(securityCheckPresenterInjector);
    this.serviceOrderRoadSideInjector = MembersInjectors.delegatingTo(securityCheckPresenterInjector);

    //油卡服务模块
    this.oilOrderPresenterProvider = OilOrderPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    // Oil-order injector. Only oilCardCreateOrderInjector reads it.
    this.oilOrderPresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), oilOrderPresenterProvider);
    this.oilCardCreateOrderInjector = MembersInjectors.delegatingTo(oilOrderPresenterInjector);

    //道路救援模块

    this.roadSidePresenterProvider = RoadSideRescuePresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    // Road-side rescue injector. serviceOrderRoadSideInjector above uses
    // securityCheckPresenterInjector, not this one.
    this.roadSidePresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), roadSidePresenterProvider);
    this.roadSideServiceInjector = MembersInjectors.delegatingTo(roadSidePresenterInjector);

    //车辆清洗模块
    this.washCarInjector = MembersInjectors.delegatingTo(hotStorePresenterInjector);

    //车安检模块

    this.carCheckPresenterProvider = CarCheckPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.carCheckPresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), carCheckPresenterProvider);
    // The car-check fragment and its service-order fragment share one injector,
    // carCheckPresenterInjector.
    this.carCheckInjector = MembersInjectors.delegatingTo(carCheckPresenterInjector);
    this.serviceOrderCarCheckInjector = MembersInjectors.delegatingTo(carCheckPresenterInjector);

    //违章处理模块
    this.peccancyPresenterProvider = PeccancyPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    // peccancyPresenterInjector is read here by two injectors and again further down by
    // serviceOrderPeccancyInjector, so it must stay above that line.
    this.peccancyPresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), peccancyPresenterProvider);
    this.peccancyInjector = MembersInjectors.delegatingTo(peccancyPresenterInjector);
    this.peccancyInfoInjector = MembersInjectors.delegatingTo(peccancyPresenterInjector);

    // The CarBeautyPresenter provider comes from CarBeautyPresenterFactory. Its injector is reused by
    // serviceOrderCarBeautyInjector further down, so this block must stay above that line.
    this.carBeautyPresenterProvider = CarBeautyPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    // carBeautyPresenterInjector backs carBeautyInjector here and serviceOrderCarBeautyInjector
    // further down.
    this.carBeautyPresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), carBeautyPresenterProvider);
    this.carBeautyInjector = MembersInjectors.delegatingTo(carBeautyPresenterInjector);

    // This relies on serviceTelPresenterInjector, which is assigned near the top.
    this.bsServiceOrderHomeInjector = MembersInjectors.delegatingTo(serviceTelPresenterInjector);

    //代驾服务模块

      this.drivingPresenterProvider = DrivingPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
      // The driving provider and injector are set before the two driving delegatingTo calls that
      // follow.
      this.drivingPresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), drivingPresenterProvider);
    this.drivingServiceInjector = MembersInjectors.delegatingTo(drivingPresenterInjector);
    this.serviceOrderDrivingInjector = MembersInjectors.delegatingTo(drivingPresenterInjector);

    //违章处理模块
    this.serviceOrderPeccancyInjector = MembersInjectors.delegatingTo(peccancyPresenterInjector);

    //养修订单模块
    this.maintainPresenterProvider = MaintainOrderPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    // maintainPresenterInjector must come before the four delegatingTo calls that follow, or each
    // of them would wrap null.
    this.maintainPresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), maintainPresenterProvider);
    this.maintainInjector = MembersInjectors.delegatingTo(maintainPresenterInjector);
    this.serviceOrderMaintainInjector = MembersInjectors.delegatingTo(maintainPresenterInjector);
    this.maintainReportHomeInjector = MembersInjectors.delegatingTo(maintainPresenterInjector);
    this.reportBasicInfoInjector = MembersInjectors.delegatingTo(maintainPresenterInjector);

    // This reads carBeautyPresenterInjector, so it must stay after that injector is assigned.
    this.serviceOrderCarBeautyInjector = MembersInjectors.delegatingTo(carBeautyPresenterInjector);
    //车辆清洗
    this.washCarPresenterProvider = CarWashPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    // This wash-car injector serves only the service-order wash-car fragment.
    this.washCarPresenterInjector = BaseFragmentInjector.create(MembersInjectors.noOp(), washCarPresenterProvider);
    this.serviceOrderWashCarInjector = MembersInjectors.delegatingTo(washCarPresenterInjector);

    //车辆美容
      this.carBeauty2Injector = MembersInjectors.delegatingTo(hotStorePresenterInjector);

  }

  /**
   * Forwards to hotInjector, which initialize always assigns. Once built, no inject method here
   * meets a null field.
   */
  @Override
  public void injectHot(FragmentHot fragment) {
    hotInjector.injectMembers(fragment);

  }

  /**
   * FragmentHome is injected with the ServiceTelPresenter-based injector.
   */
  @Override
  public void injectHome(FragmentHome fragment) {
    homeInjector.injectMembers(fragment);

  }

  @Override
  public void injectSecurityCheck(FragmentSecurityCheck fragment) {
    // Uses the hot-store presenter injector rather than the security-check one.
    securityCheckInjector.injectMembers(fragment);

  }

  @Override
  public void injectServiceOrderHome(FragmentServiceOrderHome fragment) {
    serviceOrderHomeInjector.injectMembers(fragment);
  }

  @Override
  public void injectMyRightsTickets(FragmentMyRightsTickets fragment) {
    myRightsTicketsInjector.injectMembers(fragment);
  }

  @Override
  public void injectServiceOrderSecurityCheck(FragmentServiceOrderSecurityCheck fragment) {
    serviceOrderSecurityCheckInjector.injectMembers(fragment);
  }

  @Override
  public void injectServiceOrderOilCardRecord(FragmentServiceOrderOilCardRecord fragment) {
    // The oil-card-record fragment goes through the security-check presenter injector.
    serviceOrderOilCardRecordInjector.injectMembers(fragment);
  }

  @Override
  public void injectServiceOrderRoadSide(FragmentServiceOrderRoadSide fragment) {
    // The road-side service-order fragment also goes through the security-check presenter
    // injector, not the road-side one.
    serviceOrderRoadSideInjector.injectMembers(fragment);
  }

  @Override
  public void injectOilCardCreateOrder(FragmentOilCardCreateOrder fragment) {
    oilCardCreateOrderInjector.injectMembers(fragment);
  }

  @Override
  public void injectRoadSideService(FragmentRoadSideService fragment) {
    roadSideServiceInjector.injectMembers(fragment);
  }

  @Override
  public void injectWashCar(FragmentWashCar fragment) {
    // FragmentWashCar shares hotStorePresenterInjector with FragmentSecurityCheck and
    // FragmentCarBeauty2.
    washCarInjector.injectMembers(fragment);
  }

  @Override
  public void injectCarCheck(FragmentCarCheck fragment) {
    carCheckInjector.injectMembers(fragment);
  }

  @Override
  public void injectServiceOrderCarCheck(FragmentServiceOrderCarCheck fragment) {
    serviceOrderCarCheckInjector.injectMembers(fragment);
  }

  @Override
  public void injectPeccancy(FragmentPeccancy fragment) {
    peccancyInjector.injectMembers(fragment);
  }

  @Override
  public void injectPeccancyInfo(FragmentPeccancyInfo fragment) {
    peccancyInfoInjector.injectMembers(fragment);
  }

  @Override
  public void injectCarBeauty(FragmentCarBeauty fragment) {
    carBeautyInjector.injectMembers(fragment);
  }

  @Override
  public void injectBsServiceOrderHome(FragmentBsServiceOrderHome fragment) {
    // Shares serviceTelPresenterInjector with FragmentHome and FragmentServiceOrderHome.
    bsServiceOrderHomeInjector.injectMembers(fragment);
  }

  @Override
  public void injectDirvingService(FragmentDirvingService fragment) {
    drivingServiceInjector.injectMembers(fragment);
  }

  @Override
  public void injectServiceOrderDriving(FragmentServiceOrderDriving fragment) {
    serviceOrderDrivingInjector.injectMembers(fragment);
  }

  @Override
  public void injectServiceOrderPeccancy(FragmentServiceOrderPeccancy fragment) {
    serviceOrderPeccancyInjector.injectMembers(fragment);
  }

  @Override
  public void injectMaintain(FragmentMaintain fragment) {
    maintainInjector.injectMembers(fragment);
  }

  @Override
  public void injectServiceOrderMaintain(FragmentServiceOrderMaintain fragment) {
    serviceOrderMaintainInjector.injectMembers(fragment);
  }

  @Override
  public void injectMaintainReportHome(FragmentMaintainReportHome fragment) {
    // One of four fragments served by maintainPresenterInjector.
    maintainReportHomeInjector.injectMembers(fragment);
  }

  @Override
  public void injectReportBasicInfo(FragmentReportBasicInfo fragment) {
    reportBasicInfoInjector.injectMembers(fragment);
  }

  @Override
  public void injectServiceOrderCarBeauty(FragmentServiceOrderCarBeauty  fragment) {
    serviceOrderCarBeautyInjector.injectMembers(fragment);
  }

  @Override
  public void injectServiceOrderWashCar(FragmentServiceOrderWashCar fragment) {
    // The only caller path that uses the CarWashPresenter injector.
    serviceOrderWashCarInjector.injectMembers(fragment);
  }


  @Override
  public void injectCarBeauty2(FragmentCarBeauty2 fragment) {
    // Uses hotStorePresenterInjector, unlike FragmentCarBeauty, which uses the CarBeautyPresenter
    // injector.
    carBeauty2Injector.injectMembers(fragment);
  }


  /**
   * Both inputs must be set before build(). Each setter rejects null immediately, so build() only
   * has to detect a setter that was never called.
   */
  public static final class FragmentComponentBuilder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private FragmentComponentBuilder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking fragmentModule before
     * appComponent. Each successful call creates a new component from the builder's current
     * values.
     */
    public FragmentInjector build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Throws NullPointerException on null and returns this, so it can be chained with
     * setAppComponent in either order.
     */
    public FragmentComponentBuilder setFragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * The component passed here is read once per helper provider during initialize and kept for
     * that component's lifetime.
     */
    public FragmentComponentBuilder setAppComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
