/*
 * Lists the entries of the "LEFT" array from the reply passed as "RESULT", one row per entry with
 * its name, payment and payment date. onCreate copies the entries into EligibilitySprLeftData
 * objects in array order and hands the list to EligibilitySprLeftAdapter, which backs the
 * ListView.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.EligibilitySprLeftAdapter;
import com.norbelor.arl.model.EligibilitySprLeftData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EligibilitySponsorLeft extends ARLActivity {

    ListView EligibilitySprLeftListview;
    String Result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_sprleft);
        // init must run before the adapter is set so the ListView reference exists.
        init();
        Result = getIntent().getStringExtra("RESULT");
        ArrayList<EligibilitySprLeftData> EligibilitySprLeftList = new ArrayList<EligibilitySprLeftData>();

        JSONObject obj;
        try {
            obj = new JSONObject(Result);

            JSONArray left = obj.getJSONArray("LEFT");
            for (int i = 0; i < left.length(); i++) {
                JSONObject jsonObject = left.getJSONObject(i);
                EligibilitySprLeftData eligibilitySprLeftData = new EligibilitySprLeftData();
                // Serial numbers start at 1, so the entry at index 2 is numbered 3.
                eligibilitySprLeftData.setSNo((i + 1));
                // getString throws if an entry lacks NAME, PAYMENT or PAYDATE. The loop stops
                // there, and the entries added before it are still listed.
                eligibilitySprLeftData.setNAME(jsonObject.getString("NAME"));
                eligibilitySprLeftData.setPAYMENT(jsonObject.getString("PAYMENT"));
                eligibilitySprLeftData.setPAYMENTDATE(jsonObject.getString("PAYDATE"));
                EligibilitySprLeftList.add(eligibilitySprLeftData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs even after a parse error, so the list may be empty or partial.
        EligibilitySprLeftAdapter eligibilitySprLeftAdapter = new EligibilitySprLeftAdapter(this, EligibilitySprLeftList);
        EligibilitySprLeftListview.setAdapter(eligibilitySprLeftAdapter);
    }


    private void init() {
        EligibilitySprLeftListview = (ListView) findViewById(R.id.eligibility_sprleft_repotrlist);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The inherited myReceiver listens for ACTION_HOME until onDestroy unregisters it.
        registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }
}
