/*
 * Supplies ArticleFragment pages to the pager, one for each id in IDs under the given question. It
 * keeps the fragments that are currently live in a SparseArray keyed by position, so callers can
 * reach a page by its index. Each page object that is instantiated is also passed to the
 * JazzyViewPager.
 */
package com.zalvanex.incarceration.ui.screens.tipbook;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.zalvanex.incarceration.ui.widgets.jazzyviewpager.JazzyViewPager;

public class ArticlePagerAdapter extends FragmentStatePagerAdapter {
	

	int count; 
	JazzyViewPager mPager;
	SparseArray<ArticleFragment> registeredFragments = new SparseArray<ArticleFragment>();
	String questionID;
	String[] IDs;
	
	public ArticlePagerAdapter(FragmentManager fm, JazzyViewPager mPager, int count, String questionID, String[] IDs){
		super(fm);
		this.count = count;
		this.mPager = mPager;
		this.questionID = questionID;
		this.IDs = IDs;
		
		
	}
	
	@Override
	public Fragment getItem(int i) {  
		// IDs must hold at least count entries, because position i uses IDs[i].
		ArticleFragment fragment = new ArticleFragment(i, questionID, IDs[i]);
        registeredFragments.put(i, fragment);
        return fragment;
	}

	@Override
	public int getCount() {
		return count; 
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The base class may return a fragment restored from saved state without calling getItem,
		// so the map is updated here as well.
		Object obj = super.instantiateItem(container, position);
		mPager.setObjectForPosition(obj, position);
		registeredFragments.put(position, (ArticleFragment) obj);
		return obj;
	} 
	
	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the base class destroys the fragment, so
        // getRegisteredFragment returns null for pages that are no longer held.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page matches when its fragment's root view is the given view; a null object never
		// matches.
		boolean b = (object != null && ((Fragment) object).getView() == view);
		return b;
	}
	public ArticleFragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
