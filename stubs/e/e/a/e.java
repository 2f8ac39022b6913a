// Stand-in for the RxPermissions helper (shrunk to e.e.a.e), which no registry here serves:
// checks permissions for an activity and asks for them through a headless PermissionsFragment.
package e.e.a;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class e {
  private static final String TAG = "e.e.a.PermissionsFragment";

  /** The item that triggers a request. */
  public static final Object c = new Object();

  final FragmentActivity activity;

  public e(FragmentActivity activity) {
    this.activity = activity;
  }

  /** Whether the permission is granted now. */
  public boolean b(String permission) {
    // Always checks here; RxPermissions returns true without checking below API 23.
    return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
  }

  PermissionsFragment fragment() {
    FragmentManager manager = activity.getSupportFragmentManager();
    PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
    if (fragment == null) {
      fragment = new PermissionsFragment();
      manager.beginTransaction().add(fragment, TAG).commitNow();
    }
    return fragment;
  }
}
