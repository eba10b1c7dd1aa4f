/*
 * Shows the user's current car with controls to pick a different car, add one, or go on to
 * choosing a car beauty store. lazyLoad attaches throttled click handlers that start the picker
 * and add-car screens for a result and the store selector without one. A car returned from the
 * picker is kept in pickedCar, and every onResume runs refreshCarInfo, which resolves the car to
 * show and switches between the car info panel and the add-car prompt.
 */
package com.hg365.ui.custom.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hg365.R;
import com.hg365.base.BaseFragment;
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.MyCar;
import com.hg365.presenter.CarBeautyPresenter;
import com.hg365.presenter.contract.CarBeautyContract;
import com.hg365.ui.custom.activity.ActAddMyCar;
import com.hg365.ui.custom.activity.ActSelectorCarBeautyStore;
import com.hg365.ui.custom.activity.ActSelectorMyCar;
import com.hg365.util.common.ClickUtils;
import com.hg365.util.common.CommonUtils;

import java.util.List;

public class FragmentCarBeauty extends BaseFragment<CarBeautyPresenter> implements CarBeautyContract.CarBeautyView {


	@BindView(R.id.ray_carinfo)
	RelativeLayout mRayCarInfo;
	@BindView(R.id.tv_cardNum)
	TextView mTvCarNum;
	@BindView(R.id.tv_carType)
	TextView mTvCarType;
	@BindView(R.id.select_mycar)
	ImageView mIvSelect;
	@BindView(R.id.btn_ok)
	Button mBtnOk;
	@BindView(R.id.lay_addmycar)
	LinearLayout mLayAddMycar;

	MyCar pickedCar;
	MyCar currentCar;
	private int fromType;
	/**
	 * The request codes tell the picker's result apart from the add-car screen's, and only
	 * REQUEST_SELECT_CAR is handled in onActivityResult.
	 */
	private final int REQUEST_SELECT_CAR = 210;
	private final int REQUEST_ADD_CAR = 211;
	private boolean hasLoaded = false;


	@Override
	public void initListener() {
		// fromType comes from the fragment arguments, and onSaveInstanceState writes it back under
		// the same key.
		Bundle args = getArguments();
		if(args != null) {
			fromType = args.getInt("arg_from");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshCarInfo();
	}

	@Override
	protected void initView() {
		buildComponent().injectCarBeauty(this);
	}

	@Override
	protected void lazyLoad() {
		ClickUtils.setThrottleClickListener(mIvSelect, new ClickUtils.OnThrottleClickListener() {
			@Override
			public void onThrottledClick() {
				Intent intent = new Intent();
				// Sends the shown car's id as carId when there is one, and otherwise leaves the
				// extra out.
				if(currentCar != null) {
					intent.putExtra("carId",currentCar.getId());
				}
				intent.setClass(getActivity(), ActSelectorMyCar.class);
				startActivityForResult(intent,REQUEST_SELECT_CAR);
			}
		});

		ClickUtils.setThrottleClickListener(mLayAddMycar, new ClickUtils.OnThrottleClickListener() {
			@Override
			public void onThrottledClick() {
				Intent intent = new Intent();
				intent.setClass(context, ActAddMyCar.class);
				intent.putExtra("needLoadMyCar",true);
				startActivityForResult(intent,REQUEST_ADD_CAR);
			}
		});

		ClickUtils.setThrottleClickListener(mBtnOk, new ClickUtils.OnThrottleClickListener() {
			@Override
			public void onThrottledClick() {
				Intent intent = new Intent();
				intent.setClass(context, ActSelectorCarBeautyStore.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_carbeauty;
	}

	/**
	 * 选择车型结束后回调
	 * @param requestCode 请求码
	 * @param resultCode 结果码
	 * @param data 返回数据
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result arrives before onResume, so the car stored here is shown by the
		// refreshCarInfo call that follows.
		if(requestCode == REQUEST_SELECT_CAR && resultCode == Activity.RESULT_OK) {
			pickedCar = (MyCar) data.getParcelableExtra("Data");
		}
	}

	@Override
	public void onListLoaded(List datas) {

	}

	@Override
	public void onResult(Object datas) {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("arg_from",fromType);
	}

	@Override
	public void showError(String message) {
		hideLoading();
		showToast(message);
	}



	private void refreshCarInfo() {
		// Resolution order: the picked car is looked up again by id in CarServiceHelper, otherwise
		// the default car is used, and if the id lookup returns null the default car is the
		// fallback as well.
		currentCar = pickedCar;
		if(currentCar == null) {
			currentCar = CarServiceHelper.getDefaultCar();
		} else {
			currentCar = CarServiceHelper.getCarById(currentCar.getId());
		}
		if(currentCar == null) {
			currentCar = CarServiceHelper.getDefaultCar();
		}
		// With no car at all, the add-car prompt replaces the info panel and both text views are
		// cleared.
		if(currentCar == null ) {
			mRayCarInfo.setVisibility(View.GONE);
			mLayAddMycar.setVisibility(View.VISIBLE);
			mTvCarNum.setText("");
			mTvCarType.setText("");
		} else {
			mRayCarInfo.setVisibility(View.VISIBLE);
			mLayAddMycar.setVisibility(View.GONE);

			mTvCarNum.setText(currentCar.getCarNumber());
			mTvCarType.setText(currentCar.getBrandName() + " " + CommonUtils.nullToEmpty(currentCar.getModelName()));
		}
		// A non-empty cars list forces the info panel visible even when currentCar resolved to
		// null.
		if (CarServiceHelper.cars != null && CarServiceHelper.cars.size() > 0) {
			mRayCarInfo.setVisibility(View.VISIBLE);
			mLayAddMycar.setVisibility(View.GONE);
		}
	}
}
