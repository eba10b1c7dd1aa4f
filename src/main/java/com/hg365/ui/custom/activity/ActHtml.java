/*
 * A WebView screen that shows either inline HTML or a URL passed in intent extras, after a
 * one-second background delay. initWebView builds a WebViewClient and a WebChromeClient. The first
 * handles tel links, swallows the xoa scheme, cancels on SSL errors and shows a local error page;
 * the second handles geolocation prompts, file choosers, popup windows, JS alerts and confirms,
 * and the progress bar. configureWebView applies the shared settings and clients to the main view
 * and to popups, and on its first call starts PageLoadTask, whose UI-thread step configures the
 * view again and loads the content. Page script reaches dial and SMS through JsCallInterface.
 */
package com.hg365.ui.custom.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.hg365.R;
import com.hg365.base.BaseActivity;
import com.hg365.util.common.WebViewHelper;

import java.io.File;
import java.io.IOException;

public class ActHtml extends BaseActivity {
    private static final String CLASS_NAME = "com.hg365.ui.custom.activity.ActHtml";

    private static final String IMAGE_MIME_TYPE = "image/*";

    private static final String IMAGE_FILE_NAME = "tmp.png";

    private static final int INPUT_FILE_REQUEST_CODE = 1;

    private static final int IMAGE_REQUEST_CODE = 2;

    /**
     * These defaults stay in force when the intent carries no extras; readExtras overwrites them
     * otherwise.
     */
    protected boolean swipeBackEnabled = true;
    protected boolean hasTitleBar = true;
    String placeholder = "";
    private String url = "";
    private String data = "";
    private int rightButtonType = 0;

    /**
     * From the "HARDWARE" extra; when true, configureWebView switches each view it configures to a
     * hardware layer.
     */
    private boolean hardware = false;
    private String title;
    public Handler uiHandler;
    /**
     * Holds the window created by onCreateWindow while it is shown; onCloseWindow destroys it and
     * resets this to null.
     */
    BridgeWebView popupWebView;
    /**
     * Built once in initWebView around the main webView, and the same instance is installed on any
     * popup too.
     */
    BridgeWebViewClient webViewClient;
    WebChromeClient chromeClient;
    WebSettings webSettings;
    /**
     * html容器
     */
    private LinearLayout container;
    /**
     * Created by the first configureWebView call only; the null check there keeps popups and the
     * second configure pass in loadContent from starting another delay task. finish cancels it.
     */
    private PageLoadTask loadTask;

    private WebViewHelper bridgeHelper;
    /**
     * webView
     */
    private BridgeWebView webView;
    /**
     * 进度条
     */
    private ProgressBar progressBar;

    /**
     * Set by the legacy openFileChooser overloads.
     */
    private ValueCallback<Uri> uploadCallback;

    /**
     * Pending callback from onShowFileChooser; a new request first answers any previous one with
     * null.
     */
    private ValueCallback<Uri[]> uploadCallbackLollipop;

    /**
     * createImageFile sets this to the bare absolute path, and onShowFileChooser then rewrites it
     * with a "file:" prefix.
     */
    private String cameraImagePath;

    /**
     * Read from the "isCallback" extra, default false.
     */
    private boolean callbackEnabled;

    private boolean flag = false;

