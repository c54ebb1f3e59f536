/*
 * Dispatches permission outcomes for request code 10100 to WelcomeActivity's grant, denial and
 * rationale methods, and ignores any other code. MPermissions calls these methods after
 * WelcomeActivity forwards onRequestPermissionsResult to it.
 */
package cc.velledex.android.yiqugou.activity;

import com.zhy.m.permission.PermissionProxy;

public class WelcomeActivity$$PermissionProxy implements PermissionProxy<WelcomeActivity> {

  private static final int REQUEST_CODE = 10100;

  @Override
  public void grant(WelcomeActivity target, int requestCode) {
    switch (requestCode) {
      case REQUEST_CODE:
        target.onPermissionGranted();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(WelcomeActivity target, int requestCode) {
    switch (requestCode) {
      case REQUEST_CODE:
        target.onPermissionDenied();
        break;
      default:
        break;
    }
  }

  @Override
  public void rationale(WelcomeActivity target, int requestCode) {
    switch (requestCode) {
      case REQUEST_CODE:
        target.showRationale();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // Only this request code asks for a rationale; every other code reports false.
    switch (requestCode) {
      case REQUEST_CODE:
       return true;
      default:
        return false;
    }
  }
}
