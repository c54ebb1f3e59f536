/*
 * Full-screen viewer that pages through a list of image URLs passed as Intent extras, starting at
 * a given index. The start methods pack the list and position into the Intent, and onCreate reads
 * them back. onCreate then builds a ViewPager whose adapter creates one ImageView per page, loads
 * each picture through ImageLoader, and closes the screen when a picture is tapped.
 */
package cc.velledex.android.yiqugou.widget.photoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cc.velledex.android.yiqugou.common.ImageLoader;

import java.util.ArrayList;

/**
 * Full-screen picture viewer: swipe between the pictures given, tap one to close.
 */
public class AlbumItemActivity extends Activity {

    /**
     * Mode "Single" shows just the one picture.
     */
    public static void start(Context context, String mode, String url) {
        // The single-URL form wraps the URL in a one-element list and opens it at index 0.
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        start(context, urls, 0);
    }

    public static void start(Context context, ArrayList<String> urls, int position) {
        Intent starter = new Intent(context, AlbumItemActivity.class);
        // The extra names "urls" and "position" must match the keys that onCreate reads.
        starter.putStringArrayListExtra("urls", urls);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    private ArrayList<String> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content is set, which is why the pager
        // becomes the content view only at the end.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        urls = getIntent().getStringArrayListExtra("urls");
        // A missing list becomes an empty one, so getCount returns 0 and the pager shows nothing
        // instead of failing.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view, and destroyItem can remove that view directly.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(AlbumItemActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                ImageLoader.load(AlbumItemActivity.this, imageView, urls.get(position));
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This is set after the adapter, and ViewPager clamps the index to the range of pages.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
