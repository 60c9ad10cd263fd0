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
	Timer timer;
	
	
	
	/**
	 * The framework uses this empty constructor when it re-creates the fragment; onViewCreated
	 * then takes fm and slideImagesList from the fragment's manager and arguments.
	 */
	public MyViewPagerFragment(){}
	
	
	public MyViewPagerFragment(FragmentManager fm, ArrayList<String> slideImagesList)
	{
		this.fm = fm;
		this.slideImagesList=slideImagesList;
		Bundle args = new Bundle();
		args.putStringArrayList("slideImagesList", slideImagesList);
		setArguments(args);
	}

	@Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
	 Bundle savedInstanceState) {
		 
		 return inflater.inflate(R.layout.activity_myviewpager, container, false);
	 }
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		fm = getFragmentManager();
		slideImagesList = getArguments().getStringArrayList("slideImagesList");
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
				// With 3 images the counter goes 1, 2 over two ticks. On the third tick the pager
				// is on the last item, so it returns to item 0.
				if (currentimageindex >= slideImagesList.size() - 1) {
					currentimageindex = 0;
					mPager.setCurrentItem(currentimageindex);
				}

				else if (mPager.getCurrentItem() >= slideImagesList.size() - 1) {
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
	    
		timer = new java.util.Timer();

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

	// The timer belongs to this view; onViewCreated starts a new one when the view comes back.
	@Override
	public void onDestroyView() {
		timer.cancel();
		super.onDestroyView();
	}

}
