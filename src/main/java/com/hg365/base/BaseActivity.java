/*
 * Base screen for the app's activities. onCreate sets the content view in one of two layout modes,
 * reads the user state from App, hides an open keyboard and registers the screen. It then runs
 * initialize, which binds views, lets the subclass inject and attach its presenter, and finally
 * calls initData. Loading, hide-loading and error calls become messages on a BaseActivityHandler
 * built on first use, while the toolbar helpers and the picker, pager, payment and update
 * launchers give subclasses shared screens. onDestroy undoes the setup: it detaches the presenter,
 * unbinds the views, dismisses handler dialogs, cancels the toast and removes the screen from App.
 */
package com.hg365.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hg365.R;
import com.hg365.app.App;
import com.hg365.di.component.ActivityInjector;
import com.hg365.di.component.DaggerActivityComponent;
import com.hg365.di.module.ActivityModule;
import com.hg365.model.bean.AppUpdate;
import com.hg365.model.bean.UserInfo;
import com.hg365.ui.common.ActAppUpdate;
import com.hg365.ui.common.ActSelectUserLogin;
import com.hg365.ui.common.ImagePagerActivity;
import com.hg365.ui.custom.activity.ActSelectorPay;
import com.hg365.ui.custom.activity.BaseActivityHandler;
import com.hg365.ui.view.progress.ErrorView;
import com.hg365.ui.view.progress.ProgressView;
import com.hg365.util.common.ActivityStackUtil;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.DialogUtils;
import com.hg365.util.common.KeyboardUtil;
import com.hg365.util.common.LocationCache;
import com.hg365.util.common.LogUtils;
import com.hg365.util.common.StatusBarUtil;
import com.hg365.util.common.ToastHelper;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public abstract class BaseActivity<T extends Presenter> extends SwipeBackActivity implements
        View.OnClickListener,BaseView,ErrorView.ErrorListener,ProgressView {

    /**
     * Holds the runtime class name of the concrete subclass, not BaseActivity, because getClass()
     * is evaluated for each instance.
     */
    protected String className=getClass().getName();
    /**
     * Values compared with getLayoutMode: 1 sets the subclass layout directly, and 2 wraps it in
     * act_base with the shared toolbar.
     */
    protected final int layoutModeDefault=1;
    protected final int layoutModeToolbar=2;
    /**
     * Request code for the update screen started by openAppUpdate; compare against it in
     * onActivityResult.
     */
    protected final int appUpdateRequestCode=2313;
    /**
     * Read through getToolbarEnabled, whose result also turns swipe-back on or off at the end of
     * onCreate.
     */
    protected boolean toolbarEnabled=true;
    /**
     * Request code handed to the image picker in openImagePicker.
     */
    protected final int pickerRequestCode = 203;

    protected Toolbar toolbar;
    private TextView toolbarTitle;
    private ImageView toolbarRightImage;
    protected TextView toolbarRightText;
    protected TextView toolbarLeftText;

    private RelativeLayout rootLayout;
    private RelativeLayout toolbarRightLayout;


    protected @BindView(R.id.view_group_hiddensoftinput)   @Nullable
    ViewGroup viewGroupHiddensoftInput;

    /**
     * Second optional container with the same keyboard-hiding click.
     */
    protected @BindView(R.id.inputhidden)   @Nullable
    ViewGroup viewInputHidden;

    /**
     * Set by the subclass in initInjector if at all; initialize attaches this screen to it when it
     * is not null, and onDestroy detaches it.
     */
    protected T presenter;
    /**
     * Assigned to this in initialize, so showError, startPayActivity and startLoginActivity, which
     * use it, need onCreate to have run.
     */
    protected Activity activity;

    /**
     * Taken from App in onCreate, so it is null before then.
     */
    LocationCache userManager;
    public LocationCache getUserManager(){ return this.userManager; }

    protected UserInfo userInfo;
    protected ToastHelper loadingDialog;
    private Unbinder unbinder;

    /**
     * Created on first use by sendHandlerMessage and kept for the life of the screen.
     */
    protected BaseActivityHandler handler;

    abstract protected int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // getLayoutMode returns 1 unless a subclass overrides it; any value other than 1 or 2
        // leaves the screen with no content view.
        if(layoutModeDefault==getLayoutMode())
        {
            setContentView(getLayoutId());
        }
        else if(layoutModeToolbar==getLayoutMode())
        {
            // Order matters: initToolbar and the rlMain lookup need act_base inflated, and
            // addLayoutToRoot needs rootLayout to be set.
            setContentView(R.layout.act_base);
            initToolbar();
            rootLayout=(RelativeLayout)findViewById(R.id.rlMain);
            addLayoutToRoot(getLayoutId());
        }

        // Read before initialize, so subclass initData can already use userManager and userInfo.
        this.userManager= App.getInstance().getUserManager();
        this.userInfo =userManager.getUserInfo();
        this.loadingDialog=new ToastHelper(this);

        //隐藏键盘
        if (KeyboardUtil.isKeyboardShowing(this)) {
            KeyboardUtil.hideKeyboard(findViewById(android.R.id.content));
        }
        ActivityStackUtil.addActivity(this);
        // Runs after setContentView so that ButterKnife.bind inside initialize finds the views.
        initialize();
        // A subclass that returns false from getToolbarEnabled also loses swipe-back.
        setSwipeBackEnable(getToolbarEnabled());
    }

    /**
     * Queues msgObj under the code what. The handler is made on the first call with the calling
     * thread's looper, and later calls reuse it. Codes used in this class: 1 hides loading, 2
     * shows loading, 3 reports an error.
     */
    protected void sendHandlerMessage(Object msgObj, int what) {
        if(handler==null)
        {
            handler= new BaseActivityHandler(Looper.myLooper(),this);
        }
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = msgObj;
        handler.sendMessage(message);
    }

    /**
     * Uses result code 0, so the button still closes the screen with RESULT_OK.
     */
    protected void showMessage(final String message){
        showConfirmDialog(message,0);
    }

    /**
     * The confirm button always sets RESULT_OK and finishes this screen.
     */
    protected void showConfirmDialog(final String message, final int resultCode){
        DialogUtils.createDialog(this, "",message, "确定", null, resultCode, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseActivity.this.setResult(RESULT_OK);
                BaseActivity.this.finish();
            }
        },null,true).show();
    }

    protected boolean getToolbarEnabled()
    {
        return toolbarEnabled;
    }

    protected int getLayoutMode(){ return layoutModeDefault;}

    @Override
    public void hideLoading() {
        sendHandlerMessage("", 1);
    }

    /**
     * Calls App.finishAllActivities first, then starts ActSelectUserLogin from this screen.
     */
    protected void logout(){
        App.getInstance().finishAllActivities();
        startLoginActivity();
    }

    /**
     * Always hides loading first. The exact text "80" opens the login-expired dialog, whose button
     * runs logout; any other text goes to the handler as code 3.
     */
    @Override
    public void showError(String msg) {
        hideLoading();
        if(msg.equals("80"))
        {
            DialogUtils.createDialog(activity, "","您的登录过期了,请重新登录!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    logout();
                }
            }).show();
        }
        else
        {
            sendErrorMessage(msg);
        }
    }

    @Override
    public void showLoading(String msg) {
        sendHandlerMessage(msg, 2);
    }

    /**
     * Shows loading with the default text.
     */
    public void showLoadingDefault() {
        showLoading("加载中");
    }

    @Override
    public void updateDialogMessage(String msg) {
        loadingDialog.showWarning(msg);
    }

    /**
     * Runs in initialize after views are bound and before the presenter null check, so a presenter
     * set here gets attached.
     */
    protected abstract void initInjector();

    /**
     * Inflating with a null parent drops the layout root's own layout params; addViewToRoot
     * replaces them with match-parent in both directions.
     */
    protected void addLayoutToRoot(int resId) {
        View view= getLayoutInflater().inflate(resId, null);
        addViewToRoot(view);
    }

    /**
     * Needs rootLayout, which is set only in toolbar layout mode; in default mode it is null here.
     */
    protected void addViewToRoot(View view) {
        RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(view, params);
    }

    /**
     * Looks up the toolbar's child views inside act_base. The setToolbar* methods rely on these
     * fields, so they work only in toolbar layout mode.
     */
    protected void initToolbar()    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.tvToolbarTitle);
        toolbarRightText = (TextView) toolbar.findViewById(R.id.tvToolbarRight);
        toolbarRightImage = (ImageView) toolbar.findViewById(R.id.ivToolbarRight);
        toolbarRightLayout=(RelativeLayout) toolbar.findViewById(R.id.rlToolbarRight);
        toolbarLeftText=(TextView)toolbar.findViewById(R.id.tvToolbarLeft);

        setSupportActionBar(toolbar);
    }

    /**
     * Call after initToolbar so the shared toolbar is the support action bar that receives the
     * back icon.
     */
    protected void initBackButton() {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow leaves through exitActivity, which hides the keyboard first; the item is
        // still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            exitActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void exitActivity()
    {
        hideKeyboard();
        finish();
    }

    /**
     * Also shows the toolbar and turns off the action bar's own title, so only the tvToolbarTitle
     * text appears.
     */
    protected void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
        showToolbarWithoutTitle();

    }

    protected void setToolbarLeftText(String txt,View.OnClickListener listener) {
        toolbarLeftText.setText(txt);
        toolbarLeftText.setVisibility(View.VISIBLE);
        toolbarLeftText.setOnClickListener(listener);
    }

    private void showToolbarWithoutTitle() {
        if(toolbar.getVisibility() !=View.VISIBLE)
        {
            toolbar.setVisibility(View.VISIBLE);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Both right-side setters make the whole right layout the click target with this as listener,
     * which onClick turns into onToolbarRightClick.
     */
    protected void setToolbarRightText(CharSequence text) {
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText(text);
        toolbarRightLayout.setOnClickListener(this);
        setToolbarRightVisible(true);
    }

    protected void setToolbarRightVisible(boolean visible) {
        if(visible)
        {
            toolbarRightLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            toolbarRightLayout.setVisibility(View.GONE);
        }
    }

    protected void setToolbarRightIcon(int iconRes) {
        toolbarRightImage.setImageResource(iconRes);
        toolbarRightImage.setVisibility(View.VISIBLE);
        toolbarRightLayout.setOnClickListener(this);
        setToolbarRightVisible(true);
    }

    public ImageView getToolbarRightImage() {
        return toolbarRightImage;
    }

    /**
     * A click on tvToolbarRight is replayed as a click on the right layout, so both ids end in
     * onToolbarRightClick with the layout as argument.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlToolbarRight:

                onToolbarRightClick(toolbarRightLayout);
                break;
            case R.id.tvToolbarRight:
                toolbarRightLayout.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * Empty hook; override it to react to the toolbar's right-hand button.
     */
    protected void onToolbarRightClick(View v)
    {

    }

    protected abstract void initData();

    @Override
    public void onErrorRetry() {

    }

    /**
     * Order matters: views are bound before initInjector and initData so both can use bound
     * fields. The presenter is also attached before initData so that data loading can call back
     * into the view.
     */
    private void initialize()
    {
        setupStatusBar();
        unbinder= ButterKnife.bind(this);
        this.activity=this;
        initInjector();
        if(presenter!=null)
        {
            presenter.attachView(this);
        }
        App.getInstance().addActivity(this);
        initData();
        if(viewGroupHiddensoftInput!=null)
        {
            // throttleFirst lets through only the first click in each one-second window, so quick
            // repeated taps hide the keyboard once.
            RxView.clicks(viewGroupHiddensoftInput)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            hideKeyboard();
                        }
                    });
        }

        if(viewInputHidden!=null)
        {
            RxView.clicks(viewInputHidden)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            hideKeyboard();
                        }
                    });
        }
    }

    /**
     * Overridable; by default the status bar is made transparent.
     */
    protected void setupStatusBar(){
        StatusBarUtil.setStatusBarColor(this,Color.TRANSPARENT);
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dialog dismissal is wrapped in try, so an exception there still lets the toast cancel and
     * the App removal after it run.
     */
    @Override
    protected void onDestroy() {
        LogUtils.d("onDestroy BaseActity");
        super.onDestroy();
        if(presenter!=null)
        {
            presenter.detachView();
        }
        if(unbinder!=null)
        {
            unbinder.unbind();
        }
        try {
            if(handler!=null)
            {
                handler.dismissDialogs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(loadingDialog!=null)
        {
            loadingDialog.cancelToast();
        }
        App.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(loadingDialog!=null)
        {
            loadingDialog.cancelToast();
        }
    }

    /**
     * Meant for layouts that carry their own toolbar with a title_center TextView. It clears the
     * built-in title, puts the given title in title_center and makes the navigation icon run
     * exitActivity.
     */
    protected void setupToolbar(Toolbar toolbar, String title){
        toolbar.setTitle("");
        ((TextView)toolbar.findViewById(R.id.title_center)).setText(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActivity();
            }
        });
    }

    /**
     * Same as setupToolbar, and also shows the layout_right group with rightClick as its listener
     * and rightText in txt_right.
     */
    protected void setupToolbarWithRight(Toolbar toolbar, String title, String rightText, View.OnClickListener rightClick){
        toolbar.setTitle("");
        ((TextView)toolbar.findViewById(R.id.title_center)).setText(title);
        ViewGroup rightLayout = (ViewGroup)toolbar.findViewById(R.id.layout_right);
        rightLayout.setOnClickListener(rightClick);
        rightLayout.setVisibility(View.VISIBLE);
        TextView right = (TextView)toolbar.findViewById(R.id.txt_right);
        right.setText(rightText);
        right.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActivity();
            }
        });
    }

    /**
     * Combines App's app component with the module from createActivityModule; override
     * createActivityModule to supply a different module.
     */
    protected ActivityInjector buildAppComponent(){
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(createActivityModule())
                .build();
    }

    protected ActivityModule createActivityModule(){
        return new ActivityModule(this);
    }

    protected void sendErrorMessage(String error) {
        sendHandlerMessage(error, 3);
    }

    /**
     * Starts ActSelectorPay for a result under request code 390. The extras carry the order
     * number, amount, action name and an optional bundle.
     */
    protected void startPayActivity(String ordernumber,String money,String requestCodeName,Bundle bdle )
    {
        Intent intent = new Intent();
        intent.putExtra("orderNo", ordernumber);
        intent.putExtra("payMoney", money);
        intent.putExtra("bundle", bdle);//如有需要，需要把参数加入
        intent.putExtra("actionName", requestCodeName);
        intent.setClass(activity, ActSelectorPay.class);
        startActivityForResult(intent,390);
    }

    protected void startLoginActivity()
    {
        Intent intent=new Intent(activity, ActSelectUserLogin.class);
        startActivity(intent);
    }

    /**
     * Returns the installed versionName, or "0" if the lookup throws. isVersionLower then compares
     * "0" as version 0, so any higher given version counts as newer.
     */
    protected String getAppVersion() {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            String version = packageInfo.versionName;
            return CommonUtils.defaultIfEmpty(version, "0");
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Opens a picker for one image with camera and preview. compressSize is passed on as the
     * compression filter size, and the result comes back under request code 203.
     */
    protected void openImagePicker(int compressSize)
    {
        int color=getResources().getColor(R.color.blue);
        Phoenix.with()
                .theme(color)
                .fileType(MimeType.ofImage())
                .maxPickNumber(1)
                .minPickNumber(0)
                .spanCount(4)
                .enablePreview(true)
                .enableCamera(true)
                .enableAnimation(true)
                /**设置是否压缩，把启用压缩时的压缩级别类型**/
                .enableCompress(true)
                /**配置图片压缩的过滤条件**/
                .compressPictureFilterSize(compressSize)
                .thumbnailHeight(160)
                .thumbnailWidth(160)
                .enableClickSound(false)
                .start(this, 1,pickerRequestCode);
    }

    /**
     * Does nothing for a null or empty list; otherwise it passes the list and code to
     * ImagePagerActivity under IMAGES_URLS and CUR_IMAGE_POSITION.
     */
    protected void startImagePager(ArrayList<String> imgs,String code)
    {
        if(imgs==null||imgs.size()==0)
        {
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("IMAGES_URLS", imgs);
        bundle.putString("CUR_IMAGE_POSITION", code);
        intent.setClass(this, ImagePagerActivity.class);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * The update goes in the Data extra, so AppUpdate must be a type putExtra accepts, such as
     * Parcelable or Serializable.
     */
    protected void openAppUpdate(AppUpdate update)
    {
        Intent intent=new Intent();
        intent.putExtra("Data",update);
        intent.setClass(this, ActAppUpdate.class);
        startActivityForResult(intent,appUpdateRequestCode);
    }

    /**
     * The dot-separated parts are compared as integers from the left, a missing part counting as
     * 0, so "1.1" is above "1.0.9". Returns true when the installed version is below the given
     * one. Both strings must hold only digits and dots, or Integer.parseInt throws.
     */
    protected boolean isVersionLower(String version)
    {
        String[] currentVer=getAppVersion().split("\\.");
        String[] newVer=version.split("\\.");
        // Example: installed 1.2 against 1.10 has equal first parts, then 2 < 10, so it returns
        // true. 2.0 against 2 pads the missing second part with 0, finds no difference and returns
        // false.
        for(int i=0;i<Math.max(currentVer.length,newVer.length);i++){
            int currentVerInt=i<currentVer.length?Integer.parseInt(currentVer[i]):0;
            int newVerInt=i<newVer.length?Integer.parseInt(newVer[i]):0;
            if(currentVerInt!=newVerInt) return currentVerInt<newVerInt;
        }
        return false;
    }

}
