/*
 * Base for state-saving pagers that records the tag of the fragment instantiated at each position.
 * Callers can then fetch a page's fragment by position, or drop a position so that its page is
 * rebuilt. instantiateItem fills the tag map, getFragmentAt and getItemPosition read it, and
 * removeTagAt empties one slot and refreshes the pager. Subclasses supply getItem and getCount.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {
    protected SparseArray<String> fragmentTags = new SparseArray<>();
    private FragmentManager fragmentManager;

    public BaseFragmentPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.fragmentManager = supportFragmentManager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent either reuses an existing fragment or creates one through getItem; either way
        // its tag replaces any earlier entry for this position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag=fragment.getTag();
        this.fragmentTags.put(position, tag);
        return fragment;
    }

    /**
     * Finds the fragment only after its page was instantiated, and looks it up through the
     * fragment manager rather than a held reference.
     */
    public Fragment getFragmentAt(int position) {
        return fragmentManager.findFragmentByTag( fragmentTags.get(position));
    }

    public List<Fragment> getFragments(){
        return  fragmentManager.getFragments();
    }

    public void removeTagAt(int position) {
        // SparseArray.removeAt takes an index into the sorted keys, which equals the position only
        // while every lower position has an entry.
        this.fragmentTags.removeAt(position);
        // Makes the pager call getItemPosition for each page, and a page whose tag is gone is
        // rebuilt.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        String s= fragment.getTag();

        if (this.fragmentTags.indexOfValue(s) > -1) {
            return super.getItemPosition(object);
        }
        // POSITION_NONE: the page is no longer tracked and gets recreated
        return -2;
    }
}
