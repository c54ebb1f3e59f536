/*
 * Acts as the launch gate: it asks for storage and camera permissions and, once they are granted,
 * opens IndexActivity with the current intent and finishes. On the first launch in the process,
 * the permission request runs from onResume after a posted delay. Later instances go straight to
 * navigateNext from onCreate. Permission results come back through MPermissions to the annotated
 * grant, denial and rationale methods. A grant resumes navigation, and a denial shows a dialog
 * that leads to system settings.
 */
package cc.velledex.android.yiqugou.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.FrameLayout;

import cc.velledex.android.yiqugou.activity.base.TitleActivity;

import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

public class WelcomeActivity extends TitleActivity
{
	/**
	 * This flag is static, so after the first onResume it stays false for the rest of the process,
	 * even across new instances.
	 */
	private static boolean firstLaunch = true;

	private final int permissionRequestCode = 10100;
	/**
	 * This flag is per instance, so every new instance starts without a grant, and navigateNext
	 * requests permissions again before it moves on.
	 */
	private boolean permissionGranted = false;
	private boolean needsDelay = false;

	public int startMode = 1;

	@Override
	protected int getContentLayoutId()
	{
		return 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The content is an empty FrameLayout, so nothing is shown while the checks run.
		setContentView(new FrameLayout(this));
		if (savedInstanceState != null)
		{
			// On a restore, the launch intent is swapped for an empty one, so navigateNext passes
			// a blank Intent to IndexActivity.
			setIntent(new Intent());
		}
	
		// Only the first launch sets needsDelay, so only that path posts the permission request
		// with a delay.
		if (!firstLaunch)
			navigateNext();
		else
			enableDelay();
	}

	@Override
	protected void initEvents()
	{
		
	}
	
	@Override
	protected void initData()
	{
	
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (firstLaunch)
		{
			// The flag is cleared before the action runs, so a later onResume, for example after
			// the permission dialog closes, does not start the flow again.
			firstLaunch = false;
			Runnable action = new Runnable()
			{
				public void run()
				{
					if (!permissionGranted)
						requestPermissions();
					else
						if (!shouldSkipNavigation())
							navigateNext();
						
				}
			};
			if (needsDelay)
				new Handler().postDelayed(action, 1234);
			else
				action.run();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// The new intent replaces the stored one so that navigateNext forwards it to
		// IndexActivity.
		super.setIntent(intent);
		navigateNext();
	}


	@Override
	public void finish()
	{
		super.finish();
		// Passing zero for both animations makes the activity close without a transition.
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Nothing is saved here; onCreate discards the intent on any restore anyway.
		outState.clear();
	}

	private void navigateNext()
	{
		if (!permissionGranted)
			requestPermissions();
		else
			if (!shouldSkipNavigation())
			{
				Intent intent = getIntent();
				// getIntent is normally non-null here, so the usual path is handleIntent, which
				// opens IndexActivity with this intent and finishes.
				if (intent != null)
					handleIntent(intent);
				else
					if (firstLaunch || intent != null)
						openIndex();
					else
						finish();
			}
	}

	private void handleIntent(Intent intent)
	{
		openMain(intent);
	}
	
	private void enableDelay()
	{
		needsDelay = true;
	}

	private boolean shouldSkipNavigation()
	{
		return false;
	}

	private void openIndex()
	{
		openMain(null);
	}

	private void openMain(Intent intent)
	{
		IndexActivity.start(getSelf(), intent);
		finish();
	}

	private void requestPermissions()
	{
		// Any other package name stops here with a toast, and no permission request is made.
		if (!TextUtils.equals(getPackageName(), "cc.velledex.android.yiqugou"))
		{
			showToast("安装信息有误");
		}
		else
		{
			// The result arrives in onRequestPermissionsResult, which hands it to MPermissions for
			// dispatch.
			MPermissions.requestPermissions(this, permissionRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * The proxy's constant must equal permissionRequestCode.
	 */
	@PermissionGrant(permissionRequestCode)
	public void onPermissionGranted()
	{
		permissionGranted = true;
		navigateNext();
	}

	@PermissionDenied(permissionRequestCode)
	public void onPermissionDenied()
	{
		permissionGranted = false;
		// A denial shows the same settings dialog as the rationale case.
		showRationale();
	}

	@ShowRequestPermissionRationale(permissionRequestCode)
	public void showRationale()
	{
		new AlertDialog.Builder(getSelf()).setTitle("权限申请失败").setMessage("我们需要部分权限以带给您更好的体验，请您到设置页面手动授权").setNegativeButton("取消", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				closeActivity();
			}
		}).setPositiveButton("去设置", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				try
				{
					// Opens this app's system details page. If starting it throws, the exception
					// is ignored and closeActivity is not reached.
					Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
					intent.setData(Uri.parse("package:" + getPackageName()));
					startActivity(intent);
					closeActivity();
				}
				catch (Exception e)
				{
				}
			}
		}).show();
	}
}
