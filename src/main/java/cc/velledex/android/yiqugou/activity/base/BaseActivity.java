/*
 * Base for the app's activities. onCreate builds one Retrofit client, getService makes one API
 * proxy per interface class and caches it, and a set of extra readers fall back to a default when
 * the intent or the key is missing. A destroyed flag stands in for Activity.isDestroyed on
 * platforms below API 17. Back presses are passed on only while isBackPressEnabled returns true.
 */
package cc.velledex.android.yiqugou.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import cc.velledex.android.yiqugou.common.ApiClientFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public abstract class BaseActivity extends AppCompatActivity {

    private boolean isDestroyed;
    /**
     * Null until onCreate runs. initRetrofit keeps any instance that was set before then.
     */
    public Retrofit retrofit;
    /**
     * Created on first use. It holds one Retrofit proxy per service interface class.
     */
    private Map<Class, Object> serviceCache;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRetrofit();
    }

    protected void initRetrofit() {
        if (retrofit == null) {
            retrofit = ApiClientFactory.createRetrofit();
        }
    }

    @Override
    protected void onDestroy() {
        // This flag is read only on platforms below API 17; see isDestroyed.
        isDestroyed = true;
        super.onDestroy();
    }

    public boolean isBackPressEnabled() {
        return true;
    }

    public void closeActivity() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // A subclass returns false from isBackPressEnabled to swallow the back key and the
        // toolbar's home button.
        if (isBackPressEnabled()) {
            super.onBackPressed();
        }
    }

    public BaseActivity getSelf() {
        return this;
    }

    public void startActivityByClass(Class<? extends Activity> activity) {
        startActivity(new Intent(getSelf(), activity));
    }

    /**
     * This needs retrofit to be set, which means it must be called after onCreate. Later calls
     * with the same class return the cached proxy and do not create a new one.
     */
    public <T> T getService(Class<T> serviceClass) {
        if (serviceCache == null)
            serviceCache = new HashMap<>();

        Object service = serviceCache.get(serviceClass);
        if (service == null) {
            service = retrofit.create(serviceClass);
            serviceCache.put(serviceClass, service);
        }
        return (T) service;
    }


    public String getStringExtraOr(String name, String defaultValue) {
        // getExtras() is null when the intent carries no extras at all, so no lookup is tried.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return defaultValue;
        }
        String value = getIntent().getStringExtra(name);
        return value != null ? value : defaultValue;
    }

    public String getStringExtraOrEmpty(String name) {
        return getStringExtraOr(name, "");
    }

    public boolean getBooleanExtraOr(String name, boolean defaultValue) {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return defaultValue;
        }
        return getIntent().getBooleanExtra(name, defaultValue);
    }

    public boolean getBooleanExtraOrFalse(String name) {
        return getBooleanExtraOr(name, false);
    }

    public int getIntExtraOr(String name, int defaultValue) {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return defaultValue;
        }
        return getIntent().getIntExtra(name, defaultValue);
    }

    /**
     * Example: an absent key returns defaultValue. A non-double value under the key makes both
     * reads return their own sentinels, so the default is kept. A stored -2333.0 reads -2333
     * twice, and since the second read differs from -23333, the stored value is returned.
     */
    public Double getDoubleExtraOr(String name, Double defaultValue) {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(name)) {
            // two different sentinels: only if both come back unchanged is the extra not a double
            double value = getIntent().getDoubleExtra(name, -2333);
            double secondRead = getIntent().getDoubleExtra(name, -23333);
            if (value != -2333 || secondRead != -23333)
                defaultValue = value;
        }
        return defaultValue;
    }

    /**
     * This uses the same two-sentinel test as getDoubleExtraOr. For example, a stored -2333L reads
     * -2333 both times, so secondRead differs from -23333 and the value is accepted. A key that
     * holds no long returns both sentinels and keeps the default.
     */
    public Long getLongExtraOr(String name, Long defaultValue) {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(name)) {
            long value = getIntent().getLongExtra(name, -2333);
            long secondRead = getIntent().getLongExtra(name, -23333);
            if (value != -2333 || secondRead != -23333)
                defaultValue = value;
        }
        return defaultValue;
    }

    @Override
    public boolean isDestroyed() {
        // Activity.isDestroyed exists from API 17 onward. Below that, the flag set in onDestroy is
        // used instead.
        return Build.VERSION.SDK_INT >= 17 ? super.isDestroyed() : isDestroyed;
    }

}
