/*
 * Robolectric tests drive MainActivity through its lifecycle and check its web view setup, the
 * clicks into InstallWebActivity, SDK initialisation gated on two permissions, and page tracking,
 * reading results from the SDK's static fields. Since those fields outlive a test, resetSdk clears
 * them first. Each test then builds a fresh activity with start, optionally granting the
 * permissions beforehand, and answer plays the user's reply back to the activity.
 */
package com.valrorel.verify.app.main;

import static com.valrorel.verify.app.main.InstallWebActivity.LANDING_URL;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;

import com.valrorel.verify.app.FlowVerifyApp;
import com.valrorel.verify.app.web.FlowWebView;

import e.b.a.PageEvent;
import e.b.a.l0;
import e.b.a.v;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import test.app.a000131.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Order matters: answer compares this with the requested array through assertArrayEquals and
   * sends one result per entry.
   */
  private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};

  @Before
  public void resetSdk() {
    // These static fields survive between tests, so without this reset a previous test's SDK state
    // would make the null and same-instance checks below depend on run order.
    e.b.a.a.e = null;
    e.b.a.a.g = null;
    v.d = null;
  }

  /**
   * setup() creates, starts and resumes the activity, so by return MainActivity has already either
   * initialised the SDK or asked for the permissions.
   */
  private static ActivityController<MainActivity> start(boolean granted) {
    if (granted) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }
    return Robolectric.buildActivity(MainActivity.class).setup();
  }

  @Test
  public void startShowsLandingPage() {
    MainActivity activity = start(true).get();
    assertSame(FlowVerifyApp.instance, activity.getApplication());
    assertSame(activity.webView, activity.webContainer.getChildAt(0));
    WebSettings settings = activity.webView.getSettings();
    assertTrue(settings.getJavaScriptEnabled() && settings.getUseWideViewPort()
        && settings.getLoadWithOverviewMode() && settings.getBuiltInZoomControls());
    assertFalse(settings.getDisplayZoomControls());
    assertEquals(LANDING_URL, shadowOf(activity.webView).getLastLoadedUrl());
  }

  @Test
  public void destroyEmptiesDetachesAndDestroysWebView() {
    ActivityController<MainActivity> controller = start(true);
    FlowWebView webView = controller.get().webView;
    controller.pause().stop().destroy();
    // Empty data as the last loadDataWithBaseURL shows the content was blanked before the view was
    // detached and destroyed.
    assertEquals("", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    assertNull(webView.getParent());
    assertTrue(shadowOf(webView).wasDestroyCalled());
  }

  /**
   * Robolectric only records the Intent a click starts, so the test builds InstallWebActivity from
   * it itself; the title then shows which static tip the clicked view chose before starting it.
   */
  private static void assertOpensInstallWeb(int viewId, int titleId) {
    MainActivity activity = start(true).get();
    activity.findViewById(viewId).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(InstallWebActivity.class.getName(), next.getComponent().getClassName());
    InstallWebActivity opened = Robolectric.buildActivity(InstallWebActivity.class, next).setup().get();
    assertEquals(activity.getString(titleId), opened.getSupportActionBar().getTitle().toString());
    assertEquals(LANDING_URL, shadowOf(opened.webView).getLastLoadedUrl());
  }

  @Test
  public void goToPlayOpensInstallFailedTip() {
    assertOpensInstallWeb(R.id.go_to_play, R.string.tip_install_failed);
  }

  @Test
  public void tipTitleOpensContinueTip() {
    assertOpensInstallWeb(R.id.tip_title_tv, R.string.tip_continue);
  }

  @Test
  public void grantedAtStartInitsSdkWithoutAsking() {
    MainActivity activity = start(true).get();
    assertNotNull(e.b.a.a.e);
    assertNull(shadowOf(activity).getLastRequestedPermission());
  }

  private static PermissionsRequest answer(MainActivity activity, int result) {
    PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertArrayEquals(PERMISSIONS, request.requestedPermissions);
    if (result == PackageManager.PERMISSION_GRANTED) {
      // Granting in the shadow application too makes later checkSelfPermission calls agree with
      // the result being reported.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }
    activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[] {result, result});
    return request;
  }

  @Test
  public void grantAnswerInitsSdk() {
    MainActivity activity = start(false).get();
    assertNull(e.b.a.a.e);
    answer(activity, PackageManager.PERMISSION_GRANTED);
    assertNotNull(e.b.a.a.e);
  }

  @Test
  public void denyAnswerLeavesSdkUninitialisedAndAsksNoMore() {
    MainActivity activity = start(false).get();
    PermissionsRequest request = answer(activity, PackageManager.PERMISSION_DENIED);
    assertNull(e.b.a.a.e);
    // The same request object means no new request followed the denial.
    assertSame(request, shadowOf(activity).getLastRequestedPermission());
  }

  @Test
  public void sdkInitsOnceWithItsEvents() {
    MainActivity activity = start(true).get();
    l0 engine = e.b.a.a.g;
    // A second call keeps the engine but logs the three init events again, so the list grows from
    // 3 to 6 entries.
    activity.initSdk();
    assertSame(engine, e.b.a.a.g);
    assertEquals(List.of("register", "purchase", "v_popup_show", "register", "purchase", "v_popup_show"),
        engine.events.stream().map(event -> event.name).collect(Collectors.toList()));
    assertEquals("{\"method\":\"wechat\",\"is_success\":\"yes\"}", engine.events.get(0).params);
  }

  @Test
  public void pagesAreTracked() {
    ActivityController<MainActivity> controller = start(true);
    // This pause logs MainActivity's first page as event 3, after the three init events, and the
    // resume opens a new page whose lastPage is MainActivity.
    controller.pause().resume();
    PageEvent page = (PageEvent) e.b.a.a.g.events.get(3);
    assertEquals(MainActivity.class.getName(), page.page);
    assertEquals(page.page, v.b.lastPage);
    // 0 because the pause stored this activity's hashCode in v.f before the resume.
    assertEquals(0, v.b.r);
    controller.get().findViewById(R.id.go_to_play).performClick();
    Intent next = shadowOf(controller.get()).getNextStartedActivity();
    // Pausing the new activity ends its page, which v.d then holds as the last ended one.
    Robolectric.buildActivity(InstallWebActivity.class, next).setup().pause();
    assertEquals(InstallWebActivity.class.getName(), v.d.page);
  }
}
