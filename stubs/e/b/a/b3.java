// Stand-in for the analytics SDK e.b.a (not served here): one event.
package e.b.a;

public class b3 {
  public final String name;
  public final boolean flag;
  public final String params;

  public b3(String name, boolean flag, String params) {
    this.name = name;
    this.flag = flag;
    this.params = params;
  }
}
