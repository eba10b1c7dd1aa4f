/*
 * Builds one provider graph and one set of member injectors per build() call, and exposes an
 * inject overload for each activity type that hands the activity to its injector. Construction
 * runs Builder, then the constructor, then initialize, then initialize2. The Builder requires an
 * ActivityModule and an AppComponent, and two helper providers read RetrofitHelper and RealmHelper
 * from that AppComponent. Every presenter factory is given those same two providers, and each
 * presenter type gets one BaseActivity injector. Activities that share a presenter type reuse that
 * injector through MembersInjectors.delegatingTo, and the fields are written only during
 * construction, so the inject methods just read them.
 */
package com.hg365.di.component;

import android.app.Activity;

import com.hg365.base.BaseActivity;
import com.hg365.base.BaseActivityInjector;
import com.hg365.di.module.ActivityModule;
import com.hg365.di.module.ActivityModule_ProvideActivityFactory;
import com.hg365.model.db.RealmHelper;
import com.hg365.model.http.RetrofitHelper;
import com.hg365.presenter.AddressPresenter;
import com.hg365.presenter.AddressPresenterFactory;
import com.hg365.presenter.AppUpdatePresenter;
import com.hg365.presenter.AppUpdatePresenter_Factory;
import com.hg365.presenter.AreaPresenter;
import com.hg365.presenter.AreaPresenter_Factory;
import com.hg365.presenter.BankCardPresenter;
import com.hg365.presenter.BankCardPresenter_Factory;
import com.hg365.presenter.CarBeautyPresenter;
import com.hg365.presenter.CarCheckPresenter;
import com.hg365.presenter.CarCheckPresenterFactory;
import com.hg365.presenter.CarModelPresenter;
import com.hg365.presenter.CarModelPresenterFactory;
import com.hg365.presenter.CarPresenter;
import com.hg365.presenter.CarPresenterFactory;
import com.hg365.presenter.CarWashPresenter;
import com.hg365.presenter.CarWashPresenter_Factory;
import com.hg365.presenter.DrivingPresenter;
import com.hg365.presenter.DrivingPresenterFactory;
import com.hg365.presenter.MaintainOrderPresenter;
import com.hg365.presenter.MaintainOrderPresenterFactory;
import com.hg365.presenter.OilCardPresenter;
import com.hg365.presenter.OilOrderPresenter;
import com.hg365.presenter.OilOrderPresenter_Factory;
import com.hg365.presenter.CarBeautyPresenterFactory;
import com.hg365.presenter.PeccancyPresenter;
import com.hg365.presenter.PeccancyPresenterFactory;
import com.hg365.presenter.RightsExchangePresenter;
import com.hg365.presenter.RightsExchangePresenter_Factory;
import com.hg365.presenter.RightsTicketPresenter;
import com.hg365.presenter.RightsTicketPresenter_Factory;
import com.hg365.presenter.RightsTicketReplacementPresenter;
import com.hg365.presenter.RightsTicketReplacementPresenter_Factory;
import com.hg365.presenter.RoadSideRescuePresenter;
import com.hg365.presenter.RoadSideRescuePresenter_Factory;
import com.hg365.presenter.SecurityCheckPresenter;
import com.hg365.presenter.SecurityCheckPresenter_Factory;
import com.hg365.presenter.OilCardPresenter_Factory;
import com.hg365.presenter.WxPayPresenter;
import com.hg365.presenter.WxPayPresenter_Factory;
import com.hg365.user.presenter.ForgetPwdPresenter;
import com.hg365.user.presenter.ForgetPwdPresenter_Factory;
import com.hg365.user.presenter.LoginPresenter;
import com.hg365.user.presenter.LoginPresenter_Factory;
import com.hg365.user.presenter.PersonalInfoPresenter;
import com.hg365.user.presenter.PersonalInfoPresenter_Factory;
import com.hg365.user.presenter.RegisterPresenter;
import com.hg365.user.presenter.RegisterPresenter_Factory;
import com.hg365.user.presenter.UserInfoPresenter;
import com.hg365.user.presenter.UserInfoPresenter_Factory;
import com.hg365.ui.business.activity.ActBsLogin;
import com.hg365.ui.common.ActAppUpdate;
import com.hg365.ui.common.ActAppVersion;
import com.hg365.ui.common.ActSelectUserLogin;
import com.hg365.ui.common.ActSplash;
import com.hg365.ui.custom.activity.ActAddCarBeautyForm;
import com.hg365.ui.custom.activity.ActAddCarCheckForm;
import com.hg365.ui.custom.activity.ActAddCarCheckForm2;
import com.hg365.ui.custom.activity.ActAddCarCheckSupplementaryForm;
import com.hg365.ui.custom.activity.ActAddDrivingSeviceFrom;
import com.hg365.ui.custom.activity.ActAddMyAddress;
import com.hg365.ui.custom.activity.ActAddMyBankCard;
import com.hg365.ui.custom.activity.ActAddMyCar;
import com.hg365.ui.custom.activity.ActAddMyOilCards;
import com.hg365.ui.custom.activity.ActAddPeccancyForm;
import com.hg365.ui.custom.activity.ActAddPeccancyOrderConfirm;
import com.hg365.ui.custom.activity.ActAddRoadSideResuceService;
import com.hg365.ui.custom.activity.ActAddSecurityCheckForm;
import com.hg365.ui.custom.activity.ActAddWashCarForm;
import com.hg365.ui.custom.activity.ActChangetPwd;
import com.hg365.ui.custom.activity.ActFeedBack;
import com.hg365.ui.custom.activity.ActForgetPwd;
import com.hg365.ui.custom.activity.ActLogin;
import com.hg365.ui.custom.activity.ActMain;
import com.hg365.ui.custom.activity.ActMyAddress;
import com.hg365.ui.custom.activity.ActMyBankCard;
import com.hg365.ui.custom.activity.ActMyCars;
import com.hg365.ui.custom.activity.ActMyInfo;
import com.hg365.ui.custom.activity.ActMyOilCards;
import com.hg365.ui.custom.activity.ActOrderDetailCarBeauty;
import com.hg365.ui.custom.activity.ActOrderDetailCarCheck;
import com.hg365.ui.custom.activity.ActOrderDetailDriving;
import com.hg365.ui.custom.activity.ActOrderDetailMaintain;
import com.hg365.ui.custom.activity.ActOrderDetailOilRecord;
import com.hg365.ui.custom.activity.ActOrderDetailPeccancy;
import com.hg365.ui.custom.activity.ActOrderDetailRightsTicketReplacement;
import com.hg365.ui.custom.activity.ActOrderDetailRoadSideResuce;
import com.hg365.ui.custom.activity.ActOrderDetailSecurityCheck;
import com.hg365.ui.custom.activity.ActOrderDetailWashCar;
import com.hg365.ui.custom.activity.ActRegister;
import com.hg365.ui.custom.activity.ActRightsReplacementRecord;
import com.hg365.ui.custom.activity.ActRightsTicketExchange;
import com.hg365.ui.custom.activity.ActRightsTicketReplaceNext;
import com.hg365.ui.custom.activity.ActRightsTicketReplacement;
import com.hg365.ui.custom.activity.ActSelectOilCards;
import com.hg365.ui.custom.activity.ActSelectRefuelTicket;
import com.hg365.ui.custom.activity.ActSelectRightsTicket;
import com.hg365.ui.custom.activity.ActSelectRightsTicketReplacementBankCard;
import com.hg365.ui.custom.activity.ActSelectRightsTicketRoadSideResuce;
import com.hg365.ui.custom.activity.ActSelectSecurityCheckRightsTicket;
import com.hg365.ui.custom.activity.ActSelectorArea;
import com.hg365.ui.custom.activity.ActSelectorCarBeautyStore;
import com.hg365.ui.custom.activity.ActSelectorCarBrand;
import com.hg365.ui.custom.activity.ActSelectorCarCheckTicket;
import com.hg365.ui.custom.activity.ActSelectorMyAddress;
import com.hg365.ui.custom.activity.ActSelectorMyCar;
import com.hg365.ui.custom.activity.ActSelectorPay;
import com.hg365.ui.custom.activity.ActSetting;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 注入实现类
 */
