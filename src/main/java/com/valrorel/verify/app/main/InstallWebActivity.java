/*
 * Shows a web view loading one fixed landing URL, under a title whose string resource a static
 * setter stores before the activity starts. installFailed and tipContinue only overwrite that one
 * shared id, so every new instance takes whichever setter ran last.
 */
package com.valrorel.verify.app.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valrorel.verify.app.web.FlowWebView;

import test.app.a000131.R;

/**
 * Shows the landing page under the tip that MainActivity chose before starting it.
 */
public final class InstallWebActivity extends AppCompatActivity {
  public static final String LANDING_URL = "https://www.chengzijianzhan.com/tetris/page/6981323489458274334/";

  // The string resource shown as the title of the next InstallWebActivity.
  private static int tip;

  public FlowWebView webView;

  /**
   * Static, so the choice stays for every later InstallWebActivity until the other setter runs.
   */
  public static void installFailed() {
    tip = R.string.tip_install_failed;
  }

  public static void tipContinue() {
    tip = R.string.tip_continue;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(tip);
    webView = new FlowWebView(this);
    setContentView(webView);
    webView.loadUrl(LANDING_URL);
  }

  @Override
  public void onDestroy() {
    webView.destroy();
    super.onDestroy();
  }
}
