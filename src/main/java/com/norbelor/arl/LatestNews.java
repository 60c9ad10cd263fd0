/*
 * Builds one LastestNewsData per element of the JSON array in the "RESULT" extra and shows them in
 * a ListView through LastestNewsAdapter. Parsing happens once in onCreate. The adapter is attached
 * after the try block, so a malformed reply still leaves a list holding the items read before the
 * failure. The screen listens for Constants.ACTION_HOME between onResume and onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.LastestNewsAdapter;
import com.norbelor.arl.model.LastestNewsData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the news items in the "RESULT" extra, the News reply DashBoard hands on unread.
 */
public class LatestNews extends ARLActivity {

    ListView newsListview;
    String Result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latestnews);
        init();

        Result = getIntent().getStringExtra("RESULT");

        ArrayList<LastestNewsData> newsDatas = new ArrayList<LastestNewsData>();

        try {
            // The News reply is a bare array: [{NEWSMSG}], one object per item.
            JSONArray jsonArray = new JSONArray(Result);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonNewObject = jsonArray.getJSONObject(i);

                LastestNewsData newsData = new LastestNewsData();
                // An element without NEWSMSG throws here and stops the loop, so every later item
                // is dropped as well; two items read before it would still show.
                newsData.setNEWSMSG(jsonNewObject.getString("NEWSMSG"));

                newsDatas.add(newsData);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LastestNewsAdapter adapter = new LastestNewsAdapter(LatestNews.this, newsDatas);
        newsListview.setAdapter(adapter);
    }

    private void init() {
        newsListview = (ListView) findViewById(R.id.latestnews_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }
}