public final class DaggerActivityComponent implements ActivityInjector {
  /**
   * Serves ActMyInfo; it is the UserInfoPresenter BaseActivity injector under another type, set in
   * initialize right after that injector is built.
   */
  private MembersInjector<ActMyInfo> myInfoInjector;

  /**
   * Serves ActChangetPwd but points at the ForgetPwdPresenter injector, so ActChangetPwd and
   * ActForgetPwd go through the same BaseActivity injector.
   */
  private MembersInjector<ActChangetPwd> changePwdInjector;
    /**
     * Serves ActMyOilCards through the OilOrderPresenter injector, not the OilCardPresenter one.
     */
    private MembersInjector<ActMyOilCards> myOilCardsInjector;

    private MembersInjector<ActMyAddress> myAddressInjector;

  private MembersInjector<ActRightsTicketReplacement> rightsTicketReplacementInjector;
    private MembersInjector<ActRightsTicketReplaceNext> rightsTicketReplaceNextInjector;
    /**
     * Serves ActSelectRefuelTicket through the RightsTicketPresenter injector that the other
     * ticket-selection screens also use.
     */
    private MembersInjector<ActSelectRefuelTicket> selectRefuelTicketInjector;

    private MembersInjector<ActRightsTicketExchange> rightsTicketExchangeInjector;
    /**
     * Serves ActSelectOilCards through the OilOrderPresenter injector.
     */
    private MembersInjector<ActSelectOilCards> selectOilCardsInjector;


    /**
     * Built from AddressPresenterFactory with the two helper providers; its injector backs
     * ActMyAddress, ActAddMyAddress and ActSelectorMyAddress.
     */
    private Provider<AddressPresenter> addressPresenterProvider;

    /**
     * Created in initialize but also read by initialize2 for ActSelectorMyAddress, which is one
     * reason initialize must run first.
     */
    private MembersInjector<BaseActivity<AddressPresenter>> addressPresenterInjector;

  private Provider<Activity> activityProvider;

  private Provider<RightsExchangePresenter> rightsExchangePresenterProvider;

  /**
   * Only ActRightsTicketExchange is wired to this injector.
   */
  private MembersInjector<BaseActivity<RightsExchangePresenter>> rightsExchangePresenterInjector;

    private Provider<UserInfoPresenter> userInfoPresenterProvider;

    private MembersInjector<BaseActivity<UserInfoPresenter>> userInfoPresenterInjector;
  /**
   * Anonymous Factory that asks the AppComponent for a RetrofitHelper on each get(); every
   * presenter factory receives this same provider, so it must be assigned before any of them.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Same pattern as retrofitHelperProvider, reading RealmHelper from the AppComponent on each
   * get().
   */
  private Provider<RealmHelper> realmHelperProvider;

  /**
   * Its injector is shared by five activities: ActSplash, ActLogin, ActBsLogin, ActMain and
   * ActSetting.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Read again by initialize2 for ActBsLogin, ActMain and ActSetting, so it has to be assigned
   * before initialize2 runs.
   */
  private MembersInjector<BaseActivity<LoginPresenter>> loginPresenterInjector;

