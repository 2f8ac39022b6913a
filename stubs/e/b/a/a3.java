// Stand-in for the analytics SDK e.b.a (not served here): holds what it is given.
package e.b.a;

import android.app.Application;

public final class a3 {
  public final Application application;
  public final x2 config;

  public a3(Application application, x2 config) {
    this.application = application;
    this.config = config;
  }
}
