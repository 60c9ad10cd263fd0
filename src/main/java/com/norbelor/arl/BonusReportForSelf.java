/*
 * Lists the BNSRPT bonus rows from the reply object in the "RESULT" extra; BonusReport forwards it
 * only when MSG is SUCCESS and BNSRPT is non-empty. onCreate copies fifteen string fields per
 * element into a BonusReportSelfData numbered from 1. These run from the pay number through the
 * bonus kinds to gross, TDS, funds and net amount. The list is then bound to BonusRptSelfAdapter.
 * Amounts stay strings, and nothing is summed here.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.BonusRptSelfAdapter;
import com.norbelor.arl.model.BonusReportSelfData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BonusReportForSelf extends ARLActivity {

	ListView BonusReportListview;
	String Result;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonusrptforself);
		init();
		Result=getIntent().getStringExtra("RESULT");
		ArrayList<BonusReportSelfData> Bonus = new ArrayList<BonusReportSelfData>();
		try {
			JSONObject jsonobj=new JSONObject(Result);
			JSONArray jarray=jsonobj.getJSONArray("BNSRPT");
			for(int i=0;i<jarray.length();i++)
				{
				// Every key is read with getString, so one absent key in an element throws and
				// ends the loop; the rows added before it still appear.
				JSONObject jobj=jarray.getJSONObject(i);
				BonusReportSelfData BRS=new BonusReportSelfData();
				BRS.setSno(i+1);
				BRS.setPayNo(jobj.getString("PAYNO"));
				BRS.setClosingDates(jobj.getString("CLOSEDATE"));
				BRS.setPerformancebonus(jobj.getString("PERFBONUS"));
				BRS.setManagerBonus(jobj.getString("MANAGERBONUS"));
				BRS.setTravelBonus(jobj.getString("TRAVELBON"));
				BRS.setLeadershipBonus(jobj.getString("LEADBON"));
				BRS.setLoyalityBonus(jobj.getString("LOYALBON"));
				BRS.setCarBonus(jobj.getString("CARBON"));
				BRS.setHouseBonus(jobj.getString("HOUSEBON"));
				BRS.setBFAmount(jobj.getString("BFAMT"));
				BRS.setGrossAmount(jobj.getString("GRAMT"));
				BRS.setTDS(jobj.getString("TDS"));
				BRS.setTravelFund(jobj.getString("TRAVELFUND"));
				BRS.setCarFund(jobj.getString("CARFUND"));
				BRS.setNetAmount(jobj.getString("NETAMT"));
				Bonus.add(BRS);
				}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BonusRptSelfAdapter Report=new BonusRptSelfAdapter(this, Bonus);
		BonusReportListview.setAdapter(Report);
	}
	private void init() {
		BonusReportListview=(ListView) findViewById(R.id.bonurptself_repotrlist);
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
