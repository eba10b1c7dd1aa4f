/*
 * Lets the logged-in user view and edit profile fields and the avatar. initData checks the login
 * status and builds three sex options. It then shows the userInfo already held, or asks the
 * presenter to fetch it with the login token, and onUserInfoLoaded caches and displays the result.
 * The submit listener validates the phone, builds a request map and updates userInfo before
 * calling updatePersonalInfo; onInfoUpdated then saves that userInfo and shows a success dialog
 * that closes the screen. Picking an avatar previews it locally and uploads it, and
 * onUploadSuccess stores the first URL as picUrl so a later submit sends it.
 */
package com.hg365.ui.custom.activity;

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
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.CommonBean;
import com.hg365.model.bean.UserInfo;
import com.hg365.model.bean.UserLoginStatus;
import com.hg365.presenter.contract.UserInfoContract;
import com.hg365.user.presenter.UserInfoPresenter;
import com.hg365.ui.view.ImageDialog;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.common.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActMyInfo extends BaseActivity<UserInfoPresenter> implements UserInfoContract.UserInfoView {

    @BindView(R.id.et_nickname)
    EditText mEtNickName;
    @BindView(R.id.et_realname)
    EditText mEtRealName;
    @BindView(R.id.et_tel)
    EditText mEtTel;
    @BindView(R.id.et_id)
    EditText mEtID;
    @BindView(R.id.btn_submit)
    Button mBtnOk;

    @BindView(R.id.ray_avatar)
    RelativeLayout mRayAvatar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_sex_choose)
    TextView mTvSex;
    @BindView(R.id.tv_upload_avatar)
    TextView mTvUploadAvatar;
    /**
     * Key of the selected sex option, as a string; it starts as "2" to match the default label set
     * in initData.
     */
    private String sex = "2";
    /**
     * Empty until a profile loads or an upload succeeds; submit sends picUrl only when it is
     * non-empty, and the avatar preview shows it.
     */
    private String picUrl = "";
    private int sexIndex = 0;

    UserLoginStatus loginStatus;
    private ArrayList<CommonBean> sexOptions = new ArrayList<>();

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_myinfo;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("我的信息");

        loginStatus = this.getUserManager().getLoginStatus();
        // With no login status the user is logged out and the method returns before any click
        // listeners are attached.
        if (loginStatus == null) {
            logout();
            return;
        }

        // Each key equals its list position, so showUserInfo can use the numeric sex as an index:
        // sex 1 gives index 1, whose value is "女".
        sexOptions.add(new CommonBean("0", "男"));
        sexOptions.add(new CommonBean("1", "女"));
        sexOptions.add(new CommonBean("2", "保密"));

        mTvSex.setText(CommonUtils.nullToEmpty(sexOptions.get(2).getValue()));

        // When no profile is held yet, the fetch is sent with a single "token" entry, and the
        // result arrives in onUserInfoLoaded.
        if (userInfo != null) {
            showUserInfo(userInfo);
        } else {
            if (loginStatus == null) {
                logout();
                return;
            }
            String token = loginStatus.getLoginToken();
            Map<String, String> loginInfo = new HashMap<>();
            loginInfo.put("token", token);
            presenter.fetchUserInfo(loginInfo);
        }

        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Without a loaded userId the update is refused with an error message, and nothing
                // is sent.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
                    sendErrorMessage("信息不完整！");
                    return;
                }

                Map<String, String> info = new HashMap<>();
                String nick = mEtNickName.getText().toString();
                // The blank check trims the text, but the untrimmed text is sent, so " Tom " goes
                // out as " Tom "; a blank nickname or real name is left out of the map.
                if (!TextUtils.isEmpty(nick.trim())) info.put("nickName", nick);
                String realName = mEtRealName.getText().toString();
                if (!TextUtils.isEmpty(realName.trim())) info.put("realName", realName);
                String ID = mEtID.getText().toString();
                String tel = mEtTel.getText().toString();
                // An empty or invalid phone stops the submit with a toast before the map is
                // finished or userInfo is touched.
                if (TextUtils.isEmpty(tel) || !CommonUtils.isValidPhone(tel)) {
                    loadingDialog.showToast("无效的手机号码！");
                    return;
                }
                if (!TextUtils.isEmpty(picUrl))
                    info.put("picUrl", picUrl);
                // userId, sex, token, idCard and mobile are always put in the map; idCard is sent
                // even when empty.
                info.put("userId", userInfo.getUserId());
                info.put("sex", sex);
                info.put("token", loginStatus.getLoginToken());
                info.put("idCard", ID);
                info.put("mobile", tel);

                // The local userInfo is updated before the request, and onInfoUpdated persists it.
                // realName is copied even when blank, nickName only when non-blank, and mobile is
                // sent but not copied.
                userInfo.setIdCard(ID);
                if (!TextUtils.isEmpty(nick.trim())) userInfo.setNickName(nick);
                userInfo.setRealName(realName);
                // Parses the option key back to an int, so "1" becomes 1.
                userInfo.setSex(Integer.valueOf(sex));

                showLoadingDefault();

                presenter.updatePersonalInfo(info);
            }
        });

        ClickUtils.setThrottleClickListener(mIvAvatar, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Previews the current avatar as a one-item pager list that opens on that same
                // URL.
                ArrayList<String> praiseMeList = new ArrayList<>();
                praiseMeList.add(picUrl);

                startImagePager(praiseMeList, picUrl);
            }
        });

        ClickUtils.setThrottleClickListener(mRayAvatar, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // Opens the picker with code 200; the chosen media comes back through
                // onActivityResult.
                openImagePicker(200);
            }
        });

        ClickUtils.setThrottleClickListener(mTvSex, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // A selection changes both the shown label and the sex key that the next submit
                // sends.
                new ImageDialog(activity).showImages(sexOptions, new ImageDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(CommonBean commonBean, int position, View view) {
                        mTvSex.setText(commonBean.getValue());
                        sex = commonBean.getKey();
                    }
                }, null);
            }
        });
    }

    /**
     * Fills the form from a profile and syncs the sex and picUrl fields, so a submit without edits
     * resends the loaded values; the profile's sex must be 0 to 2 to index sexOptions.
     */
    private void showUserInfo(UserInfo userInfo) {
        int sex = userInfo.getSex();
        this.sex = sex + "";
        this.picUrl = userInfo.getPicUrl();
        mTvSex.setText(CommonUtils.nullToEmpty(sexOptions.get(sex).getValue()));
        mEtNickName.setText(CommonUtils.nullToEmpty(userInfo.getNickName()));
        mEtRealName.setText(CommonUtils.nullToEmpty(userInfo.getRealName()));
        mEtTel.setText(CommonUtils.nullToEmpty(userInfo.getMobile()));
        mEtID.setText(CommonUtils.nullToEmpty(userInfo.getIdCard()));
        // The avatar is loaded only for a non-null URL; otherwise the current image stays.
        String picUrl = userInfo.getPicUrl();
        if (picUrl != null)
            ImageLoader2.loadAvatarRounded(activity, picUrl, mIvAvatar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for pickerRequestCode is handled, so a cancelled pick leaves the
        // avatar unchanged.
        if (requestCode == pickerRequestCode && resultCode == RESULT_OK) {
            List<MediaEntity> medias = Phoenix.result(data);
            LogUtils.logInfo("result:" + new Gson().toJson(medias));

            // Only the first picked item is used, and its compressed path is preferred when the
            // picker compressed it.
            if (medias != null && medias.size() > 0) {
                MediaEntity media = medias.get(0);
                String path;
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getLocalPath();
                }
                // The local image is previewed right away, but picUrl changes only once
                // onUploadSuccess receives the uploaded URL.
                ImageLoader2.loadAvatarRounded(activity, path, mIvAvatar);

                presenter.uploadAvatar(path);
            }
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    @Override
    public void onInfoUpdated() {
        hideLoading();
        // Persists the userInfo that the submit listener updated before sending.
        App.getInstance().saveUserInfo(userInfo);
        DialogInterface.OnClickListener negativeOnClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                finish();
            }
        };
        DialogInterface.OnClickListener positiveOnClickListener = null;

        // Only the "确定" label is given; the listener that finishes the activity is passed in the
        // negative slot, and the positive one is null.
        DialogUtils.showDialog(ActMyInfo.this, "", "修改信息成功！", "确定",
                null, 0, negativeOnClickListener, positiveOnClickListener, true).show();
    }

    @Override
    public void onUploadSuccess(List<String> urls) {
        // Only the first returned URL is used; it is saved into userInfo at once and sent on the
        // next submit as picUrl.
        picUrl = urls.get(0);
        userInfo.setPicUrl(picUrl);
        App.getInstance().saveUserInfo(userInfo);
        hideLoading();
    }

    @Override
    public void onUserInfoLoaded(Object o) {
        // A null or non-UserInfo result is ignored, and the form keeps its defaults.
        if (o != null && o instanceof UserInfo) {
            userInfo = (UserInfo) o;
            App.getInstance().saveUserInfo((UserInfo) o);
            showUserInfo((UserInfo) o);
        }
    }
}
