/*
 * Declares one injection entry point for each fragment screen, taking a fragment instance whose
 * injected members are to be filled. Dagger injects the members of the parameter's declared type,
 * so each fragment must be passed to the method for its own class. A new fragment class that needs
 * injection needs its own method here. The methods share no state and return nothing.
 */
package com.hg365.di.component;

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

public interface FragmentInjector
{
    /**
     * The only fragment here from the ui.business package; the others come from the main, report
     * and serviceorder packages under ui.custom.
     */
    void injectBsServiceOrderHome(FragmentBsServiceOrderHome fragment);

    void injectCarBeauty2(FragmentCarBeauty2 fragment);
    void injectCarBeauty(FragmentCarBeauty fragment);
    void injectCarCheck(FragmentCarCheck fragment);
    void injectDirvingService(FragmentDirvingService fragment);
    void injectHome(FragmentHome fragment);
    void injectHot(FragmentHot fragment);
    void injectMaintain(FragmentMaintain fragment);
    void injectMyRightsTickets(FragmentMyRightsTickets fragment);
    void injectOilCardCreateOrder(FragmentOilCardCreateOrder fragment);
    void injectPeccancy(FragmentPeccancy fragment);
    void injectPeccancyInfo(FragmentPeccancyInfo fragment);
    void injectRoadSideService(FragmentRoadSideService fragment);
    void injectSecurityCheck(FragmentSecurityCheck fragment);
    void injectWashCar(FragmentWashCar fragment);
    void injectMaintainReportHome(FragmentMaintainReportHome fragment);
    void injectReportBasicInfo(FragmentReportBasicInfo fragment);
    void injectServiceOrderCarBeauty(FragmentServiceOrderCarBeauty fragment);
    void injectServiceOrderCarCheck(FragmentServiceOrderCarCheck fragment);
    void injectServiceOrderDriving(FragmentServiceOrderDriving fragment);
    void injectServiceOrderHome(FragmentServiceOrderHome fragment);
    void injectServiceOrderMaintain(FragmentServiceOrderMaintain fragment);
    void injectServiceOrderOilCardRecord(FragmentServiceOrderOilCardRecord fragment);
    void injectServiceOrderPeccancy(FragmentServiceOrderPeccancy fragment);
    void injectServiceOrderRoadSide(FragmentServiceOrderRoadSide fragment);
    void injectServiceOrderSecurityCheck(FragmentServiceOrderSecurityCheck fragment);
    void injectServiceOrderWashCar(FragmentServiceOrderWashCar fragment);
}
