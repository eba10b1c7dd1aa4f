/*
 * Collects the extra driver and vehicle details that an order check asks for, validates them, and
 * passes everything to the order confirmation screen. initData reads the intent extras and shows
 * or hides each input row from the order-check flags and lengths. It also seeds submitParams with
 * "" for every required key, and goes straight to confirmation when nothing is required. An image
 * slot travels through openPicker, onActivityResult and the presenter upload, with currentKey,
 * uploadKey and selectedItem carrying the slot across those asynchronous steps until
 * onStringListLoaded writes the URL back. A RESULT_OK from confirmation closes this screen with
 * RESULT_OK as well.
 */
package com.hg365.ui.custom.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.CommonBean;
import com.hg365.model.bean.PeccancyOrderCheckResult;
import com.hg365.model.bean.PeccancyPreCheckResult;
import com.hg365.model.bean.ProcessPeccancys;
import com.hg365.presenter.PeccancyPresenter;
import com.hg365.presenter.contract.PeccancyContract.PeccancyView;
import com.hg365.ui.custom.adapter.UploadImageAdapter;
import com.hg365.ui.view.ImageDialog;
import com.hg365.ui.view.listener.OnUploadImageListener;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.ClickUtils.ThrottleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActAddPeccancyForm extends BaseActivity<PeccancyPresenter> implements PeccancyView {
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.et_driverLicenseName)
    EditText mEtDriverLicenseName;
    @BindView(R.id.et_driverLicensePhone)
    EditText mEtDriverLicensePhone;
    @BindView(R.id.et_driverLicenseNumber)
    EditText mEtDriverLicenseNumber;
    @BindView(R.id.et_driverLicenseFileNumber)
    EditText mEtDriverLicenseFileNumber;
    @BindView(R.id.et_driverLicenseCoreNumber)
    EditText mEtDriverLicenseCoreNumber;
    @BindView(R.id.recy_grid_upload)
    RecyclerView mRecyGridUpload;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.lay_driverLicenseName)
    LinearLayout mLayDriverLicenseName;
    @BindView(R.id.driverLicenseNumber_help)
    ImageView mIvDriverLicenseNumberHelp;
    @BindView(R.id.driverLicenseFileNumber_help)
    ImageView mIvDriverLicenseFileNumberHelp;
    @BindView(R.id.driverLicenseCoreNumber_help)
    ImageView mIvDriverLicenseCoreNumberHelp;
    @BindView(R.id.lay_driverLicenseCoreNumber)
    RelativeLayout mLayDriverLicenseCoreNumber;
    @BindView(R.id.lay_driverLicenseFileNumber)
    RelativeLayout mLayDriverLicenseFileNumber;
    @BindView(R.id.lay_driverLicenseNumber)
    RelativeLayout mLayDriverLicenseNumber;
    @BindView(R.id.lay_upload)
    RelativeLayout mLayUpload;
    @BindView(R.id.lay_driverLicensePhone)
    LinearLayout mLayDriverLicensePhone;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    // 总金额
    private int totalPrice = 0;
    private boolean pending = false;
    // 下一步requestCode
    private final int orderRequestCode = 601;
    // 请求参数
    private Map<String, String> submitParams = new HashMap<>();
    /**
     * Shows one slot per required image in a two-column grid. It also reports taps and deletions
     * back to this screen.
     */
    private UploadImageAdapter uploadAdapter;
    /**
     * Key of the image slot whose picker is open. It is copied to uploadKey when the upload
     * starts.
     */
    private String currentKey = "";
    // Key of the upload in flight. onStringListLoaded stores the returned URL under this key.
    private String uploadKey = "";
    // 车辆类型
    private String carType;
    private ProcessPeccancys processPeccancys;
    private PeccancyPreCheckResult preCheckResult;
    private PeccancyOrderCheckResult orderCheckResult;
    /**
     * Built only when orderCheckResult is present. Holds one CommonBean per required image, in the
     * order vehicle licence face, vehicle licence copy, driver licence face, ID card face.
     */
    List<CommonBean> requiredImages;
    /**
     * Copied from orderCheckResult. All of them stay false when that extra is missing.
     */
    boolean drivingLicenseFace, drivingLicenseSide, driverLicenseFace, idCardFace, hasDriverLicenseName, hasDriverLicensePhone;
    /**
     * Each length encodes one rule. 0 hides the field, and 99 asks for a non-empty value of any
     * length. Any other positive n caps input at n characters and rejects anything shorter. For
     * example, with 6 the filter stops a seventh character and a 5-character entry fails on
     * submit, so exactly 6 is accepted.
     */
    private int driverLicenseCoreNumberLength = 0, driverLicenseFileNumberLength = 0,
            driverLicenseNumberLength = 0;
    /**
     * Rendered as HTML into mTvPrice only when non-empty. Otherwise the layout's own text stays.
     */
    private String priceHtml;

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_peccancy;
    }

    @Override
    protected void initData() {
        initBackButton();
        setToolbarTitle("补充资料");
        uploadAdapter = new UploadImageAdapter(this);
        mRecyGridUpload.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyGridUpload.setAdapter(uploadAdapter);
        uploadAdapter.setOnImageClickListener(new OnUploadImageListener() {
            @Override
            public void onItemClick(int pos, Object obj) {
                // The tapped holder is kept so onActivityResult can draw the preview into the same
                // slot. The bean's key goes to openPicker, which records it as currentKey.
                UploadImageAdapter.UploadImageHolder holder = (UploadImageAdapter.UploadImageHolder) obj;
                CommonBean bean = (CommonBean) uploadAdapter.getImages().get(pos);
                selectedItem = holder;
                openPicker(bean.getKey());
            }

            @Override
            public void onDelete(String key) {
                // The key is reset rather than removed, so the submit loop still finds a value and
                // asks for this image again.
                submitParams.put(key, "");
            }
        });

        // 车辆类型
        if (getIntent().getStringExtra("carType") != null) {
            // carType is put into submitParams only when the extra exists, so the key is absent
            // otherwise.
            carType = getIntent().getStringExtra("carType");
            submitParams.put("carType", carType);
        }
        // 预检对象
        if (getIntent().getParcelableExtra("peccancyPreCheckResult") != null)
            preCheckResult = getIntent().getParcelableExtra("peccancyPreCheckResult");
        // 违章订单选中处理对象
        processPeccancys = getIntent().getParcelableExtra("processPeccancys");
        // 金额
        totalPrice = getIntent().getIntExtra("totalPrice", 0);

        priceHtml = getIntent().getStringExtra("priceHtml");
        if (!TextUtils.isEmpty(priceHtml))
            mTvPrice.setText(Html.fromHtml(priceHtml));

        // 订单校验对象（处理信息）
        orderCheckResult = getIntent().getParcelableExtra("peccancyOrderCheckResult");
        // Without this extra, every flag and length keeps its default, so the check below sends
        // the user straight to confirmation.
        if (orderCheckResult != null) {
            drivingLicenseFace = orderCheckResult.isDrivingLicenseImageFace();
            drivingLicenseSide = orderCheckResult.isDrivingLicenseImageSide();
            driverLicenseFace = orderCheckResult.isDriverLicenseImageFace();
            idCardFace = orderCheckResult.isIdCardImageFace();
            hasDriverLicenseName = orderCheckResult.isDriverLicenseName();

            if (hasDriverLicenseName) {
                // The row is prefilled from the signed-in user's data, and the user can still edit
                // it before submitting.
                mEtDriverLicenseName.setText(userInfo.getRealName());
                mLayDriverLicenseName.setVisibility(View.VISIBLE);
            } else
                mLayDriverLicenseName.setVisibility(View.GONE);

            hasDriverLicensePhone = orderCheckResult.isDriverLicensePhone();
            if (hasDriverLicensePhone) {
                mEtDriverLicensePhone.setText(userInfo.getMobile());
                mLayDriverLicensePhone.setVisibility(View.VISIBLE);
            } else
                mLayDriverLicensePhone.setVisibility(View.GONE);

            // For example, 8 caps the field at 8 characters and shows a hint asking for the last 8
            // digits, 99 only changes the hint, and 0 hides the row.
            driverLicenseNumberLength = orderCheckResult.getDriverLicenseNumber();
            if (driverLicenseNumberLength == 0) {
                mLayDriverLicenseNumber.setVisibility(View.GONE);
            } else {
                // Seeded as "" here. The submit handler overwrites it with the typed value once
                // that value passes validation.
                submitParams.put("driverLicenseNumber", "");
                if (driverLicenseNumberLength == 99)
                    mEtDriverLicenseNumber.setHint("请输入驾驶证编号");
                if (driverLicenseNumberLength > 0 && driverLicenseNumberLength != 99) {
                    setMaxLength(mEtDriverLicenseNumber, driverLicenseNumberLength);
                    mEtDriverLicenseNumber.setHint("请输入驾驶证编号后" + driverLicenseNumberLength + "位");
                }
            }

            driverLicenseFileNumberLength = orderCheckResult.getDriverLicenseFileNumber();
            if (driverLicenseFileNumberLength == 0) {
                mLayDriverLicenseFileNumber.setVisibility(View.GONE);
            } else {
                submitParams.put("driverLicenseFileNumber", "");
                if (driverLicenseFileNumberLength == 99)
                    mEtDriverLicenseFileNumber.setHint("请输入驾驶证档案编号");
                if (driverLicenseFileNumberLength > 0 && driverLicenseFileNumberLength != 99) {
                    setMaxLength(mEtDriverLicenseFileNumber, driverLicenseFileNumberLength);
                    mEtDriverLicenseFileNumber.setHint("请输入驾驶证档案编号后" + driverLicenseFileNumberLength + "位");
                }
            }

            driverLicenseCoreNumberLength = orderCheckResult.getDriverLicenseCoreNumber();
            if (driverLicenseCoreNumberLength == 0) {
                mLayDriverLicenseCoreNumber.setVisibility(View.GONE);
            } else {
                submitParams.put("driverLicenseCoreNumber", "");
                if (driverLicenseCoreNumberLength == 99)
                    mEtDriverLicenseCoreNumber.setHint("请输入驾驶证证芯编号");
                if (driverLicenseCoreNumberLength > 0 && driverLicenseCoreNumberLength != 99) {
                    setMaxLength(mEtDriverLicenseCoreNumber, driverLicenseCoreNumberLength);
                    mEtDriverLicenseCoreNumber.setHint("请输入驾驶证证芯编号后" + driverLicenseCoreNumberLength + "位");
                }
            }

            // Each enabled image is both seeded in submitParams and listed in requiredImages. The
            // adapter shows and the submit loop checks exactly these keys.
            requiredImages = new ArrayList<CommonBean>();
            if (drivingLicenseFace) {
                submitParams.put("drivingLicenseImageFace", "");
                requiredImages.add(new CommonBean("drivingLicenseImageFace", "行驶证正面照片"));
            }
            if (drivingLicenseSide) {
                submitParams.put("drivingLicenseImageSide", "");
                requiredImages.add(new CommonBean("drivingLicenseImageSide", "行驶证副本照片"));
            }
            if (driverLicenseFace) {
                submitParams.put("driverLicenseImageFace", "");
                requiredImages.add(new CommonBean("driverLicenseImageFace", "驾驶证正面照片"));
            }
            if (idCardFace) {
                submitParams.put("idCardImageFace", "");
                requiredImages.add(new CommonBean("idCardImageFace", "身份证正面照片"));
            }
            // The upload section is hidden when no image is required, even though the rest of the
            // form may still show.
            if (requiredImages.size() == 0) {
                mLayUpload.setVisibility(View.GONE);
            } else {
                mLayUpload.setVisibility(View.VISIBLE);
                uploadAdapter.setImages(requiredImages);
            }
        }

        // 不需要填写直接跳
        if (!drivingLicenseFace && !drivingLicenseSide && !driverLicenseFace && !idCardFace
                && driverLicenseCoreNumberLength == 0 && driverLicenseFileNumberLength == 0
                && driverLicenseNumberLength == 0 && !hasDriverLicenseName && !hasDriverLicensePhone) {
            // These are the same extras as the submit path. Here submitMap holds at most carType,
            // because no field or image key was put.
            Intent it = new Intent();
            it.putExtra("peccancyPreCheckResult", preCheckResult);
            it.putExtra("peccancyOrderCheckResult", orderCheckResult);
            it.putExtra("processPeccancys", processPeccancys);
            it.putExtra("submitMap", new Gson().toJson(submitParams));
            it.putExtra("totalPrice", totalPrice);
            it.setClass(activity, ActAddPeccancyOrderConfirm.class);
            startActivityForResult(it, orderRequestCode);
            // finish() does not stop initData, so the listeners below are still attached to the
            // closing screen.
            finish();
        }

        // Returning false lets the scroll view still handle the touch after the keyboard is
        // hidden.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                return false;
            }
        });

        // The checks run in a fixed order: licence number, file number, core number, images, name,
        // then phone. The first failure shows one toast and returns. Values that already passed
        // were written to submitParams and are simply overwritten on the next attempt.
        ClickUtils.setThrottleClickListener(mBtnOk, new ThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                hideKeyboard();

                if (driverLicenseNumberLength > 0) {
                    String value = mEtDriverLicenseNumber.getText().toString().trim();
                    if (value.equals("")) {
                        loadingDialog.showToast("驾驶证编号不能为空！");
                        return;
                    } else {
                        // When the length is 99, any non-empty value passes. When it is another
                        // positive length, the LengthFilter already prevents longer input, so only
                        // a shorter value can fail here.
                        if (value.length() < driverLicenseNumberLength && driverLicenseNumberLength != 99) {
                            loadingDialog.showToast("请输入驾驶证编号后" + driverLicenseNumberLength);
                            return;
                        } else
                            submitParams.put("driverLicenseNumber", value);
                    }
                }
                if (driverLicenseFileNumberLength > 0) {
                    String value = mEtDriverLicenseFileNumber.getText().toString().trim();
                    if (value.equals("")) {
                        loadingDialog.showToast("驾驶证档案编号不能为空！");
                        return;
                    } else {
                        if (value.length() < driverLicenseFileNumberLength && driverLicenseFileNumberLength != 99) {
                            loadingDialog.showToast("请输入驾驶证档案编号后" + driverLicenseFileNumberLength);
                            return;
                        } else
                            submitParams.put("driverLicenseFileNumber", value);
                    }
                }
                if (driverLicenseCoreNumberLength > 0) {
                    String value = mEtDriverLicenseCoreNumber.getText().toString().trim();
                    if (value.equals("")) {
                        loadingDialog.showToast("驾驶证证芯编号不能为空！");
                        return;
                    } else {
                        if (value.length() < driverLicenseCoreNumberLength && driverLicenseCoreNumberLength != 99) {
                            loadingDialog.showToast("请输入驾驶证证芯编号后" + driverLicenseCoreNumberLength);
                            return;
                        } else
                            submitParams.put("driverLicenseCoreNumber", value);
                    }
                }
                // A slot counts as filled only after onStringListLoaded has stored a non-empty URL.
                // Removing the image resets it to "".
                for (CommonBean it : requiredImages) {
                    // Each key was seeded with "" in initData, so get returns a value unless it
                    // was removed elsewhere.
                    String value = submitParams.get(it.getKey());
                    if (value.equals("")) {
                        loadingDialog.showToast("请上传" + it.getValue() + "照片");
                        return;
                    }
                }
                // Row visibility mirrors hasDriverLicenseName, which set it in initData.
                if (mLayDriverLicenseName.getVisibility() == View.VISIBLE) {
                    String value = mEtDriverLicenseName.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        loadingDialog.showToast("驾驶证人姓名不能为空！");
                        return;
                    }
                    // The name is only written here. initData seeds no empty key for it, unlike
                    // the number fields.
                    submitParams.put("driverLicenseName", value);
                }
                if (mLayDriverLicensePhone.getVisibility() == View.VISIBLE) {
                    String value = mEtDriverLicensePhone.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        loadingDialog.showToast("驾驶证绑定手机号不能为空！");
                        return;
                    }
                    submitParams.put("driverLicensePhone", value);
                }

                // The form stays open while confirmation runs, so backing out returns here with
                // the inputs intact. RESULT_OK closes it through onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("peccancyPreCheckResult", preCheckResult);
                intent.putExtra("peccancyOrderCheckResult", orderCheckResult);
                intent.putExtra("processPeccancys", processPeccancys);
                intent.putExtra("submitMap", new Gson().toJson(submitParams));
                intent.putExtra("totalPrice", totalPrice);
                intent.setClass(activity, ActAddPeccancyOrderConfirm.class);
                startActivityForResult(intent, orderRequestCode);
            }
        });

        // All three help icons open the same sample image.
        ClickUtils.setThrottleClickListener(mIvDriverLicenseFileNumberHelp, createSampleListener(R.mipmap.ic_simple_u2338));
        ClickUtils.setThrottleClickListener(mIvDriverLicenseCoreNumberHelp, createSampleListener(R.mipmap.ic_simple_u2338));
        ClickUtils.setThrottleClickListener(mIvDriverLicenseNumberHelp, createSampleListener(R.mipmap.ic_simple_u2338));
    }

    /**
     * Each click builds a new ImageView and ImageDialog, so no view is shared between the help
     * icons or reused across clicks.
     */
    private ThrottleClickListener createSampleListener(final int sampleResId) {
        return new ThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                ImageView imageView = new ImageView(activity);
                ImageLoader2.loadImageDirect(activity, Integer.valueOf(sampleResId), imageView);
                ImageDialog dialog = new ImageDialog(activity);
                dialog.show(imageView, "样例");
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumed also hide the keyboard, and default handling then
        // continues.
        hideKeyboard();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked entity is used, and its compressed path is
        // preferred when present.
        if (resultCode == RESULT_OK && requestCode == pickerRequestCode) {
            List<MediaEntity> list = Phoenix.result(data);
            if (null != list) {
                MediaEntity entity = list.get(0);
                String path = entity.isCompressed() ? entity.getCompressPath() : entity.getLocalPath();
                // The preview is shown at once. submitParams changes only when onStringListLoaded
                // arrives.
                uploadAdapter.showImage(path, selectedItem);
                // onStringListLoaded reads uploadKey rather than currentKey. Opening another
                // slot's picker and cancelling it changes only currentKey, so the pending upload
                // keeps its target.
                uploadKey = currentKey;
                presenter.uploadImage(path, "fileBase64Arr");
            }
        }
        // Confirmation finished successfully, so this form reports RESULT_OK to its own caller and
        // closes.
        if (resultCode == RESULT_OK && requestCode == orderRequestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * setFilters replaces the whole filter array, so any filter set earlier on the EditText is
     * dropped.
     */
    private void setMaxLength(EditText editText, int maxLength) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);
    }

    /**
     * The slot key is recorded before the picker opens, because onActivityResult needs it later to
     * set uploadKey.
     */
    private void openPicker(String key) {
        currentKey = key;
        openImagePicker(300);
    }

    /**
     * Set on every slot tap and read by onActivityResult to place the preview. A later tap
     * replaces it.
     */
    private UploadImageAdapter.UploadImageHolder selectedItem;

    @Override
    public void onStringListLoaded(List<String> result) {
        hideLoading();
        // A null or empty result stores "" under uploadKey. The slot then still counts as missing,
        // and submit asks for the photo again.
        String url = "";
        if (result != null && result.size() > 0)
            url = result.get(0);
        submitParams.put(uploadKey, url);
    }

    /**
     * These callbacks are no-ops here. This screen only uses onStringListLoaded.
     */
    @Override
    public void onListLoaded(List list) {

    }

    @Override
    public void onDataLoaded(Object object) {

    }
}
