// Stand-in for the analytics SDK e.b.a (not served here): the init config.
package e.b.a;

public final class g {
  public final String appId;
  public final String channel;
  public boolean a;
  public boolean b;
  public boolean f;
  public h d;

  public g(String appId, String channel) {
    this.appId = appId;
    this.channel = channel;
  }
}
