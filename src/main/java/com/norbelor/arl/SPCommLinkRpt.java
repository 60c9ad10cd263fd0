/*
 * Shows a commission link report: the "SINGLE" entry of the JSON response in the "RESULT" extra
 * fills the header fields, and each "MULTIPLE" entry becomes a CommLinkRptData row listed by
 * SPCommLinkRptAdap. When there are no rows, the no-records text is shown instead of the list. The
 * home-action receiver is registered in onResume and unregistered in onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.SPCommLinkRptAdap;
import com.norbelor.arl.model.CommLinkRptData;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.SessionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPCommLinkRpt extends ARLActivity {

	ListView comm_link_list;
	ArrayList<CommLinkRptData> salesDatas;
	TextView userid_comm_link, name_comm_link, points_comm_link,
			pointvalue_comm_link, bonus_comm_link, norecords_smart;
	SessionManager sessionManager;
	String Result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spcommlinrpt);
		init();

		Result = getIntent().getStringExtra("RESULT");
		salesDatas = new ArrayList<CommLinkRptData>();
		try {

			// SINGLE is read before MULTIPLE. So if MULTIPLE is missing, the header is already
			// filled but neither the list nor the no-records text appears; the exception is only
			// logged.
			JSONObject jsonObj = new JSONObject(Result);

			JSONArray singleArray = jsonObj.getJSONArray("SINGLE");
			// The header is filled only for exactly one SINGLE entry. Zero or several entries
			// leave the layout's text in place.
			if (singleArray.length() == 1) {
				for (int i = 0; i < singleArray.length(); i++) {
					JSONObject responseObj = singleArray.getJSONObject(i);
					userid_comm_link.setText(": "
							+ responseObj.getString("IDNO"));
					name_comm_link.setText(": " + responseObj.getString("NAME"));
					points_comm_link.setText(": "
							+ responseObj.getString("POINTS"));
					pointvalue_comm_link.setText(": "
							+ responseObj.getString("PTVALUE"));
					bonus_comm_link.setText(": "
							+ responseObj.getString("BONUS"));

				}
			}

			JSONArray multipleArray = jsonObj.getJSONArray("MULTIPLE");
			if (multipleArray.length() > 0) {
				for (int i = 0; i < multipleArray.length(); i++) {
					JSONObject c = multipleArray.getJSONObject(i);
					CommLinkRptData sdata = new CommLinkRptData();
					// Serial numbers start at 1, so the second MULTIPLE entry is shown as 2.
					sdata.setSNo(i + 1);
					sdata.setUserId(c.getString("IDNO"));
					sdata.setName(c.getString("NAME"));
					sdata.setTeam(c.getString("TEAM"));
					sdata.setBFPV(c.getString("BFPV"));
					sdata.setCurrWeekPV(c.getString("CWPV"));
					sdata.setTotPV(c.getString("TOTPV"));
					sdata.setMatchingPV(c.getString("MATPV"));
					sdata.setPoints(c.getString("POINTS"));
					sdata.setCFPV(c.getString("CFPV"));
					salesDatas.add(sdata);
				}

				SPCommLinkRptAdap adapter = new SPCommLinkRptAdap(
						SPCommLinkRpt.this, salesDatas);
				comm_link_list.setAdapter(adapter);
			} else {
				// This finds the same view that init already stores in norecords_smart, and makes
				// it visible only for an empty MULTIPLE array.
				TextView norecords = (TextView) findViewById(R.id.norecords_smart);
				norecords.setVisibility(View.VISIBLE);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void init() {
		comm_link_list = (ListView) findViewById(R.id.comm_link_list);
		userid_comm_link = (TextView) findViewById(R.id.userid_comm_link);
		name_comm_link = (TextView) findViewById(R.id.name_comm_link);
		points_comm_link = (TextView) findViewById(R.id.points_comm_link);
		pointvalue_comm_link = (TextView) findViewById(R.id.pointvalue_comm_link);
		bonus_comm_link = (TextView) findViewById(R.id.bonus_comm_link);
		norecords_smart = (TextView) findViewById(R.id.norecords_smart);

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
