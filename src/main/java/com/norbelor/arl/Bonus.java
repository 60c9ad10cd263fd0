/*
 * Shows the bonus earnings report passed in the "RESULT" extra, a JSON array of rows carrying
 * DATERANGE, ORBITNO, STEPNO and EARNED. onCreate turns each row into a BonusRptData numbered from
 * 1 and adds EARNED into AMOUNT. It then hands the list to BonusReportAdapter and prints the
 * total. The inherited home receiver is registered so the screen closes on the home broadcast.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.BonusReportAdapter;
import com.norbelor.arl.model.BonusRptData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bonus extends ARLActivity{

	ListView bonusrptListview;
	TextView TotalAmount,note;
	String Result;
	/**
	 * Running total of EARNED. It starts at 0.0 as a field default and is only added to in
	 * onCreate.
	 */
	double AMOUNT;;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonusrpt);
		init();
		Result=getIntent().getStringExtra("RESULT");
		ArrayList<BonusRptData> Bonus = new ArrayList<BonusRptData>();
		try {
			JSONArray jarray=new JSONArray(Result);
			for(int i=0;i<jarray.length();i++)
				{
				JSONObject jobj=jarray.getJSONObject(i);
				BonusRptData BRD=new BonusRptData();
				BRD.setSNO(i+1);
				BRD.setDataRange(jobj.getString("DATERANGE"));
				BRD.setOrbitNo(jobj.getString("ORBITNO"));
				BRD.setStepno(jobj.getString("STEPNO"));
				BRD.setTotalEarned(jobj.getString("EARNED"));
				// EARNED must parse as a number; rows of 1200 and 350.5 give AMOUNT 1550.5. A
				// non-numeric value throws NumberFormatException, which the JSONException catch
				// below does not cover.
				AMOUNT = AMOUNT+Double.parseDouble(jobj.getString("EARNED"));
				
				Bonus.add(BRD);
				}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BonusReportAdapter Report=new BonusReportAdapter(this, Bonus);
		bonusrptListview.setAdapter(Report);
		
		// The double is concatenated as is, so a whole total prints with a trailing .0, e.g.
		// 1550.0.
		TotalAmount.setText("Total Earnings till Last Closing: Rs. "+AMOUNT);
	}
	private void init() {
		bonusrptListview=(ListView) findViewById(R.id.bonus_repotrlist);
		TotalAmount=(TextView) findViewById(R.id.bonus_totalamount);
		note=(TextView) findViewById(R.id.bonus_note);
		note.setText("Note : 10% of TDS has been deducted on all earnings exceeding Rs. 5000/- with effect from 1st of Oct 2009. As per Rules laid by Income Tax Deptt. (Govt. of India).");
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
