/*
 * Shows a commission report. The "Result" extra is parsed as a JSON object, its "DCOMM" array is
 * mapped to DSCCommRptData rows, and the rows are handed to DSCCommRptAdap for the ListView. Each
 * row holds a serial number plus pay number, closing date, commission, brought-forward, gross, TDS
 * and net amounts, all kept as text. The ACTION_HOME receiver is registered in onResume and
 * removed in onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.DSCCommRptAdap;
import com.norbelor.arl.model.DSCCommRptData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DSCCommRpt extends ARLActivity {
    ListView dsccommrpt_listview;

    String Result;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dsccommrpt);
        init();

        Result = getIntent().getStringExtra("Result");

        ArrayList<DSCCommRptData> listdata = new ArrayList<>();

        try
        {
            JSONObject jsonObject=new JSONObject(Result);
            // A missing "DCOMM" key throws before the loop runs, so the list stays empty.
            JSONArray jsonArray =jsonObject.getJSONArray("DCOMM");

            for (int i = 0;i< jsonArray.length();i++)
            {
                JSONObject obj = jsonArray.getJSONObject(i);
                DSCCommRptData data=new DSCCommRptData();
                // Serial numbers start at one, so element 0 becomes row 1.
                data.setSno(i+1);
                data.setPayno(obj.getString("PAYNO"));
                // The closing date is read from "CLOSEDATE" here, while the carry-forward report
                // reads "CLSDATE" into the same setter.
                data.setClosingDates(obj.getString("CLOSEDATE"));
                data.setDSCComm(obj.getString("DSCCOMM"));
                data.setBFAmt(obj.getString("BFAMT"));
                data.setGrossAmt(obj.getString("GROSS"));
                data.setTDS(obj.getString("TDS"));
                // Android's org.json getString also accepts numeric values and returns their text,
                // so amounts sent as numbers still load as strings.
                data.setNetPaid(obj.getString("NETAMT"));



                listdata.add(data);

            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        // The adapter is attached even after a parse error and shows whatever rows were built.
        DSCCommRptAdap dscCommRptAdap = new DSCCommRptAdap(this,listdata);
        dsccommrpt_listview.setAdapter(dscCommRptAdap);
    }

    private void init() {
        dsccommrpt_listview=(ListView)findViewById(R.id.dsccommrpt_listview);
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
