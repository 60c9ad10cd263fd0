/*
 * Shows a ranked list built from a JSON array string passed in the launching intent under
 * "RESULT". Each array element becomes one Top10_50_100_Data row, numbered in array order, and the
 * finished list goes to Top10_50_100_Adapter for the ListView. From onResume until onDestroy the
 * screen also listens for the ACTION_HOME broadcast through the receiver inherited from
 * ARLActivity.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.Top10_50_100_Adapter;
import com.norbelor.arl.model.Top10_50_100_Data;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Top10_50_100_Report extends ARLActivity {
	ListView top10_50_100_Listview;
	String Result;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top10_50_100_report);
		
		// init must run before the adapter is attached at the end of onCreate, because it is what
		// assigns the ListView field.
		init();
		
		Result = getIntent().getStringExtra("RESULT");
		JSONArray jsonResultArray;
		ArrayList<Top10_50_100_Data> listViewDatalist = new ArrayList<Top10_50_100_Data>();
		Top10_50_100_Data listViewData;
		try {
			jsonResultArray = new JSONArray(Result);
			for (int i = 0; i < jsonResultArray.length(); i++) {
				JSONObject jsonobj = jsonResultArray.getJSONObject(i);
				listViewData = new Top10_50_100_Data();
				// The serial number comes from the array position, not from the data: the third
				// element always gets SNO 3.
				listViewData.setSNO(i + 1);
				
				listViewData.setCity(jsonobj.getString("CITY"));
				listViewData.setTotalcommision(jsonobj.getString("TOTCOMM"));
				listViewData.setUserID(jsonobj.getString("IDNO"));
				listViewData.setName(jsonobj.getString("NAME"));
				listViewData.setOrbitNo(jsonobj.getString("ORBNO"));
				listViewData.setStepNo(jsonobj.getString("STEPNO"));
				listViewData.setLeftGreenCount(jsonobj.getString("LGCNT"));
				listViewData.setRightGreenCount(jsonobj.getString("RGCNT"));
				listViewData.setLeftOrangeCount(jsonobj.getString("LOCNT"));
				listViewData.setRightOrangeCount(jsonobj.getString("ROCNT"));

				listViewDatalist.add(listViewData);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Top10_50_100_Adapter adapter = new Top10_50_100_Adapter(Top10_50_100_Report.this, listViewDatalist);
		top10_50_100_Listview.setAdapter(adapter);
	}

	private void init() {
		top10_50_100_Listview = (ListView) findViewById(R.id.top10rpt_repotrlist);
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
