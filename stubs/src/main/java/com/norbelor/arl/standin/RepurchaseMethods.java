// Stand-in for the company's web service, which cannot be had here: the methods for the Repurchase reports.
// Networks follow members.json (SPONSOR, POSITION); PV per member and pay number, invoices, closings
// and bonuses are in repurchase.json.
package com.norbelor.arl.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RepurchaseMethods {
    private static final String[] BONUSES = {"PERFBONUS", "MANAGERBONUS", "TRAVELBON", "LEADBON", "LOYALBON", "CARBON", "HOUSEBON"};
    private static final String[] DEDUCTIONS = {"TDS", "TRAVELFUND", "CARFUND"};

    static void register(Map<String, Method> m) {
        m.put("MyNetwork", RepurchaseMethods::myNetwork);
        m.put("Genealogy", RepurchaseMethods::genealogy);
        m.put("InvoiceRpt", RepurchaseMethods::invoiceRpt);
        m.put("GetPayNo", RepurchaseMethods::getPayNo);
        m.put("LstMnthNetworkSelf", RepurchaseMethods::lastMonthNetwork);
        m.put("BonusRpt", RepurchaseMethods::bonusRpt);
    }

    // TVIEWIDNO's figures for the open pay period and its two legs; LVL counts down from the member.
    static JSONObject myNetwork(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONObject viewed = data.memberById(request.optString("TVIEWIDNO"));
        int level = viewed == null ? -1 : level(data, member, viewed);
        if (level < 0) {
            throw new Refused("ID not in your network");
        }
        String payNo = data.file("repurchase").getString("current");
        JSONArray network = new JSONArray();
        for (JSONObject leg : data.children(viewed.getString("IDNO"))) {
            network.put(figures(data, leg, level + 1, payNo));
        }
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "")
                .put("NIDNO", viewed.getString("IDNO"))
                .put("SELF", new JSONArray().put(figures(data, viewed, level, payNo)))
                .put("NETWORK", network);
    }

    // The whole downline, level by level, with each one's PV of the open pay period.
    static JSONArray genealogy(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        String payNo = data.file("repurchase").getString("current");
        JSONArray rows = new JSONArray();
        for (JSONObject down : data.downline(member.getString("IDNO"), null)) {
            rows.put(new JSONObject().put("IDNO", down.getString("IDNO")).put("NAME", down.getString("NAME"))
                    .put("JOINDATE", down.getString("JOINDATE")).put("LVL", level(data, member, down))
                    .put("CITY", down.getString("CITY")).put("SPONSOR", down.getString("SPONSOR"))
                    .put("PV", selfPv(data, down, payNo)));
        }
        return rows;
    }

    static JSONArray invoiceRpt(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONArray invoices = data.file("repurchase").getJSONObject("invoices").optJSONArray(member.getString("IDNO"));
        return invoices == null ? new JSONArray() : invoices;
    }

    // The closed pay numbers, latest first.
    static JSONArray getPayNo(JSONObject request, Data data) throws Exception {
        data.member(request);
        JSONArray closings = data.file("repurchase").getJSONArray("closings");
        JSONArray rows = new JSONArray();
        for (int i = closings.length() - 1; i >= 0; i--) {
            rows.put(new JSONObject().put("PAYNO", closings.getJSONObject(i).getString("PAYNO")));
        }
        return rows;
    }

    // LIDNO and its downline as it stood at the close of PAYNO (members joined by then), with
    // that period's figures; PGPV is the personal group's: own PV and that of the two legs.
    static JSONObject lastMonthNetwork(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONObject closing = closing(data, request.optString("PAYNO"));
        if (closing == null) {
            throw new Refused("Invalid Pay No");
        }
        JSONObject self = data.memberById(request.optString("LIDNO"));
        int level = self == null ? -1 : level(data, member, self);
        if (level < 0) {
            throw new Refused("ID not in your network");
        }
        String payNo = closing.getString("PAYNO");
        String closed = sortable(closing.getString("CLOSEDATE"));
        List<JSONObject> rows = data.downline(self.getString("IDNO"), null);
        rows.add(0, self);
        JSONArray network = new JSONArray();
        for (JSONObject row : rows) {
            if (sortable(row.getString("JOINDATE")).compareTo(closed) > 0) {
                continue;
            }
            long pgpv = selfPv(data, row, payNo);
            for (JSONObject leg : data.children(row.getString("IDNO"))) {
                pgpv += selfPv(data, leg, payNo);
            }
            network.put(figures(data, row, level(data, member, row), payNo).put("PGPV", pgpv));
        }
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "").put("NETWORK", network);
    }

    // Each payout: its bonuses, the amount brought forward from the closing before, gross, the
    // deductions (percent of gross, from repurchase.json) and net.
    static JSONObject bonusRpt(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONObject repurchase = data.file("repurchase");
        JSONObject bonus = repurchase.getJSONObject("bonus").optJSONObject(member.getString("IDNO"));
        JSONArray paid = bonus == null ? new JSONArray() : bonus.getJSONArray("BNSRPT");
        JSONArray carried = bonus == null ? new JSONArray() : bonus.getJSONArray("BCFRPT");
        JSONArray closings = repurchase.getJSONArray("closings");
        JSONArray bnsrpt = new JSONArray();
        for (int i = 0; i < paid.length(); i++) {
            JSONObject row = new JSONObject(paid.getJSONObject(i).toString());
            String before = "";
            for (int c = 1; c < closings.length(); c++) {
                if (closings.getJSONObject(c).getString("PAYNO").equals(row.getString("PAYNO"))) {
                    before = closings.getJSONObject(c - 1).getString("PAYNO");
                }
            }
            double broughtForward = 0;
            for (int c = 0; c < carried.length(); c++) {
                if (carried.getJSONObject(c).getString("CLOSENO").equals(before)) {
                    broughtForward += carried.getJSONObject(c).getDouble("CFAMT");
                }
            }
            double gross = broughtForward;
            for (String key : BONUSES) {
                gross += row.getDouble(key);
            }
            double net = gross;
            for (String key : DEDUCTIONS) {
                double amount = Math.round(gross * repurchase.getJSONObject("deductions").getDouble(key)) / 100.0;
                row.put(key, amount);
                net -= amount;
            }
            bnsrpt.put(row.put("CLOSEDATE", closing(data, row.getString("PAYNO")).getString("CLOSEDATE"))
                    .put("BFAMT", broughtForward).put("GRAMT", gross).put("NETAMT", Math.round(net * 100) / 100.0));
        }
        JSONArray bcfrpt = new JSONArray();
        for (int i = 0; i < carried.length(); i++) {
            JSONObject row = new JSONObject(carried.getJSONObject(i).toString());
            bcfrpt.put(row.put("CLOSEDATE", closing(data, row.getString("CLOSENO")).getString("CLOSEDATE")));
        }
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "").put("BNSRPT", bnsrpt).put("BCFRPT", bcfrpt);
    }

    // A member's PV figures for a pay number: group PV is the whole downline's own PV, and the
    // cumulative figures add up the total PV of the pay numbers before it.
    private static JSONObject figures(Data data, JSONObject member, int level, String payNo) throws JSONException {
        long previous = 0;
        for (String before : payNos(data)) {
            if (before.equals(payNo)) {
                break;
            }
            previous += totalPv(data, member, before);
        }
        long self = selfPv(data, member, payNo);
        long total = totalPv(data, member, payNo);
        return new JSONObject().put("IDNO", member.getString("IDNO")).put("NAME", member.getString("NAME"))
                .put("LVL", level).put("CURSTS", member.getString("STATUS")).put("PRVCUMMPV", previous)
                .put("SELFPV", self).put("GRPPV", total - self).put("TOTPV", total).put("TOTCUMPV", previous + total);
    }

    private static long totalPv(Data data, JSONObject member, String payNo) throws JSONException {
        long total = selfPv(data, member, payNo);
        for (JSONObject down : data.downline(member.getString("IDNO"), null)) {
            total += selfPv(data, down, payNo);
        }
        return total;
    }

    private static long selfPv(Data data, JSONObject member, String payNo) throws JSONException {
        JSONObject pv = data.file("repurchase").getJSONObject("selfpv").optJSONObject(member.getString("IDNO"));
        return pv == null ? 0 : pv.optLong(payNo);
    }

    // The closed pay numbers in order, then the open one.
    private static List<String> payNos(Data data) throws JSONException {
        JSONArray closings = data.file("repurchase").getJSONArray("closings");
        List<String> payNos = new ArrayList<>();
        for (int i = 0; i < closings.length(); i++) {
            payNos.add(closings.getJSONObject(i).getString("PAYNO"));
        }
        payNos.add(data.file("repurchase").getString("current"));
        return payNos;
    }

    private static JSONObject closing(Data data, String payNo) throws JSONException {
        JSONArray closings = data.file("repurchase").getJSONArray("closings");
        for (int i = 0; i < closings.length(); i++) {
            if (closings.getJSONObject(i).getString("PAYNO").equals(payNo)) {
                return closings.getJSONObject(i);
            }
        }
        return null;
    }

    // How many levels below top the member stands (0 for top itself), or -1 when outside its network.
    private static int level(Data data, JSONObject top, JSONObject member) throws JSONException {
        int level = 0;
        while (member != null && !member.getString("IDNO").equals(top.getString("IDNO"))) {
            member = data.memberById(member.getString("SPONSOR"));
            level++;
        }
        return member == null ? -1 : level;
    }

    // MM/dd/yyyy as yyyyMMdd, which sorts by date.
    private static String sortable(String date) {
        return date.substring(6) + date.substring(0, 2) + date.substring(3, 5);
    }
}
