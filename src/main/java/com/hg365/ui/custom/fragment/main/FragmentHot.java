/*
 * Runs the hot-stores home tab. On lazy init it prepares the store list and then sends four
 * separate presenter requests: banners, navigation bar, floor image and nearby hot stores. Each
 * callback fills only its own view, so the requests can finish in any order. Navigation items
 * route taps by their name: two fixed names, then a service-type name that picks a tab in
 * FragmentHome, and otherwise the item's link URL. Hot stores are requested only when a stored
 * location exists, and the progress bar is hidden again on success, failure or showError.
 */
package com.hg365.ui.custom.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.car.CarServiceHelper;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.Floor;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.NavBar;
import com.hg365.model.bean.request.RequestHotStores;
import com.hg365.model.http.CommonResponse;
import com.hg365.model.http.ResponseListener;
import com.hg365.presenter.HomePresenter;
import com.hg365.presenter.contract.BaseView;
import com.hg365.ui.custom.activity.ActHtml;
import com.hg365.ui.custom.activity.ActMain;
import com.hg365.ui.custom.activity.ActMyRightsTicketMain;
import com.hg365.ui.custom.activity.ActStoreDetail;
import com.hg365.ui.custom.adapter.HotStoreAdapter2;
import com.hg365.ui.custom.fragment.common.GlideImageLoader;
import com.hg365.ui.view.EmptyRecyclerView;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.hg365.util.common.DensityUtil;
import com.hg365.util.common.LogUtils;
import com.hg365.util.map.LocationModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销门店
 */
public class FragmentHot extends BaseFragment<HomePresenter> implements BaseView {

