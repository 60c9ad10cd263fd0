package com.norbelor.arl.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norbelor.arl.R;
import com.squareup.picasso.Picasso;

/**
 * One pager page that shows a single remote image. Its file name in mImageName is added to the
 * end of a fixed base URL.
 */
public final class TestFragment extends Fragment {

    private String mImageName;

    public static TestFragment newInstance(String imageName) {

        TestFragment f = new TestFragment();
        // Kept in the arguments as well, which the system hands back when it recreates the fragment.
        f.mImageName = imageName;
        Bundle args = new Bundle();
        args.putString("icons", imageName);
        f.setArguments(args);


        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_pager_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView picture = (ImageView) view.findViewById(R.id.flag);
        mImageName = getArguments().getString("icons");

        // The splash drawable is shown while the image loads and again if the load fails.
        Picasso.with(getActivity())
                .load("https://www.storefront.example/mobileslides/" + mImageName)
                .placeholder(R.drawable.splash_screen)
                .error(R.drawable.splash_screen)
                .into(picture);


    }

}