  private MembersInjector<ActSplash> splashInjector;

  private MembersInjector<ActLogin> loginInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<BaseActivity<RegisterPresenter>> registerPresenterInjector;

  private MembersInjector<ActRegister> registerInjector;

  private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;

  private MembersInjector<BaseActivity<ForgetPwdPresenter>> forgetPwdPresenterInjector;

  private MembersInjector<ActForgetPwd> forgetPwdInjector;

    private Provider<PersonalInfoPresenter> personalInfoPresenterProvider;

    private MembersInjector<BaseActivity<PersonalInfoPresenter>> personalInfoPresenterInjector;

    /**
     * Serves ActFeedBack via the PersonalInfoPresenter injector, which no other activity here
     * uses.
     */
    private MembersInjector<ActFeedBack> feedBackInjector;
    private MembersInjector<ActAddMyAddress> addMyAddressInjector;

    /**
     * Its injector backs ActMyBankCard, ActAddMyBankCard and
     * ActSelectRightsTicketReplacementBankCard.
     */
    private Provider<BankCardPresenter> bankCardPresenterProvider;

    private MembersInjector<BaseActivity<BankCardPresenter>> bankCardPresenterInjector;

    private MembersInjector<ActMyBankCard> myBankCardInjector;

    private MembersInjector<ActAddMyBankCard> addMyBankCardInjector;

    private Provider<RoadSideRescuePresenter> roadSideRescuePresenterProvider;
    private MembersInjector<BaseActivity<RoadSideRescuePresenter>> roadSideRescuePresenterInjector;
    private MembersInjector<ActAddRoadSideResuceService> addRoadSideRescueServiceInjector;
    /**
     * Unlike the other two road-side rescue injectors, this one points at the
     * RightsTicketPresenter injector.
     */
    private MembersInjector<ActSelectRightsTicketRoadSideResuce> selectRightsTicketRoadSideRescueInjector;
    private MembersInjector<ActOrderDetailRoadSideResuce> orderDetailRoadSideRescueInjector;

  /**
   * Its injector is reused by four selection screens: ActSelectRightsTicket,
   * ActSelectRefuelTicket, ActSelectRightsTicketRoadSideResuce and
   * ActSelectSecurityCheckRightsTicket.
   */
  private Provider<RightsTicketPresenter> rightsTicketPresenterProvider;

  private MembersInjector<BaseActivity<RightsTicketPresenter>> rightsTicketPresenterInjector;

  private MembersInjector<ActSelectRightsTicket> selectRightsTicketInjector;

  private Provider<OilCardPresenter> oilCardPresenterProvider;

  private MembersInjector<BaseActivity<OilCardPresenter>> oilCardPresenterInjector;

  private MembersInjector<ActAddMyOilCards> addMyOilCardsInjector;

  private Provider<OilOrderPresenter> oilOrderPresenterProvider;

  private MembersInjector<BaseActivity<OilOrderPresenter>> oilOrderPresenterInjector;


  /**
   * Its injector backs four screens: ActRightsTicketReplacement, ActRightsTicketReplaceNext,
   * ActRightsReplacementRecord and ActOrderDetailRightsTicketReplacement.
   */
  private Provider<RightsTicketReplacementPresenter> rightsTicketReplacementPresenterProvider;

  private MembersInjector<BaseActivity<RightsTicketReplacementPresenter>> rightsTicketReplacementPresenterInjector;


    /**
     * Its injector backs ActAddWashCarForm and ActOrderDetailWashCar.
     */
    private Provider<CarWashPresenter> carWashPresenterProvider;
    private MembersInjector<BaseActivity<CarWashPresenter>> carWashPresenterInjector;
    private MembersInjector<ActAddWashCarForm> addWashCarFormInjector;
    private Provider<AreaPresenter> areaPresenterProvider;
    private MembersInjector<BaseActivity<AreaPresenter>> areaPresenterInjector;
    private MembersInjector<ActSelectorArea> selectorAreaInjector;
    /**
     * Its injector backs ActMyCars, ActAddMyCar and ActSelectorMyCar.
     */
    private Provider<CarPresenter> carPresenterProvider;
    private MembersInjector<BaseActivity<CarPresenter>> carPresenterInjector;
    private MembersInjector<ActMyCars> myCarsInjector;
    private MembersInjector<ActAddMyCar> addMyCarInjector;
    private MembersInjector<ActSelectorMyCar> selectorMyCarInjector;
    /**
     * Its injector backs five screens: ActSelectorCarCheckTicket, ActAddCarCheckForm,
     * ActOrderDetailCarCheck, ActAddCarCheckForm2 and ActAddCarCheckSupplementaryForm.
     */
    private Provider<CarCheckPresenter> carCheckPresenterProvider;
    private MembersInjector<BaseActivity<CarCheckPresenter>> carCheckPresenterInjector;
    private MembersInjector<ActSelectorCarCheckTicket> selectorCarCheckTicketInjector;
    /**
     * Serves ActSelectorMyAddress through the AddressPresenter injector built in initialize.
     */
    private MembersInjector<ActSelectorMyAddress> selectorMyAddressInjector;
    private MembersInjector<ActAddCarCheckForm> addCarCheckFormInjector;
    private Provider<CarModelPresenter> carModelPresenterProvider;
    private MembersInjector<BaseActivity<CarModelPresenter>> carModelPresenterInjector;
    private MembersInjector<ActSelectorCarBrand> selectorCarBrandInjector;
    private MembersInjector<ActOrderDetailCarCheck> orderDetailCarCheckInjector;
    /**
     * Serves ActBsLogin through the LoginPresenter injector built in initialize.
     */
    private MembersInjector<ActBsLogin> bsLoginInjector;
    /**
     * Its injector backs ActOrderDetailSecurityCheck and ActAddSecurityCheckForm; the
     * security-check ticket selector uses the RightsTicketPresenter injector instead.
     */
    private Provider<SecurityCheckPresenter> securityCheckPresenterProvider;
    private MembersInjector<BaseActivity<SecurityCheckPresenter>> securityCheckPresenterInjector;
    private MembersInjector<ActOrderDetailSecurityCheck> orderDetailSecurityCheckInjector;
    private MembersInjector<ActAddSecurityCheckForm> addSecurityCheckFormInjector;
    private MembersInjector<ActSelectSecurityCheckRightsTicket> selectSecurityCheckRightsTicketInjector;
    private MembersInjector<ActOrderDetailRightsTicketReplacement> orderDetailRightsTicketReplacementInjector;
    private MembersInjector<ActRightsReplacementRecord> rightsReplacementRecordInjector;
    private MembersInjector<ActSelectRightsTicketReplacementBankCard> selectRightsTicketReplacementBankCardInjector;
    private MembersInjector<ActOrderDetailOilRecord> orderDetailOilRecordInjector;

