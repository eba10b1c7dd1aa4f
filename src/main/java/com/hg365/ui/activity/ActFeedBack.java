/*
 * Collects feedback text and up to four picked images, and submits them in two steps. The submit
 * button sends the text with the user's id and mobile through submitProfile. When the presenter
 * calls onSubmitSuccess, the local paths of selectedMedia go to uploadImages, and
 * showUploadedImages ends with a dialog that closes the screen. The image row in mLayPics holds
 * one thumbnail per pick, plus the add button while fewer than four are picked; every cell opens
 * the picker under request code 500.
 */
package com.hg365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.UserInfo;
import com.hg365.contract.ProfileEditContract;
import com.hg365.di.provider.ProfileEditPresenter;
import com.hg365.util.ClickHelper;
import com.hg365.util.DensityUtil;
import com.hg365.util.DialogHelper;
import com.hg365.util.LogUtil;
import com.hg365.util.ScreenUtil;
import com.hg365.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActFeedBack extends BaseActivity<ProfileEditPresenter> implements ProfileEditContract.ProfileEditContractView {
    /**
     * The add button is kept as a field so it can be put back into the row, or left out, after
     * each pick.
     */
    private ImageView addPicButton;
    /**
     * Current picks; they are passed into the picker as the preselected list and read by
     * onSubmitSuccess for upload paths.
     */
    private List<MediaEntity> selectedMedia;

    @BindView(R.id.et_feedContent)
    EditText mEtFeedContent;
    @BindView(R.id.tv_feedContent_num)
    TextView mTvFeedContentNum;
    @BindView(R.id.btn_feedback_save)
    Button mBtnOk;
    @BindView(R.id.et_mobile)
    EditText mMobile;
    @BindView(R.id.tv_pic_num)
    TextView mTvPicNum;
    @BindView(R.id.lay_pics)
    LinearLayout mLayPics;
    @BindView(R.id.iv_add_pic)
    ImageView mIvAddPic;

    private final int maxContentLength = 500;
    /**
     * Thumbnail side length in dp; it is computed in initView and converted back to px in
     * createPicView.
     */
    private int imageWidth = 0;

    @Override
    protected void initInjector() {
        buildComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initView() {
        enableHomeAsUp();
        setToolbarTitle("问题反馈");

        selectedMedia = new ArrayList<>();

        // Four thumbnails share the screen width minus a 45dp margin. For example, a 1080px screen
        // at density 3 gives (1080 - 135) / 4 = 236px per image.
        int margin = DensityUtil.dpToPx(this, 45.0F);
        imageWidth = (ScreenUtil.getScreenWidth(this) - margin) / 4;

        LogUtil.logError("Actfeedback--margin:"+margin);
        LogUtil.logError("Actfeedback--screenWidth:"+ScreenUtil.getScreenWidth(this));
        LogUtil.logError("Actfeedback--mImageWidth1:"+imageWidth);

        // The width is stored in dp because createPicView converts it back with dpToPx; 236px at
        // density 3 is roughly 78dp.
        imageWidth = DensityUtil.pxToDp(ActFeedBack.this, imageWidth);
        LogUtil.logError("Actfeedback--mImageWidth2:"+imageWidth);

        // The first row holds only the add button, with no left margin.
        addPicButton = createPicView(0);
        mLayPics.addView(addPicButton);

        mEtFeedContent.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can check its length.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvFeedContentNum.setText(s.length() + "/" + 200);

                selectionStart = mEtFeedContent.getSelectionStart();
                selectionEnd = mEtFeedContent.getSelectionEnd();
                // Drop the last typed character once the text exceeds 200 characters
                if (lastText.length() > 200) {
                    // Removes the character just before the cursor and moves the cursor back by
                    // one, so typing a 201st character at the end leaves 200. The setText call
                    // fires this watcher again, but by then the length is within the limit.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    mEtFeedContent.setText(s);
                    mEtFeedContent.setSelection(tempSelection);
                    ToastUtil.showErrorToast(activity, "只能输入200个字");
                }
            }
        });

        ClickHelper.setDebouncedClickListener(mBtnOk, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                UserInfo userInfo = App.getInstance().getUserInfo();
                String feedContent = mEtFeedContent.getText().toString();

                // Only empty text is rejected; images are not required at this step.
                if (TextUtils.isEmpty(feedContent)) {
                    ToastUtil.showErrorToast(activity, "问题或意见还是要有的～～");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                // The mobile sent is the account's mobile from UserInfo, not the text in the
                // mMobile field.
                map.put("userId", userInfo.getUserId());
                map.put("feedContent", feedContent);
                map.put("mobile", userInfo.getMobile());
                map.put("platForm", "Android");
                presenter.submitProfile(map);
            }
        });
    }

    private void openPicker() {
        // Opens the image picker with the current picks preselected, allowing 0 to 4 images; the
        // result arrives in onActivityResult with request code 500.
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)
                .fileType(MimeType.ofImage())
                .maxPickNumber(4)
                .minPickNumber(0)
                .spanCount(4)
                .enablePreview(true)
                .enableCamera(true)
                .enableAnimation(true)
                .enableCompress(true)
                .compressPictureFilterSize(1024)
                .thumbnailHeight(160)
                .thumbnailWidth(160)
                .enableClickSound(false)
                .pickedMediaList(selectedMedia)
                .start(ActFeedBack.this, 1, 500);
    }

    /**
     * Builds one square cell of the image row, imageWidth dp on each side, showing the add icon.
     * Every cell opens the picker when tapped, so tapping a thumbnail also reopens it. leftMargin
     * is in dp, and 0 leaves the default margin.
     */
    private ImageView createPicView(int leftMargin) {
        final ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_pic));

        int w = DensityUtil.dpToPx(this, imageWidth);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
        if(leftMargin != 0) {
            params.leftMargin = DensityUtil.dpToPx(this, leftMargin);
        }
        imageView.setLayoutParams(params);

        imageView.setScaleType(ImageView.ScaleType.CENTER);

        imageView.setBackgroundColor(getResources().getColor(R.color.diver_color));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPicker();
            }
        });
        return imageView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (requestCode == 500 && resultCode == RESULT_OK) {
            List<MediaEntity> result = Phoenix.result(data);
            LogUtil.logError("result:" + new Gson().toJson(result));

            int picCount = result.size();
            // The counter shows the picked count out of 4.
            mTvPicNum.setText(picCount + "/4");

            if (result != null && result.size() > 0) {
                // The row is rebuilt from scratch: old thumbnails and the add button are removed,
                // then one cell per pick is added with a 5dp left margin. An empty result keeps
                // the previous row and selectedMedia.
                mLayPics.removeAllViews();

                selectedMedia = result;
                for (int i = 0; i < result.size(); i++) {
                    ImageView pic = createPicView(5);

                    // The loaded image replaces the add icon that createPicView set on the cell.
                    ImageLoader2.loadImage(activity, result.get(i).getLocalPath(), pic);

                    mLayPics.addView(pic);
                }

                // removeAllViews already took the add button out. It is added back at the end of
                // the row with a 5dp margin only while fewer than four images are picked.
                if (picCount < 4) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) addPicButton.getLayoutParams();
                    params.leftMargin = DensityUtil.dpToPx(this, 5.0F);

                    mLayPics.addView(addPicButton);
                } else {
                    mLayPics.removeView(addPicButton);
                }
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Upload runs only after the text submission succeeds and uses the local file paths of the
        // current picks; with no picks, the list is empty.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < selectedMedia.size(); i++) {
            images.add(selectedMedia.get(i).getLocalPath());
        }

        presenter.uploadImages(images);
    }


    @Override
    public void showUploadedImages(List<String> images) {
        // The dialog's confirm button finishes the activity.
        hideLoading();
        DialogHelper.showConfirmDialog(this, "", "反馈信息提交成功，感谢您的支持！", "确定", null,
                R.mipmap.ic_more_menu_selected,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, null, true).show();
    }
}
