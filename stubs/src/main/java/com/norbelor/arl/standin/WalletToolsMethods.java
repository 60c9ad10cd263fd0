// Stand-in for the company's web service, which cannot be had here: the methods for E-Wallet and Tools.
package com.norbelor.arl.standin;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WalletToolsMethods {
    private static final String[] REPORT_FIELDS = {"REQCODE", "REQDATE", "MOP", "BANK", "BRANCH", "CITY", "DEPDATE", "REQAMT", "STATUS", "REMARKS"};

    static void register(Map<String, Method> m) {
        m.put("CreditReqestChk", WalletToolsMethods::creditRequestCheck);
        m.put("CreditRequestSubmit", WalletToolsMethods::creditRequestSubmit);
        m.put("CreditReqRpt", WalletToolsMethods::creditRequestReport);
        m.put("Download", WalletToolsMethods::download);
        m.put("Form16", WalletToolsMethods::form16);
    }

    // The wallet balance and the company's banks a deposit can go to.
    static JSONObject creditRequestCheck(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONObject file = data.file("wallettools");
        JSONArray banks = new JSONArray();
        JSONArray names = file.getJSONArray("banks");
        for (int i = 0; i < names.length(); i++) {
            banks.put(new JSONObject().put("BANKS", names.getString(i)));
        }
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "")
                .put("BALANCE", AccountMethods.balance(data, member.getString("IDNO")))
                .put("BANKS", banks);
    }

    // Keeps the request as PENDING under a new code; DEPSLIP is kept as the name of the file sent by FTP.
    static JSONObject creditRequestSubmit(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONObject file = data.file("wallettools");
        String mop = request.optString("MOP");
        if (!Arrays.asList("DD", "CHEQUE", "CASH").contains(mop)) {
            throw new Refused("Invalid mode of payment");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.optString("REQUESTAMT"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            throw new Refused("Invalid request amount");
        }
        JSONArray banks = file.getJSONArray("banks");
        int bank = 0;
        while (bank < banks.length() && !banks.getString(bank).equals(request.optString("DEPBANK"))) {
            bank++;
        }
        if (bank == banks.length()) {
            throw new Refused("Invalid deposit bank");
        }
        JSONObject kept = new JSONObject()
                .put("REQCODE", nextCode(file.getJSONObject("requests")))
                .put("REQDATE", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()))
                .put("MOP", mop)
                .put("INSNO", request.optString("INSNO"))
                .put("BANK", request.optString("DEPBANK"))
                .put("BRANCH", request.optString("DEPBRANCH"))
                .put("CITY", request.optString("DEPCITY"))
                .put("DEPDATE", request.optString("DEPDATE"))
                .put("REQAMT", request.optString("REQUESTAMT"))
                .put("STATUS", "PENDING")
                .put("REMARKS", request.optString("REMARKS"))
                .put("DEPSLIP", new File(request.optString("DEPSLIP", "NoImage.jpg")).getName());
        if (!mop.equals("CASH")) {
            kept.put("MBANK", request.optString("MBANK")).put("MBRANCH", request.optString("MBRANCH")).put("MDATE", request.optString("MDATE"));
        }
        JSONObject requests = file.getJSONObject("requests");
        String idno = member.getString("IDNO");
        if (!requests.has(idno)) {
            requests.put(idno, new JSONArray());
        }
        requests.getJSONArray(idno).put(kept);
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "Credit request " + kept.getString("REQCODE") + " submitted");
    }

    static JSONArray creditRequestReport(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONArray kept = data.file("wallettools").getJSONObject("requests").optJSONArray(member.getString("IDNO"));
        JSONArray rows = new JSONArray();
        for (int i = 0; kept != null && i < kept.length(); i++) {
            JSONObject row = new JSONObject();
            for (String key : REPORT_FIELDS) {
                row.put(key, kept.getJSONObject(i).getString(key));
            }
            rows.put(row);
        }
        return rows;
    }

    static JSONArray download(JSONObject request, Data data) throws Exception {
        data.member(request);
        return data.file("wallettools").getJSONArray("downloads");
    }

    static JSONObject form16(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONArray addresses = data.file("wallettools").getJSONObject("form16").optJSONArray(member.getString("IDNO"));
        JSONArray rows = new JSONArray();
        for (int i = 0; addresses != null && i < addresses.length(); i++) {
            rows.put(new JSONObject().put("FOLDERNAME", addresses.getString(i)));
        }
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "").put("FORM16", rows);
    }

    // "CR" and one more than the highest number given so far.
    private static String nextCode(JSONObject requests) throws JSONException {
        int last = 1000;
        for (Iterator<String> ids = requests.keys(); ids.hasNext(); ) {
            JSONArray kept = requests.getJSONArray(ids.next());
            for (int i = 0; i < kept.length(); i++) {
                last = Math.max(last, Integer.parseInt(kept.getJSONObject(i).getString("REQCODE").substring(2)));
            }
        }
        return "CR" + (last + 1);
    }
}
