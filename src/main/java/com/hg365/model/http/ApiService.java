/*
 * Declares the app's HTTP API as a Retrofit interface. Each method POSTs to the path on its
 * annotation and returns an rx Observable of CommonHttpRsp, whose type argument is the type the
 * response payload is parsed into. Request bodies are either a string Map or a request object,
 * converted by the Retrofit instance's converter, and methods without a @Body parameter send an
 * empty body. Some paths are bound to more than one method, such as /refuelcard/rechargeRecord,
 * /carRescue/showrescueType and /address/list, so the parsed shape depends on which method is
 * called.
 */
package com.hg365.model.http;

import com.hg365.model.bean.AppUpdate;
import com.hg365.model.bean.Area;
import com.hg365.model.bean.BankCard;
import com.hg365.model.bean.Banner;
import com.hg365.model.bean.BdInfo;
import com.hg365.model.bean.CarBeautyOrder;
import com.hg365.model.bean.CarBeautyStore;
import com.hg365.model.bean.CarCheckOrder;
import com.hg365.model.bean.CarCheckResult;
import com.hg365.model.bean.CarCheckRightsTicket;
import com.hg365.model.bean.CarCheckSupplementaryResult;
import com.hg365.model.bean.CarModel;
import com.hg365.model.bean.CarWashOrder;
import com.hg365.model.bean.DrivingCreateOrderResult;
import com.hg365.model.bean.DrivingDetail;
import com.hg365.model.bean.DrivingFee;
import com.hg365.model.bean.DrivingItem;
import com.hg365.model.bean.Floor;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.MaintainCreateOrderResult;
import com.hg365.model.bean.MaintainOrder;
import com.hg365.model.bean.MaintainPrice;
import com.hg365.model.bean.MyAddress;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.NavBar;
import com.hg365.model.bean.OilCard;
import com.hg365.model.bean.OilCardRecord;
import com.hg365.model.bean.OilOrderResult;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.model.bean.PeccancyInfo;
import com.hg365.model.bean.PeccancyOrderCheckResult;
import com.hg365.model.bean.PeccancyOrderDetail;
import com.hg365.model.bean.PeccancyPreCheckResult;
import com.hg365.model.bean.RefuelTicket;
import com.hg365.model.bean.RightsTicket;
import com.hg365.model.bean.RightsTicketReplacement;
import com.hg365.model.bean.RightsTicketReplacementDetail;
import com.hg365.model.bean.RightsTicketReplacementRecord;
import com.hg365.model.bean.RoadSideRescueOrder;
import com.hg365.model.bean.RoadSideRescueOrderResult;
import com.hg365.model.bean.RoadSideResuceServiceType;
import com.hg365.model.bean.RoadSideRightTicket;
import com.hg365.model.bean.SecurityCheckOrder;
import com.hg365.model.bean.SecurityCheckOrderResult;
import com.hg365.model.bean.ServiceTel;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;
import com.hg365.model.bean.WXPayOrder;
import com.hg365.model.bean.request.RequestAddOilCards;
import com.hg365.model.bean.request.RequestHotStores;
import com.hg365.model.bean.request.RequestOilCardsBase;
import com.hg365.model.bean.request.RequestRightTicket;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    //获取验证码
    @POST("/api/sendCode")
    Observable<CommonHttpRsp> sendCode(@Body Map<String, String> params);

    //检测验证码
    @POST("/api/checkCode")
    Observable<CommonHttpRsp> checkVCode(@Body Map<String, String> params);

    //检测用户
    @POST("/api/checkPhone")
    Observable<CommonHttpRsp> checkUser(@Body Map<String, String> params);

    //注册
    @POST("/api/register")
    Observable<CommonHttpRsp> register(@Body Map<String, String> params);

    //登录
    @POST("/api/loginUser")
    Observable<CommonHttpRsp<UserLoginStatus>> doLogin(@Body Map<String, String> params);

    //注销
    @POST("/api/logout")
    Observable<CommonHttpRsp> doLogout(@Body Map<String, String> params);

    //修改密码
    @POST("/api/changePwd")
    Observable<CommonHttpRsp> changePwd(@Body Map<String, String> params);

    //获取个人信息
    @POST("/api/getUserInfo")
    Observable<CommonHttpRsp<UserInfo>> getUserInfo(@Body Map<String, String> params);

    //修改个人信息
    @POST("/api/modifyPerInfo")
    Observable<CommonHttpRsp> modifyPerInfo(@Body Map<String, String> params);

    //获取验证码
    @POST("/rightsExchange/sendCode")
    Observable<CommonHttpRsp> getVCode(@Body Map<String, String> params);

    //获取我的权益
    @POST("/rights/queryRights")
    Observable<CommonHttpRsp<List<RightsTicket>>> getRightsTickets(@Body RequestRightTicket request);

    //我的权益兑换
    @POST("/rightsExchange/submit")
    Observable<CommonHttpRsp> rightsExchangeSubmit(@Body Map<String, String> params);

    //权益回收存储
    @POST("/rightsRecovery/save")
    Observable<CommonHttpRsp> rightsRecoverySave(@Body Map<String, String> params);

    //查询权益回收列表
    @POST("/rightsRecovery/codeInfo")
    Observable<CommonHttpRsp<List<RightsTicketReplacement>>> queryRightReplacementList(@Body Map<String, String> params);

    //查询权益回收记录
    @POST("/rightsRecovery/record")
    Observable<CommonHttpRsp<List<RightsTicketReplacementRecord>>> queryRightsTicketReplacementRecord(@Body Map<String, String> params);

    //查询权益回收详情
    @POST("/rightsRecovery/detail")
    Observable<CommonHttpRsp<RightsTicketReplacementDetail>> rightsTicketReplacementRecordDetail(@Body Map<String, String> params);

    //查询到站加油权益
    @POST("/refuelcard/toRecharge2")
    Observable<CommonHttpRsp<List<RefuelTicket>>> queryRefuelTicket(@Body Map<String, String> params);

    //查询加油卡充值记录
    @POST("/refuelcard/rechargeRecord")
    Observable<CommonHttpRsp<List<OilCardRecord>>> queryOilCardRecords(@Body Map<String, String> params);

    //查询加油卡充值记录详情
    @POST("/refuelcard/rechargeRecord")
    Observable<CommonHttpRsp<List<OilCardRecord>>> detailOilCardRecords(@Body Map<String, String> params);

    //到站加油下单
    @POST("/refuelcard/createRecord")
    Observable<CommonHttpRsp<OilOrderResult>> createOrder(@Body Map<String, String> params);

    //到站加油取消订单
    @POST("/oil/cancelOrder")
    Observable<CommonHttpRsp<OilOrderResult>> oilOrderCancel(@Body Map<String, String> params);

    //查询救援服务类型
    @POST("/carRescue/showrescueType")
    Observable<CommonHttpRsp<List<RightsTicket>>> queryTicketRescue(@Body RequestRightTicket request);

    //查询车检服务类型
    @POST("/carCheck/item")
    Observable<CommonHttpRsp<List<CarCheckRightsTicket>>> carCheckRightsTicket(@Body Map<String, String> params);

    //查询安检服务类型
    @POST("/securityCheck/queryRights")
    Observable<CommonHttpRsp<List<RightsTicket>>> queryTicketSecurityCheck(@Body Map<String, String> params);

    //下单获取用户车牌号
    @POST("/carRescue/findBDbyPhone")
    Observable<CommonHttpRsp<List<BdInfo>>> queryBdInfo(@Body Map<String, String> params);

    //查询充值卡
    @POST("/oil/myCardList")
    Observable<CommonHttpRsp<List<OilCard>>> getMyOilCards(@Body RequestOilCardsBase request);

    //添加充值卡
    @POST("/oil/myCardSave")
    Observable<CommonHttpRsp> addOilCard(@Body RequestAddOilCards request);

    //修改充值卡
    @POST("/oil/myCardModify")
    Observable<CommonHttpRsp> editOilCard(@Body Map<String, String> params);

    //删除我的充值卡
    @POST("/oil/delete")
    Observable<CommonHttpRsp> delOilCard(@Body RequestOilCardsBase request);

    //设置默认我的充值卡
    @POST("/oil/myCardModifyDefault")
    Observable<CommonHttpRsp> setDefaultOilCard(@Body RequestOilCardsBase request);

    //微信支付下单
    @POST("/wxPay/unifiedOrder")
    Observable<CommonHttpRsp<WXPayOrder>> wxPayOrder(@Body Map<String, String> params);

    //上传图片
    @POST("/api/uploadImgs")
    Observable<CommonHttpRsp<List<String>>> uploadImgs(@Body Map<String, String> params);

    /*
     *   <!-- 首页 -->
     *   hotRec/getBanner
     *
     *   hotRec/getFloors
     *
     *   hotRec/getNavBar
     */
    //获取banner
    @POST("hotRec/getBanner")
    Observable<CommonHttpRsp<List<Banner>>> getBanner();

    //获取Floors
    @POST("/hotRec/getFloors")
    Observable<CommonHttpRsp<List<Floor>>> getFloors();

    //获取navbar
    @POST("/hotRec/getNavBar")
    Observable<CommonHttpRsp<NavBar>> getNavBar();

    //获取热门门店
    @POST("/store/getStores")
    Observable<CommonHttpRsp<List<HotStore>>> getHotStores(@Body RequestHotStores request);

    //获取客服电话
    @POST("/index/getCustServPhone")
    Observable<CommonHttpRsp<ServiceTel>> getServiceTel();



    /**
     * Posts the map to /myCarRescue/qyuprescueInfo and parses the reply into
     * RoadSideRescueOrderResult, the same type uprescueInfo returns from a different path.
     */
    @POST("/myCarRescue/qyuprescueInfo")
    Observable<CommonHttpRsp<RoadSideRescueOrderResult>> qyuprescueInfo(@Body Map<String, String> params);

    //查询救援订单
    @POST("/myCarRescue/rescueOrder")
    Observable<CommonHttpRsp<List<RoadSideRescueOrder>>> queryRoadSideOrders(@Body Map<String, String> params);

    //查询代驾订单
    @POST("/dirvingService/queryDrivingOrderList")
    Observable<CommonHttpRsp<List<DrivingItem>>> queryDrivingOrderList(@Body Map<String, String> params);

    //查询救援订单支付情况
    @POST("/myCarRescue/uprescueInfo")
    Observable<CommonHttpRsp<RoadSideRescueOrderResult>> uprescueInfo(@Body Map<String, String> params);

    //查询车检订单列表
    @POST("/carCheck/list")
    Observable<CommonHttpRsp<List<CarCheckOrder>>> queryCarCheckOrderList(@Body Map<String, String> params);

    //车检支付结果站外
    @POST("/carCheck/afterPayment")
    Observable<CommonHttpRsp<CarCheckSupplementaryResult>> submitSupplementary(@Body Map<String, String> params);

    //查询安检订单列表
    @POST("/serviceOrder/securityCheckOrder")
    Observable<CommonHttpRsp<List<SecurityCheckOrder>>> querySecurityCheckOrders(@Body Map<String, String> params);

    //查询车检订单详情
    @POST("/carCheck/detail")
    Observable<CommonHttpRsp<CarCheckOrder>> queryCarCheckOrderDetail(@Body Map<String, String> params);

    //查询安检订单详情
    @POST("/securityCheck/queryOrder")
    Observable<CommonHttpRsp<SecurityCheckOrder>> querySecurityOrder(@Body Map<String, String> params);

    //车检订单取消
    @POST("/carCheck/orderCancel")
    Observable<CommonHttpRsp<PeccancyCreateOrderResult>> cancelOrdrCarCheck(@Body Map<String, String> params);

    //车检订单提交预检
    @POST("/carCheck/orderPreCheck")
    Observable<CommonHttpRsp<CarCheckResult>> carCheckPre(@Body Map<String, String> params);

    //车检订单下单
    @POST("/carCheck/orderSubmit")
    Observable<CommonHttpRsp<PeccancyCreateOrderResult>> orderSubmit(@Body Map<String, String> params);

    //安检订单生成
    @POST("/securityCheck/createOrder")
    Observable<CommonHttpRsp<SecurityCheckOrderResult>> securityCheckOrderCreate(@Body Map<String, String> params);

    //取消安检订单
    @POST("/securityCheck/cancelOrder")
    Observable<CommonHttpRsp<PeccancyCreateOrderResult>> securityCheckOrderCancel(@Body Map<String, String> params);

    //生成代驾订单
    @POST("/dirvingService/toCreateReadyOrder")
    Observable<CommonHttpRsp<DrivingCreateOrderResult>> createDrivingOrder(@Body Map<String, String> params);

    //查询代驾预估价格
    @POST("/dirvingService/toQueryEstimatePrice")
    Observable<CommonHttpRsp<DrivingFee>> toQueryEstimatePrice(@Body Map<String, String> params);

    //查询事故类型
    @POST("/carRescue/showrescueType")
    Observable<CommonHttpRsp<List<RoadSideRightTicket>>> queryIncidentTicket();

    //查询事故类型
    @POST("/myCarRescue/incidentType2")
    Observable<CommonHttpRsp<List<RoadSideResuceServiceType>>> queryIncidentServiceType(@Body Map<String, String> params);

    //上传APP版本信息
    @POST("/app/version")
    Observable<CommonHttpRsp<AppUpdate>> appUpdate(@Body Map<String, String> params);

    //取消救援订单
    @POST("/carRescue/cancelOrder")
    Observable<CommonHttpRsp> cancelCarRescueOrder(@Body Map<String, String> params);

    //车美容服务列表
    @POST("/carBeauty/queryPackage")
    Observable<CommonHttpRsp<List<CarBeautyStore>>> queryPackage(@Body Map<String, String> params);

    //车美容提交订单
    @POST("/carBeauty/createOrder")
    Observable<CommonHttpRsp<MaintainCreateOrderResult>> createBeautyOrder(@Body Map<String, String> params);

    //车美容订单列表
    @POST("/carBeauty/queryOrderList")
    Observable<CommonHttpRsp<List<CarBeautyOrder>>> queryCarBeautyOrderList(@Body Map<String, String> params);

    //车美容订单详情
    @POST("/carBeauty/queryOrder")
    Observable<CommonHttpRsp<CarBeautyOrder>> queryCarBeautyOrderDetail(@Body Map<String, String> params);

    //取消车美容订单
    @POST("/carBeauty/cancelOrder")
    Observable<CommonHttpRsp<PeccancyCreateOrderResult>> carBeautyCancelOrder(@Body Map<String, String> params);

    //洗车提交订单
    @POST("/washCarCheck/createOrder")
    Observable<CommonHttpRsp<CarWashOrder>> washCarOrderCreate(@Body Map<String, String> params);

    //洗车订单列表
    @POST("/washCarCheck/washCarCheckkOrder")
    Observable<CommonHttpRsp<List<CarWashOrder>>> queryCarWashOrderList(@Body Map<String, String> params);

    //洗车订单详情
    @POST("/washCarCheck/queryOrder")
    Observable<CommonHttpRsp<CarWashOrder>> queryCarWashOrder(@Body Map<String, String> params);

    //取消洗车订单
    @POST("/washCarCheck/cancelOrder")
    Observable<CommonHttpRsp<PeccancyCreateOrderResult>> cancelCarWashOrder(@Body Map<String, String> params);

    //代驾订单详情
    @POST("/dirvingService/queryOrderDetail")
    Observable<CommonHttpRsp<DrivingDetail>> queryDrivingOrderDetail(@Body Map<String, String> params);

    //取消驾驶订单
    @POST("/dirvingService/cancelOrder")
    Observable<CommonHttpRsp<PeccancyCreateOrderResult>> dirvingServiceCanCelOrder(@Body Map<String, String> params);

    //添加银行卡
    @POST("/userBankCard/addSubmit")
    Observable<CommonHttpRsp> addBankCard(@Body Map<String, String> params);

    //查询银行卡列表
    @POST("/userBankCard/list")
    Observable<CommonHttpRsp<List<BankCard>>> queryBankCards(@Body Map<String, String> params);

    //修改银行卡信息
    @POST("/userBankCard/modSubmit")
    Observable<CommonHttpRsp> modifyBankCard(@Body Map<String, String> params);

    //删除银行卡
    @POST("/userBankCard/del")
    Observable<CommonHttpRsp> delBankCard(@Body Map<String, String> params);

    //设置默认银行卡
    @POST("/userBankCard/preference")
    Observable<CommonHttpRsp> setDefaultBankCard(@Body Map<String, String> params);

    //添加地址
    @POST("/address/add")
    Observable<CommonHttpRsp> addMyAddress(@Body Map<String, String> params);

    //地址列表
    @POST("/address/list")
    Observable<CommonHttpRsp<List<MyAddress>>> queryMyAddress(@Body Map<String, String> params);

    //修改地址
    @POST("/address/edit")
    Observable<CommonHttpRsp> eidtMyAddress(@Body Map<String, String> params);

    //删除
    @POST("/address/del")
    Observable<CommonHttpRsp> delMyAddress(@Body Map<String, String> params);

    //设置默认
    @POST("/address/set")
    Observable<CommonHttpRsp> setDefaultAddress(@Body Map<String, String> params);

    //查询品牌
    @POST("/myInfo/carBrand")
    Observable<CommonHttpRsp<List<CarModel>>> queryCarBrand(@Body Map<String, String> params);

    //查询车系
    @POST("/myInfo/carModel")
    Observable<CommonHttpRsp<List<CarModel.ModelList>>> queryCarModel(@Body Map<String, String> params);

    //保存车
    @POST("/myInfo/carSave")
    Observable<CommonHttpRsp> addMyCar(@Body Map<String, String> params);

    //修改车
    @POST("/myInfo/carEdit")
    Observable<CommonHttpRsp> editMyCar(@Body Map<String, String> params);

    //删除车
    @POST("/myInfo/carDelete")
    Observable<CommonHttpRsp> delMyCar(@Body Map<String, String> params);

    //设置默认
    @POST("/myInfo/carEditDefault")
    Observable<CommonHttpRsp> setDefaultMyCar(@Body Map<String, String> params);

    //查询我的车
    @POST("/myInfo/carList")
    Observable<CommonHttpRsp<List<MyCar>>> queryMyCars(@Body Map<String, String> params);

    //查询地域
    @POST("/address/areaList")
    Observable<CommonHttpRsp<List<Area>>> findArea(@Body Map<String, String> params);

    //查询地址列表
    @POST("/address/list")
    Observable<CommonHttpRsp<List<Area>>> findAddressList(@Body Map<String, String> params);

    //代办违章预检
    @POST("/peccancy/peccancyCheck")
    Observable<CommonHttpRsp<PeccancyPreCheckResult>> carPeccancyPre(@Body Map<String, String> params);

    //代办违章订单检测
    @POST("/peccancy/orderCheck")
    Observable<CommonHttpRsp<PeccancyOrderCheckResult>> orderSubmitPre(@Body Map<String, String> params);

    //代办违章
    @POST("/peccancy/peccancyOrder")
    Observable<CommonHttpRsp<PeccancyCreateOrderResult>> createPeccancyOrder(@Body Map<String, String> params);

    //代办违章查询
    @POST("/peccancy/peccancyInfo")
    Observable<CommonHttpRsp<PeccancyInfo>> queryPeccancyInfo(@Body Map<String, String> params);

    //代办违章列表
    @POST("/peccancy/peccancyOrderList")
    Observable<CommonHttpRsp<List<PeccancyOrderDetail>>> queryPeccancyOrderList(@Body Map<String, String> params);

    //我的保养订单列表
    @POST("/carMaintainService/getOrderList")
    Observable<CommonHttpRsp<List<MaintainOrder>>> queryMaintainOrderList(@Body Map<String, String> params);

    //查询保养价格
    @POST("/carMaintainService/queryPrice")
    Observable<CommonHttpRsp<MaintainPrice>> queryMaintainPrice();

    //提交保养订单
    @POST("/carMaintainService/createOrder")
    Observable<CommonHttpRsp<MaintainCreateOrderResult>> createMaintainOrder(@Body Map<String, String> params);

    //删除保养订单 作为支付失败结果
    @POST("/carMaintainService/deleteOrderWhenCashPayFail")
    Observable<CommonHttpRsp> cancelMaintainOrder(@Body Map<String, String> params);

    //查询保养订单详情
    @POST("/carMaintainService/getOrderById")
    Observable<CommonHttpRsp<MaintainOrder>> findMaintainOrder(@Body Map<String, String> params);

}
