/*
 * Base fragment that inflates a layout, binds views, attaches an injected presenter and loads data
 * lazily once the fragment is visible. onAttach stores the host and its listeners, onCreateView
 * inflates and binds, onViewCreated attaches the presenter and may call lazyLoad, and
 * onDestroyView and onDestroy unbind, detach and dismiss dialogs. Toasts, loading and hiding all
 * go through one BaseActivityHandler on the main looper, using codes 3, 2 and 1 respectively. The
 * dataLoaded flag is shared by the three visibility callbacks that decide when lazyLoad runs.
 */
package com.hg365.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hg365.app.App;
import com.hg365.car.CarServiceHelper;
import com.hg365.di.component.DaggerFragmentComponent;
import com.hg365.di.component.FragmentInjector;
import com.hg365.di.module.FragmentModule;
import com.hg365.model.bean.MyCar;
import com.hg365.model.bean.UserInfo;
import com.hg365.ui.custom.activity.ActSelectorPay;
import com.hg365.ui.custom.activity.BaseActivityHandler;
import com.hg365.util.common.ActivityStackUtil;
import com.hg365.util.common.LocationCache;
import com.hg365.util.common.ToastHelper;

import me.yokeyword.fragmentation.SupportFragment;

/**
 *
 * fragment 基类
 *
 */
public abstract class BaseFragment<T extends Presenter> extends SupportFragment implements BaseView {

    protected ToastHelper dialogHelper;

    protected LocationCache dataManager;
    protected UserInfo userInfo;
    protected MyCar myCar;
    protected Activity activity;
    protected Context context;

    protected T presenter;

    protected PageListener pageListener;
    protected ActionListener hostListener;

    protected View rootView;

    private Unbinder unbinder;
    protected boolean dataLoaded = false;
    protected boolean lazyLoadEnabled = true;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = (Activity) context;
        this.context = context;
        super.onAttach(context);

        // Created here, before any view exists; onPause and onDestroy still null-check it.
        dialogHelper = new ToastHelper(activity);

        // Each listener is set only when the host implements that interface and stays null
        // otherwise; onDetach clears both.
        if (context instanceof PageListener) {
            pageListener = (PageListener)context;
        }
        if (context instanceof ActionListener) {
            hostListener = (ActionListener)context;
        }
    }

    @Override
    public void showError(String message) {
        // Both messages go to the same handler, so the loading dialog is hidden before the toast
        // is handled.
        hideLoading();
        showToast(message);
    }

    protected void showToast(String msg) {
        sendHandlerMessage(msg, 3);
    }

    /**
     * 向handler发送消息
     *
     * @param obj 消息内容
     * @param what 消息类型
     */
    protected void sendHandlerMessage(Object obj, int what) {
        // Created on first use from the host activity, so this needs onAttach to have run first.
        if (messageHandler == null) {
            messageHandler = new BaseActivityHandler(activity.getMainLooper(),
                    activity);
        }
        Message message = messageHandler.obtainMessage();
        message.what = what;
        message.obj = obj;
        messageHandler.sendMessage(message);
    }

    /**
     * Exists only after the first message is sent; onDestroy dismisses its dialogs only in that
     * case.
     */
    private BaseActivityHandler messageHandler;

    /**
     * 构建Fragment 组件
     */
    protected FragmentInjector buildComponent() {
        // Each call builds a new component from the app-wide component and a module for this
        // fragment.
        return DaggerFragmentComponent.builder()
                .setAppComponent(App.getAppComponent())
                .setFragmentModule(createFragmentModule())
                .build();
    }

    public LocationCache getDataManager() {
        return dataManager;
    }


    /**
     * 创建FragmentModule
     */
    protected FragmentModule createFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout's layout params are not resolved
        // against the container.
        rootView = inflater.inflate(getLayoutId(), null, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        ActivityStackUtil.addActivity(getActivity());
        dataManager = App.getInstance().getUserManager();
        userInfo = App.getInstance().getUserInfo();
        // initView runs after binding and after user data is read, so subclasses can use both
        // there.
        initView();
        initListener();
        return rootView;
    }
    /*
     * 启动支付选择
     */
    protected void startPayActivity(String orderNo, String paymoney,
                                    String actionName, Bundle bdl) {
        Intent intent = new Intent();
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("payMoney", paymoney);
        intent.putExtra("bundle", bdl);
        intent.putExtra("actionName", actionName);
        intent.setClass(context, ActSelectorPay.class);
        // Request code 390 marks the result that the pay selector sends back to onActivityResult.
        startActivityForResult(intent, 390);
    }

    protected abstract int getLayoutId();
    protected abstract void initView();


    /** 懒加载 */
    protected abstract void lazyLoad();

    protected void initListener() {

    }

    protected void hideSoftKeyboard() {
        // Only a focused view holds the window token that the keyboard is hidden from.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // presenter stays null when nothing injected one, and then attaching is skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }

        myCar = CarServiceHelper.getDefaultCar();
        // 懒加载
        if(null == savedInstanceState) {
            if(!isHidden()) {
                dataLoaded = true;
                lazyLoad();
            }
        } else {
            if(isSupportVisible()) {
                dataLoaded = true;
                lazyLoad();
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // hidden 变化时重新懒加载
        if(!dataLoaded && !hidden) {
            dataLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Trace: after onViewCreated sets dataLoaded to true, the next visible hint calls lazyLoad
        // and resets the flag to false, so a further hint does nothing until something sets it
        // true again.
        if (isVisibleToUser && dataLoaded && isLazyLoadEnabled()) {
            lazyLoad();
            dataLoaded = false;
        }
    }

    /**
     * Subclasses override this, or clear lazyLoadEnabled, to stop the visible-hint path from
     * calling lazyLoad.
     */
    protected boolean isLazyLoadEnabled() {
        return lazyLoadEnabled;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending toast is cancelled when the fragment leaves the foreground.
        if(dialogHelper != null) {
            dialogHelper.cancelToast();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching also unsubscribes every request the presenter has registered.
            presenter.detachView();
        }
        if (messageHandler != null) {
            messageHandler.dismissDialogs();
        }
        if(dialogHelper != null) {
            dialogHelper.cancelToast();
        }
    }


    @Override
    public void showLoading(String msg) {
        sendHandlerMessage(msg, 2);
    }

    public void showLoadingDefault() {
        sendHandlerMessage("加载中...", 2);
    }

    @Override
    public void hideLoading() {
        // Hiding needs no text, so an empty string is sent as the message.
        sendHandlerMessage("", 1);
    }

    @Override
    public void updateDialogMessage(String msg) {
        // Unlike the loading calls, this bypasses the handler and uses dialogHelper directly, so
        // it needs onAttach to have run.
        dialogHelper.showWarning(msg);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a host it has left.
        pageListener = null;
        hostListener = null;
    }

    /**
     * Implemented by the host activity and picked up in onAttach.
     */
    public interface ActionListener {
        void onAction();
    }

    public interface PageListener {
        void onPageAction();
    }
}
