// Stand-in for the company's web service, which cannot be had here: the password, sign-up and wallet summary methods.
package com.norbelor.arl.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountMethods {
    // Sign-up fields kept under the same names in the new member.
    private static final String[] SIGNUP_FIELDS = {"NAME", "CITY", "DOB", "ADD1", "ADD2", "DISTRICT", "STATE", "COUNTRY", "PIN", "MOBILE"};

    static void register(Map<String, Method> m) {
        m.put("ChangeLogPassword", AccountMethods::changeLogPassword);
        m.put("ChangeTranPassword", AccountMethods::changeTranPassword);
        m.put("CWalletSummary", AccountMethods::walletSummary);
        m.put("SponserId", AccountMethods::sponserId);
        m.put("NewSignup", AccountMethods::newSignup);
    }

    // The request carries no PWD: the old password is the check.
    static JSONObject changeLogPassword(JSONObject request, Data data) throws Exception {
        JSONObject member = data.memberById(request.optString("IDNO"));
        if (member == null || !member.optString("PWD").equals(request.optString("OLDPWD"))) {
            throw new Refused("Old Login Password is wrong");
        }
        member.put("PWD", request.getString("NEWPWD"));
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "Login Password changed successfully");
    }

    static JSONObject changeTranPassword(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        if (!member.optString("TPWD").equals(request.optString("OLDPWD"))) {
            throw new Refused("Old Transaction Password is wrong");
        }
        member.put("TPWD", request.getString("NEWPWD"));
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "Transaction Password changed successfully");
    }

    // Totals and running balance of the member's entries in account.json's "wallet", oldest first.
    static JSONObject walletSummary(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        if (!member.optString("TPWD").equals(request.optString("TPWD"))) {
            throw new Refused("Invalid Transaction Password");
        }
        JSONArray entries = data.file("account").getJSONObject("wallet").optJSONArray(member.getString("IDNO"));
        JSONArray rows = new JSONArray();
        double in = 0, out = 0;
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            in += entry.getDouble("CREDITAMT");
            out += entry.getDouble("DEBITAMT");
            rows.put(new JSONObject().put("DATE", entry.getString("DATE"))
                    .put("CREDITAMT", amount(entry.getDouble("CREDITAMT")))
                    .put("DEBITAMT", amount(entry.getDouble("DEBITAMT")))
                    .put("BALANCEAMT", amount(in - out))
                    .put("DESCRIPTION", entry.getString("DESCRIPTION")));
        }
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "Wallet Summary")
                .put("BALANCE", amount(in - out)).put("INAMT", amount(in)).put("OUTAMT", amount(out)).put("DATE", rows);
    }

    // The member's wallet balance, which Dashboard and CreditReqestChk show too.
    static String balance(Data data, String idno) throws Exception {
        JSONArray entries = data.file("account").getJSONObject("wallet").optJSONArray(idno);
        double sum = 0;
        for (int i = 0; entries != null && i < entries.length(); i++) {
            sum += entries.getJSONObject(i).getDouble("CREDITAMT") - entries.getJSONObject(i).getDouble("DEBITAMT");
        }
        return amount(sum);
    }

    static JSONObject sponserId(JSONObject request, Data data) throws Exception {
        JSONObject sponsor = data.memberById(request.optString("SPID"));
        if (sponsor == null) {
            throw new Refused("Invalid Sponsor ID");
        }
        JSONArray names = data.file("account").getJSONArray("states");
        JSONArray states = new JSONArray();
        for (int i = 0; i < names.length(); i++) {
            states.put(new JSONObject().put("STATES", names.getString(i)));
        }
        return new JSONObject().put("MSG", "Exit").put("MESSAGE", "Valid Sponsor ID")
                .put("SPID", sponsor.getString("IDNO")).put("SPNAME", sponsor.getString("NAME")).put("STATES", states);
    }

    // PLACEMENT "0": the new member takes the first free place below the sponsor, level by level,
    // Left before Right, and the next free ARLnnnn. The app reads UID and LPWD even on refusal.
    static JSONObject newSignup(JSONObject request, Data data) throws Exception {
        JSONObject reply = new JSONObject().put("UID", "").put("LPWD", "");
        JSONObject sponsor = data.memberById(request.optString("SPRNO"));
        if (sponsor == null) {
            return reply.put("MSG", "FAIL").put("MESSAGE", "Invalid Sponsor ID");
        }
        JSONArray members = data.members();
        int last = 0;
        for (int i = 0; i < members.length(); i++) {
            last = Math.max(last, Integer.parseInt(members.getJSONObject(i).getString("IDNO").substring(3)));
        }
        String idno = "ARL" + (last + 1);
        String password = request.getString("PASSWORD");
        String[] place = freePlace(members, sponsor.getString("IDNO"));
        JSONObject member = new JSONObject().put("IDNO", idno).put("PWD", password).put("TPWD", password)
                .put("STATUS", "UNPAID").put("GRPTYPE", "A").put("EMAIL", "").put("SPONSOR", place[0]).put("POSITION", place[1])
                .put("JOINDATE", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()))
                .put("GENDER", request.optString("SEX").equals("1") ? "Male" : "Female").put("FATHER", request.optString("FATHERNAME"))
                .put("PANNO", "").put("ACCNO", "").put("BANK", "").put("IFSC", "").put("BRANCH", "")
                .put("NOMNAME", request.optString("NOMINEE")).put("NOMREL", request.optString("NOMINEERELATION")).put("NOMAGE", "")
                .put("MPHOTO", "uploadphoto.png").put("GCMID", "");
        for (String key : SIGNUP_FIELDS) {
            member.put(key, request.optString(key));
        }
        members.put(member);
        return reply.put("MSG", "SUCCESS").put("MESSAGE", "Registered successfully, your ID is " + idno)
                .put("UID", idno).put("LPWD", password);
    }

    // {parent IDNO, "Left" or "Right"}
    private static String[] freePlace(JSONArray members, String sponsor) {
        List<String> queue = new ArrayList<>();
        queue.add(sponsor);
        for (int q = 0; ; q++) {
            for (String side : new String[] {"Left", "Right"}) {
                String child = null;
                for (int i = 0; i < members.length(); i++) {
                    JSONObject m = members.optJSONObject(i);
                    if (m.optString("SPONSOR").equals(queue.get(q)) && m.optString("POSITION").equals(side)) {
                        child = m.optString("IDNO");
                    }
                }
                if (child == null) {
                    return new String[] {queue.get(q), side};
                }
                queue.add(child);
            }
        }
    }

    private static String amount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
