/*
 * Lists the BCFRPT carry-forward rows from the reply object in the "RESULT" extra. onCreate parses
 * the object and maps each array element to a BonusReportCarryFoorwardData numbered from 1. Each
 * holds the closing number, closing date, amount, bonus type and remarks, and the list is bound to
 * BonusRptCarryForwardAdapter. BonusReport opens this screen only after checking that MSG is
 * SUCCESS and BCFRPT is non-empty.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.BonusRptCarryForwardAdapter;
import com.norbelor.arl.model.BonusReportCarryFoorwardData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BonusReportForCarryForward extends ARLActivity {

	ListView BonusReportListview;
	String Result;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonusrptcarryforward);
		init();
		Result=getIntent().getStringExtra("RESULT");
		ArrayList<BonusReportCarryFoorwardData> Bonus = new ArrayList<BonusReportCarryFoorwardData>();
		try {
			JSONObject jsonobj=new JSONObject(Result);
			JSONArray jarray=jsonobj.getJSONArray("BCFRPT");
			for(int i=0;i<jarray.length();i++)
				{
				JSONObject jobj=jarray.getJSONObject(i);
				BonusReportCarryFoorwardData BRS=new BonusReportCarryFoorwardData();
				// The serial number is the index plus one, so rows keep the reply's own order.
				BRS.setSno(i+1);
				BRS.setClosingNo(jobj.getString("CLOSENO"));
				BRS.setClosingDates(jobj.getString("CLOSEDATE"));
				BRS.setCfAmount(jobj.getString("CFAMT"));
				BRS.setBonusType(jobj.getString("BONTYPE"));
				BRS.setRemarks(jobj.getString("REMARKS"));
				Bonus.add(BRS);
				}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BonusRptCarryForwardAdapter Report=new BonusRptCarryForwardAdapter(this, Bonus);
		BonusReportListview.setAdapter(Report);
	}
	private void init() {
		BonusReportListview=(ListView) findViewById(R.id.bonurptcarryforward_repotrlist);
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
