/*
 * A WebView subclass with only the Context constructor; it adds no behaviour of its own.
 */
package com.valrorel.verify.app.web;

import android.content.Context;
import android.webkit.WebView;

/**
 * The app's WebView, in which MainActivity and InstallWebActivity show the landing page.
 */
public class FlowWebView extends WebView {
  public FlowWebView(Context context) {
    super(context);
  }
}
