/*
 * Builds one OkHttp client and a Retrofit-generated ApiService when constructed, then exposes each
 * backend call as an RxJava Observable for the caller to subscribe to. The constructor runs
 * initOkHttp before getApiService, because the Retrofit instance is built around the finished
 * client. Every request first passes a caching interceptor that forces the disk cache when the
 * device is offline. It then passes a common-parameter interceptor and a context-header
 * interceptor, with cookies persisted in shared preferences. Almost every public method hands its
 * argument unchanged to an ApiService method of the same or a similar name; queryMyCars checks its
 * input first and can return null instead of an Observable.
 */
package com.hg365.model.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.hg365.car.CarServiceHelper;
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
import com.hg365.model.bean.SecurityCheckOrder;
import com.hg365.model.bean.SecurityCheckOrderResult;
import com.hg365.model.bean.ServiceTel;
import com.hg365.model.bean.SplashBean;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;
import com.hg365.model.bean.WXPayOrder;
import com.hg365.model.bean.request.RequestAddOilCards;
import com.hg365.model.bean.request.RequestHotStores;
import com.hg365.model.bean.request.RequestOilCardsBase;
import com.hg365.model.bean.request.RequestRightTicket;
import com.hg365.util.common.ContextHeaderInterceptor;
import com.hg365.util.common.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class RetrofitHelper {

    public static final int PAGE_SIZE = 20;
    /**
     * Used to build the cookie persistor and, on every request, to look up the connectivity
     * service; held for the lifetime of this helper.
     */
    private Context mContext;
    /**
     * Built once in initOkHttp and used by every call made through apiService, so all requests
     * share its cache, cookies, timeouts and interceptors.
     */
    private OkHttpClient okHttpClient = null;
    /**
     * Retrofit proxy created from the ApiService interface; it stays null until init has finished.
     */
    private ApiService apiService = null;
    /**
     * Cookies live in an in-memory SetCookieCache backed by SharedPrefsCookiePersistor, so they
     * outlive the process; the ClearableCookieJar type lets holders of this field clear them.
     */
    ClearableCookieJar cookieJar;

    /**
     * Builds the client and the API proxy before returning, so the helper can be used as soon as
     * the constructor completes.
     */
    public RetrofitHelper(Context context) {
        this.mContext = context;
        init();
    }

    /**
     * Order matters: getApiService reads okHttpClient, and only initOkHttp assigns it.
     */
    private void init() {
        initOkHttp();
        apiService = getApiService();
    }

    private void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(mContext));

        // The response cache lives in the directory named by CarServiceHelper.netCacheDir, and the
        // offline path in the interceptor below can only answer from entries stored here.
        File httpCacheDir = new File(CarServiceHelper.netCacheDir);
        // 50 * 1024 * 1024 = 52,428,800 bytes; once the stored entries exceed this, OkHttp evicts
        // the least recently used ones.
        int cacheSize = 50 * 1024 * 1024;
        final Cache cache = new Cache(httpCacheDir, cacheSize);

        // Forces cached responses when there is no network connection
        Interceptor cacheInterceptor = new Interceptor() {

            // Runs twice for a request that reaches the server: once as an application interceptor
            // and once as a network interceptor. Each step must therefore be harmless when
            // repeated. The response headers it rewrites on the network pass are the ones the
            // cache stores.
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Added only where none is set yet, so the network pass keeps the body's own
                // Content-Type and a request carries a single one.
                Request request = chain.request();
                if (request.header("Content-Type") == null) {
                    request = request.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .build();
                }
                // Connectivity is checked again on every request rather than remembered, so a
                // dropped or restored connection takes effect on the very next call.
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean isCache, isNetworkAvailable = NetworkUtils.isNetworkAvailable(cm);
                // Offline, FORCE_CACHE sets only-if-cached with an unbounded max-stale. OkHttp
                // then answers from the cache however old the entry is, or returns its synthetic
                // 504 response when nothing is stored. The server is not contacted, and the
                // network-interceptor pass does not run.
                if (!isNetworkAvailable) {
                    request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                    isCache = true;
                } else {
                    isCache = false;
                }
                // In the application pass this enters the rest of the chain, including the cache;
                // in the network pass it goes out to the server.
                Response response = chain.proceed(request);

                if (isCache) {
                    // 60 * 60 * 24 * 28 = 2,419,200 seconds, so the response handed back offline
                    // declares up to 28 days of accepted staleness.
                    int maxStale = 60 * 60 * 24 * 28;
                    response = response.newBuilder()
                        .header("Cache-Control", "public,only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
                } else {
                    // max-age=0 makes a stored response stale at once, so online requests go back
                    // to the server, yet the entry remains in the cache for the offline path.
                    int maxAge = 0;
                    response = response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();
                }

                return response;
            }
        };
        // As a network interceptor it rewrites server responses before the cache writes them,
        // which is what makes entries storable and later usable for offline reads.
        builder.addNetworkInterceptor(cacheInterceptor);
        // As an application interceptor it runs first, ahead of the two interceptors added below,
        // and this is the pass that applies FORCE_CACHE before the cache is consulted.
        builder.addInterceptor(cacheInterceptor);

        builder.cache(cache);
        // Connect, read and write limits of 15, 45 and 55 seconds; a timeout surfaces as an
        // IOException and so reaches subscribers through onError.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(45, TimeUnit.SECONDS);
        builder.writeTimeout(55, TimeUnit.SECONDS);
        // Lets OkHttp transparently retry a request after certain connection failures, such as a
        // stale pooled connection, before reporting an error.
        builder.retryOnConnectionFailure(true);
        // Application interceptors run in the order added, so these two see the request only after
        // the caching interceptor has set Content-Type and any FORCE_CACHE directive.
        builder.addInterceptor(new CommonParamsInterceptor());
        builder.addInterceptor(new ContextHeaderInterceptor(mContext));
        // Cookies from every response, login included, go into the persistent jar and are sent
        // back on later requests to matching hosts.
        builder.cookieJar(cookieJar);
        okHttpClient = builder.build();
    }

    /**
     * Builds the Retrofit instance with the base URL from CarServiceHelper, Gson for conversion
     * and the RxJava call adapter, so every ApiService method returns an Observable. Only the
     * generated proxy is kept.
     */
    private ApiService getApiService() {
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(CarServiceHelper.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(okHttpClient)
            .build();
        return retrofit.create(ApiService.class);
    }

    /**
     * Like every delegate below, this returns a cold Observable: no request is sent until someone
     * subscribes, and each new subscription performs a fresh HTTP call through the shared client.
     */
    public Observable<CommonHttpRsp<AppUpdate>> appUpdate(Map<String, String> params) {
        return apiService.appUpdate(params);
    }

    /**
     * Returns the unparameterised CommonHttpRsp, unlike typed calls such as doLogin, so the caller
     * gets no typed payload from it.
     */
    public Observable<CommonHttpRsp> register(Map<String, String> param) {
        return apiService.register(param);
    }

    public Observable<CommonHttpRsp> checkUser(Map<String, String> param) {
        return apiService.checkUser(param);
    }

    public Observable<CommonHttpRsp> sendCode(Map<String, String> params) {
        return apiService.sendCode(params);
    }

    /**
     * Goes through the shared client, so any session cookies the server sets on login are kept by
     * cookieJar and sent with later calls.
     */
    public Observable<CommonHttpRsp<UserLoginStatus>> doLogin(Map<String, String> params) {
        return apiService.doLogin(params);
    }

    public Observable<CommonHttpRsp> doLogout(Map<String, String> params) {
        return apiService.doLogout(params);
    }

    /**
     * The map is passed to ApiService as is; anything else the request needs is added by the
     * client's interceptors.
     */
    public Observable<CommonHttpRsp<UserInfo>> getUserInfo(Map<String, String> params) {
        return apiService.getUserInfo(params);
    }

    public Observable<CommonHttpRsp> changePwd(Map<String, String> params) {
        return apiService.changePwd(params);
    }

    public Observable<CommonHttpRsp> checkVCode(Map<String, String> params) {
        return apiService.checkVCode(params);
    }

    /**
     * Takes no arguments; anything the request carries beyond the endpoint itself is added by the
     * client's interceptors.
     */
    public Observable<CommonHttpRsp<List<Banner>>> getBanner() {
        return apiService.getBanner();
    }

    public Observable<CommonHttpRsp<ServiceTel>> getServiceTel() {
        return apiService.getServiceTel();
    }

    public Observable<CommonHttpRsp<NavBar>> getNavBar() {
        return apiService.getNavBar();
    }

    public Observable<CommonHttpRsp<List<Floor>>> getFloors() {
        return apiService.getFloors();
    }

    /**
     * Takes a request bean rather than a string map; the bean is handed unchanged to ApiService,
     * whose declaration decides how it is sent.
     */
    public Observable<CommonHttpRsp<List<HotStore>>> getHotStores(RequestHotStores param) {
        return apiService.getHotStores(param);
    }

    public Observable<CommonHttpRsp<List<RightsTicket>>> getRightsTickets(RequestRightTicket param) {
        return apiService.getRightsTickets(param);
    }

    /**
     * Accepts the same RequestRightTicket bean as getRightsTickets and yields the same List of
     * RightsTicket, but calls a separate ApiService endpoint.
     */
    public Observable<CommonHttpRsp<List<RightsTicket>>> queryTicketRescue(RequestRightTicket param) {
        return apiService.queryTicketRescue(param);
    }

    /**
     * The public name differs from the ApiService method it forwards to, getMyOilCards.
     */
    public Observable<CommonHttpRsp<List<OilCard>>> getOilCards(RequestOilCardsBase param) {
        return apiService.getMyOilCards(param);
    }

    public Observable<CommonHttpRsp> addOilCard(RequestAddOilCards param) {
        return apiService.addOilCard(param);
    }

    /**
     * Unlike the other oil-card calls, editing takes a plain string map rather than a
     * RequestOilCardsBase bean.
     */
    public Observable<CommonHttpRsp> editOilCard(Map<String, String> mParams) {
        return apiService.editOilCard(mParams);
    }

    public Observable<CommonHttpRsp> setDefaultOilCard(RequestOilCardsBase param) {
        return apiService.setDefaultOilCard(param);
    }

    public Observable<CommonHttpRsp> delOilCard(RequestOilCardsBase param) {
        return apiService.delOilCard(param);
    }

    public Observable<CommonHttpRsp> getVCode(Map<String, String> param) {
        return apiService.getVCode(param);
    }

    public Observable<CommonHttpRsp> rightsRecoverySave(Map<String, String> params) {
        return apiService.rightsRecoverySave(params);
    }

    public Observable<CommonHttpRsp> rightsExchangeSubmit(Map<String, String> params) {
        return apiService.rightsExchangeSubmit(params);
    }

    public Observable<CommonHttpRsp<List<RightsTicketReplacement>>> queryRightReplacementList(Map<String, String> params) {
        return apiService.queryRightReplacementList(params);
    }

    public Observable<CommonHttpRsp<List<SecurityCheckOrder>>> querySecurityCheckOrders(Map<String, String> params) {
        return apiService.querySecurityCheckOrders(params);
    }

    public Observable<CommonHttpRsp<List<OilCardRecord>>> queryOilCardRecords(Map<String, String> params) {
        return apiService.queryOilCardRecords(params);
    }

    /**
     * Shares its List of OilCardRecord result type with queryOilCardRecords but calls a different
     * ApiService endpoint.
     */
    public Observable<CommonHttpRsp<List<OilCardRecord>>> detailOilCardRecords(Map<String, String> params) {
        return apiService.detailOilCardRecords(params);
    }

    /**
     * Shares the OilOrderResult type with createOrder below, so order creation and cancellation
     * are read the same way.
     */
    public Observable<CommonHttpRsp<OilOrderResult>> oilOrderCancel(Map<String, String> params) {
        return apiService.oilOrderCancel(params);
    }

    /**
     * The WXPayOrder result is whatever Gson maps from the response body; this method does nothing
     * with it.
     */
    public Observable<CommonHttpRsp<WXPayOrder>> wxPayOrder(Map<String, String> params) {
        return apiService.wxPayOrder(params);
    }

    public Observable<CommonHttpRsp<List<RoadSideRescueOrder>>> queryRoadSideOrders(Map<String, String> params) {
        return apiService.queryRoadSideOrders(params);
    }

    public Observable<CommonHttpRsp> cancelCarRescueOrder(Map<String, String> params) {
        return apiService.cancelCarRescueOrder(params);
    }

    public Observable<CommonHttpRsp<OilOrderResult>> createOrder(Map<String, String> params) {
        return apiService.createOrder(params);
    }

    public Observable<CommonHttpRsp<List<RefuelTicket>>> queryRefuelTicket(Map<String, String> params) {
        return apiService.queryRefuelTicket(params);
    }

    public Observable<CommonHttpRsp> modifyPerInfo(Map<String, String> params) {
        return apiService.modifyPerInfo(params);
    }

    /**
     * Parameters go in as a string map and the result is a List of String; this class adds no
     * multipart handling of its own.
     */
    public Observable<CommonHttpRsp<List<String>>> uploadImgs(Map<String, String> params) {
        return apiService.uploadImgs(params);
    }

    public Observable<CommonHttpRsp> delBankCard(Map<String, String> params) {
        return apiService.delBankCard(params);
    }

    public Observable<CommonHttpRsp> setDefaultBankCard(Map<String, String> params) {
        return apiService.setDefaultBankCard(params);
    }

    public Observable<CommonHttpRsp> modifyBankCard(Map<String, String> params) {
        return apiService.modifyBankCard(params);
    }

    public Observable<CommonHttpRsp> addBankCard(Map<String, String> params) {
        return apiService.addBankCard(params);
    }

    public Observable<CommonHttpRsp<List<BankCard>>> queryBankCards(Map<String, String> params) {
        return apiService.queryBankCards(params);
    }

    public Observable<CommonHttpRsp<List<RoadSideResuceServiceType>>> queryIncidentServiceType(Map<String, String> params) {
        return apiService.queryIncidentServiceType(params);
    }

    public Observable<CommonHttpRsp<List<BdInfo>>> queryBdInfo(Map<String, String> params) {
        return apiService.queryBdInfo(params);
    }

    public Observable<CommonHttpRsp<RoadSideRescueOrderResult>> uprescueInfo(Map<String, String> params) {
        return apiService.uprescueInfo(params);
    }

    /**
     * Same result type and parameter shape as uprescueInfo, but a distinct ApiService endpoint.
     */
    public Observable<CommonHttpRsp<RoadSideRescueOrderResult>> qyuprescueInfo(Map<String, String> params) {
        return apiService.qyuprescueInfo(params);
    }

    public Observable<CommonHttpRsp<SecurityCheckOrderResult>> securityCheckOrderCreate(Map<String, String> params) {
        return apiService.securityCheckOrderCreate(params);
    }

    public Observable<CommonHttpRsp<SecurityCheckOrder>> querySecurityOrder(Map<String, String> params) {
        return apiService.querySecurityOrder(params);
    }

    /**
     * PeccancyCreateOrderResult is the shared result type for several cancel calls here, including
     * cancelCarWashOrder, cancelOrdrCarCheck, carBeautyCancelOrder and dirvingServiceCanCelOrder.
     */
    public Observable<CommonHttpRsp<PeccancyCreateOrderResult>> securityCheckOrderCancel(Map<String, String> params) {
        return apiService.securityCheckOrderCancel(params);
    }

    public Observable<CommonHttpRsp<List<RightsTicketReplacementRecord>>> queryRightsTicketReplacementRecord(Map<String, String> params) {
        return apiService.queryRightsTicketReplacementRecord(params);
    }

    public Observable<CommonHttpRsp<RightsTicketReplacementDetail>> rightsTicketReplacementRecordDetail(Map<String, String> params) {
        return apiService.rightsTicketReplacementRecordDetail(params);
    }

    /**
     * Takes a string map, unlike getRightsTickets and queryTicketRescue, yet returns the same List
     * of RightsTicket.
     */
    public Observable<CommonHttpRsp<List<RightsTicket>>> queryTicketSecurityCheck(Map<String, String> params) {
        return apiService.queryTicketSecurityCheck(params);
    }

    public Observable<CommonHttpRsp> addMyAddress(Map<String, String> params) {
        return apiService.addMyAddress(params);
    }

    /**
     * Forwards to the ApiService method spelled eidtMyAddress.
     */
    public Observable<CommonHttpRsp> editMyAddress(Map<String, String> params) {
        return apiService.eidtMyAddress(params);
    }

    public Observable<CommonHttpRsp<List<MyAddress>>> queryMyAddress(Map<String, String> params) {
        return apiService.queryMyAddress(params);
    }

    public Observable<CommonHttpRsp> delMyAddress(Map<String, String> params) {
        return apiService.delMyAddress(params);
    }

    public Observable<CommonHttpRsp> setDefaultAddress(Map<String, String> params) {
        return apiService.setDefaultAddress(params);
    }

    /**
     * findArea and findAddressList both yield a List of Area, but each calls its own endpoint.
     */
    public Observable<CommonHttpRsp<List<Area>>> findArea(Map<String, String> params) {
        return apiService.findArea(params);
    }

    public Observable<CommonHttpRsp<List<Area>>> findAddressList(Map<String, String> params) {
        return apiService.findAddressList(params);
    }

    public Observable<CommonHttpRsp<CarWashOrder>> washCarOrderCreate(Map<String, String> params) {
        return apiService.washCarOrderCreate(params);
    }

    public Observable<CommonHttpRsp<List<CarWashOrder>>> queryCarWashOrderList(Map<String, String> params) {
        return apiService.queryCarWashOrderList(params);
    }

    /**
     * Shares the cancel result type PeccancyCreateOrderResult rather than a car-wash-specific one.
     */
    public Observable<CommonHttpRsp<PeccancyCreateOrderResult>> cancelCarWashOrder(Map<String, String> params) {
        return apiService.cancelCarWashOrder(params);
    }

    public Observable<CommonHttpRsp<CarWashOrder>> queryCarWashOrder(Map<String, String> params) {
        return apiService.queryCarWashOrder(params);
    }

    /**
     * Returns the nested CarModel.ModelList entries, while queryCarBrand below returns top-level
     * CarModel objects.
     */
    public Observable<CommonHttpRsp<List<CarModel.ModelList>>> queryCarModel(Map<String, String> params) {
        return apiService.queryCarModel(params);
    }

    public Observable<CommonHttpRsp<List<CarModel>>> queryCarBrand(Map<String, String> params) {
        return apiService.queryCarBrand(params);
    }

    public Observable<CommonHttpRsp> addMyCar(Map<String, String> params) {
        return apiService.addMyCar(params);
    }

    public Observable<CommonHttpRsp> editMyCar(Map<String, String> params) {
        return apiService.editMyCar(params);
    }

    /**
     * Returns null instead of an Observable when userId is absent or empty. For example, a map
     * without a userId key sends no request at all, so callers must check for null before
     * subscribing.
     */
    public Observable<CommonHttpRsp<List<MyCar>>> queryMyCars(Map<String, String> params) {
        String id = params.get("userId");
        if (id == null || TextUtils.isEmpty(id)) {
            return null;
        }
        return apiService.queryMyCars(params);
    }

    public Observable<CommonHttpRsp> delMyCar(Map<String, String> params) {
        return apiService.delMyCar(params);
    }

    public Observable<CommonHttpRsp> setDefaultMyCar(Map<String, String> params) {
        return apiService.setDefaultMyCar(params);
    }

    public Observable<CommonHttpRsp<CarCheckResult>> carCheckPre(Map<String, String> params) {
        return apiService.carCheckPre(params);
    }

    /**
     * Forwards to the same ApiService method as carCheckOrderCancel below, so both public names
     * reach one endpoint.
     */
    public Observable<CommonHttpRsp<PeccancyCreateOrderResult>> cancelOrdrCarCheck(Map<String, String> params) {
        return apiService.cancelOrdrCarCheck(params);
    }

    /**
     * The public name differs from the ApiService method it forwards to, carCheckRightsTicket.
     */
    public Observable<CommonHttpRsp<List<CarCheckRightsTicket>>> queryCarCheckRightsTicket(Map<String, String> params) {
        return apiService.carCheckRightsTicket(params);
    }

    /**
     * Submits through orderSubmit and reads back a PeccancyCreateOrderResult, the same type the
     * cancel calls use.
     */
    public Observable<CommonHttpRsp<PeccancyCreateOrderResult>> orderSubmit(Map<String, String> params) {
        return apiService.orderSubmit(params);
    }

    /**
     * Identical to cancelOrdrCarCheck above: both forward the map to
     * apiService.cancelOrdrCarCheck.
     */
    public Observable<CommonHttpRsp<PeccancyCreateOrderResult>> carCheckOrderCancel(Map<String, String> params) {
        return apiService.cancelOrdrCarCheck(params);
    }

    public Observable<CommonHttpRsp<CarCheckSupplementaryResult>> submitSupplementary(Map<String, String> params) {
        return apiService.submitSupplementary(params);
    }

    public Observable<CommonHttpRsp<CarCheckOrder>> queryCarCheckOrderDetail(Map<String, String> params) {
        return apiService.queryCarCheckOrderDetail(params);
    }

    public Observable<CommonHttpRsp<List<CarCheckOrder>>> queryCarCheckOrderList(Map<String, String> params) {
        return apiService.queryCarCheckOrderList(params);
    }

    public Observable<CommonHttpRsp<PeccancyPreCheckResult>> carPeccancyPre(Map<String, String> params) {
        return apiService.carPeccancyPre(params);
    }

    public Observable<CommonHttpRsp<PeccancyInfo>> queryPeccancyInfo(Map<String, String> params) {
        return apiService.queryPeccancyInfo(params);
    }

    /**
     * Pairs with createPeccancyOrder below: this returns a PeccancyOrderCheckResult for the same
     * kind of parameter map.
     */
    public Observable<CommonHttpRsp<PeccancyOrderCheckResult>> orderSubmitPre(Map<String, String> params) {
        return apiService.orderSubmitPre(params);
    }

    public Observable<CommonHttpRsp<PeccancyCreateOrderResult>> createPeccancyOrder(Map<String, String> params) {
        return apiService.createPeccancyOrder(params);
    }

    public Observable<CommonHttpRsp<List<PeccancyOrderDetail>>> queryPeccancyOrderList(Map<String, String> params) {
        return apiService.queryPeccancyOrderList(params);
    }

    /**
     * Beauty and maintenance orders share the MaintainCreateOrderResult type when created.
     */
    public Observable<CommonHttpRsp<MaintainCreateOrderResult>> createBeautyOrder(Map<String, String> params) {
        return apiService.createBeautyOrder(params);
    }

    public Observable<CommonHttpRsp<List<CarBeautyOrder>>> queryCarBeautyOrderList(Map<String, String> params) {
        return apiService.queryCarBeautyOrderList(params);
    }

    public Observable<CommonHttpRsp<PeccancyCreateOrderResult>> carBeautyCancelOrder(Map<String, String> params) {
        return apiService.carBeautyCancelOrder(params);
    }

    public Observable<CommonHttpRsp<CarBeautyOrder>> queryCarBeautyOrderDetail(Map<String, String> params) {
        return apiService.queryCarBeautyOrderDetail(params);
    }

    public Observable<CommonHttpRsp<List<MaintainOrder>>> queryMaintainOrderList(Map<String, String> params) {
        return apiService.queryMaintainOrderList(params);
    }

    public Observable<CommonHttpRsp<MaintainCreateOrderResult>> createMaintainOrder(Map<String, String> params) {
        return apiService.createMaintainOrder(params);
    }

    public Observable<CommonHttpRsp<MaintainOrder>> findMaintainOrder(Map<String, String> params) {
        return apiService.findMaintainOrder(params);
    }

    /**
     * Takes no parameters; the returned MaintainPrice depends only on what the server sends.
     */
    public Observable<CommonHttpRsp<MaintainPrice>> queryMaintainPrice() {
        return apiService.queryMaintainPrice();
    }

    public Observable<CommonHttpRsp> cancelMaintainOrder(Map<String, String> params) {
        return apiService.cancelMaintainOrder(params);
    }

    /**
     * Returns a DrivingCreateOrderResult, unlike the beauty and maintenance create calls, which
     * share MaintainCreateOrderResult.
     */
    public Observable<CommonHttpRsp<DrivingCreateOrderResult>> createDrivingOrder(Map<String, String> params) {
        return apiService.createDrivingOrder(params);
    }

    /**
     * Forwards to the ApiService method spelled dirvingServiceCanCelOrder, and shares the
     * PeccancyCreateOrderResult cancel type.
     */
    public Observable<CommonHttpRsp<PeccancyCreateOrderResult>> dirvingServiceCanCelOrder(Map<String, String> params) {
        return apiService.dirvingServiceCanCelOrder(params);
    }

    public Observable<CommonHttpRsp<List<DrivingItem>>> queryDrivingOrderList(Map<String, String> params) {
        return apiService.queryDrivingOrderList(params);
    }

    public Observable<CommonHttpRsp<DrivingDetail>> queryDrivingOrderDetail(Map<String, String> params) {
        return apiService.queryDrivingOrderDetail(params);
    }

    /**
     * Returns a DrivingFee estimate for the given parameters; this class does no price calculation
     * of its own.
     */
    public Observable<CommonHttpRsp<DrivingFee>> toQueryEstimatePrice(Map<String, String> params) {
        return apiService.toQueryEstimatePrice(params);
    }

    /**
     * Despite the name, the result is read as a List of CarBeautyStore.
     */
    public Observable<CommonHttpRsp<List<CarBeautyStore>>> queryPackage(Map<String, String> params) {
        return apiService.queryPackage(params);
    }

    public Observable<BmobListResponse<List<SplashBean>>> getSplashInfo() {
        return null;
    }

}
