/*
 * Shows the eligible bonus report from the "RESULT" extra, a JSON array whose elements hold
 * closing, amount and bank fields. onCreate maps every element into a BonusnewEligibleRptData
 * numbered from 1 and keeps running sums of GROSS, TDS and NETAMT. It then binds the list to
 * BonusNewEligibleReportAdapter and writes the three totals into their TextViews. init must run
 * before the totals are set, because it looks up those views.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.BonusNewEligibleReportAdapter;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BonusNewEligibleReport extends ARLActivity {

	ListView EligibleListview;
	String Result;
	/**
	 * Totals across all rows. The fields start at 0.0 and are only added to in the loop.
	 */
	double GROSS,NETAMOUNT,TDS;
	TextView totalgross,totaltds,totalnetamount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonusneweligiblerpt);
		init();
		Result=getIntent().getStringExtra("RESULT");
		ArrayList<BonusnewEligibleRptData> Bonus = new ArrayList<BonusnewEligibleRptData>();
		try {
			JSONArray jarray=new JSONArray(Result);
			for(int i=0;i<jarray.length();i++)
				{
				JSONObject jobj=jarray.getJSONObject(i);
				BonusnewEligibleRptData BNE=new BonusnewEligibleRptData();
				BNE.setSNO(i+1);
				BNE.setClosingNo(jobj.getString("CLOSENO"));
				BNE.setClosingDates(jobj.getString("CLOSEDATE"));
				BNE.setGross(jobj.getString("GROSS"));
				BNE.setTDS(jobj.getString("TDS"));
				BNE.setAccountNo(jobj.getString("ACCNO"));
				BNE.setNetAmount(jobj.getString("NETAMT"));
				BNE.setIFSCCODE(jobj.getString("IFSCCODE"));
				BNE.setCITY(jobj.getString("CITY"));
				BNE.setState(jobj.getString("STATE"));
				BNE.setCountry(jobj.getString("COUNTRY"));
				
				// The three amounts are read as strings and then parsed; rows with NETAMT 900 and
				// 450 leave NETAMOUNT at 1350.0. A value that is not a number throws
				// NumberFormatException, which the catch below does not handle.
				NETAMOUNT = NETAMOUNT +Double.parseDouble(jobj.getString("NETAMT"));
				TDS = TDS +Double.parseDouble(jobj.getString("TDS"));
				GROSS = GROSS +Double.parseDouble(jobj.getString("GROSS"));
				
				Bonus.add(BNE);
				}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BonusNewEligibleReportAdapter Report=new BonusNewEligibleReportAdapter(this, Bonus);
		EligibleListview.setAdapter(Report);
		
		// Totals print in Java's default double form, such as 1350.0, with no rounding or currency
		// formatting.
		totalgross.setText("Gross : "+GROSS);
		totaltds.setText("TDS : "+TDS);
		totalnetamount.setText("Total Net Amount : "+NETAMOUNT);
		
	}
	private void init() {
		EligibleListview=(ListView) findViewById(R.id.bonusneweligible_repotrlist);
		totalgross=(TextView) findViewById(R.id.totalcalculated_gross);
		totaltds=(TextView) findViewById(R.id.totalcalculated_tds);
		totalnetamount=(TextView) findViewById(R.id.totalcalculated_netamount);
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
