/*
 * Shows a commission report: the "RESULT" intent extra is parsed as a JSON array, each object
 * becomes one SMCommRptData row, and SMCommRptAdap puts the rows in the ListView. init has to run
 * before onCreate sets the adapter, because it binds the list view. A receiver for
 * Constants.ACTION_HOME is registered in onResume and unregistered in onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.SMCommRptAdap;
import com.norbelor.arl.model.SMCommRptData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMCommRPt extends ARLActivity {

	ListView commrpt_listview;
	String Result;
	TextView smart_heading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smcommrpt);
		init();

		Result = getIntent().getStringExtra("RESULT");
		ArrayList<SMCommRptData> salesDatas = new ArrayList<SMCommRptData>();
		try {
			// If RESULT is not a JSON array, or a row is missing one of the keys, the loop stops
			// at that row. The exception is only logged, and the rows added before it are still
			// shown.
			JSONArray jsonArray = new JSONArray(Result);

			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject c = jsonArray.getJSONObject(i);
				SMCommRptData sdata = new SMCommRptData();
				// Every value is read as a string with getString, so numbers in the JSON reach the
				// adapter as text.
				sdata.setPayno(c.getString("PAYNO"));
				sdata.setClosingDates(c.getString("CLOSEDATE"));
				sdata.setRetailBonus(c.getString("RB"));
				sdata.setTeamBonus(c.getString("TB"));
				sdata.setLeadershipBonus(c.getString("LB"));
				sdata.setDiamondBonus(c.getString("DB"));
				sdata.setRegId(c.getString("REGID"));
				sdata.setTotBonus(c.getString("TOTAL"));
				salesDatas.add(sdata);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		SMCommRptAdap adapter = new SMCommRptAdap(SMCommRPt.this, salesDatas);
		commrpt_listview.setAdapter(adapter);

	}

	private void init() {
		commrpt_listview = (ListView) findViewById(R.id.commrpt_listview);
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
