/*
 * Collects supplementary photos for an existing order and submits them. initData reads the order
 * id and a comma-separated code list from the launching intent. It turns each known code into an
 * upload slot and seeds params with an empty value for that slot. Tapping a slot opens the image
 * picker, and onStringListLoaded later stores the uploaded string under the tapped slot's key.
 * Submit is blocked until every slot holds a non-empty value, and a CarCheckSupplementaryResult
 * from the presenter closes the screen with RESULT_OK.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.model.bean.CarCheckSupplementaryResult;
import com.hg365.model.bean.CommonBean;
import com.hg365.presenter.CarCheckPresenter;
import com.hg365.presenter.contract.CarCheckContract;
import com.hg365.ui.custom.adapter.UploadImageAdapter;
import com.hg365.ui.view.listener.OnUploadImageListener;
import com.hg365.util.common.ClickUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActAddCarCheckSupplementaryForm extends BaseActivity<CarCheckPresenter> implements CarCheckContract.CarCheckView {
    @BindView(R.id.recy_grid_upload)
    RecyclerView mRecyGridUpload;
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    UploadImageAdapter uploadAdapter;
    /**
     * The view holder of the slot tapped last; onActivityResult draws the picked image's preview
     * into it.
     */
    private UploadImageAdapter.UploadImageHolder currentHolder;
    List<CommonBean> uploadItems = new ArrayList<>();
    /**
     * Request body for submitSupplementary: "id", "userId", and one entry per upload slot, where
     * "" means the slot has no uploaded value yet.
     */
    private Map<String,String> params=new HashMap<>();
    /**
     * Key of the slot tapped last. onStringListLoaded writes the upload result under this key, so
     * it must be set before the picker opens.
     */
    private String currentImageKey ="";

    String spInfo = "";
    String orderId = "";
    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_carcheck_supplementform;
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picker request is handled; a cancelled pick leaves the slot
        // and params unchanged.
        if (resultCode == RESULT_OK && requestCode == pickerRequestCode) {
            List<MediaEntity> list = Phoenix.result(data);
            if (list != null) {
                // Only the first picked entry is used, so each tap fills exactly one slot.
                MediaEntity media = list.get(0);
                String filePath;
                // The compressed file is preferred when the picker produced one; otherwise the
                // original local path is previewed and uploaded.
                if (media.isCompressed())
                    filePath = media.getCompressPath();
                else
                    filePath = media.getLocalPath();
                // The preview is shown before the upload finishes. The uploaded value reaches
                // params later, in onStringListLoaded.
                uploadAdapter.showImage(filePath, currentHolder);
                presenter.uploadImage(filePath, "fileBase64Arr");
            }
        }
    }

    @Override
    protected void initData() {
        setToolbarTitle("补交资料");
        initBackButton();
        spInfo = getIntent().getStringExtra("spInfo");
        orderId = getIntent().getStringExtra("orderId");
        // Without an order id, initData stops here and the grid and submit button are never set
        // up.
        if (orderId == null || TextUtils.isEmpty(orderId)) {
            showMessage("系统错误！");
            return;
        }
        params.put("id", orderId);
        params.put("userId", userInfo.getUserId());
        // Each code in spInfo is matched exactly against "TB", "TC" and "OB", and each match adds
        // one slot. For example, "TB,OB" yields two slots, certificatePic1 and insurancePic, both
        // starting as "".
        if (spInfo != null) {
            String[] strSpinfo = spInfo.split(",");
            if (strSpinfo != null && strSpinfo.length > 0) {
                if (Arrays.asList(strSpinfo).contains("TB")) {
                    uploadItems.add(new CommonBean("certificatePic1","行驶证正面照片"));
                    params.put("certificatePic1","");
                }
                if (Arrays.asList(strSpinfo).contains("TC")) {
                    uploadItems.add(new CommonBean("certificatePic2","行驶证背面照片"));
                    params.put("certificatePic2","");
                }
                if (Arrays.asList(strSpinfo).contains("OB")) {
                    uploadItems.add(new CommonBean("insurancePic","交强险副本照片"));
                    params.put("insurancePic","");
                }
            }
            uploadAdapter = new UploadImageAdapter(this);
            mRecyGridUpload.setLayoutManager(new GridLayoutManager(this, 2));
            mRecyGridUpload.setAdapter(uploadAdapter);
            // A tap records the holder and, through startPicker, the slot key before the picker
            // opens. A delete puts the key back to "", so submit asks for that slot again.
            uploadAdapter.setOnImageClickListener(new OnUploadImageListener() {
                @Override
                public void onItemClick(int position, Object imgView) {
                    UploadImageAdapter.UploadImageHolder holder = (UploadImageAdapter.UploadImageHolder) imgView;
                    CommonBean item = uploadAdapter.getImages().get(position);
                    currentHolder = holder;
                    startPicker(item.getKey());
                }

                @Override
                public void onDelete(String key) {
                    params.put(key, "");
                }
            });
            uploadAdapter.setImages(uploadItems);

            ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
                @Override
                public void onThrottledClick() {
                    // Slots are checked in display order, and the first empty one shows a toast
                    // naming its label and cancels the submit.
                    for (CommonBean item : uploadItems) {
                        if (params.get(item.getKey()).equals("")) {
                            loadingDialog.showToast("请上传" + item.getValue());
                            return;
                        }
                    }
                    showLoadingDefault();
                    presenter.submitSupplementary(params);
                }
            });
        }
        else {
            showMessage("系统错误！");
        }
    }

    private void startPicker(String key) {
        // The key is stored first because the upload result arrives asynchronously and has no key
        // of its own.
        currentImageKey =key;
        ActAddCarCheckSupplementaryForm.this.openImagePicker(100);
    }

    @Override
    public void showList(List list) {

    }

    @Override
    public void onResult(Object obj) {
        // Any result hides the loading dialog, but only a CarCheckSupplementaryResult closes the
        // screen and returns its id as "orderId".
        hideLoading();
        if (obj != null && obj instanceof CarCheckSupplementaryResult) {
            Intent i = new Intent();
            i.putExtra("orderId", ((CarCheckSupplementaryResult) obj).getId());
            setResult(RESULT_OK, i);
            finish();
        }
    }


    @Override
    public void onStringListLoaded(List<String> strings) {
        hideLoading();
        String result = "";
        // A null or empty upload result stores "", so the slot still counts as missing on submit.
        if (strings != null && strings.size() > 0) {
            result = strings.get(0);
        }
        params.put(currentImageKey,result);
    }
}
