package com.norbelor.arl.adapters;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbelor.arl.R;
import com.norbelor.arl.viewpagerindicator.CirclePageIndicator;
import com.norbelor.arl.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows slideImagesList in a ViewPager with a circle indicator and advances the page on a timer.
 */
public class MyViewPagerFragment extends Fragment 
{
	TestFragmentAdapter mAdapter;
	ViewPager mPager;
	PageIndicator mIndicator;
	public int currentimageindex = 0;
	FragmentManager fm;
	ArrayList<String> slideImagesList;
	
	
	
	/**
	 * The framework uses this empty constructor when it re-creates the fragment, and it leaves fm
	 * and slideImagesList unset.
	 */
	public MyViewPagerFragment(){}
	
	
	public MyViewPagerFragment(FragmentManager fm, ArrayList<String> slideImagesList)
	{
		this.fm = fm;
		this.slideImagesList=slideImagesList;
	}

	@Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
	 Bundle savedInstanceState) {
		 
		 return inflater.inflate(R.layout.activity_myviewpager, container, false);
	 }
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		 mAdapter = new TestFragmentAdapter(fm, slideImagesList);
		mPager = (ViewPager) view.findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);

		mIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
		mIndicator.setViewPager(mPager);
		
		
		// The Handler is created on the main thread, so the posted runnable touches the ViewPager
		// on the UI thread rather than on the Timer's own thread.
		final Handler mHandler = new Handler();

		// Create runnable for posting
		final Runnable mUpdateResults = new Runnable() {
			public void run() {
				// With 3 images the counter goes 1, 2, 3, 4 over four ticks. On the fifth tick 4 >
				// 3, so the pager returns to item 0.
				if (currentimageindex > slideImagesList.size()) {
					currentimageindex = 0;
					mPager.setCurrentItem(currentimageindex);
				}

				else if (mPager.getCurrentItem() > slideImagesList.size()) {
					currentimageindex = 0;
					mPager.setCurrentItem(currentimageindex);
				} else {
					mPager.setCurrentItem(mPager.getCurrentItem() + 1);
					currentimageindex = currentimageindex + 1;
				}

			}
		};
		int delay = 1000; // delay for 1 sec.
	    int period = 4000; // repeat every 4 secs. 
	    // Create a timer for changing the current view
	    
		Timer timer = new java.util.Timer();

		// The first run comes after 1000 ms and then every 4000 ms. TimerTask.run executes on the
		// Timer thread, which is why it only posts to the Handler.
		timer.scheduleAtFixedRate(new TimerTask() {
 
		public void run() {
			mHandler.post(mUpdateResults);
		}
		},
		delay,
		period);
	}

}