    /**
     * Copied from the "arg_from" argument in initListener.
     */
    private int fromType;
    private int scrollThreshold = 300;
    /**
     * Created in setupRecycler; the hot-stores callback and item clicks both read it, so
     * setupRecycler has to run before loadHotStores.
     */
    private HotStoreAdapter2 adapter;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecy;
    @BindView(R.id.lay_navbar)
    LinearLayout mLayoutNavBar;
    @BindView(R.id.hot_progress)
    ProgressBar mPragressbar;
    @BindView(R.id.lay_empty)
    View emptyView;
    @BindView(R.id.iv_floor)
    ImageView mIvFloor;
    /**
     * Puts fromType in the arguments bundle under "arg_from", so it comes back with the fragment's
     * arguments when initListener reads it.
     */
    public static FragmentHot newInstance(int fromType) {

        Bundle args = new Bundle();
        args.putInt("arg_from", fromType);
        FragmentHot fragment = new FragmentHot();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // The presenter used by every load method below comes from this injection.
        buildComponent().injectHot(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }


    /**
     * setupRecycler comes first because the hot-stores callback writes into the adapter it
     * creates; the four loads after it do not depend on one another.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setupRecycler();
        loadBanners();
        loadNavBar();
        loadFloor();
        loadHotStores();

    }
    private void setupRecycler() {
        LinearLayoutManager lm = new LinearLayoutManager(context);
        mRecy.setLayoutManager(lm);
        this.adapter = new HotStoreAdapter2(getActivity());
        mRecy.setEmptyView(emptyView);
        mRecy.setAdapter(this.adapter);
        mRecy.setHasFixedSize(true);
        mRecy.setNestedScrollingEnabled(false);
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                // Any change of scroll state, including the start of a drag, hides the soft
                // keyboard.
                hideSoftKeyboard();
            }
        });
        adapter.setListener(new OnItemViewClickListener() {
            @Override
            public void onItemClick(int id, View v) {
                // The click id is used as a position in the adapter's store list; the chosen store
                // is passed to the detail screen as "Data", with "security" as its Type.
                HotStore hotStore = (HotStore) adapter.getStores().get(id);
                Intent intent = new Intent();
                intent.putExtra("Data", hotStore);
                intent.putExtra("Type", "security");
                intent.setClass(getContext(), ActStoreDetail.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void initListener() {
        Bundle args = getArguments();
        if (args != null) {
            this.fromType = args.getInt("arg_from");
        }

    }
    /**
     * Only the first floor in the list is shown, loaded with a 5dp corner radius, and its link
     * opens in ActHtml. A null or empty list leaves the image without content or click listener,
     * and a failure shows the server's message as a toast.
     */
    private void loadFloor() {
        presenter.loadFloors(new ResponseListener(){
            @Override
            public void onFaild(CommonResponse res) {
                super.onFaild(res);
                showToast(res.getMsg());
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                List<Floor> list= (List<Floor>) data;
                if (list!=null&&list.size()>0){
                    final Floor floor = list.get(0);
                    ImageLoader2.loadImageWithRadius(getActivity(),floor.getPicUrl(),mIvFloor,DensityUtil.dpToPx(getActivity(),5f));
                    mIvFloor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ActHtml.class);
                            intent.putExtra("URL", floor.getLinkUrl());
                            intent.putExtra("Title","详情");
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }
    /**
     * Failures are ignored here, so the banner keeps whatever it showed before.
     */
    private void loadBanners() {
        presenter.loadBanners(new ResponseListener(){
            @Override
            public void onFaild(CommonResponse res) {
                super.onFaild(res);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Object s) {
                super.onSuccess(s);
                final List<com.hg365.model.bean.Banner> banners = (List<com.hg365.model.bean.Banner>) s;
                if (banners!=null&&banners!=null&&banners.size()>0){
                    // URLs are added in banner order, so the index OnBannerClick reports maps
                    // straight back to banners.get(i) for its link.
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < banners.size(); i++) {
                        images.add(banners.get(i).picUrl);
                    }
                    mBanner.setImageLoader(new GlideImageLoader());
                    mBanner.setImages(images);
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int i) {
                            String linkUrl = banners.get(i).linkUrl;
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ActHtml.class);
                            intent.putExtra("URL", linkUrl);
                            intent.putExtra("Title","详情");
                            startActivity(intent);
                        }
                    });
                    // The image loader, images and listener are all set before start().
                    mBanner.start();
                }
            }
        });
    }
    /**
     * Only a NavBar result is rendered; any other type of result is ignored.
     */
    private void loadNavBar() {
        presenter.loadNavBar(new ResponseListener() {
            @Override
            public void onFaild(CommonResponse res) {
                super.onFaild(res);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Object s) {
                super.onSuccess(s);
                if(s instanceof NavBar){
                    NavBar mNavBar= (NavBar) s;
                    if(mNavBar!=null){
                        ArrayList<NavBar.NavBarInfo> navBarList = mNavBar.navBarList;
                        renderNavBar(navBarList);
                    }
                }
            }
        });
    }
    /**
     * Old items are removed first, so a repeated call does not add a second row. Each item is 70dp
     * wide and as tall as the row, with a 40dp icon and a fallback drawable while loading or on
     * error. For example, 5 items take 350dp of width.
     */
    private void renderNavBar(final ArrayList<NavBar.NavBarInfo> navBarList) {
        mLayoutNavBar.removeAllViews();
        final int photoSize = DensityUtil.dpToPx(getActivity(),40);
        int maxWeeth = DensityUtil.dpToPx(getActivity(),70);
        for (int i = 0; i < navBarList.size(); i++) {

            View view = LayoutInflater.from(context).inflate(R.layout.fragment_hot_navbar_item, null, false);
            TextView textView = view.findViewById(R.id.navbar_name);
            ImageView imageView = view.findViewById(R.id.navbar_img);
            final NavBar.NavBarInfo navBarInfo = navBarList.get(i);
            textView.setText(navBarInfo.navNarName);
            Glide.with(context).load(navBarInfo.picUrl)
                    .error((R.drawable.ic_item_floor))
                    .placeholder((R.drawable.ic_item_floor))
                    .override(photoSize,photoSize)
                    .into(imageView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(maxWeeth,  ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutNavBar.addView(view,params);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The checks run in order and each match returns at once. The two fixed names
                    // go to a fixed path in ActMain and to the rights-ticket screen, then
                    // service-type names are tried, and only an unmatched name falls through to
                    // the item's own linkUrl.
                    String navNarName = navBarInfo.navNarName;
                    if (navNarName.equals("汽配商城")){
                        ((ActMain)getActivity()).navigateToUrl("/public/home/index");
                        return;
                    }

                    if(navNarName.equals("客户权益")){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ActMyRightsTicketMain.class);
                        // The rights-ticket screen is started through the host activity, so its
                        // result goes to the activity and not to this fragment.
                        getActivity().startActivityForResult(intent, 3);
                        return;
                    }


                    // The matching position is the tab index. For example, a name equal to
                    // types[2] selects tab 2 in a parent FragmentHome, or else replaces
                    // fl_container with FragmentHome.newInstance(2).
                    String[] types = CarServiceHelper.getServiceTypesWithHot();
                    for (int i = 0; i < types.length; i++) {
                        if (navNarName.equals(types[i])){
                            Fragment parentFragment = getParentFragment();
                            if (parentFragment!=null&& parentFragment instanceof FragmentHome){
                                ((FragmentHome)parentFragment).selectTab(i);
                            }else
                                replaceFragment(R.id.fl_container,FragmentHome.newInstance(i));
                            return;
                        }
                    }

                    String url = navBarInfo.linkUrl;
                    ((ActMain)getActivity()).navigateToUrl(url);

                }
            });
        }
    }



    /**
     * With no stored location nothing is requested and the progress bar is not shown. Otherwise
     * the request carries province, city, district, latitude, longitude and shop type 1.
     */
    private void loadHotStores() {
        LocationModel locationModel = getDataManager().getLocation();
        if (locationModel!=null){
            mPragressbar.setVisibility(View.VISIBLE);
            RequestHotStores requestHotStores=new RequestHotStores();
            requestHotStores.setCityName(locationModel.getCityName());
            requestHotStores.setLocationLat(locationModel.getLatitude());
            requestHotStores.setProvinceName(locationModel.getProvinceName());
            requestHotStores.setLocationLng(locationModel.getLongitude());
            requestHotStores.setRegionName(locationModel.getDistrictName());
            requestHotStores.setShopType(1);
            presenter.loadHotStores(requestHotStores, new ResponseListener(){
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    ArrayList<HotStore> list = (ArrayList<HotStore>) data;
                    // A successful load replaces the adapter's whole store list.
                    adapter.setStores(list);
                    mPragressbar.setVisibility(View.GONE);
                }

                @Override
                public void onFaild(CommonResponse res) {
                    // Failure only logs and hides the progress bar; the list keeps its previous
                    // contents.
                    LogUtils.print("sorry");
                    super.onFaild(res);
                    mPragressbar.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Also hides the hot-store progress bar, so an error reported through BaseView does not leave
     * it spinning.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        hideLoading();
        mPragressbar.setVisibility(View.GONE);
    }
}
