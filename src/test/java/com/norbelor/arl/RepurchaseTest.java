/*
 * Covers the Repurchase section of the drawer. Each test logs in, opens one report, and reads its
 * header texts and rows, building row views straight from the list adapters. MyNetwork can open
 * itself again for a tapped member. GetPayNo needs a pay number chosen before LastMonthNetwork
 * opens, and BonusReport is a menu of two report screens. One test replaces the Genealogy reply
 * through standIn.answer to check how a row with an empty PV is summed.
 */
package com.norbelor.arl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class RepurchaseTest extends AppHarness {

    /** The text a list's adapter binds into a view of the given row. */
    private static String row(ListView list, int position, int id) {
        // A null convertView makes the adapter inflate a new row, so the list needs no layout
        // pass.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static ListView list(android.app.Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    @Test
    public void myNetworkShowsSelfAndLegsAndOpensATappedMembersNetwork() {
        drawer(login(), "Repurchase", "My Network");
        MyNetwork mine = next(MyNetwork.class);
        assertEquals("Self Details Of ARL1001", text(mine, R.id.selfdetailsof));
        assertEquals(": 215", text(mine, R.id.mynetwork_grouppv));
        assertEquals(": 2465", text(mine, R.id.mynetwork_totalcommpv));
        ListView legs = list(mine, R.id.mynetwork_repotrlist);
        assertEquals(2, legs.getAdapter().getCount());
        assertEquals(" :  ARL1003", row(legs, 1, R.id.adapter_mynetworkrpt_userid));

        // The tapped row's view is passed so the item click listener receives it. Row 0 is
        // ARL1002, whose network then opens at level 1.
        legs.performItemClick(legs.getAdapter().getView(0, null, legs), 0, 0);
        MyNetwork hers = next(MyNetwork.class);
        assertEquals("My Network Report ARL1002", text(hers, R.id.networkof));
        assertEquals(": 1", text(hers, R.id.mynetwork_level));
        ListView herLegs = list(hers, R.id.mynetwork_repotrlist);
        assertEquals(" :  ARL1004", row(herLegs, 0, R.id.adapter_mynetworkrpt_userid));
        assertEquals(" :  65", row(herLegs, 0, R.id.adapter_mynetworkrpt_totalpv));
    }

    @Test
    public void genealogyListsTheDownlineAndItsPvTotal() {
        drawer(login("ARL1002", "secret2"), "Repurchase", "Genealogy Report");
        GenealogyReport report = next(GenealogyReport.class);
        ListView rows = list(report, R.id.genealogylistview_repotrlist);
        // ARL1002's downline gives five rows whose PV values add up to 85.
        assertEquals(5, rows.getAdapter().getCount());
        assertEquals(" :  ARL1004", row(rows, 2, R.id.adapter_genealogy_sponsor));
        assertEquals(" :  2", row(rows, 2, R.id.adapter_genealogy_levelno));
        assertEquals("Total PV : 85.0", text(report, R.id.totalcalculated_pv));
    }

    @Test
    public void genealogyRowWithoutPvAddsNothingToTheTotal() {
        // The handler ignores the request and returns two rows. The second row's PV is an empty
        // string instead of a number.
        standIn.answer("Genealogy", (request, data) -> new JSONArray()
                .put(new JSONObject().put("IDNO", "ARL1004").put("NAME", "Sneha Kulkarni").put("JOINDATE", "07/08/2025")
                        .put("LVL", 1).put("CITY", "Pune").put("SPONSOR", "ARL1002").put("PV", 40))
                .put(new JSONObject().put("IDNO", "ARL1005").put("NAME", "Mohammed Irfan Khan").put("JOINDATE", "10/21/2025")
                        .put("LVL", 1).put("CITY", "Lucknow").put("SPONSOR", "ARL1002").put("PV", "")));
        drawer(login("ARL1002", "secret2"), "Repurchase", "Genealogy Report");
        GenealogyReport report = next(GenealogyReport.class);
        assertEquals(2, list(report, R.id.genealogylistview_repotrlist).getAdapter().getCount());
        // Both rows are listed but only the 40 is summed; the empty PV adds nothing rather than
        // breaking the total.
        assertEquals("Total PV : 40.0", text(report, R.id.totalcalculated_pv));
    }

    @Test
    public void myAllInvoiceListsTheMembersInvoices() {
        drawer(login(), "Repurchase", "My All Invoice");
        ListView rows = list(next(MyInvoicesReport.class), R.id.myinvoicesrpt_repotrlist);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals(" :  RP/26/1043", row(rows, 2, R.id.adapter_myinvoicesrpt_billno));
        assertEquals(" :  90", row(rows, 2, R.id.adapter_myinvoicesrpt_pv));
    }

    @Test
    public void lastMonthNetworkAsksForAPayNoThenListsThatPeriod() {
        drawer(login(), "Repurchase", "Last Month Network");
        GetPayNo form = next(GetPayNo.class);
        form.findViewById(R.id.getpayno_getreport).performClick();
        // While the spinner is still at index 0, the report does not open.
        assertEquals("Please Select Pay No", toast());

        ((Spinner) form.findViewById(R.id.getpayno_payno)).setSelection(1);
        // Idling runs the spinner's selection callback before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.getpayno_getreport).performClick();
        LastMonthNetwork report = next(LastMonthNetwork.class);
        // Index 1 of the spinner is pay number 105, which the report repeats in its header.
        assertEquals("Pay No : 105", text(report, R.id.lastmonthnetwork_payno));
        ListView rows = list(report, R.id.lastmonthnetwork_repotrlist);
        assertEquals(8, rows.getAdapter().getCount());
        assertEquals(" :  380", row(rows, 0, R.id.adapter_lastmonthnetworkrpt_totalpv));
        assertEquals(" :  230", row(rows, 0, R.id.adapter_lastmonthnetworkrpt_pgpv_slidepv));
    }

    @Test
    public void bonusReportOpensPayoutsAndCarryForwards() {
        drawer(login("ARL1002", "secret2"), "Repurchase", "Bonus Report");
        BonusReport menu = next(BonusReport.class);
        // Both buttons are pressed on the same BonusReport, so the menu stays usable after the
        // first report starts.
        menu.findViewById(R.id.bonusreport_button).performClick();
        ListView payouts = list(next(BonusReportForSelf.class), R.id.bonurptself_repotrlist);
        assertEquals(" :  240", row(payouts, 1, R.id.adapter_bonusrptself_bfamount));
        assertEquals(" :  967.2", row(payouts, 1, R.id.adapter_bonusrptself_netamount));

        menu.findViewById(R.id.carryforwardreport_button).performClick();
        ListView carried = list(next(BonusReportForCarryForward.class), R.id.bonurptcarryforward_repotrlist);
        assertEquals(2, carried.getAdapter().getCount());
        assertEquals(" :  09/30/2026", row(carried, 0, R.id.adapter_bonusrptcarryforward_closingdates));
    }
}
