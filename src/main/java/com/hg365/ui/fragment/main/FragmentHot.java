/*
 * Builds the main screen's hot tab from four independent presenter requests: a banner carousel, a
 * row of navigation shortcuts, a single floor image and a list of nearby hot stores. initData sets
 * up the store list first and then fires every request. Each ResponseListener callback fills only
 * its own view when its data arrives, so the sections can appear in any order. Taps open an HTML
 * detail page, a store detail screen or the rights-ticket screen. The store request is sent only
 * when a saved location exists.
 */
package com.hg365.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.c_2;
import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.Floor;
import com.hg365.model.bean.HotStore;
import com.hg365.model.bean.NavBar;
import com.hg365.model.bean.request.RequestHotStores;
import com.hg365.model.http.CommonResponse;
import com.hg365.model.http.ResponseListener;
import com.hg365.presenter.HotPresenter;
import com.hg365.contract.BaseViewContract;
import com.hg365.ui.RecyclerItemListeners;
import com.hg365.ui.activity.ActHtml;
import com.hg365.ui.activity.ActMyRightsTicketMain;
import com.hg365.ui.activity.ActStoreDetail;
import com.hg365.ui.adapter.HotStoreAdapter;
import com.hg365.ui.fragment.common.GlideImageLoader;
import com.hg365.util.DensityUtil;
import com.hg365.util.LogUtil;
import com.hg365.util.ToastUtil;
import com.hg365.util.UserPreferences;
import com.hg365.util.map.LocationModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentHot extends BaseFragment<HotPresenter> implements BaseViewContract {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.iv_floor)
    ImageView mIvFloor;
    @BindView(R.id.recyclerView)
    RecyclerView mRecy;
    @BindView(R.id.lay_navbar)
    LinearLayout mLayoutNavBar;
    /**
     * Created in initRecyclerView and filled later by the hot-stores callback, so it must exist
     * before that response can arrive.
     */
    private HotStoreAdapter storeAdapter;
    /**
     * Request code used when the rights-ticket screen is opened from the navigation row.
     */
    private int requestCode = 300;
    /**
     * Origin passed to newInstance under arg_from and read back in initListeners; it stays 0 when
     * the fragment has no arguments.
     */
    private int sourceType;

    /**
     * Stores the caller's origin under arg_from so that it survives in the fragment's arguments
     * until initListeners reads it.
     */
    public static FragmentHot newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("arg_from", from);
        FragmentHot fragment = new FragmentHot();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initViews() {
        // The load methods in initData all call presenter, so this injection has to be in place
        // before they run.
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The recycler and its adapter are set up before any request, so the store callback always
        // finds storeAdapter ready; the four loads then run without depending on each other.
        initRecyclerView();
        loadBanners();
        loadNavBar();
        loadFloorImage();
        loadHotStores();
    }

    @Override
    public void initListeners() {
        Bundle args = this.getArguments();
        if (args != null) {
            sourceType = args.getInt("arg_from");
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecy.setLayoutManager(manager);
        storeAdapter = new HotStoreAdapter(getActivity());
        mRecy.setAdapter(storeAdapter);
        // This fires on scroll-state changes such as dragging, settling and idle, not on every
        // scrolled pixel, so onContentScrolled runs only a few times per gesture.
        mRecy.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onContentScrolled();
            }
        });
        storeAdapter.setOnItemClickListener(new RecyclerItemListeners.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes the adapter's current list. The item is cast to HotStore
                // and passed whole as the Data extra, with the fixed Type value security, to the
                // store detail screen.
                final HotStore store = (HotStore) storeAdapter.getStores().get(position);
                Intent intent = new Intent();
                intent.putExtra("Data", store);
                intent.putExtra("Type", "security");
                intent.setClass(getContext(), ActStoreDetail.class);
                startActivity(intent);
            }
        });
    }

    private void loadFloorImage() {
        // Only the first floor returned is shown. A failure shows the server message as a warning,
        // while the banner and navigation requests show nothing when they fail.
        presenter.getFloors(new ResponseListener() {
            @Override
            public void onFaild(CommonResponse response) {
                super.onFaild(response);
                showWarning(response.getMsg());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                final List<Floor> floors = (List<Floor>) o;
                if (floors != null && floors.size() > 0) {
                    final Floor floor = floors.get(0);
                    // The corner radius is given as 5dp converted to pixels for the current
                    // screen.
                    ImageLoader2.loadRoundedCorners(getActivity(),
                            floor.getPicUrl(), mIvFloor, DensityUtil.dp2px(getActivity(), 5.0F));
                    // The click listener is attached only after a floor arrives, so the image does
                    // nothing when tapped before then. It opens the floor's link in ActHtml with
                    // the title 详情 (details).
                    mIvFloor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ActHtml.class);
                            intent.putExtra("URL", floor.getLinkUrl());
                            intent.putExtra("Title", "详情");
                            startActivity(intent);
                        }
                    });
                }

            }
        });
    }

    private void loadBanners() {
        presenter.getBanners(new ResponseListener() {
            @Override
            public void onFaild(CommonResponse response) {
                super.onFaild(response);

            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A null or empty list leaves the carousel untouched.
                final List<com.hg365.model.bean.Banner> banners = (List<com.hg365.model.bean.Banner>) o;
                if (banners != null && banners != null && banners.size() > 0) {
                    // The URL list is built in the same order as banners, so a carousel position
                    // indexes straight into banners for its link; for example, tapping the second
                    // slide opens banners.get(1).linkUrl.
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < banners.size(); i++) {
                        images.add(banners.get(i).picUrl);
                    }
                    mBanner.setImageLoader(new GlideImageLoader());
                    mBanner.setImages(images);
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            String url = banners.get(position).linkUrl;
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ActHtml.class);
                            intent.putExtra("URL", url);
                            intent.putExtra("Title", "详情");
                            startActivity(intent);
                        }
                    });
                    // start is called last, after the loader, the images and the click listener
                    // are set, so the carousel begins with all of them in place.
                    mBanner.start();
                }
            }
        });
    }

    private void loadNavBar() {
        presenter.getNavBar(new ResponseListener() {
            @Override
            public void onFaild(CommonResponse response) {
                super.onFaild(response);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

                // The instanceof test also rejects null, so an empty or unexpected payload leaves
                // the navigation row as it was.
                if (o instanceof NavBar) {
                    NavBar navBar = (NavBar) o;
                    if (navBar != null) {
                        ArrayList<NavBar.NavBarInfo> navBarInfoList = navBar.navBarList;
                        showNavBar(navBarInfoList);
                    }
                }

            }
        });

    }
    /**
     * Rebuilds the shortcut row from scratch. Existing children are removed first, so a repeated
     * load does not duplicate items. The list must not be null, because its size is read directly.
     */
    private void showNavBar(ArrayList<NavBar.NavBarInfo> navBarInfoList) {

        mLayoutNavBar.removeAllViews();
        // The icon size is 40dp converted to pixels once and reused for every item.
        final int imageSize = DensityUtil.dp2px(getActivity(), 40.0F);

        for (int i = 0; i <navBarInfoList.size() ; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_hot_navbar_item, null, false);

            TextView tvNName = (TextView) view.findViewById(R.id.navbar_name);
            ImageView ivimg = (ImageView) view.findViewById(R.id.navbar_img);

            final NavBar.NavBarInfo info = navBarInfoList.get(i);
            String navName = info.navNarName;
            String img = info.picUrl;

            tvNName.setText(navName);

            c_2.a(this)
                    .a(img)
                    .a(R.drawable.ic_item_floor)
                    .b(R.drawable.ic_item_floor)
                    .a(imageSize, imageSize)
                    .a(ivimg);

            // Each item gets weight 1.0, so n items share the layout's space equally along its
            // orientation; with four items, each takes a quarter.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

            mLayoutNavBar.addView(view, params);

            // Only the item whose name equals the spe_jump string opens the rights-ticket screen
            // for result with requestCode 300; every other item shows a 敬请期待 (stay tuned) toast.
            // The match is on the displayed name, so editing that string resource changes which
            // item works.
            ivimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (info.navNarName.equals(getResources().getString(R.string.spe_jump))) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ActMyRightsTicketMain.class);
                        startActivityForResult(intent, requestCode);
                    } else {
                       ToastUtil.showErrorToast(getContext(), "敬请期待！");
                    }
                }
            });
        }
    }

    private void loadHotStores() {
        // Without a saved location no request is made and the store list stays empty. City,
        // province, region and coordinates all come from that saved location.
        LocationModel model = UserPreferences.getInstance(getActivity()).getLocation();
        if (model != null) {
            RequestHotStores data = new RequestHotStores();
            data.setCityName(model.getCityName());
            data.setLocationLat(model.getLocationLat());
            data.setProvinceName(model.getProvinceName());
            data.setLocationLng(model.getLocationLng());
            data.setRegionName(model.getRegionName());
            data.setShopType(1);
            presenter.getHotStores( data,new ResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    // The payload is cast unchecked to an ArrayList of HotStore and handed to the
                    // adapter.
                    ArrayList<HotStore> hotStores = (ArrayList<HotStore>)o;
                    storeAdapter.setStores(hotStores);
                }

                @Override
                public void onFaild(CommonResponse response) {
                    // A failed store request only logs a fixed message, and nothing is shown to
                    // the user.
                    LogUtil.logError("sorry");
                    super.onFaild(response);
                }
            });
        }
    }
}
