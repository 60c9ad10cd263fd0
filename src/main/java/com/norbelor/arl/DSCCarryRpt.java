/*
 * Shows a carry-forward report. The "Result" extra is parsed as a JSON object, its "DCFWD" array
 * is mapped to DSCCommRptData rows, and the rows are handed to DSCCarryForwardRptAdap for the
 * ListView. The ACTION_HOME receiver is registered in onResume and removed in onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.DSCCarryForwardRptAdap;
import com.norbelor.arl.model.DSCCommRptData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DSCCarryRpt extends ARLActivity
{
    ListView dsccarryforward_listview;
    String Result;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dsccarryrpt);
        init();
         // The extra key is "Result" with this capitalization; getStringExtra matches keys
         // case-sensitively.
         Result=getIntent().getStringExtra("Result");
        ArrayList<DSCCommRptData> listdata=new ArrayList<>();
        try
        {
            JSONObject jsonObject=new JSONObject(Result);
            // A missing "DCFWD" key throws before the loop runs, so the list stays empty.
            JSONArray jsonArray=jsonObject.getJSONArray("DCFWD");

            for (int i=0;i<jsonArray.length();i++)
            {
                JSONObject object=jsonArray.getJSONObject(i);
                DSCCommRptData data=new DSCCommRptData();
                // Serial numbers start at one. Only pay number, closing date, carried-forward
                // amount and remarks are set; the other DSCCommRptData fields are left as
                // constructed.
                data.setSno(i+1);
                data.setPayno(object.getString("PAYNO"));
                data.setClosingDates(object.getString("CLSDATE"));
                data.setCFAmt(object.getString("CFAMT"));
                data.setReamrks(object.getString("REMARKS"));

                listdata.add(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter is attached even if parsing failed part way, so the list shows only the rows
        // built before the error.
        DSCCarryForwardRptAdap dscComCarryForwardRptAdap=new DSCCarryForwardRptAdap(this,listdata);
        dsccarryforward_listview.setAdapter(dscComCarryForwardRptAdap);
    }

    private void init() {
        dsccarryforward_listview=(ListView)findViewById(R.id.dsccarryforward_listview);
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
