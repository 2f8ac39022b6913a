/*
 * Hosts a full-screen WebView that loads InstallWebActivity.LANDING_URL and wires two text views
 * that open InstallWebActivity. Once phone-state and storage permissions are granted, either at
 * startup or through a reactive request, it runs initSdk. initSdk performs one-time static setup
 * under a class lock, then sends a "register" event, a "purchase" event and a b3 item. The
 * onResume and onPause hooks act only after that setup has assigned e.b.a.a.d. onDestroy empties
 * and detaches the WebView before destroying it.
 */
package com.valrorel.verify.app.main;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.valrorel.verify.app.FlowVerifyApp;
import com.valrorel.verify.app.web.FlowWebView;

import androidx.appcompat.app.AppCompatActivity;

import e.b.a.a3;
import e.b.a.b3;
import e.b.a.g;
import e.b.a.l0;
import e.b.a.v;
import e.b.a.v2;
import e.b.a.x2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import test.app.a000131.R;

public final class MainActivity extends AppCompatActivity {
  public ViewGroup webContainer;
  public FlowWebView webView;
  public int pendingCount;
  public TextView goButton;
  public TextView tipTitleView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    initData();
    e.e.a.e checker = new e.e.a.e(this);
    // Both permissions must pass; the && skips the storage check once phone state is denied.
    boolean isAllGranted = checker.b(Manifest.permission.READ_PHONE_STATE)
        && checker.b(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (isAllGranted) {
      // 如果所有的权限都授予了, 则直接初始化SDK
      initSdk();
    } else {
      // 弹出对话框请求必要权限
      String[] permissions = {Manifest.permission.READ_PHONE_STATE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE};
      Object trigger = e.e.a.e.c;
      Observable<Object> triggerSource = Observable.just(trigger);
      // The single trigger item drives the request for both permissions; only a true result runs
      // initSdk, so a denial leaves setup undone and the resume/pause hooks inert.
      Observable<Boolean> request = new e.e.a.c(checker, permissions).a(triggerSource);
      Consumer<Boolean> permissionListener = granted -> {
        if (granted) {
          initSdk();
        }
      };
      request.subscribe(permissionListener);
    }
  }

  private void initView() {
    setContentView(R.layout.activity_main);
    webContainer = findViewById(R.id.web_container);
    goButton = findViewById(R.id.go_to_play);
    tipTitleView = findViewById(R.id.tip_title_tv);
    goButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The two listeners differ only in which static InstallWebActivity hook runs before the
        // same activity starts.
        InstallWebActivity.installFailed();
        startActivity(new Intent(MainActivity.this, InstallWebActivity.class));
      }
    });
    tipTitleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        InstallWebActivity.tipContinue();
        startActivity(new Intent(MainActivity.this, InstallWebActivity.class));
      }
    });
  }

  private void initData() {
    // Clearing first keeps exactly one WebView in the container if this runs again.
    webContainer.removeAllViews();
    webView = new FlowWebView(this);

    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    // 不显示缩放控件
    settings.setDisplayZoomControls(false);
    // 支持缩放
    settings.setBuiltInZoomControls(true);

    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    if (webView != null) {
      webView.setLayoutParams(params);
    }
    webContainer.addView(webView);
    if (webView != null) {
      webView.loadUrl(InstallWebActivity.LANDING_URL);
    }
  }

  @Override
  public void onDestroy() {
    if (webView != null) {
      // The page is blanked and history cleared while the view is still attached, then it is
      // removed from its parent before destroy() runs last.
      webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      webView.clearHistory();
      ViewParent parent = webView.getParent();
      if (parent != null) {
        ((ViewGroup) parent).removeView(webView);
      }
      webView.destroy();
    }
    // Nulling lets a repeated teardown pass the null check and skip the cleanup.
    webView = null;
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    String activityPageId = getClass().getName();
    String path = "";
    // The activity's own hash is the key checked against v.f below.
    int hashCode = hashCode();
    // 记录页面恢复事件
    if (e.b.a.a.d != null) {
      (v.b = v.a(activityPageId, path, System.currentTimeMillis(), v.d)).r = !v.f.remove(hashCode) ? 1 : 0;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // 记录页面暂停事件
    if (e.b.a.a.d != null) {
      // A null activity is passed.
      e.b.a.a.d.onActivityPaused(null);
    }
  }

  public static final int FIRST_INDEX = 0;

  public final void initSdk() {

    // 插入SDK初始化即可
    Context context = FlowVerifyApp.instance;
    String appkey = "YOUR_APP_ID";
    String channel = "test";
    g config = new g(appkey, channel);
    config.d = e.b.a.k2.a.a;
    config.b = true;
    config.f = true;
    config.a = true;

    // 仅在尚未初始化时初始化统计SDK
    synchronized (e.b.a.a.class) {
      if (e.b.a.a.e == null) {
        try {
          // Debuggable builds set v2.b true; if reading the flags throws, it defaults to true as
          // well.
          v2.b = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable throwable) {
          v2.b = true;
        }
        v2.a = null;
        v2.a("Inited Begin", null);
        // e.b.a.a.e is assigned first because the next constructors read it; x2 is built before
        // a3, which takes it, and l0 takes both.
        Application application = e.b.a.a.e = (Application) context.getApplicationContext();
        e.b.a.a.a = new x2(application, config);
        e.b.a.a.b = new a3(e.b.a.a.e, e.b.a.a.a);
        e.b.a.a.d = new v(null);
        e.b.a.a.g = new l0(e.b.a.a.e, e.b.a.a.a, e.b.a.a.b);
        // d is registered only after it exists, so lifecycle callbacks start from here.
        e.b.a.a.e.registerActivityLifecycleCallbacks(e.b.a.a.d);
        e.b.a.a.c = 1;
        // f copies config.a, which is true above.
        e.b.a.a.f = config.a;
        v2.a("Inited End", null);
      }
    }

    try {
      // Each event has its own try block, so a JSON failure on "register" still lets "purchase" be
      // sent.
      JSONObject registerParams = new JSONObject();
      registerParams.put("method", "wechat");
      registerParams.put("is_success", "yes");
      e.b.a.a.j("register", registerParams);
    } catch (JSONException ex) {
      v2.a("U SHALL NOT PASS!", ex);
    }

    try {
      JSONObject purchaseParams = new JSONObject();
      purchaseParams.put("content_type", "gift");
      purchaseParams.put("content_name", "flower");
      purchaseParams.put("content_id", "008");
      purchaseParams.put("content_num", 1);
      purchaseParams.put("payment_channel", "wechat");
      purchaseParams.put("currency", "¥");
      purchaseParams.put("is_success", "yes");
      purchaseParams.put("currency_amount", 1);
      e.b.a.a.j("purchase", purchaseParams);
    } catch (JSONException ex) {
      v2.a("U SHALL NOT PASS!", ex);
    }

    // Sent after both events, whether or not their building failed.
    l0.c(new b3("v_popup_show", false, null));
  }
}
