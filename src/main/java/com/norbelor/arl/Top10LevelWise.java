/*
 * Shows a tappable list of level-wise documents from the JSON array in the "RESULT" extra. Each
 * element's PDFPATH, SUBJECT and DATED become a Top10LevelwiseData numbered from 1 and are shown
 * by Top10LevelWiseAdapter. Tapping a row appends its PDFPATH to a fixed downloads address and
 * opens the result with ACTION_VIEW.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norbelor.arl.adapters.Top10LevelWiseAdapter;
import com.norbelor.arl.model.Top10LevelwiseData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Top10LevelWise extends ARLActivity {
	
	ListView top10levelwiseListview;
	String Result;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_toplevelwisereport);
		
		init();
		
		Result=getIntent().getStringExtra("RESULT");
		
		// The list is final because the click listener reads it; a row's position indexes this
		// same list.
		final ArrayList<Top10LevelwiseData> Datas=new ArrayList<Top10LevelwiseData>();
		Top10LevelwiseData data;
		try
		{
			// A malformed element stops parsing at that point, leaving the rows already added to
			// be shown.
			JSONArray jsonarr=new JSONArray(Result);
			for(int i=0;i<jsonarr.length();i++)
			{
				JSONObject jsonObj=jsonarr.getJSONObject(i);
				data=new Top10LevelwiseData();
				data.setSNo(i+1);
				data.setPDFPATH(jsonObj.getString("PDFPATH"));
				data.setSUBJECT(jsonObj.getString("SUBJECT"));
				data.setDATE(jsonObj.getString("DATED"));
				Datas.add(data);
			}
			
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		Top10LevelWiseAdapter adapter=new Top10LevelWiseAdapter(this, Datas);
		top10levelwiseListview.setAdapter(adapter);
		
		// This toast appears every time the screen is created, even when the list is empty.
		showToastMsg("Click here to get PDF");
		
		top10levelwiseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Top10LevelwiseData data=Datas.get(position);
				
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/downloads/"+data.getPDFPATH())));
				
			}
		});
		
	}

	private void init() {
		top10levelwiseListview=(ListView)findViewById(R.id.toplevelwise_repotrlist);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The inherited myReceiver listens for Constants.ACTION_HOME broadcasts until onDestroy
		// unregisters it.
		registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(myReceiver);
	}

}
