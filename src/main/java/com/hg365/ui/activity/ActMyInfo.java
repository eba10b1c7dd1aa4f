/*
 * Edits the signed-in user's profile and avatar. initData fills the form from the App's UserInfo
 * and wires three debounced clicks. Submit validates the fields, copies them into userInfo and
 * sends submitProfile; the avatar row opens the Phoenix picker; the sex row opens a SexPicker that
 * updates sexCode. A picked image is shown locally and uploaded, and showAvatarUrls then stores
 * the returned URL in userInfo and the App and sends updateProfile through ensureToolbarVisible.
 * onUpdateSuccess saves userInfo to the App and closes the screen after its dialog is confirmed.
 */
package com.hg365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.hg365.model.bean.CommonBean;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;
import com.hg365.contract.AvatarContract;
import com.hg365.di.provider.AvatarPresenter;
import com.hg365.ui.view.SexPicker;
import com.hg365.util.ClickHelper;
import com.hg365.util.DialogHelper;
import com.hg365.util.IdCardUtil;
import com.hg365.util.LogUtil;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ToastUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActMyInfo extends BaseActivity<AvatarPresenter> implements AvatarContract.View {
    /**
     * Passed to the picker's start call and checked in onActivityResult, so only the picker's
     * result starts an avatar upload.
     */
    private final int avatarRequestCode = 400;
    @BindView(R.id.ray_avatar)
    RelativeLayout mRayAvatar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_sex_choose)
    TextView mTvSex;
    @BindView(R.id.et_nickname)
    EditText mEtNickName;
    @BindView(R.id.et_realname)
    EditText mEtRealName;
    @BindView(R.id.et_id)
    EditText mEtID;
    @BindView(R.id.et_tel)
    EditText mEtTel;
    @BindView(R.id.btn_submit)
    Button mBtnOk;
    /**
     * The default "2" is the key of the third entry in sexOptions, the one shown when there is no
     * userInfo. The loaded profile and the sex picker overwrite it, and submit sends it as "sex"
     * and parses it with Integer.valueOf.
     */
    private String sexCode = "2";
    /**
     * Stays empty until showAvatarUrls stores the uploaded URL; submit sends "picUrl" only when it
     * is non-empty.
     */
    private String avatarUrl = "";
    /**
     * Each option's key equals its index in the list ("0", "1", "2"), which lets initData pick the
     * label with sexOptions.get(userSex).
     */
    private ArrayList<CommonBean> sexOptions = new ArrayList<>();
    UserInfo userInfo;
    UserLoginStatus loginStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.act_myinfo;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        enableHomeAsUp();
        setToolbarTitle("我的信息");
        // Both are read once here and kept in fields; submit and showAvatarUrls change the object
        // held in userInfo and then hand it back to the App.
        userInfo = App.getInstance().getUserInfo();
        loginStatus = App.getInstance().getUserLoginStatus();
        sexOptions.add(new CommonBean("0", "男"));
        sexOptions.add(new CommonBean("1", "女"));
        sexOptions.add(new CommonBean("2", "保密"));
        if (userInfo != null) {
            int userSex = userInfo.getSex();
            // The sex number serves both as the sexCode text and as the index into sexOptions, so
            // it must be 0, 1 or 2; for example, sex 1 gives sexCode "1" and the second label.
            sexCode = userSex + "";
            mTvSex.setText(PhoneUtils.valueOrEmpty(sexOptions.get(userSex).getValue()));
            mEtNickName.setText(PhoneUtils.valueOrEmpty(userInfo.getNickName()));
            mEtRealName.setText(PhoneUtils.valueOrEmpty(userInfo.getRealName()));
            mEtTel.setText(PhoneUtils.valueOrEmpty(userInfo.getMobile()));
            mEtID.setText(PhoneUtils.valueOrEmpty(userInfo.getIdCard()));

            // The avatar is loaded only when a URL is present; with a null URL nothing is loaded
            // here.
            String url = userInfo.getPicUrl();
            if (userInfo.getPicUrl() != null) {
                ImageLoader2.loadCircleAvatar(activity, url, mIvAvatar);
            } else {
                if (url != null) {
                    ImageLoader2.loadCircleAvatar(activity, url, mIvAvatar);
                }
            }
        } else {
            mTvSex.setText(PhoneUtils.valueOrEmpty(sexOptions.get(2).getValue()));
        }
        ClickHelper.setDebouncedClickListener(mBtnOk, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // Submit needs a user with a non-empty id; otherwise it warns and sends nothing.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
                    showWarning("信息不完整！");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                String name = mEtNickName.getText().toString();
                // Blank names are left out of the request and are not written to userInfo further
                // down.
                if (!TextUtils.isEmpty(name.trim())) {
                    params.put("nickName", name);
                }
                String realName = mEtRealName.getText().toString();
                if (!TextUtils.isEmpty(realName.trim())) {
                    params.put("realName", realName);
                }
                String id = mEtID.getText().toString();
                // An empty ID number is allowed and simply not sent, while a non-empty one must
                // pass IdCardUtil.isValid.
                try {
                    if (!TextUtils.isEmpty(id)) {
                        if (!IdCardUtil.isValid(id)) {
                            ToastUtil.showErrorToast(activity, "无效的身份证号码将不能被保存，请核对！");
                            return;
                        } else {
                            params.put("idCard", id);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    // On ParseException the error toast is shown and saving stops.
                    ToastUtil.showErrorToast(activity, "无效的身份证号码将不能被保存，请核对！");
                    return;
                }
                String mobile = mEtTel.getText().toString();
                // A valid mobile number is required; it goes with the request.
                if (TextUtils.isEmpty(mobile) || !PhoneUtils.isValidPhoneNumber(mobile)) {
                    ToastUtil.showErrorToast(activity, "无效的手机号码！");
                    return;
                }
                params.put("mobile", mobile);
                if (!TextUtils.isEmpty(avatarUrl)) {
                    params.put("picUrl", avatarUrl);
                }
                // userId, sex and token are always sent; the token comes from the loginStatus read
                // in initData.
                params.put("userId", userInfo.getUserId());
                params.put("sex", sexCode);
                params.put("token", loginStatus.getLoginToken());
                // The local userInfo is updated before the request is sent. The ID number is
                // stored even when empty, and realName is written even when blank, unlike the
                // nickname. onUpdateSuccess later stores these values in the App.
                userInfo.setIdCard(id);
                if (!TextUtils.isEmpty(name.trim())) {
                    userInfo.setNickName(name);
                }
                userInfo.setRealName(realName);
                userInfo.setSex(Integer.valueOf(sexCode));
                // The loading dialog shown here is hidden by onUpdateSuccess.
                showLoadingDialog();
                presenter.submitProfile(params);
            }
        });


        ClickHelper.setDebouncedClickListener(mRayAvatar, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                // The picker allows at most one image, which onActivityResult reads as the first
                // list entry.
                Phoenix.with()
                        .theme(PhoenixOption.THEME_DEFAULT)// 主题
                        .fileType(MimeType.ofImage()) // 显示的文件类型图片、视频、图片和视频
                        .maxPickNumber(1)           // 最大选择数量
                        .minPickNumber(0)  // 最小选择数量
                        .spanCount(4)  // 每行显示个数
                        .enablePreview(true)// 是否开启预览
                        .enableCamera(true)// 是否开启相机
                        .enableAnimation(true)// 选择界面图片点击效果
                        .enableCompress(true)// 是否开启压缩
                        .compressPictureFilterSize(1024)//多少kb以下的图片不压缩
                        .thumbnailHeight(160)// 选择界面图片高度
                        .thumbnailWidth(160)// 选择界面图片宽度
                        .enableClickSound(false)// 是否开启点击声音
                        .start(ActMyInfo.this, 1, avatarRequestCode);
            }
        });
        ClickHelper.setDebouncedClickListener(mTvSex, new ClickHelper.OnDebouncedClickListener() {
            @Override
            public void onClick() {
                SexPicker sexPicker = new SexPicker(activity);
                // The chosen option's label goes to the sex row and its key into sexCode; nothing
                // is sent until submit.
                sexPicker.show(sexOptions, new SexPicker.SexPickerListener() {
                    @Override
                    public void onItemSelected(CommonBean commonBean, int position, View view) {
                        mTvSex.setText(commonBean.getValue());
                        sexCode = commonBean.getKey();
                    }
                }, null);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        if (requestCode == avatarRequestCode && resultCode == RESULT_OK) {
            List<MediaEntity> mList;
            mList = Phoenix.result(data);
            LogUtil.logError("result:" + new Gson().toJson(mList));
            // A null or empty result list is ignored. Otherwise the local file is shown at once as
            // a circle avatar before the upload finishes, and its path is handed to uploadAvatar.
            if (mList != null && mList.size() > 0) {
                MediaEntity media = mList.get(0);
                ImageLoader2.loadCircleAvatar(activity, media.getLocalPath(), mIvAvatar);
                presenter.uploadAvatar(media.getLocalPath());
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    @Override
    public void onUpdateSuccess() {
        hideLoading();
        App.getInstance().setUserInfo(userInfo);
       DialogHelper.showConfirmDialog(this ,"","修改信息成功！","确定",null, R.mipmap.ic_more_menu_selected, new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialogInterface, int i) {
                finish();
           }
       },null,true).show();
    }


    private void ensureToolbarVisible() {
        // Sends a profile update with only userId, the new picUrl and the token, so the avatar is
        // saved without the other form fields.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("picUrl", avatarUrl);
        params.put("token", loginStatus.getLoginToken());
        presenter.updateProfile(params);
    }

    @Override
    public void showAvatarUrls(List<String> urls) {
        avatarUrl = urls.get(0);
        userInfo.setPicUrl(avatarUrl);
        App.getInstance().setUserInfo(userInfo);
        hideLoading();
        ensureToolbarVisible();
    }

    @Override
    public void onSaveSuccess() {
        hideLoading();
        showWarning("上传头像成功！");
    }
}