    /**
     * Its injector backs ActAddDrivingSeviceFrom and ActOrderDetailDriving.
     */
    private Provider<DrivingPresenter> drivingPresenterProvider;
    private MembersInjector<BaseActivity<DrivingPresenter>> drivingPresenterInjector;
    private MembersInjector<ActAddDrivingSeviceFrom> addDrivingServiceFromInjector;
    private MembersInjector<ActOrderDetailDriving> orderDetailDrivingInjector;

    /**
     * Its injector backs ActAddPeccancyForm, ActAddPeccancyOrderConfirm and
     * ActOrderDetailPeccancy.
     */
    private Provider<PeccancyPresenter> peccancyPresenterProvider;
    private MembersInjector<BaseActivity<PeccancyPresenter>> peccancyPresenterInjector;
    private MembersInjector<ActAddPeccancyForm> addPeccancyFormInjector;
    private MembersInjector<ActAddPeccancyOrderConfirm> addPeccancyOrderConfirmInjector;
    private MembersInjector<ActOrderDetailPeccancy> orderDetailPeccancyInjector;

    /**
     * Only ActOrderDetailMaintain is wired to its injector.
     */
    private Provider<MaintainOrderPresenter> maintainOrderPresenterProvider;
    private MembersInjector<BaseActivity<MaintainOrderPresenter>> maintainOrderPresenterInjector;
    private MembersInjector<ActOrderDetailMaintain> orderDetailMaintainInjector;

    private Provider<CarBeautyPresenter> carBeautyPresenterProvider;
    private MembersInjector<BaseActivity<CarBeautyPresenter>> carBeautyPresenterInjector;
    private MembersInjector<ActSelectorCarBeautyStore> selectorCarBeautyStoreInjector;
    private MembersInjector<ActAddCarBeautyForm> addCarBeautyFormInjector;
    private MembersInjector<ActOrderDetailCarBeauty> orderDetailCarBeautyInjector;
  private MembersInjector<ActOrderDetailWashCar> orderDetailWashCarInjector;
  /**
   * Serves ActMain through the LoginPresenter injector.
   */
  private MembersInjector<ActMain> mainInjector;


  /**
   * Only ActSelectorPay is wired to its injector.
   */
  private Provider<WxPayPresenter> wxPayPresenterProvider;
  private MembersInjector<BaseActivity<WxPayPresenter>> wxPayPresenterInjector;
  private MembersInjector<ActSelectorPay> selectorPayInjector;
  /**
   * Serves ActSetting through the LoginPresenter injector.
   */
  private MembersInjector<ActSetting> settingInjector;
  private MembersInjector<ActAddCarCheckForm2> addCarCheckForm2Injector;

  /**
   * Its injector backs ActAppUpdate, ActSelectUserLogin and ActAppVersion.
   */
  private Provider<AppUpdatePresenter> appUpdatePresenterProvider;
  private MembersInjector<BaseActivity<AppUpdatePresenter>> appUpdatePresenterInjector;
  private MembersInjector<ActAppUpdate> appUpdateInjector;
  private MembersInjector<ActSelectUserLogin> selectUserLoginInjector;
  private MembersInjector<ActAppVersion> appVersionInjector;
  private MembersInjector<ActAddCarCheckSupplementaryForm> addCarCheckSupplementaryFormInjector;


  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerActivityComponent(Builder builder) {
    // Java assertions run only when enabled at runtime; with them off, a null builder would
    // instead fail on the first read of builder.activityModule inside initialize.
    assert builder != null;
    // Order matters: initialize2 reads the helper providers and the LoginPresenter and
    // AddressPresenter injectors that initialize assigns, so swapping these calls would pass null
    // into those factories and delegating injectors.
    initialize(builder);
    initialize2(builder);
    }

