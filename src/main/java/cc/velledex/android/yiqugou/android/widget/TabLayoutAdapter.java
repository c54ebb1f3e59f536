/*
 * Pager adapter over a fixed list of ready-made page views with optional titles. Each page view is
 * its own key: instantiateItem adds it to the container and returns it, isViewFromObject compares
 * by identity, and destroyItem removes it again.
 */
package cc.velledex.android.yiqugou.android.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TabLayoutAdapter extends PagerAdapter
{
    private List<View> pages;
    private String[] titles;

    public TabLayoutAdapter(List<View> pages, String... titles)
    {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount()
    {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView(pages.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // Pages beyond the titles fall back to the PagerAdapter title, which is null; e.g. three
        // pages with two titles leave page 2 untitled.
        return position < titles.length ? titles[position] : super.getPageTitle(position);
    }

}
