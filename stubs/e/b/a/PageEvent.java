// Stand-in for the analytics SDK e.b.a (not served here): a page, from resume to pause.
package e.b.a;

public final class PageEvent extends b3 {
  public final String page;
  public final String path;
  public final long start;
  /** The page shown before this one, or null. */
  public final String lastPage;
  /** 1 for an activity's first resume, 0 when it comes back after a pause. */
  public int r;
  public long end;

  PageEvent(String page, String path, long start, String lastPage) {
    super("page", false, null);
    this.page = page;
    this.path = path;
    this.start = start;
    this.lastPage = lastPage;
  }
}