    private int count = 0;

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_html;
    }

    @Override
    protected int getLayoutMode() {
        return 2;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keyboard stays hidden on entry, and the window pans to keep a focused field visible.
        getWindow().setSoftInputMode(

                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);

        super.onCreate(savedInstanceState);
        // Extras must be read before initWebView, because configureWebView reads hardware;
        // loadContent later reads data and url.
        readExtras();
        initWebView();
        setToolbarTitle(this.title);
        initBackButton();
        // Created in onCreate on the main thread, so it posts to the UI looper.
        uiHandler = new Handler();
    }

    /**
     * Each key is read only when a bundle exists. getString yields null for an absent key, so url
     * or data can become null here; loadContent checks data for that and onReceivedTitle checks
     * url. swipeBackEnable and hasTitleBar default to true, isCallback and HARDWARE to false.
     */
    private void readExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("URL");
            data = bundle.getString("Data");
            rightButtonType = bundle.getInt("RightButtonType");
            title = bundle.getString("Title");
            hardware = bundle.getBoolean("HARDWARE");
            swipeBackEnabled = bundle.getBoolean("swipeBackEnable", true);
            callbackEnabled = bundle.getBoolean("isCallback", false);
            hasTitleBar = bundle.getBoolean("hasTitleBar", true);
        }

    }

    /**
     * Tears the main WebView down after super.finish: zoom controls off, then hidden, destroyed
     * and removed from container. cancel(false) does not interrupt a sleeping PageLoadTask, but
     * once it is cancelled its onPostExecute does not run, so loadContent cannot reach the
     * destroyed view.
     */
    @Override
    public void finish() {

        super.finish();
        if (webSettings != null) {
            webSettings.setBuiltInZoomControls(false);
        }

        webView.setVisibility(View.GONE);
        webView.destroy();
        container.removeView(webView);
        loadTask.cancel(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 设置webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initWebView() {

        // Hides the fragment_content view; the page lives in the main_html container instead.
        this.findViewById(R.id.fragment_content).setVisibility(View.GONE);

        container = (LinearLayout) this.findViewById(R.id.main_html);
        webView = (BridgeWebView) this.findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.bar);
        // Geolocation data goes in the app-private "database" directory, which getDir creates if
        // it is missing.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings = webView.getSettings();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        // With DOM storage off, page scripts get no localStorage or sessionStorage.
        webSettings.setDomStorageEnabled(false);
        // Needed for onCreateWindow: when multiple windows are supported, a page opening a new
        // window goes to the chrome client instead of loading in place.
        webSettings.setSupportMultipleWindows(true);
        // Wide viewport plus overview mode lays the page out at its declared viewport width, then
        // zooms out to fit the screen width.
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);

        // Only the tel and xoa schemes get special handling; everything else goes to the bridge
        // client.
        webViewClient = new BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // 解析该URI
                String protocol = uri.getScheme();
                String information = uri.getHost();
                if (TextUtils.equals("tel", protocol)) {
                    if (PhoneNumberUtils.isGlobalPhoneNumber(information)) {
                        // 调用系统应用

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + information);
                        intent.setData(data);
                        startActivity(intent);
                    }
                }
                // 屏蔽一些字符串的url
                if (TextUtils.equals("xoa", protocol)) {
                    // Returning true consumes the xoa URL, so the WebView does not try to load it.
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The toolbar shows the finished page's document title, replacing the title from
                // the extras.
                setToolbarTitle(view.getTitle());
            }

            // Cancels the load on any certificate error; there is no path that proceeds.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The failed page is replaced by a local error page with a fixed message.
                showErrorPage("\u52a0\u8f7d\u51fa\u9519");
            }
        };

        /**
         * 重写WebChromeClient的openFileChooser方法，处理上传文件的问题
         */
        chromeClient = new WebChromeClient() {

            public final String className = ActHtml.class.getName();

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // Shows the requesting origin. OK grants and Cancel denies, and retain=false means
                // the choice is not remembered for later requests. The dialog cannot be dismissed
                // without choosing.
                new AlertDialog.Builder(ActHtml.this)
                        .setMessage(origin)
                        .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setCancelable(false).create().show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // url here is the activity field, not a parameter: the title is skipped only when
                // the "URL" extra was missing from a bundle that exists.
                if (url != null) {
                    setToolbarTitle(title);
                }
            }

            //5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams params) {

                // This path is used from Android 5.0 on. A request that is still pending is
                // answered with null first, which WebView treats as a cancelled selection, and
                // then the new callback is stored.
                if (uploadCallbackLollipop != null) {
                    uploadCallbackLollipop.onReceiveValue(null);
                }

                uploadCallbackLollipop = valueCallback;

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A camera option is added only when some app handles image capture.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    File file = createImageFile();
                    // PhotoPath receives the bare path just set by createImageFile, and
                    // cameraImagePath then gains the prefix, e.g. "/sdcard/tmp.png" becomes
                    // "file:/sdcard/tmp.png".
                    intent.putExtra("PhotoPath", cameraImagePath);
                    if (file != null) {
                        cameraImagePath = "file:" + file.getAbsolutePath();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    } else {
                        intent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType(IMAGE_MIME_TYPE);

                Intent[] intentArray;
                if (intent != null) {
                    intentArray = new Intent[]{intent};
                } else {
                    intentArray = new Intent[0];
                }

                // The gallery picker is the main intent and the camera intent, if any, is an extra
                // initial choice. With no camera app the array is empty and only the picker is
                // offered.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "\u9009\u62e9\u56fe\u7247");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                // Returning true tells WebView that this code owns valueCallback and will answer
                // it.
                return true;
            }


            // Always the same file, tmp.png at the root of external storage, so each capture
            // overwrites the last one. A failed create is only logged, and the File is still
            // returned.
            private File createImageFile() {
                // 创建存储图片的文件
                File imageStorageDir = new File(Environment.getExternalStorageDirectory() + File.separator);
                File file = new File(imageStorageDir + File.separator + IMAGE_FILE_NAME);
                cameraImagePath = file.getAbsolutePath();
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return file;
            }

            // These three overloads are not in the public WebChromeClient API; pre-5.0 WebView
            // versions look them up. The two- and three-argument forms ignore their extra
            // arguments and end here, which stores the callback and opens a gallery-only picker
            // under IMAGE_REQUEST_CODE.
            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                uploadCallback = uploadFile;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                openFileChooser(uploadFile);
            }

            private void openImageChooser() {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType(IMAGE_MIME_TYPE);
                startActivityForResult(Intent.createChooser(i, "\u9009\u62e9\u56fe\u7247"), IMAGE_REQUEST_CODE);
            }

            // Serves window.open: builds a full-size BridgeWebView and configures it like the main
            // one (loadTask already exists, so no second delay task starts). It is shown in place
            // of the main view and passed back through the WebViewTransport; sendToTarget is what
            // lets WebView load the new window into it.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                popupWebView = new BridgeWebView(ActHtml.this);
                configureWebView(popupWebView);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                popupWebView.setLayoutParams(params);
                container.addView(popupWebView);
                webView.setVisibility(View.GONE);
                popupWebView.setVisibility(View.VISIBLE);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(popupWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // The guard covers a close arriving when no popup exists; making the main view
                // visible again undoes onCreateWindow.
                if (popupWebView != null) {
                    container.removeView(popupWebView);
                    popupWebView.destroy();
                    popupWebView = null;
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                android.content.DialogInterface.OnClickListener cl = null;
                // A message of exactly "-1" is replaced by a fixed text, and its listener has an
                // empty body, so OK only dismisses. Other messages are shown unchanged.
                if (message.equals("-1")) {// 登录已过期
                    // html页面需要重新登录

                    cl = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    };
                    message = "\u7528\u6237\u767b\u9646\u5df2\u8fc7\u671f\u3002";
                }
                new AlertDialog.Builder(view.getContext()).setTitle("\u63d0\u793a\u4fe1\u606f")
                        .setMessage(message)
                        .setPositiveButton("\u786e\u5b9a", cl)
                        .setCancelable(false).create().show();
                // Confirmed at once, so the script resumes without waiting for the user to press
                // OK.
                result.confirm();

                // true tells WebView the alert was handled here, so it shows no dialog of its own.
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url,
                                       String message, final android.webkit.JsResult result) {
                // Each of the three exits resolves the JsResult once: OK confirms, while Cancel
                // and Back cancel, so the page's confirm() call always gets an answer.
                new AlertDialog.Builder(view.getContext())
                        .setTitle("\u786e\u8ba4\u4fe1\u606f")
                        .setMessage(message)
                        .setPositiveButton("\u786e\u5b9a",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                }).setNeutralButton("\u53d6\u6d88",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.cancel();
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                result.cancel();
                            }
                        }).create().show();
                return true;
            }

            // 设置网页加载的进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again if hidden and sets its
                // progress. For example, 35 shows the bar at 35, and a later 100 hides it.
                if (newProgress == 100) {
                    progressBar.setVisibility(WebView.INVISIBLE);
                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        };

        // Runs only after both clients exist, because configureWebView installs the chromeClient
        // and webViewClient fields; called earlier it would install nulls.
        configureWebView(webView);
    }

    private void setUserAgent(WebView webView) {
        String userAgent = webView.getSettings().getUserAgentString();
        // The contains check keeps the suffix from being appended twice when loadContent
        // configures the same view again, e.g. "Mozilla/5.0 ..." becomes "Mozilla/5.0 ...; xoaweb"
        // once.
        if (!userAgent.contains("xoaweb")) {
            webView.getSettings().setUserAgentString(userAgent + "; xoaweb");
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(BridgeWebView webView) {

        // Only when the HARDWARE extra was true; otherwise the default layer type stays.
        if (hardware) {
            // Using hardware accelerated canvas drawing

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        // Together with multiple-window support, these let a script's window.open call reach
        // onCreateWindow.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        // 标记UA
        setUserAgent(webView);
        // Pages reach JsCallInterface as the global xoaApp; only its @JavascriptInterface methods
        // can be called from script.
        webView.addJavascriptInterface(new JsCallInterface(this), "xoaApp");
        // 注册或解注册webview
        initBridge(webView);

        // First call only: configuring the main view in initWebView starts the one-second delay
        // before content loads.
        if (loadTask == null) {
            loadTask = new PageLoadTask(webView);
            loadTask.execute();
        }
    }

    private void initBridge(BridgeWebView webView) {
        // Only the first view configured, the main webView, gets a WebViewHelper; popups and the
        // second pass leave it unchanged.
        if (bridgeHelper == null) {
            bridgeHelper = new WebViewHelper(webView);
            bridgeHelper.release();
        }
    }

    private void showErrorPage(String errorMsg) {
        String content = "<html><body><h1 style='height:100%;text-align:center; margin:0 auto'>"
                + errorMsg + "</h1></body></html>";
        // Always targets the main webView. The charset is carried in the MIME type, with a null
        // encoding.
        webView.loadData(content, "text/html; charset=UTF-8", null);

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the main page's history first; only when there is no history does the
        // activity handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Methods called from page script run on a WebView thread, not the UI thread. call and sendSMS
     * check the number with isGlobalPhoneNumber before starting an activity.
     */
    public class JsCallInterface {
        Context context;

        public JsCallInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void call(String num) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            if (PhoneNumberUtils.isGlobalPhoneNumber(num)) {
                // 调用系统应用

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + num);
                intent.setData(data);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void sendSMS(String number) {
            // An smsto: URI opens an SMS compose screen addressed to the number.
            if (PhoneNumberUtils.isGlobalPhoneNumber(number)) {
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + number));
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void sendIMessage(String userId) {
        }

        @JavascriptInterface
        public void vtw(String str) {
        }
    }

    /**
     * loadContent installs this as the download listener. It does nothing unless external storage
     * is mounted; otherwise it hands the URL to a new StringTask.
     */
    private class DownloadStarter implements DownloadListener {

        DownloadStarter() {
        }

        @Override
        public void onDownloadStart(final String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            // 如果外置存储卡不存在
            if (!Environment.MEDIA_MOUNTED.equals(
                    Environment.getExternalStorageState())) {
                return;
            }
            // 开启异步下载
            new StringTask().execute(new String[]{url});
        }

    }

    /**
     * doInBackground delegates to fetchInBackground on a worker thread, and onPostExecute runs on
     * the UI thread and forwards through deliverResult to the base onPostExecute.
     */
    private class StringTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            return fetchInBackground(params);
        }

        @Override
        protected void onPreExecute() {
            // TODO 此处显示对话框

        }

        protected void deliverResult(String result) {
            super.onPostExecute(result);
        }

        protected String fetchInBackground(String... params) {
            return null;

        }

        protected void onPostExecute(String result) {
            deliverResult(result);
        }
    }


    /**
     * Delays content loading by one second on a worker thread. Then, on the UI thread, it installs
     * the clients and the download listener, configures the view and loads the page.
     */
    public class PageLoadTask extends AsyncTask<Void, Void, Boolean> {

        private BridgeWebView webView;

        public PageLoadTask(BridgeWebView webView) {
            this.webView = webView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            // 进行耗时操作的地方
            return waitOneSecond(arg0);
        }

        protected Boolean waitOneSecond(Void... arg0) {
            // SystemClock.sleep ignores interrupts, so the full second always elapses even if the
            // task is cancelled.
            SystemClock.sleep(1000);
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            loadContent(result);
        }

        @SuppressLint("SetJavaScriptEnabled")
        protected void loadContent(Boolean result) {
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(chromeClient);
            webView.setDownloadListener(new DownloadStarter());// 设置下载监听
            // This is a second configure pass: loadTask is already set, so no new task starts, and
            // the user agent check avoids a doubled suffix.
            configureWebView(webView);
            // Inline HTML from the "Data" extra wins when it is non-null and non-empty. For
            // example, Data "<p>hi</p>" loads that markup, while a missing or empty Data loads url
            // instead.
            if ((null != data) && (!data.equals(""))) {
                webView.loadData(data, "text/html", "UTF-8");
            } else {
                webView.loadUrl(url);
            }
        }

    }


    @SuppressLint("InlinedApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
