/*
 * Declares one overloaded inject method per activity screen: splash, login and registration,
 * settings, order details, ticket and card selectors, add-forms and the app version screens. Only
 * the contract is declared here, and the implementing class decides what each call injects. Java
 * chooses an overload from the argument's compile-time type, so a caller must pass a reference
 * typed as one of the listed classes. An activity that is neither listed nor a subclass of a
 * listed one cannot be passed at all. A reference typed only as a shared supertype will not
 * compile.
 */
package com.hg365.di.component;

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

/**
 * Activity注入接口
 */
public interface ActivityInjector {

    /**
     * Splash overload. Like every method here it returns nothing, so a failure can only show up as
     * an exception thrown by the implementation.
     */
    void inject(ActSplash service);

    /**
     * Customer account screens. Each is a separate class, so each needs its own overload even
     * where the screens look alike.
     */
    void inject(ActLogin service);
    void inject(ActForgetPwd service);
   void  inject(ActChangetPwd service);
    void inject(ActRegister service);
    void inject(ActMain service);
    void inject(ActSetting service);

    /**
     * These two come from the common and business UI packages rather than the custom one, so this
     * interface serves activities from all three packages.
     */
    void inject(ActSelectUserLogin service);
    void inject(ActBsLogin service);



    /**
     * Order detail screens, one per service type. A new service type with its own detail screen
     * needs a matching overload added here.
     */
    void inject(ActOrderDetailOilRecord service);
    void inject(ActOrderDetailDriving service);
    void inject(ActOrderDetailCarCheck service);
    void inject(ActOrderDetailPeccancy service);
    void inject(ActOrderDetailMaintain service);
    void inject(ActOrderDetailCarBeauty service);
    void inject(ActOrderDetailWashCar service);
    void inject(ActOrderDetailSecurityCheck service);
    void inject(ActOrderDetailRoadSideResuce service);


    /**
     * Security-check ticket selection has its own overload, separate from the general
     * rights-ticket selector further down.
     */
    void inject(ActSelectSecurityCheckRightsTicket service);

    /**
     * Refuel, oil-card and ticket-replacement screens. The replacement flow spans the bank-card
     * selector, replace, replace-next, detail and record activities, and each step is a distinct
     * class with its own overload.
     */
    void inject(ActSelectRefuelTicket service);
    void inject(ActSelectOilCards service);
    void inject(ActSelectRightsTicketReplacementBankCard service);
    void inject(ActRightsTicketReplacement service);
    void inject(ActRightsTicketReplaceNext service);
    void inject(ActOrderDetailRightsTicketReplacement service);
    void inject(ActRightsReplacementRecord service);

    void inject(ActSelectRightsTicketRoadSideResuce service);

    /**
     * Personal info and the user's saved lists of oil cards, addresses, bank cards and cars, plus
     * feedback.
     */
    void inject(ActMyInfo service);
    void inject(ActMyOilCards service);
    void inject(ActSelectRightsTicket service);
    void inject(ActRightsTicketExchange service);
    void inject(ActMyAddress service);
    void inject(ActMyBankCard service);
    void inject(ActMyCars service);
    void inject(ActFeedBack service);
    /**
     * Selector screens used for choosing tickets, stores, addresses, payment and cars.
     */
    void inject(ActSelectorCarCheckTicket service);
    void inject(ActSelectorCarBeautyStore service);
    void inject(ActSelectorMyAddress service);
    void inject(ActSelectorPay service);
    void inject(ActSelectorMyCar service);


    /**
     * Brand and area selectors, followed by the screens that add a new address, bank card, oil
     * card or car.
     */
    void inject(ActSelectorCarBrand service);
    void inject(ActSelectorArea service);
    void inject(ActAddMyAddress service);
    void inject(ActAddMyBankCard service);
    void inject(ActAddMyOilCards service);
    void inject(ActAddMyCar service);

    /**
     * The first and second car-check forms and the supplementary form are three distinct classes,
     * so a further variant needs a further overload.
     */
    void inject(ActAddCarCheckForm2 service);
    void inject(ActAddCarCheckSupplementaryForm service);
    void inject(ActAddCarCheckForm service);

    void inject(ActAddSecurityCheckForm service);

    void inject(ActAddDrivingSeviceFrom service);

    void inject(ActAddWashCarForm service);

    void inject(ActAddCarBeautyForm service);

    void inject(ActAddRoadSideResuceService service);

    /**
     * The peccancy form and its order confirmation are separate activities, each with its own
     * overload.
     */
    void inject(ActAddPeccancyForm service);
    void inject(ActAddPeccancyOrderConfirm service);


    /**
     * App version and update screens.
     */
    void inject(ActAppVersion service);
    void inject(ActAppUpdate service);

}