  /**
   * Entry point for construction; set activityModule and appComponent on the result, then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the shared helper providers first. Then, presenter by presenter, it builds a factory, a
   * BaseActivity injector and the activity injectors that delegate to it. Each line may only
   * reference fields assigned above it.
   */
  private void initialize(final Builder builder) {

    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));


    // Wraps AppComponent.getRetrofitHelper as a Factory so presenter factories can depend on a
    // Provider; nothing is cached here, so each get() calls the component again.
    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          // The AppComponent reference is copied from the builder when this Factory is created, so
          // setting a different one on the builder afterwards does not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            RetrofitHelper provided = appComponent.getRetrofitHelper();
            // A null from the component becomes an immediate NullPointerException, so this
            // provider never hands a null RetrofitHelper to a presenter factory.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Mirrors retrofitHelperProvider for RealmHelper, including the null check that throws
    // NullPointerException.
    this.realmHelperProvider =
        new Factory<RealmHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmHelper get() {
            RealmHelper provided = appComponent.getRealmHelper();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Every presenter factory in this class has the same shape: a members injector from
    // MembersInjectors.noOp, whose injectMembers does nothing, plus the two helper providers.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(),
            retrofitHelperProvider, realmHelperProvider
            );
      // Builds the BaseActivity<LoginPresenter> injector from the presenter provider, again
      // passing a no-op injector as the first argument.
      this.loginPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
      // delegatingTo returns the given injector retyped for ActSplash, which compiles only because
      // ActSplash is a BaseActivity<LoginPresenter>; injecting an ActSplash therefore runs that
      // BaseActivity injector and nothing else.
      this.splashInjector = MembersInjectors.delegatingTo(loginPresenterInjector);
      this.loginInjector = MembersInjectors.delegatingTo(loginPresenterInjector);
        // Same three-step pattern for RegisterPresenter; ActRegister is its only user.
        this.registerPresenterProvider =
            RegisterPresenter_Factory.create(
                    MembersInjectors.noOp(),
                    retrofitHelperProvider, realmHelperProvider
            );
        this.registerPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), registerPresenterProvider);
        this.registerInjector = MembersInjectors.delegatingTo(registerPresenterInjector);
        // ForgetPwdPresenter block; its injector is reused further down for ActChangetPwd as well
        // as ActForgetPwd.
        this.forgetPwdPresenterProvider =
                ForgetPwdPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        retrofitHelperProvider, realmHelperProvider
                );
        this.forgetPwdPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), forgetPwdPresenterProvider);
        this.forgetPwdInjector = MembersInjectors.delegatingTo(forgetPwdPresenterInjector);

        // The RightsTicketPresenter injector is read by several delegating lines later in this
        // method, so this block has to stay above them.
        this.rightsTicketPresenterProvider =
                RightsTicketPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        retrofitHelperProvider, realmHelperProvider
                );
        this.rightsTicketPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), rightsTicketPresenterProvider);
        this.selectRightsTicketInjector = MembersInjectors.delegatingTo(rightsTicketPresenterInjector);

        // ActAddMyOilCards is the only activity that uses this provider.
        this.oilCardPresenterProvider =
                OilCardPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        retrofitHelperProvider, realmHelperProvider
                );
        this.oilCardPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), oilCardPresenterProvider);
        this.addMyOilCardsInjector = MembersInjectors.delegatingTo(oilCardPresenterInjector);

        // The OilOrderPresenter provider comes from OilOrderPresenter_Factory. ActMyOilCards,
        // ActSelectOilCards and ActOrderDetailOilRecord all share its injector.
        this.oilOrderPresenterProvider =
                OilOrderPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        retrofitHelperProvider, realmHelperProvider
                );
        this.oilOrderPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), oilOrderPresenterProvider);
        // ActMyOilCards is wired here to the OilOrderPresenter injector, not to
        // oilCardPresenterInjector.
        this.myOilCardsInjector = MembersInjectors.delegatingTo(oilOrderPresenterInjector);

        // RightsTicketReplacementPresenter block; the record and order-detail screens reuse this
        // injector near the end of the method.
        this.rightsTicketReplacementPresenterProvider =
                RightsTicketReplacementPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        retrofitHelperProvider, realmHelperProvider
                );
        this.rightsTicketReplacementPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), rightsTicketReplacementPresenterProvider);
        this.rightsTicketReplacementInjector = MembersInjectors.delegatingTo(rightsTicketReplacementPresenterInjector);
        this.rightsTicketReplaceNextInjector = MembersInjectors.delegatingTo(rightsTicketReplacementPresenterInjector);
    // RightsExchangePresenter block; ActRightsTicketExchange is its single user.
    this.rightsExchangePresenterProvider =
        RightsExchangePresenter_Factory.create(
            MembersInjectors.noOp(),
            retrofitHelperProvider, realmHelperProvider
        );
    this.rightsExchangePresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), rightsExchangePresenterProvider);
    this.rightsTicketExchangeInjector = MembersInjectors.delegatingTo(rightsExchangePresenterInjector);
    // Both of these lines reuse injectors built further up. Moving them above the
    // OilOrderPresenter or RightsTicketPresenter blocks would pass null.
    this.selectOilCardsInjector = MembersInjectors.delegatingTo(oilOrderPresenterInjector);
    this.selectRefuelTicketInjector = MembersInjectors.delegatingTo(rightsTicketPresenterInjector);

    // UserInfoPresenter block, used only by ActMyInfo.
    this.userInfoPresenterProvider =
            UserInfoPresenter_Factory.create(
                    MembersInjectors.noOp(),
                    retrofitHelperProvider, realmHelperProvider
            );
    this.userInfoPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), userInfoPresenterProvider);
    this.myInfoInjector = MembersInjectors.delegatingTo(userInfoPresenterInjector);
    // ActChangetPwd shares the ForgetPwdPresenter injector built earlier, so this line must come
    // after that block.
    this.changePwdInjector = MembersInjectors.delegatingTo(forgetPwdPresenterInjector);

      // PersonalInfoPresenter block, used only by ActFeedBack.
      this.personalInfoPresenterProvider =
              PersonalInfoPresenter_Factory.create(
                      MembersInjectors.noOp(),
                      retrofitHelperProvider, realmHelperProvider
              );
      this.personalInfoPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), personalInfoPresenterProvider);
      this.feedBackInjector = MembersInjectors.delegatingTo(personalInfoPresenterInjector);


      // Its injector is read again at the end of this method for ActAddMyAddress and in
      // initialize2 for ActSelectorMyAddress.
      this.addressPresenterProvider =
            AddressPresenterFactory.create(
                    MembersInjectors.noOp(),
                    retrofitHelperProvider, realmHelperProvider
            );
      this.addressPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), addressPresenterProvider);
      this.myAddressInjector = MembersInjectors.delegatingTo(addressPresenterInjector);
      // BankCardPresenter block; a third user, ActSelectRightsTicketReplacementBankCard, is wired
      // further down.
      this.bankCardPresenterProvider =
            BankCardPresenter_Factory.create(
                    MembersInjectors.noOp(),
                    retrofitHelperProvider, realmHelperProvider
            );
      this.bankCardPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), bankCardPresenterProvider);
      this.myBankCardInjector = MembersInjectors.delegatingTo(bankCardPresenterInjector);
      this.addMyBankCardInjector = MembersInjectors.delegatingTo(bankCardPresenterInjector);
    // From here the same pattern is written on single lines; each factory still takes the no-op
    // injector and the two helper providers.
    this.roadSideRescuePresenterProvider = RoadSideRescuePresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.roadSideRescuePresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), roadSideRescuePresenterProvider);
    this.addRoadSideRescueServiceInjector = MembersInjectors.delegatingTo(roadSideRescuePresenterInjector);
    // The rescue ticket selector goes through the RightsTicketPresenter injector, not the
    // road-side rescue one.
    this.selectRightsTicketRoadSideRescueInjector = MembersInjectors.delegatingTo(rightsTicketPresenterInjector);
    this.orderDetailRoadSideRescueInjector = MembersInjectors.delegatingTo(roadSideRescuePresenterInjector);
    // SecurityCheckPresenter block serving the security-check order-detail and form screens.
    this.securityCheckPresenterProvider = SecurityCheckPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.securityCheckPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), securityCheckPresenterProvider);
    this.orderDetailSecurityCheckInjector = MembersInjectors.delegatingTo(securityCheckPresenterInjector);
    this.addSecurityCheckFormInjector = MembersInjectors.delegatingTo(securityCheckPresenterInjector);
    // The remaining lines only attach activities to injectors already built in this method, so
    // they can be reordered among themselves but not moved above the blocks they read.
    this.orderDetailOilRecordInjector = MembersInjectors.delegatingTo(oilOrderPresenterInjector);
    this.selectRightsTicketReplacementBankCardInjector = MembersInjectors.delegatingTo(bankCardPresenterInjector);
    this.rightsReplacementRecordInjector = MembersInjectors.delegatingTo(rightsTicketReplacementPresenterInjector);
    this.orderDetailRightsTicketReplacementInjector = MembersInjectors.delegatingTo(rightsTicketReplacementPresenterInjector);
    // ActSelectSecurityCheckRightsTicket uses the RightsTicketPresenter injector rather than the
    // SecurityCheckPresenter one.
    this.selectSecurityCheckRightsTicketInjector = MembersInjectors.delegatingTo(rightsTicketPresenterInjector);
    this.addMyAddressInjector = MembersInjectors.delegatingTo(addressPresenterInjector);
  }

  /**
   * Second half of the wiring. It relies on retrofitHelperProvider, realmHelperProvider,
   * loginPresenterInjector and addressPresenterInjector from initialize, so it must be called
   * after initialize.
   */
  private void initialize2(final Builder builder) {
      // CarWashPresenter block; ActOrderDetailWashCar is attached to the same injector further
      // down.
      this.carWashPresenterProvider = CarWashPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
      this.carWashPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), carWashPresenterProvider);
    this.addWashCarFormInjector = MembersInjectors.delegatingTo(carWashPresenterInjector);
    // AreaPresenter block, used only by ActSelectorArea.
    this.areaPresenterProvider = AreaPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.areaPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), areaPresenterProvider);
    this.selectorAreaInjector = MembersInjectors.delegatingTo(areaPresenterInjector);
    // CarPresenter, built by CarPresenterFactory, backs the car list, add and selector screens.
    this.carPresenterProvider = CarPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.carPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), carPresenterProvider);
    this.myCarsInjector = MembersInjectors.delegatingTo(carPresenterInjector);
    this.addMyCarInjector = MembersInjectors.delegatingTo(carPresenterInjector);
    this.selectorMyCarInjector = MembersInjectors.delegatingTo(carPresenterInjector);
    // CarCheckPresenter block; later lines add ActOrderDetailCarCheck, ActAddCarCheckForm2 and
    // ActAddCarCheckSupplementaryForm to this injector.
    this.carCheckPresenterProvider = CarCheckPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.carCheckPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), carCheckPresenterProvider);
    this.selectorCarCheckTicketInjector = MembersInjectors.delegatingTo(carCheckPresenterInjector);
    // Reads addressPresenterInjector from initialize; had initialize not run first, this would
    // delegate to null.
    this.selectorMyAddressInjector = MembersInjectors.delegatingTo(addressPresenterInjector);
    this.addCarCheckFormInjector = MembersInjectors.delegatingTo(carCheckPresenterInjector);
    // CarModelPresenter block, used only by ActSelectorCarBrand.
    this.carModelPresenterProvider = CarModelPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.carModelPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), carModelPresenterProvider);
    this.selectorCarBrandInjector = MembersInjectors.delegatingTo(carModelPresenterInjector);
    this.orderDetailCarCheckInjector = MembersInjectors.delegatingTo(carCheckPresenterInjector);
    // ActBsLogin reuses the LoginPresenter injector built in initialize.
    this.bsLoginInjector = MembersInjectors.delegatingTo(loginPresenterInjector);
    // DrivingPresenter block for the driving-service form and its order detail.
    this.drivingPresenterProvider = DrivingPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.drivingPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), drivingPresenterProvider);
    this.addDrivingServiceFromInjector = MembersInjectors.delegatingTo(drivingPresenterInjector);
    this.orderDetailDrivingInjector = MembersInjectors.delegatingTo(drivingPresenterInjector);
    // PeccancyPresenter block; the form, confirm and detail screens all share its injector.
    this.peccancyPresenterProvider = PeccancyPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.peccancyPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), peccancyPresenterProvider);
    this.addPeccancyFormInjector = MembersInjectors.delegatingTo(peccancyPresenterInjector);
    this.addPeccancyOrderConfirmInjector = MembersInjectors.delegatingTo(peccancyPresenterInjector);
    this.orderDetailPeccancyInjector = MembersInjectors.delegatingTo(peccancyPresenterInjector);
    // MaintainOrderPresenter block with a single user.
    this.maintainOrderPresenterProvider = MaintainOrderPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.maintainOrderPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), maintainOrderPresenterProvider);
    this.orderDetailMaintainInjector = MembersInjectors.delegatingTo(maintainOrderPresenterInjector);
    // ActSelectorCarBeautyStore, ActAddCarBeautyForm and ActOrderDetailCarBeauty share the
    // injector.
    this.carBeautyPresenterProvider = CarBeautyPresenterFactory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.carBeautyPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), carBeautyPresenterProvider);
    this.selectorCarBeautyStoreInjector = MembersInjectors.delegatingTo(carBeautyPresenterInjector);
    this.addCarBeautyFormInjector = MembersInjectors.delegatingTo(carBeautyPresenterInjector);
    this.orderDetailCarBeautyInjector = MembersInjectors.delegatingTo(carBeautyPresenterInjector);
    // Sits after the car beauty lines but reads carWashPresenterInjector, which is assigned at the
    // top of this method.
    this.orderDetailWashCarInjector = MembersInjectors.delegatingTo(carWashPresenterInjector);
    // ActMain and, a few lines down, ActSetting reuse the LoginPresenter injector from initialize.
    this.mainInjector = MembersInjectors.delegatingTo(loginPresenterInjector);
    // WxPayPresenter block, used only by ActSelectorPay.
    this.wxPayPresenterProvider = WxPayPresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.wxPayPresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), wxPayPresenterProvider);
    this.selectorPayInjector = MembersInjectors.delegatingTo(wxPayPresenterInjector);
    this.settingInjector = MembersInjectors.delegatingTo(loginPresenterInjector);
    this.addCarCheckForm2Injector = MembersInjectors.delegatingTo(carCheckPresenterInjector);
    // AppUpdatePresenter block; ActSelectUserLogin is wired to this injector rather than the
    // LoginPresenter one.
    this.appUpdatePresenterProvider = AppUpdatePresenter_Factory.create(MembersInjectors.noOp(), retrofitHelperProvider, realmHelperProvider);
    this.appUpdatePresenterInjector = BaseActivityInjector.create(MembersInjectors.noOp(), appUpdatePresenterProvider);
    this.appUpdateInjector = MembersInjectors.delegatingTo(appUpdatePresenterInjector);
    this.selectUserLoginInjector = MembersInjectors.delegatingTo(appUpdatePresenterInjector);
    this.appVersionInjector = MembersInjectors.delegatingTo(appUpdatePresenterInjector);
    this.addCarCheckSupplementaryFormInjector = MembersInjectors.delegatingTo(carCheckPresenterInjector);

  }

  /**
   * Each inject overload just forwards to the matching field set during construction; ActSplash
   * ends up in the LoginPresenter BaseActivity injector.
   */
  @Override
  public void inject(ActSplash activity) {
    splashInjector.injectMembers(activity);
  }

  /**
   * Same LoginPresenter injector as ActSplash.
   */
  @Override
  public void inject(ActLogin activity) {
      loginInjector.injectMembers(activity);
  }

    /**
     * Routes through the RegisterPresenter injector.
     */
    @Override
    public void inject(ActRegister activity) {
        registerInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActForgetPwd activity) {
        forgetPwdInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActSelectRightsTicket activity) {
        selectRightsTicketInjector.injectMembers(activity);
    }

    /**
     * The only overload that reaches the OilCardPresenter injector.
     */
    @Override
    public void inject(ActAddMyOilCards activity) {
        addMyOilCardsInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActMyOilCards activity) {
        myOilCardsInjector.injectMembers(activity);
    }

    /**
     * Forwards to the RightsTicketReplacementPresenter injector, shared with
     * ActRightsTicketReplaceNext and two record screens.
     */
    @Override
    public void inject(ActRightsTicketReplacement activity) {

        rightsTicketReplacementInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActRightsTicketReplaceNext activity) {
        rightsTicketReplaceNextInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActRightsTicketExchange activity) {
        rightsTicketExchangeInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActSelectOilCards activity) {
        selectOilCardsInjector.injectMembers(activity);
    }

    /**
     * Forwards to the RightsTicketPresenter injector, not to an oil-related one.
     */
    @Override
    public void inject(ActSelectRefuelTicket activity) {
        selectRefuelTicketInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActMyInfo activity) {
        myInfoInjector.injectMembers(activity);
    }

    /**
     * Forwards to the ForgetPwdPresenter injector shared with ActForgetPwd.
     */
    @Override
    public void inject(ActChangetPwd activity) {
        changePwdInjector.injectMembers(activity);
    }

    /**
     * Forwards to the PersonalInfoPresenter injector.
     */
    @Override
    public void inject(ActFeedBack activity) {
        feedBackInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActMyAddress activity) {
        myAddressInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActMyBankCard activity) {
        myBankCardInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActAddMyBankCard activity) {
        addMyBankCardInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActAddRoadSideResuceService activity) {
        addRoadSideRescueServiceInjector.injectMembers(activity);
    }

    /**
     * Forwards to the RightsTicketPresenter injector.
     */
    @Override
    public void inject(ActSelectRightsTicketRoadSideResuce activity) {
        selectRightsTicketRoadSideRescueInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActOrderDetailRoadSideResuce activity) {
        orderDetailRoadSideRescueInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActOrderDetailSecurityCheck activity) {
        orderDetailSecurityCheckInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActAddSecurityCheckForm activity) {
        addSecurityCheckFormInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActOrderDetailOilRecord activity) {
        orderDetailOilRecordInjector.injectMembers(activity);
    }

    /**
     * Forwards to the BankCardPresenter injector.
     */
    @Override
    public void inject(ActSelectRightsTicketReplacementBankCard activity) {
        selectRightsTicketReplacementBankCardInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActRightsReplacementRecord activity) {
        rightsReplacementRecordInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActOrderDetailRightsTicketReplacement activity) {
        orderDetailRightsTicketReplacementInjector.injectMembers(activity);
    }

    /**
     * Forwards to the RightsTicketPresenter injector.
     */
    @Override
    public void inject(ActSelectSecurityCheckRightsTicket activity) {
        selectSecurityCheckRightsTicketInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActAddMyAddress activity) {
        addMyAddressInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActAddWashCarForm activity) {
        addWashCarFormInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActSelectorArea activity) {
        selectorAreaInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActMyCars activity) {
        myCarsInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActAddMyCar activity) {
        addMyCarInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActSelectorMyCar activity) {
        selectorMyCarInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActSelectorCarCheckTicket activity) {
        selectorCarCheckTicketInjector.injectMembers(activity);
    }

    /**
     * Forwards to the AddressPresenter injector built in initialize.
     */
    @Override
    public void inject(ActSelectorMyAddress activity) {
        selectorMyAddressInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActAddCarCheckForm activity) {
        addCarCheckFormInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActSelectorCarBrand activity) {
        selectorCarBrandInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActOrderDetailCarCheck activity) {
        orderDetailCarCheckInjector.injectMembers(activity);
    }

    /**
     * Forwards to the LoginPresenter injector.
     */
    @Override
    public void inject(ActBsLogin activity) {
        bsLoginInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActAddDrivingSeviceFrom activity) {
        addDrivingServiceFromInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActOrderDetailDriving activity) {
        orderDetailDrivingInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActAddPeccancyForm activity) {
        addPeccancyFormInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActAddPeccancyOrderConfirm activity) {
        addPeccancyOrderConfirmInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActOrderDetailPeccancy activity) {
        orderDetailPeccancyInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActOrderDetailMaintain activity) {
        orderDetailMaintainInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActSelectorCarBeautyStore activity) {
        selectorCarBeautyStoreInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActAddCarBeautyForm activity) {
        addCarBeautyFormInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActOrderDetailCarBeauty activity) {
        orderDetailCarBeautyInjector.injectMembers(activity);
    }

    @Override
    public void inject(ActOrderDetailWashCar activity) {
        orderDetailWashCarInjector.injectMembers(activity);
    }

    /**
     * Forwards to the LoginPresenter injector.
     */
    @Override
    public void inject(ActMain activity) {
        mainInjector.injectMembers(activity);
    }

    /**
     * The parameter name differs, but the behaviour matches the other overloads: it goes to the
     * WxPayPresenter injector.
     */
    @Override
    public void inject(ActSelectorPay actSelectorPay) {
        selectorPayInjector.injectMembers(actSelectorPay);
  }

  /**
   * Forwards to the LoginPresenter injector.
   */
  @Override
  public void inject(ActSetting activity) {
    settingInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActAddCarCheckForm2 activity) {
    addCarCheckForm2Injector.injectMembers(activity);
  }

  @Override
  public void inject(ActAppUpdate activity) {
    appUpdateInjector.injectMembers(activity);
  }

  /**
   * Forwards to the AppUpdatePresenter injector, not the login one.
   */
  @Override
  public void inject(ActSelectUserLogin activity) {
    selectUserLoginInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActAppVersion activity) {
    appVersionInjector.injectMembers(activity);
  }

  @Override
  public void inject(ActAddCarCheckSupplementaryForm activity) {
    addCarCheckSupplementaryFormInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; the setters chain, and build() checks both before
   * constructing the component.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    /**
     * Source of RetrofitHelper and RealmHelper; the helper factories copy this reference when the
     * component is built.
     */
    private AppComponent appComponent;

    /**
     * Private, so a Builder is only obtained through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Throws IllegalStateException if either input was never set. Calling build twice yields two
     * components with separate provider graphs over the same inputs.
     */
    public ActivityInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so a null module never reaches build(); a
     * second call replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Same null rule as activityModule; the last value set before build() is the one the helper
     * factories capture.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
