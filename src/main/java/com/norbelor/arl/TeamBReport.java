/*
 * Lists the right-team rows from the JSON object in the "RESULT" extra and shows their summed BV.
 * Each element of the "RIGHT" array becomes a TeamBData numbered from 1, and its BV is added to
 * AMOUNT, which starts at 0 in each new activity instance.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.TeamBReportAdapter;
import com.norbelor.arl.model.TeamBData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamBReport extends ARLActivity{
	ListView TeamBListview;
	String Result;
	TextView TotalTeamBBV;
	int AMOUNT;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teambreport);
		
		init();
		
		Result=getIntent().getStringExtra("RESULT");
		
		ArrayList<TeamBData> Datas=new ArrayList<TeamBData>();
		TeamBData data;
		try
		{
			// A missing "RIGHT" array or a bad row stops parsing there; earlier rows are still
			// shown, and the total covers only them.
			JSONObject jsonObj=new JSONObject(Result);
			JSONArray jsonarr=jsonObj.getJSONArray("RIGHT");
			for(int i=0;i<jsonarr.length();i++)
			{
				JSONObject rowObj=jsonarr.getJSONObject(i);
				data=new TeamBData();
				data.setSno(i+1);
				data.setUserid(rowObj.getString("IDNO"));
				data.setName(rowObj.getString("NAME"));
				data.setJoindate(rowObj.getString("DOJ"));
				data.setDownto(rowObj.getString("DOWNTO"));
				data.setStatus(rowObj.getString("STATUS"));
				data.setBV(rowObj.getString("BV"));
				// BV is a whole number; an empty or non-numeric BV adds nothing.
				int amount=rowObj.optInt("BV");
				// For BV values "40", "60" and "0", AMOUNT ends at 100, and the label reads "
				// Total Right Paid BV : 100".
				AMOUNT=AMOUNT+amount;
				
				Datas.add(data);
			}
			
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		TeamBReportAdapter adapter=new TeamBReportAdapter(this, Datas);
		TeamBListview.setAdapter(adapter);
		TotalTeamBBV.setText(" Total Right Paid BV : "+AMOUNT);
		
	}

	private void init() {
		TeamBListview=(ListView)findViewById(R.id.matchingreportteamb_repotrlist);
		TotalTeamBBV=(TextView)findViewById(R.id.total_teamb_bv);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The inherited myReceiver listens for Constants.ACTION_HOME broadcasts. This registration
		// is paired with the unregisterReceiver call in onDestroy.
		registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(myReceiver);
	}
}
