/*
 * Shows a swipeable full-screen preview of a list of images, with an "n/total" label for the
 * current page. initData reads the image list, the starting image and a local-file flag from the
 * intent extras. It then picks the start index, installs ImagePagerAdapter and keeps the label in
 * step with page changes. The page index is kept in position, which is saved and restored through
 * the instance state. The adapter inflates one PhotoView page per image and loads it through
 * ImageLoader2.
 */
package com.hg365.ui.common;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.component.ImageLoader2;
import com.hg365.ui.view.HackyViewPager;
import com.hg365.util.common.StatusBarUtil;

import java.util.ArrayList;

/**
 * 图片预览
 */
public class ImagePagerActivity extends BaseActivity {
    /**
     * Image addresses from the IMAGES_URLS extra; when imageLocal is set they are plain file
     * paths.
     */
    private ArrayList<String> imageUrls;
    boolean imageLocal;
    boolean canDelete;
    private String imageDescription = "";
    @BindView(R.id.pager)
    HackyViewPager pager;
    @BindView(R.id.desc)
    TextView mTvDescTextView;
    @BindView(R.id.no_image)
    TextView mTvNoImage;
    /**
     * Index of the page to show: zero by default, restored from saved state, or set from
     * CUR_IMAGE_POSITION.
     */
    int position = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

        // Only this two-argument onCreate overload reads STATE_POSITION here;
        // onRestoreInstanceState also restores it.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("STATE_POSITION");
        }

    }

    @Override
    protected void initData() {

        setToolbarTitle("图片预览");
        initBackButton();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black));

        Bundle extras = getIntent().getExtras();

        // Without extras an error message is sent and no adapter is set, so the pager stays empty.
        if (extras == null) {
            this.sendErrorMessage("系统错误，请重试！");
            return;
        }

        this.imageUrls = extras.getStringArrayList("IMAGES_URLS");
        this.canDelete = extras.getBoolean("CAN_DELTETE", false);
        this.imageDescription = extras.getString("IMAGE_DES");

        if (imageUrls.size() > 0) {
            String curPosition = extras.getString("CUR_IMAGE_POSITION");
            //图片文件在本地
            this.imageLocal = extras.getBoolean("IMAGE_LOCAL", false);

            // The loop does not break, so the last match wins: for addresses [a, b, a] with
            // CUR_IMAGE_POSITION "a", position becomes 2 and the label reads "3/3". With no match,
            // position keeps its earlier value.
            for (int i = 0; i < imageUrls.size(); i++) {
                if (imageUrls.get(i).equals(curPosition)) {
                    position = i;
                }
            }
            // The label is one-based: position 1 of 4 images shows "2/4".
            setDescription((position + 1) + "/" + imageUrls.size());
            pager.setAdapter(new ImagePagerAdapter(imageUrls));
            // The current item is set after the adapter so the pager has pages to move to.
            pager.setCurrentItem(position);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {

                    // The parameter hides the field, so this uses the newly selected page index;
                    // the field position is not updated here.
                    ImagePagerActivity.this.setDescription((position + 1) + "/" + ImagePagerActivity.this.imageUrls.size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            mTvNoImage.setVisibility(View.GONE);

        } else {
            // An empty list shows "0/0" together with the no-image text.
            this.setDescription("0" + "/" + imageUrls.size());
            mTvNoImage.setVisibility(View.VISIBLE);
        }
    }

    private void setDescription(String description) {
        mTvDescTextView.setText(description);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存当前位置
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current value is kept when the saved bundle has no STATE_POSITION.
        position = savedInstanceState.getInt("STATE_POSITION", position);
        pager.setCurrentItem(position);
    }

    /**
     * Each page view is added to the container in instantiateItem and returned as its own key.
     * destroyItem removes that view, and isViewFromObject compares by identity.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private ArrayList<String> imageUrls = new ArrayList<>();
        private LayoutInflater inflater;

        public ImagePagerAdapter(ArrayList<String> imageUrls) {
            this.imageUrls = imageUrls;
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            return createPageView(view, position);
        }

        public View createPageView(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            PhotoView imageView = imageLayout.findViewById(R.id.photoView);

            final ProgressBar spinner = imageLayout.findViewById(R.id.loading);
            String imageUrl = imageUrls.get(position);

            if (ImagePagerActivity.this.imageLocal) {
                imageUrl = "file:///" + imageUrl;
            }
            ImageLoader2.loadImageWithPlaceholder(ImagePagerActivity.this.activity, imageUrl, imageView);

            // The page fills the pager in both directions and must be added to the container
            // before it is returned.
            view.addView(imageLayout, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }


    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_image_pager;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

}
