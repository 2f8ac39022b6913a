// Stand-in for the analytics SDK e.b.a (not served here): holds what it is given.
package e.b.a;

import android.app.Application;

public final class x2 {
  public final Application application;
  public final g config;

  public x2(Application application, g config) {
    this.application = application;
    this.config = config;
  }
}
