/*
 * Publishes the process's Application in a static field when onCreate runs; until then the field
 * is null.
 */
package com.valrorel.verify.app;

import android.app.Application;

/**
 * The application. It keeps itself in {@link #instance}, which MainActivity's initSdk reads.
 */
public final class FlowVerifyApp extends Application {
  public static FlowVerifyApp instance;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }
}
