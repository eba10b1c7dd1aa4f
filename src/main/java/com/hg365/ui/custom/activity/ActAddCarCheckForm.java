/*
 * Collects a car check order: the car, front and back licence photos, an insurance photo, a
 * delivery address and an optional rights ticket, then submits them through the presenter.
 * initData reads the car and the service price from the launching intent and sets up throttled
 * click listeners, and the pickers and selectors report back through onActivityResult. A picked
 * image is shown at once and uploaded, and onStringListLoaded stores the returned URL in the slot
 * saved in uploadPicType. The submit button checks the required fields before calling submitOrder,
 * and onResult then opens payment or a success dialog. Each presenter callback hides the loading
 * dialog that the upload or submit opened.
 */
package com.hg365.ui.custom.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.base.BaseActivity;
import com.hg365.car.CarServiceHelper;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.MyAddress;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.PeccancyCreateOrderResult;
import com.hg365.model.bean.RightsTicket;
import com.hg365.presenter.CarCheckPresenter;
import com.hg365.presenter.contract.CarCheckContract;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加车检申请表单
 */
public class ActAddCarCheckForm extends BaseActivity<CarCheckPresenter> implements CarCheckContract.CarCheckView {

    @BindView(R.id.tv_carNum)
    TextView mTvCarNum;
    @BindView(R.id.tv_servicePrice)
    TextView mTvPrice;
    @BindView(R.id.tv_certificatePic1)
    TextView mTvCertificatePic1;
    @BindView(R.id.iv_certificatePic1)
    ImageView mIvCertificatePic1;
    @BindView(R.id.tv_certificatePic2)
    TextView mTvCertificatePic2;
    @BindView(R.id.iv_certificatePic2)
    ImageView mIvCertificatePic2;
    @BindView(R.id.tv_insurancePic)
    TextView mTvInsurancePic;
    @BindView(R.id.iv_insurancePic)
    ImageView mIvInsurancePic;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.tv_my_address)
    TextView mTvMyAddress;
    @BindView(R.id.tv_rights_ticket)
    TextView mTvRightTicket;
    @BindView(R.id.iv_del_certificatePic1)
    ImageView mIvDelCertificatePic1;
    @BindView(R.id.iv_del_certificatePic2)
    ImageView mIvDelCertificatePic2;
    @BindView(R.id.iv_del_insurancePic)
    ImageView mIvDelInsurancePic;

    private String checkType;
    private String carCheckType;
    private MyCar myCar;
    /**
     * Request codes that tell apart the results arriving in onActivityResult; each branch there
     * also requires RESULT_OK.
     */
    private final int rightsTicketRequestCode = 205;
    private final int addressRequestCode = 206;
    private final int carRequestCode = 208;
    private String carNumber;
    private String id;
    private String servicePrice;
    /**
     * Slot the next picked image fills: 1 front licence, 2 back licence, 3 insurance. The picker
     * result reads it when it runs, so the slot is whichever pickImage set last.
     */
    private int picType = 1;
    // Slot of the upload in flight, set when the upload starts and read by onStringListLoaded.
    private int uploadPicType = 1;
    /**
     * An empty string means no address is chosen yet, and submit is refused while it stays empty.
     */
    private String addressId = "";
    /**
     * Id of the chosen rights ticket, or "" when none is chosen or the choice was cleared; it is
     * sent with the order either way.
     */
    private String youhuijuanId = "";
    /**
     * Image URLs for the three slots, with "" marking an empty slot; they are set from myCar or
     * from upload results, and cleared by the delete icons.
     */
    private String certificatePic1 = "";
    private String certificatePic2 = "";
    private String insurancePic = "";
    private String carRegDate = "";
    private String idCard;

    @Override
    protected
    void initInjector() {
        buildAppComponent().inject(this);
    }

    @Override
    protected
    int getLayoutId() {
        return R.layout.act_carcheck_form;
    }

    @Override
    protected
    int getLayoutMode() {
        return 2;
    }

    @Override
    protected
    void initData() {
        setToolbarTitle("填写表单");
        initBackButton();
        // Missing extras give null here.
        checkType = getIntent().getStringExtra("checkType");
        idCard = getIntent().getStringExtra("idCard");
        carCheckType = getIntent().getStringExtra("carCheckType");
        myCar = getIntent().getParcelableExtra("myCar");
        // A car passed in supplies its licence images, which are shown and kept as
        // already-uploaded URLs so they need not be picked again; the insurance slot always starts
        // empty.
        if (myCar != null) {
            carRegDate = myCar.getCarRegDateStr();
            carNumber = myCar.getCarNumber();
            id = myCar.getId();
            String imageFace = myCar.getDrivingLicenseImageFace();//照片正面
            String imageSide = myCar.getDrivingLicenseImageSide();//照片侧面
            if (!TextUtils.isEmpty(imageFace)) {
                mIvCertificatePic1.setVisibility(View.VISIBLE);
                mTvCertificatePic1.setVisibility(View.GONE);
                ImageLoader2.loadImageDirect(activity, imageFace, mIvCertificatePic1);
                mIvDelCertificatePic1.setVisibility(View.VISIBLE);
                certificatePic1 = imageFace;
            }
            if (!TextUtils.isEmpty(imageSide)) {
                mIvCertificatePic2.setVisibility(View.VISIBLE);
                mTvCertificatePic2.setVisibility(View.GONE);
                ImageLoader2.loadImageDirect(activity, imageSide, mIvCertificatePic2);
                mIvDelCertificatePic2.setVisibility(View.VISIBLE);
                certificatePic2 = imageSide;
            }
        }
        servicePrice = getIntent().getStringExtra("servicePrice");
        mTvPrice.setText("¥" + servicePrice);
        ClickUtils.setThrottleClickListener(mTvRightTicket, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.putExtra("serviceName", CarServiceHelper.getServiceTypes().get(6));
                // The current ticket id is sent only when one is already chosen.
                if (youhuijuanId != null && !TextUtils.isEmpty(youhuijuanId)) {
                    intent.putExtra("id", youhuijuanId);
                }
                intent.setClass(activity, ActSelectSecurityCheckRightsTicket.class);
                startActivityForResult(intent, rightsTicketRequestCode);
            }
        });
        ClickUtils.setThrottleClickListener(mTvMyAddress, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent();
                intent.setClass(activity, ActSelectorMyAddress.class);
                startActivityForResult(intent, addressRequestCode);
            }
        });
        // Tapping a shown image opens a preview of the filled slots, while tapping a slot's text
        // prompt opens the picker for that slot.
        ClickUtils.setThrottleClickListener(mIvCertificatePic1, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                previewImage(certificatePic1);
            }
        });
        ClickUtils.setThrottleClickListener(mIvCertificatePic2, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                previewImage(certificatePic2);
            }
        });
        ClickUtils.setThrottleClickListener(mIvInsurancePic, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                previewImage(insurancePic);
            }
        });
        ClickUtils.setThrottleClickListener(mTvCertificatePic1, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                pickImage(1);
            }
        });
        ClickUtils.setThrottleClickListener(mTvCertificatePic2, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                pickImage(2);
            }
        });
        ClickUtils.setThrottleClickListener(mTvInsurancePic, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                pickImage(3);
            }
        });
        // Each delete icon resets its slot to "" and swaps the prompt back in, so submit stays
        // blocked until a new image is uploaded.
        ClickUtils.setThrottleClickListener(mIvDelCertificatePic1, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                certificatePic1 = "";
                mIvCertificatePic1.setImageDrawable(null);
                mIvCertificatePic1.setVisibility(View.GONE);
                mTvCertificatePic1.setVisibility(View.VISIBLE);
                mIvDelCertificatePic1.setVisibility(View.GONE);
            }
        });
        ClickUtils.setThrottleClickListener(mIvDelCertificatePic2, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                certificatePic2 = "";
                mIvCertificatePic2.setImageDrawable(null);
                mIvCertificatePic2.setVisibility(View.GONE);
                mTvCertificatePic2.setVisibility(View.VISIBLE);
                mIvDelCertificatePic2.setVisibility(View.GONE);
            }
        });
        ClickUtils.setThrottleClickListener(mIvDelInsurancePic, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                insurancePic = "";
                mIvInsurancePic.setImageDrawable(null);
                mIvInsurancePic.setVisibility(View.GONE);
                mTvInsurancePic.setVisibility(View.VISIBLE);
                mIvDelInsurancePic.setVisibility(View.GONE);
            }
        });
        ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
            @Override
            public void onThrottledClick() {
                // The car number is read from the label, which is filled from myCar, the car
                // selector or showList.
                String carNum = mTvCarNum.getText().toString().trim();
                // The checks run in this order, and the first failure shows its toast and stops;
                // the rights ticket and idCard are optional.
                if (TextUtils.isEmpty(carNum)) {
                    loadingDialog.showToast("车牌号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(certificatePic1)) {
                    loadingDialog.showToast("请上传行驶证正面照片！");
                    return;
                }
                if (TextUtils.isEmpty(certificatePic2)) {
                    loadingDialog.showToast("请上传行驶证背面照片！");
                    return;
                }
                if (TextUtils.isEmpty(insurancePic)) {
                    loadingDialog.showToast("请上传有效期内交强险照片！");
                    return;
                }
                if (TextUtils.isEmpty(addressId)) {
                    loadingDialog.showToast("请选择收货地址！");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("userId", userInfo.getUserId());
                params.put("carNum", carNum);
                params.put("certificatePic1", certificatePic1);
                params.put("certificatePic2", certificatePic2);
                params.put("insurancePic", insurancePic);
                params.put("registerTimeStr", carRegDate);
                params.put("youhuijuanId", youhuijuanId);
                params.put("addressId", addressId);
                params.put("checkType", checkType);
                // idCard is left out of the map entirely when it is null or empty.
                if (idCard != null && !TextUtils.isEmpty(idCard)) {
                    params.put("idCard", idCard);
                }
                // The loading dialog is hidden in onResult or showError.
                showLoading("提交中...");
                presenter.submitOrder(params);
            }
        });
        // Without a passed car, carNumber is null and the label shows empty text, so submit is
        // refused until the car selector or showList sets a number.
        mTvCarNum.setText(carNumber);
    }

    /**
     * Builds the list from the non-empty slots in the fixed order front, back, insurance and
     * passes the tapped URL with it; with only the front and insurance filled, tapping insurance
     * passes a list of two URLs and the insurance URL.
     */
    private void previewImage(String url) {
        ArrayList<String> paths = new ArrayList<>();
        if (certificatePic1 != null && !TextUtils.isEmpty(certificatePic1)) {
            paths.add(certificatePic1);
        }
        if (certificatePic2 != null && !TextUtils.isEmpty(certificatePic2)) {
            paths.add(certificatePic2);
        }
        if (insurancePic != null && !TextUtils.isEmpty(insurancePic)) {
            paths.add(insurancePic);
        }
        startImagePager(paths, url);
    }

    /**
     * The picker result is handled under pickerRequestCode in onActivityResult.
     */
    private void pickImage(int picType) {
        this.picType = picType;
        openImagePicker(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned car replaces the label, id and registration date; an empty date keeps the
        // previous carRegDate and shows an error.
        if (requestCode == carRequestCode && resultCode == RESULT_OK) {
            MyCar car = data.getParcelableExtra("Data");
            if (car != null) {
                mTvCarNum.setText(car.getCarNumber());
                id = car.getId();
                String carRegDateStr = car.getCarRegDateStr();
                if (!TextUtils.isEmpty(carRegDateStr)) {
                    carRegDate = carRegDateStr;
                } else {
                    sendErrorMessage("无法获取车辆注册日期");
                }
            }
        }
        // A free ticket shows its price text and passes servicePrice as both operands of
        // subtractPrice; any other shows a minus sign, so a price "20" shows "-20" and the total
        // becomes subtractPrice(servicePrice, "20"). A result without a ticket clears the choice
        // and restores the full price.
        if (requestCode == rightsTicketRequestCode && resultCode == RESULT_OK) {
            if (data != null && data.getParcelableExtra("Data") != null) {
                RightsTicket ticket = data.getParcelableExtra("Data");
                if (ticket != null) {
                    String price = ticket.getMarketPrice();
                    if (price.contains("免费")) {
                        mTvRightTicket.setText(price);
                        price = servicePrice;
                    } else {
                        mTvRightTicket.setText("-" + price);
                    }
                    price = CommonUtils.subtractPrice(servicePrice, price);
                    mTvPrice.setText("¥" + price);
                    youhuijuanId = ticket.getId();
                }
            } else {
                mTvPrice.setText("¥" + servicePrice);
                youhuijuanId = "";
                mTvRightTicket.setText("");
            }
        }
        if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            MyAddress myAddress = null;
            if (data.getParcelableExtra("Data") != null)
                myAddress = data.getParcelableExtra("Data");
            if (myAddress != null) {
                // The address parts are joined with no separator.
                mTvMyAddress.setText(myAddress.getProvinceName() + myAddress.getCityName() + myAddress.getAreaName() + myAddress.getAddress());
                // Submit is refused until an address id is set here or in showList.
                addressId = myAddress.getId();
            }
        }
        if (requestCode == pickerRequestCode && resultCode == RESULT_OK) {
            List<MediaEntity> medias = Phoenix.result(data);
            // Only the first returned media item is used.
            if (medias != null && medias.size() > 0) {
                MediaEntity mediaEntity = medias.get(0);
                // The thumbnail always comes from the compressed path, while the upload below
                // falls back to the local path when the image was not compressed.
                if (picType == 1) {
                    mIvCertificatePic1.setVisibility(View.VISIBLE);
                    mTvCertificatePic1.setVisibility(View.GONE);
                    ImageLoader2.loadImageDirect(activity, mediaEntity.getCompressPath(), mIvCertificatePic1);
                    mIvDelCertificatePic1.setVisibility(View.VISIBLE);
                }
                if (picType == 2) {
                    mIvCertificatePic2.setVisibility(View.VISIBLE);
                    mTvCertificatePic2.setVisibility(View.GONE);
                    ImageLoader2.loadImageDirect(activity, mediaEntity.getCompressPath(), mIvCertificatePic2);
                    mIvDelCertificatePic2.setVisibility(View.VISIBLE);
                }
                if (picType == 3) {
                    mIvInsurancePic.setVisibility(View.VISIBLE);
                    mTvInsurancePic.setVisibility(View.GONE);
                    ImageLoader2.loadImageDirect(activity, mediaEntity.getCompressPath(), mIvInsurancePic);
                    mIvDelInsurancePic.setVisibility(View.VISIBLE);
                }
                // The slot's URL field changes only when onStringListLoaded returns the uploaded
                // path.
                showLoading("上传中");
                String imagePath;
                if (mediaEntity.isCompressed()) {
                    imagePath = mediaEntity.getCompressPath();
                } else {
                    imagePath = mediaEntity.getLocalPath();
                }
                // Copying the slot here keeps the returned URL in this slot even if picType
                // changes before the upload finishes.
                uploadPicType = picType;
                presenter.uploadImage(imagePath, "fileBase64Arr");
            }
        }
    }

    @Override
    public void onResult(Object result) {
        hideLoading();
        if (result != null) {
            // The result is cast to PeccancyCreateOrderResult without a type check.
            PeccancyCreateOrderResult orderResult = (PeccancyCreateOrderResult) result;
            String orderId = orderResult.getOrderId();
            // Status 100 opens payment with the displayed price text, including its ¥ sign, and a
            // bundle holding the order id; any other status shows a success dialog.
            if (orderResult.getStatus() == 100) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                startPayActivity(orderId, mTvPrice.getText().toString(), "com.hg365.ActOrderDetailCarCheck", bundle);
            } else {
                Dialog dialog = DialogUtils.showDialog(activity, "", "下单成功！", "查看订单", "返回首页", 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no order id, the first button does nothing.
                        if (orderId != null && !TextUtils.isEmpty(orderId)) {
                            Intent intent = new Intent();
                            intent.setClass(activity, ActOrderDetailCarCheck.class);
                            intent.putExtra("id", orderId);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.getInstance().finishAllExceptMain();
                    }
                }, false);
                dialog.show();
            }
        }
    }

    @Override
    public void showError(String message) {
        // Hides whichever loading dialog is open and shows the message; no slot or field is
        // changed.
        hideLoading();
        sendErrorMessage(message);
    }

    /**
     * An empty or null result stores "" in the slot of that upload, so submit stays blocked for
     * that image.
     */
    @Override
    public void onStringListLoaded(List<String> paths) {
        hideLoading();
        String path = "";
        if (paths != null && paths.size() > 0) {
            path = paths.get(0);
        }
        if (uploadPicType == 1) {
            certificatePic1 = path;
        }
        if (uploadPicType == 2) {
            certificatePic2 = path;
        }
        if (uploadPicType == 3) {
            insurancePic = path;
        }
    }

    @Override
    public void showList(List aboutList) {
        hideLoading();
        // Only the first element is read, and its runtime type decides whether it fills the car
        // label and registration date or the address label and addressId; a car here leaves id
        // unchanged.
        if (aboutList != null && aboutList.size() > 0) {
            Object o = aboutList.get(0);
            if (o instanceof MyCar) {
                MyCar car = (MyCar) aboutList.get(0);
                mTvCarNum.setText(car.getCarNumber());
                carRegDate = car.getCarRegDateStr();
            }
            if (o instanceof MyAddress) {
                mTvMyAddress.setText(((MyAddress) o).getAddressString());
                addressId = ((MyAddress) o).getId();
            }
        }
    }
}
