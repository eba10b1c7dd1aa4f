/*
 * Feedback screen where the user types up to 200 characters and may pick up to four images. The
 * images are shown as square tiles in a row, with an add tile at the end. Tile width is derived
 * from the screen width in initData and kept in mImageWidth for createPicView. The save button
 * sends the text, user id, stored mobile and platform to the presenter's updatePersonalInfo. The
 * view callback submitFeedback collects each picked image's path for uploadImages, and
 * onUploadSuccess shows a confirmation dialog that closes the screen.
 */
package com.hg365.ui.custom.activity;

import android.app.Activity;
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
import com.hg365.presenter.contract.PersonalInfoContract;
import com.hg365.user.presenter.PersonalInfoPresenter;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.DensityUtil;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.common.LogUtils;
import com.hg365.util.common.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈
 */
public class ActFeedBack extends BaseActivity<PersonalInfoPresenter> implements PersonalInfoContract.PersonalInfoView {

    /**
     * Request code for the image picker; the field shares its name with the onActivityResult
     * parameter, hence this.requestCode there.
     */
    private final int requestCode = 500;
    @BindView(R.id.et_feedContent)
    EditText mEtFeedContent;
    @BindView(R.id.tv_feedContent_num)
    TextView mTvFeedContentNum;
    @BindView(R.id.btn_feedback_save)
    Button mBtnOk;
    @BindView(R.id.tv_pic_num)
    TextView mTvPicNum;
    @BindView(R.id.lay_pics)
    LinearLayout mLayPics;
    @BindView(R.id.iv_add_pic)
    ImageView mIvAddPic;
    @BindView(R.id.et_mobile)
    EditText mMobile;
    /**
     * Currently picked images. The list is passed to the picker as already picked and read by
     * submitFeedback to build upload paths, and each pick replaces it rather than appending.
     */
    private List<MediaEntity> resultList;
    /**
     * The add tile is created once, then re-added at the end of the row after each pick, or left
     * out when four images are picked.
     */
    private ImageView addPicView;

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);

    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("问题反馈");

        resultList = new ArrayList<MediaEntity>();

        // Worked width: 45 dp of margin is taken from the screen width and the rest is split by
        // four, e.g. with 45 dp as 135 px on a 1080 px screen, (1080-135)/4 gives 236 px. That
        // value is converted back to dp, and createPicView turns it into px again.
        int margin = DensityUtil.dipToPx(this, 45.0F);
        mImageWidth = (ScreenUtil.getScreenWidth(this) - margin)/4;
        LogUtils.log("Actfeedback--margin:"+margin);
        LogUtils.log("Actfeedback--screenWidth:"+ScreenUtil.getScreenWidth(this));
        LogUtils.log("Actfeedback--mImageWidth1:"+mImageWidth);
        mImageWidth = DensityUtil.pxToDip(this, mImageWidth);
        LogUtils.log("Actfeedback--mImageWidth2:"+mImageWidth);

        // The first tile is the add tile with no left margin.
        addPicView = createPicView(0);
        mLayPics.addView(addPicView);
        mEtFeedContent.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //赋值给成员变量lastText
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against the limit, e.g. 57/200.
                mTvFeedContentNum.setText(s.length() + "/200");
                selectionStart = mEtFeedContent.getSelectionStart();
                selectionEnd = mEtFeedContent.getSelectionEnd();

                // lastText is the changed text. Over 200 characters, the character before the
                // cursor is deleted and the cursor moves back one, e.g. typing a 201st character
                // at the end removes it and leaves the cursor at 200.
                String tt = lastText.toString();
                if (tt.length() > 200) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    // Setting the text fires this watcher again, but at 200 characters the check
                    // passes and nothing more is deleted.
                    mEtFeedContent.setText(s);
                    mEtFeedContent.setSelection(tempSelection);//恢复光标位置
                    loadingDialog.showToast("只能输入200个字");
                }
            }
        });
        // Only a non-empty content is required; the request carries the stored user's id and
        // mobile plus a fixed platForm value of Android.
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                UserInfo userInfo = App.getInstance().getUserInfo();
                String content = mEtFeedContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    loadingDialog.showToast("问题或意见还是要有的～～");
                    return;
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("userId", userInfo.getUserId());
                map.put("feedContent", content);
                map.put("mobile", userInfo.getMobile());
                map.put("platForm", "Android");
                presenter.updatePersonalInfo(map);
            }
        });

    }

    /**
     * Opens the picker with the current list marked as already picked; onActivityResult then
     * rebuilds the row from whatever set comes back, at most four.
     */
    private void pickImages() {
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)// 主题
                .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                .maxPickNumber(4)// 最大选择数量
                .minPickNumber(0)// 最小选择数量
                .spanCount(4)// 每行显示个数
                .enablePreview(true)// 是否开启预览
                .enableCamera(true)// 是否开启拍照
                .enableAnimation(true)// 选择界面图片点击效果
                .enableCompress(true)// 是否开启压缩
                .compressPictureFilterSize(1024)//多少kb以下不压缩
                .thumbnailHeight(160)// 选择界面图片高度
                .thumbnailWidth(160)// 选择界面图片宽度
                .enableClickSound(false)// 是否开启点击声音
                .pickedMediaList(resultList)// 已选图片数据
                .start(this, 1, requestCode);
    }

    /**
     * Builds a square tile mImageWidth dp wide, so initData must set mImageWidth before the first
     * call. A leftMargin of 0 adds no margin, and other values are taken as dp. Every tile,
     * including image tiles, reopens the picker when tapped.
     */
    private ImageView createPicView(int leftMargin){
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_pic));
        int width = DensityUtil.dipToPx(this, mImageWidth);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, width);
        if(leftMargin!=0) {
            params.leftMargin = DensityUtil.dipToPx(this, leftMargin);
        }
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER);//居中显示图片
        imageView.setBackgroundColor(getResources().getColor(R.color.diver_color));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImages();
            }
        });
        return imageView;
    }

    /**
     * Tile size in dp, set in initData and 0 before that.
     */
    private int mImageWidth = 0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {//请求码相同并返回Activity.RESULT_OK
            List<MediaEntity> result = Phoenix.result(data);// 结果
            LogUtils.log("result:" + new Gson().toJson(result));
            int size = result.size();
            // The counter shows the picked count out of four, e.g. 3/4.
            mTvPicNum.setText(size+"/4");
            // A non-empty result replaces all tiles and the list. An empty one clears both and
            // leaves only the add tile.
            if(result!=null&&result.size()>0) {
                mLayPics.removeAllViews();
                resultList = result;
                for(int i=0;i<result.size();i++) {
                    ImageView imageView = createPicView(5);
                    ImageLoader2.loadImageDirect(activity, result.get(i).getLocalPath(), imageView);
                    mLayPics.addView(imageView);
                }
                // With fewer than four images, the add tile goes back at the end with a 5 dp gap;
                // at four it is not shown.
                if(size<4) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) addPicView.getLayoutParams();
                    params.leftMargin = DensityUtil.dipToPx(this, 5.0F);
                    mLayPics.addView(addPicView);
                }else {
                    mLayPics.removeView(addPicView);
                }
            } else {
                mLayPics.removeAllViews();
                resultList = new ArrayList<MediaEntity>();
                // The add tile returns to the start of the row, so its gap is cleared.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) addPicView.getLayoutParams();
                params.leftMargin = 0;
                mLayPics.addView(addPicView);
            }
        }
    }

    @Override
    public void submitFeedback() {
        List<String> uploadList = new ArrayList<>();
        for (int i = 0; i < resultList.size(); i++) {
            MediaEntity localMedia = resultList.get(i);
            String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getLocalPath();
            uploadList.add(path);
        }
        presenter.uploadImages(uploadList);
    }

    @Override
    public void onUploadSuccess(List<String> list) {
        // The dialog has only a confirm button, and pressing it closes the screen.
        hideLoading();
        DialogUtils.showDialog(this,
                "",
                "反馈信息提交成功，感谢您的支持！",
                "确定", null, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }, null, true).show();
    }
}
