/*
 * Lists the left-team rows from the JSON object in the "RESULT" extra and shows their summed BV.
 * Each element of the "LEFT" array becomes a TeamAData numbered from 1, and its BV is added to
 * AMOUNT, which starts at 0 in each new activity instance.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.TeamAReportAdapter;
import com.norbelor.arl.model.TeamAData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamAReport extends ARLActivity{

	ListView TeamAListview;
	String Result;
	TextView TotalTeamABV;
	int AMOUNT;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teamareport);
		
		init();
		
		Result=getIntent().getStringExtra("RESULT");
		
		ArrayList<TeamAData> Datas=new ArrayList<TeamAData>();
		TeamAData data;
		try
		{
			// If parsing fails partway, the rows read so far still reach the adapter, and the
			// total covers only those rows.
			JSONObject jsonObj=new JSONObject(Result);
			JSONArray jsonarr=jsonObj.getJSONArray("LEFT");
			for(int i=0;i<jsonarr.length();i++)
			{
				JSONObject rowObj=jsonarr.getJSONObject(i);
				data=new TeamAData();
				data.setSno(i+1);
				data.setUserid(rowObj.getString("IDNO"));
				data.setName(rowObj.getString("NAME"));
				data.setJoindate(rowObj.getString("DOJ"));
				data.setDownto(rowObj.getString("DOWNTO"));
				data.setStatus(rowObj.getString("STATUS"));
				data.setBV(rowObj.getString("BV"));
				// BV is a whole number; an empty or non-numeric BV adds nothing.
				int amount=rowObj.optInt("BV");
				// For BV values "100" and "250", AMOUNT ends at 350, and the label reads " Total
				// Left Paid BV : 350".
				AMOUNT=AMOUNT+amount;
				
				Datas.add(data);
			}
			
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		TeamAReportAdapter adapter=new TeamAReportAdapter(this, Datas);
		TeamAListview.setAdapter(adapter);
		TotalTeamABV.setText(" Total Left Paid BV : "+AMOUNT);
		
	}

	private void init() {
		TeamAListview=(ListView)findViewById(R.id.matchingreportteama_repotrlist);
		TotalTeamABV=(TextView)findViewById(R.id.total_teama_bv);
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
