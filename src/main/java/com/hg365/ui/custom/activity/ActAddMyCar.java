/*
 * Shows a form for adding a car or, when a MyCar arrives in the "Data" extra, editing it, and
 * sends the form to CarPresenter as a map of strings. initData fills the fields from that car and
 * wires every listener. Picking a licence photo sets imageTarget; onActivityResult copies it into
 * uploadTarget and starts an upload, and onUploadSuccess writes the returned URL into the front or
 * back path field. The brand/model selector is a separate activity whose result replaces
 * selectedCarModel. After onSubmitSuccess, the user's cars are reloaded into
 * CarServiceHelper.carList only when needLoadMyCar was passed in.
 */
package com.hg365.ui.custom.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.car.CarServiceHelper;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.CarModel;
import com.hg365.model.bean.MyCar;
import com.hg365.presenter.CarPresenter;
import com.hg365.presenter.contract.MyCarContract;
import com.hg365.ui.view.ImageDialog;
import com.hg365.ui.view.vehicleedittext.VehiclePlateHelper;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DateUtil;
import com.hg365.util.common.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActAddMyCar extends BaseActivity<CarPresenter> implements MyCarContract.MyCarView {


    /**
     * Car being edited; null means the screen adds a new car, and the submit handler chooses
     * addCar or editCar on this.
     */
    private MyCar myCar;
    @BindView(R.id.et_carnum)
    EditText mEtCarNum;
    @BindView(R.id.et_vin)
    EditText mEtVin;
    @BindView(R.id.et_engine)
    EditText mEtEngine;
    @BindView(R.id.iv_vin_help)
    ImageView mIvVinHelp;
    @BindView(R.id.iv_engine_help)
    ImageView mIvEngineHelp;
    @BindView(R.id.iv_del_side)
    ImageView mDelSide;
    @BindView(R.id.iv_del_face)
    ImageView mDelFace;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_carRegDateStr)
    TextView mTvCarRegDateStr;
    @BindView(R.id.tv_carModel)
    TextView mTvCarModel;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.iv_drivingLicenseImageFace)
    ImageView ivDrivingLicenseImageFace;
    @BindView(R.id.tv_drivingLicenseImageFace)
    TextView tvDrivingLicenseImageFace;
    @BindView(R.id.iv_drivingLicenseImageSide)
    ImageView ivDrivingLicenseImageSide;
    @BindView(R.id.tv_drivingLicenseImageSide)
    TextView tvDrivingLicenseImageSide;

    /**
     * Photo locations sent on submit, either taken from the edited car or set by onUploadSuccess;
     * the delete buttons reset them to "". A freshly picked image is only previewed until its
     * upload reports back, and only then lands here.
     */
    private String drivingLicenseFacePath = "";
    private String drivingLicenseSidePath = "";
    /**
     * Brand and model sent on submit. It is rebuilt from the edited car in initData and replaced
     * by the selector's result; when it is null, the brand and model keys are left out of the map.
     */
    private CarModel.ModelList selectedCarModel;
    /**
     * Request code for the brand/model selector. The image picker's result is matched on
     * pickerRequestCode in onActivityResult instead.
     */
    private final int CAR_MODEL_REQUEST_CODE = 204;
    // 1 = front side of the driving licence, 2 = back side
    private int imageTarget = 1;
    /**
     * Side that receives the pending upload's URL, copied from imageTarget when a picker result
     * arrives.
     */
    private int uploadTarget = 1;

    /**
     * Taken from the "needLoadMyCar" extra; when true, a successful submit is followed by a query
     * of the user's cars.
     */
    private boolean needLoadMyCar = false;


    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initData() {

        setToolbarTitle("添加爱车");

        initBackButton();


        // Without a "Data" extra myCar stays null, which puts every later branch into add mode.
        if (getIntent().getParcelableExtra("Data") != null) {
            this.myCar = getIntent().getParcelableExtra("Data");
        }

        needLoadMyCar = getIntent().getBooleanExtra("needLoadMyCar", false);

        // Both previews start empty, so only a stored path below fills them.
        ivDrivingLicenseImageSide.setImageDrawable(null);
        ivDrivingLicenseImageFace.setImageDrawable(null);

        if (myCar != null) {

            mEtCarNum.setText(myCar.getCarNumber());
            mEtEngine.setText(myCar.getEngine());
            mEtVin.setText(myCar.getVin());
            mTvCarRegDateStr.setText(myCar.getCarRegDateStr());

            drivingLicenseFacePath = myCar.getDrivingLicenseImageFace();
            drivingLicenseSidePath = myCar.getDrivingLicenseImageSide();


            // The front image loads 200 ms later through postDelayed, while the back image below
            // loads at once. Both branches end with the preview and delete button shown and the
            // placeholder label hidden.
            if (drivingLicenseFacePath != null && !TextUtils.isEmpty(drivingLicenseFacePath)) {

                ivDrivingLicenseImageFace.setVisibility(View.VISIBLE);
                ivDrivingLicenseImageFace.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        tvDrivingLicenseImageFace.setVisibility(View.GONE);

                        ImageLoader2.loadImageWithPlaceholder(activity, drivingLicenseFacePath, ivDrivingLicenseImageFace);

                        mDelFace.setVisibility(View.VISIBLE);
                        ivDrivingLicenseImageFace.setVisibility(View.VISIBLE);

                    }
                }, 200);

            } else {
                ivDrivingLicenseImageFace.setImageDrawable(null);
                ivDrivingLicenseImageFace.setVisibility(View.GONE);
                tvDrivingLicenseImageFace.setVisibility(View.VISIBLE);
                mDelFace.setVisibility(View.GONE);
            }

            if (drivingLicenseSidePath != null && !TextUtils.isEmpty(drivingLicenseSidePath)) {

                ivDrivingLicenseImageSide.setVisibility(View.VISIBLE);
                tvDrivingLicenseImageSide.setVisibility(View.GONE);
                ImageLoader2.loadImageWithPlaceholder(activity, drivingLicenseSidePath, ivDrivingLicenseImageSide);
                mDelSide.setVisibility(View.VISIBLE);
                ivDrivingLicenseImageSide.setVisibility(View.VISIBLE);

            } else {
                ivDrivingLicenseImageSide.setImageDrawable(null);
                ivDrivingLicenseImageSide.setVisibility(View.GONE);
                tvDrivingLicenseImageSide.setVisibility(View.VISIBLE);
                mDelSide.setVisibility(View.GONE);
            }


            // The label is the brand followed by the model with no separator, so brand "A" and
            // model "B" show "AB".
            String brandName = CommonUtils.nullToEmpty(myCar.getBrandName());
            String modelName = CommonUtils.nullToEmpty(myCar.getModelName());
            mTvCarModel.setText(brandName + modelName);

            // A ModelList is rebuilt from the car's own fields, so submitting an edit without
            // touching the selector still sends the current brand and model ids.
            selectedCarModel = new CarModel.ModelList();
            selectedCarModel.setBrandName(brandName);
            selectedCarModel.setBrandId(CommonUtils.nullToEmpty(myCar.getBrandId()));
            selectedCarModel.setModelName(modelName);
            selectedCarModel.setId(myCar.getModelId());

            selectedCarModel.setId(CommonUtils.nullToEmpty(myCar.getModelId()));


        }

        // Both help icons show the same image in an ImageDialog; only the dialog title differs.
        ClickUtils.setThrottleClickListener(mIvEngineHelp, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                ImageView v = new ImageView(activity);
                ImageLoader2.loadImageDirect(activity, R.mipmap.ic_simple_u2819, v);
                ImageDialog imgDialog = new ImageDialog(activity);
                imgDialog.show(v, "发动机号？");
            }
        });

        ClickUtils.setThrottleClickListener(mIvVinHelp, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                ImageView v = new ImageView(activity);
                ImageLoader2.loadImageDirect(activity, R.mipmap.ic_simple_u2819, v);

                ImageDialog imgDialog = new ImageDialog(activity);
                imgDialog.show(v, "车架号？");
            }
        });


        // Any touch on the scroll area takes focus from the plate field and hides the keyboard;
        // returning false leaves the touch to the ScrollView, so it still scrolls.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEtCarNum.clearFocus();
                hideKeyboard();
                return false;
            }
        });

        // Tapping either preview opens the pager over all stored photos, starting at the one
        // tapped.
        ClickUtils.setThrottleClickListener(ivDrivingLicenseImageFace, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                previewImages(drivingLicenseFacePath);
            }
        });

        ClickUtils.setThrottleClickListener(ivDrivingLicenseImageSide, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                previewImages(drivingLicenseSidePath);
            }
        });


        // RxBinding lets through at most one click per second. The picker shows only year, month
        // and day and writes the date as yyyy-MM-dd, which is the text later sent as
        // carRegDateStr.
        com.jakewharton.rxbinding.view.RxView.clicks(mTvCarRegDateStr).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideKeyboard();

                // 弹出时间选择器，选择车辆注册日期
                new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        mTvCarRegDateStr.setText(DateUtil.format(date, "yyyy-MM-dd"));
                    }
                })
                        .setTitleText("选择车辆注册日期")
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build()
                        .show();
            }
        });


        // Checks plate, VIN, engine number and date in that order and stops at the first blank one
        // with a toast. Text made only of whitespace counts as blank, but the values are sent
        // untrimmed.
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {

                hideKeyboard();

                String carNumber = mEtCarNum.getText().toString();

                if (TextUtils.isEmpty(carNumber.trim())) {
                    loadingDialog.showToast("车牌号不能为空！");
                    return;
                }

                String vin = mEtVin.getText().toString();
                if (TextUtils.isEmpty(vin.trim())) {
                    loadingDialog.showToast("车架号不能为空！");
                    return;
                }
                String engine = mEtEngine.getText().toString();
                if (TextUtils.isEmpty(engine.trim())) {
                    loadingDialog.showToast("发动机号不能为空！");
                    return;
                }
                String carRegDate = mTvCarRegDateStr.getText().toString();
                if (TextUtils.isEmpty(carRegDate.trim())) {
                    loadingDialog.showToast("车辆注册日期不能为空！");
                    return;
                }

                // Every value goes to the presenter as a string. The photo entries carry the path
                // fields as they stand now, which hold uploaded URLs rather than local picks.
                Map<String, String> map = new HashMap<>();
                map.put("userId", userInfo.getUserId());
                map.put("carNumber", carNumber);
                map.put("vin", vin);
                map.put("engine", engine);
                map.put("carRegDateStr", carRegDate);
                map.put("drivingLicenseImageFace", drivingLicenseFacePath);
                map.put("drivingLicenseImageSide", drivingLicenseSidePath);

                if (selectedCarModel != null) {
                    map.put("brandId", selectedCarModel.getBrandId());
                    map.put("brandName", selectedCarModel.getBrandName());
                    map.put("modelId", selectedCarModel.getId());
                    map.put("modelName", selectedCarModel.getModelName());
                }

                showLoadingDefault();

                // myCar为空时为添加，否则为编辑
                if (myCar == null) {
                    presenter.addCar(map);

                } else {
                    // Edit mode sends the same map with the car's id added.
                    map.put("id", myCar.getId());
                    presenter.editCar(map);

                }

            }
        });

        // The placeholder labels open the picker; 1 selects the front side and 2 the back, the
        // values that onActivityResult and onUploadSuccess compare against.
        ClickUtils.setThrottleClickListener(tvDrivingLicenseImageFace, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                chooseImage(1);
            }
        });

        ClickUtils.setThrottleClickListener(tvDrivingLicenseImageSide, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                chooseImage(2);
            }
        });

        // Deleting a photo clears its stored path, so the next submit sends "" for that side, and
        // brings back the placeholder label.
        ClickUtils.setThrottleClickListener(mDelSide, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                drivingLicenseSidePath = "";
                ivDrivingLicenseImageSide.setImageDrawable(null);
                ivDrivingLicenseImageSide.setVisibility(View.GONE);
                tvDrivingLicenseImageSide.setVisibility(View.VISIBLE);
                mDelSide.setVisibility(View.GONE);
            }
        });
        ClickUtils.setThrottleClickListener(mDelFace, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                drivingLicenseFacePath = "";
                ivDrivingLicenseImageFace.setImageDrawable(null);
                ivDrivingLicenseImageFace.setVisibility(View.GONE);
                tvDrivingLicenseImageFace.setVisibility(View.VISIBLE);
                mDelFace.setVisibility(View.GONE);
            }
        });


        // Opens the brand selector for a result; onActivityResult matches it on
        // CAR_MODEL_REQUEST_CODE.
        ClickUtils.setThrottleClickListener(mTvCarModel, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActSelectorCarBrand.class);
                startActivityForResult(intent, CAR_MODEL_REQUEST_CODE);
            }
        });


        // A long press attaches VehiclePlateHelper to the plate field; returning false leaves the
        // long click unconsumed.
        mEtCarNum.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                VehiclePlateHelper.attach(mEtCarNum);
                return false;
            }
        });

    }

    /**
     * onActivityResult reads imageTarget later to decide which side a result belongs to.
     */
    private void chooseImage(int target) {
        imageTarget = target;

        openImagePicker(300);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are matched on the base class's pickerRequestCode; a cancelled pick
        // changes nothing.
        if (requestCode == pickerRequestCode && resultCode == RESULT_OK) {

            List<MediaEntity> result = Phoenix.result(data);
            LogUtils.log("result:" + new Gson().toJson(result));

            // Only the first picked item is used, and its compressed file is preferred when the
            // picker made one.
            if (result != null && result.size() > 0) {
                MediaEntity mediaEntity = result.get(0);
                String localPath = mediaEntity.isCompressed() ? mediaEntity.getCompressPath() : mediaEntity.getLocalPath();
                // Copying the side now makes onUploadSuccess write the URL to the same side whose
                // preview is set below.
                uploadTarget = imageTarget;


                // The local file is previewed at once, while the stored path changes only when the
                // upload reports back.
                if (imageTarget == 1) {

                    ivDrivingLicenseImageFace.setVisibility(View.VISIBLE);
                    tvDrivingLicenseImageFace.setVisibility(View.GONE);
                    ImageLoader2.loadImageDirect(activity, localPath, ivDrivingLicenseImageFace);
                    presenter.uploadImage(localPath, "fileBase64Arr");

                    mDelFace.setVisibility(View.VISIBLE);

                }

                if (imageTarget == 2) {

                    ivDrivingLicenseImageSide.setVisibility(View.VISIBLE);
                    tvDrivingLicenseImageSide.setVisibility(View.GONE);

                    ImageLoader2.loadImageDirect(activity, localPath, ivDrivingLicenseImageSide);
                    presenter.uploadImage(localPath, "fileBase64Arr");
                    mDelSide.setVisibility(View.VISIBLE);
                }

            }
        }

        // A selector result replaces both the label and selectedCarModel; if the result carries no
        // "Data" extra, the previous choice stays.
        if (requestCode == CAR_MODEL_REQUEST_CODE && resultCode == RESULT_OK) {

            CarModel.ModelList data1 = data.getParcelableExtra("Data");
            if (data1 != null) {
                String brandName = data1.getBrandName();
                String modelName = data1.getModelName();
                mTvCarModel.setText(brandName + modelName);

                selectedCarModel = data1;

            }

        }
    }

    /**
     * Lists the front path, then the back path, skipping empty ones. With only a back photo the
     * list has one item; currentPath tells the pager which one to show first.
     */
    private void previewImages(String currentPath) {
        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(drivingLicenseFacePath)) {
            urls.add(drivingLicenseFacePath);
        }
        if (!TextUtils.isEmpty(drivingLicenseSidePath)) {
            urls.add(drivingLicenseSidePath);
        }
        startImagePager(urls, currentPath);
    }

    @Override
    protected void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    public void showError(String error) {

        // Ends the loading state that submit or the car query started before the error is
        // reported.
        hideLoading();
        sendErrorMessage(error);

    }

    /**
     * The URL goes to the side that was picked when the upload started. A null or empty
     * list stores "", clearing that side.
     */
    @Override
    public void onUploadSuccess(List<String> urls) {
        hideLoading();

        String path = "";
        if (urls != null && urls.size() > 0) {
            path = urls.get(0);
        }

        // uploadTarget is only ever 1 or 2 here; any other value would drop the URL.
        if (uploadTarget == 1) {
            drivingLicenseFacePath = path;
        }

        if (uploadTarget == 2) {
            drivingLicenseSidePath = path;
        }
    }

    @Override
    public void onLoadCarsSuccess(List<MyCar> cars) {

        // Stores the reloaded list in the static CarServiceHelper.carList. The cast needs the
        // presenter to hand over an ArrayList, or a ClassCastException is thrown.
        CarServiceHelper.carList = (ArrayList<MyCar>) cars;

        hideLoading();
        showMessage("添加爱车成功！");


    }

    @Override
    public void onSubmitSuccess() {

        hideLoading();

        // With needLoadMyCar set, the success message waits for onLoadCarsSuccess; otherwise it is
        // shown here at once.
        if (needLoadMyCar) {

            Map<String, String> map = new HashMap<>();
            map.put("userId", userInfo.getUserId());

            showLoadingDefault();
            presenter.queryCars(map);
        } else {
            showMessage("添加爱车成功！");
        }

    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_mycar;
    }

}
