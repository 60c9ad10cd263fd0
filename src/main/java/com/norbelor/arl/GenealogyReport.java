/*
 * Turns the JSON array in the "RESULT" extra into numbered rows of genealogy members, shows them
 * in a list, and displays the sum of all PV values. The rows and the total come from the same
 * loop. A missing string field throws, which stops the loop but keeps earlier rows and their PV in
 * both the list and the total. The home-broadcast receiver lives from onResume to onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.GenealogyReportAdapter;
import com.norbelor.arl.model.GenealogyReportData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenealogyReport extends ARLActivity {

	String Result;
	ListView GenealogyListview;
	TextView TotalPV;
	/**
	 * Starts at 0.0 as a field and only grows in onCreate. Being a double, a whole-number total
	 * shows with a decimal, e.g. a sum of 10 displays as "Total PV : 10.0".
	 */
	double AMOUNT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_genealogyreport);
		init();

		Result = getIntent().getStringExtra("RESULT");

		ArrayList<GenealogyReportData> genealogyDatas = new ArrayList<GenealogyReportData>();

		try {
			// Unlike Form16, this payload is a bare top-level array, not an object wrapping one.
			JSONArray jsonArray = new JSONArray(Result);

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonNewObject = jsonArray.getJSONObject(i);

				GenealogyReportData GenealogyData = new GenealogyReportData();

				GenealogyData.setSno(i + 1);
				GenealogyData.setUserid(jsonNewObject.getString("IDNO"));
				GenealogyData.setName(jsonNewObject.getString("NAME"));
				GenealogyData.setDOJ(jsonNewObject.getString("JOINDATE"));
				GenealogyData.setLEVEL(jsonNewObject.getString("LVL"));
				GenealogyData.setCity(jsonNewObject.getString("CITY"));
				GenealogyData.setSponsor(jsonNewObject.getString("SPONSOR"));
				// PV is stored as text for display. The total below reads the same key again as a
				// number.
				GenealogyData.setPV(jsonNewObject.getString("PV"));

				// PV is summed as a double, e.g. "10" and "2.5" give 12.5. An empty or non-numeric
				// PV adds nothing.
				AMOUNT = AMOUNT
						+ jsonNewObject.optDouble("PV", 0);

				genealogyDatas.add(GenealogyData);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		GenealogyReportAdapter adapter = new GenealogyReportAdapter(
				GenealogyReport.this, genealogyDatas);
		GenealogyListview.setAdapter(adapter);
		TotalPV.setText("Total PV : " + AMOUNT);
	}

	private void init() {

		GenealogyListview = (ListView) findViewById(R.id.genealogylistview_repotrlist);
		TotalPV = (TextView) findViewById(R.id.totalcalculated_pv);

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
