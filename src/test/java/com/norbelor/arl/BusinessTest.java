/*
 * Checks the My Business drawer reports for logged-in members: the date-filtered business report
 * and its drill-down, invoices for all dates or one day, the four bonus reports that share
 * RetailBonus, and the commission, payable, carry-forward, DSC and level-promotion reports. Dates
 * are entered through the app's own DatePickerDialog, and cells are read from adapter row views so
 * values are checked as each adapter formats them. Expected figures come from the standIn
 * service's data for the member logged in.
 */
package com.norbelor.arl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BusinessTest extends AppHarness {

    private static void pick(Activity activity, int field, int year, int month, int day) {
        // The click opens the picker; the month is zero-based, and idling lets the date listener
        // write the field before the caller reads or submits.
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity activity, int list, int position) {
        ListView view = activity.findViewById(list);
        return view.getAdapter().getView(position, null, view);
    }

    private static String cell(Activity activity, int list, int position, int id) {
        return ((TextView) row(activity, list, position).findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity, int list) {
        return ((ListView) activity.findViewById(list)).getAdapter().getCount();
    }

    private static SPBussRpt tap(SPBussRpt level, int position) {
        ListView list = level.findViewById(R.id.buss_smart_list);
        // The row view, position and id all come from the same position; each tap opens a new
        // SPBussRpt one level down for that row's member.
        list.performItemClick(row(level, R.id.buss_smart_list, position), position, position);
        return next(SPBussRpt.class);
    }

    @Test
    public void businessReportKeepsTheDatesAtEveryLevel() {
        drawer(login(), "My Business", "Business Report");
        DateSelection dates = next(DateSelection.class);
        ((RadioButton) dates.findViewById(R.id.fromRadioBtn)).setChecked(true);
        dates.findViewById(R.id.submit_btn).performClick();
        assertEquals("Please select FromDate", toast());
        pick(dates, R.id.fromedittext, 2026, 0, 1);
        // Month 8 is September, so the range runs from 2026-01-01 to 2026-09-30.
        pick(dates, R.id.Toedittext, 2026, 8, 30);
        dates.findViewById(R.id.submit_btn).performClick();

        SPBussRpt level = next(SPBussRpt.class);
        assertEquals(": 160", text(level, R.id.selfbv_buss_smart));
        assertEquals(" :  ARL1002", cell(level, R.id.buss_smart_list, 0, R.id.spbus_userid));
        assertEquals(" :  680", cell(level, R.id.buss_smart_list, 0, R.id.spbus_totbv));
        // Three taps on the first row descend three levels, ending at ARL1008.
        level = tap(tap(tap(level, 0), 0), 0);
        // ARL1008's second invoice (11/20/2026) lies after the range.
        assertEquals("Self Details Of ARL1008", text(level, R.id.selfdetailsof_smart));
        assertEquals(": 150", text(level, R.id.selfbv_buss_smart));
        // ARL1008 has no rows below it, so the no-records view is visible.
        assertEquals(View.VISIBLE, level.findViewById(R.id.norecords_smart).getVisibility());
    }

    @Test
    public void invoicesAllAndOnADay() {
        drawer(login(), "My Business", "MY All Invoice");
        DateSelectionInv dates = next(DateSelectionInv.class);
        // With no radio button changed, submit lists all four invoices.
        dates.findViewById(R.id.submit_btn_inv).performClick();
        assertEquals(4, rows(next(SPInvRpt.class), R.id.myinvoicesrpt_repotrlist_smart));
        ((RadioButton) dates.findViewById(R.id.onradiobutton_inv)).setChecked(true);
        dates.findViewById(R.id.submit_btn_inv).performClick();
        assertEquals("Please select OnDate", toast());
        // Month 5 is June, so the day is 2025-06-12, the date of bill INV-25-0612.
        pick(dates, R.id.onEditText_inv, 2025, 5, 12);
        dates.findViewById(R.id.submit_btn_inv).performClick();
        SPInvRpt report = next(SPInvRpt.class);
        assertEquals(1, rows(report, R.id.myinvoicesrpt_repotrlist_smart));
        assertEquals(" :  INV-25-0612", cell(report, R.id.myinvoicesrpt_repotrlist_smart, 0, R.id.adapter_myinvoicesrpt_billno));
    }

    @Test
    public void fourBonusReportsWithTheirHeadings() {
        MainActivity main = login();
        String[] children = {"Retail Bonus", "Team Bonus", "Leadership Bonus", "Diamond Bonus"};
        // All four entries open RetailBonus; only the heading differs, spelled as the screen shows
        // it, such as LeaderShip Bonus.
        String[] headings = {"Retail Bonus", "Team Bonus", "LeaderShip Bonus", "Diamond Bonus"};
        String[] rightTotals = {"170", "200", "60", "110"};
        for (int i = 0; i < 4; i++) {
            drawer(main, "My Business", children[i]);
            RetailBonus report = next(RetailBonus.class);
            assertEquals(headings[i], text(report, R.id.smart_heading));
            // Row 1 is the second row of each report.
            assertEquals(" :  " + rightTotals[i], cell(report, R.id.retailbonus_listview, 1, R.id.retbonus_totpv));
        }
    }

    @Test
    public void commissionReportAndABonusCell() {
        drawer(login(), "My Business", "Commission Report");
        SMCommRPt report = next(SMCommRPt.class);
        assertEquals(" :  450.00", cell(report, R.id.commrpt_listview, 1, R.id.comm_totalbonus));
        // Clicking the team bonus cell inside the row opens SPCommLinkRpt, which shows that bonus,
        // 300.00, rather than the 450.00 row total.
        row(report, R.id.commrpt_listview, 1).findViewById(R.id.comm_teambonus).performClick();
        SPCommLinkRpt link = next(SPCommLinkRpt.class);
        assertEquals(": 300.00", text(link, R.id.bonus_comm_link));
        assertEquals(" :  50", cell(link, R.id.comm_link_list, 0, R.id.commlink_cfpv));
    }

    @Test
    public void payableReportBringsForwardCarriedEarnings() {
        // ARL1002 has two payable rows, the first with a brought-forward amount.
        drawer(login("ARL1002", "secret2"), "My Business", "Payable Report");
        SMPayableRpt report = next(SMPayableRpt.class);
        assertEquals(2, rows(report, R.id.payablerpt_listview));
        assertEquals(" :  150.00", cell(report, R.id.payablerpt_listview, 0, R.id.smpayable_bfamount));
        assertEquals(" :  498.75", cell(report, R.id.payablerpt_listview, 0, R.id.smpayable_netamount));
    }

    @Test
    public void carryForwardReport() {
        drawer(login(), "My Business", "Carry Forward Report");
        SMCarryForRpt report = next(SMCarryForRpt.class);
        assertEquals(" :  23", cell(report, R.id.carryforward_listview, 1, R.id.carryfor_closingno));
        assertEquals(" :  50.00", cell(report, R.id.carryforward_listview, 1, R.id.carryfor_cfamt));
    }

    @Test
    public void dscCommissionAndCarryForward() {
        drawer(login(), "My Business", "DSC Commission");
        SMDSCMenu menu = next(SMDSCMenu.class);
        // Both buttons are pressed on the same menu activity, which stays open between the two
        // reports.
        menu.findViewById(R.id.dsc_dsc).performClick();
        assertEquals(" :  541.50", cell(next(DSCCommRpt.class), R.id.dsccommrpt_listview, 0, R.id.dsccomm_netpaid));
        menu.findViewById(R.id.dsc_carry).performClick();
        assertEquals(" :  210.00", cell(next(DSCCarryRpt.class), R.id.dsccarryforward_listview, 0, R.id.dsccarry_cfamt));
    }

    @Test
    public void levelPromotionReport() {
        drawer(login(), "My Business", "Level Promotion Report");
        SMLVLPromoRpt report = next(SMLVLPromoRpt.class);
        assertEquals(3, rows(report, R.id.lvlpromotionrpt_listview));
        assertEquals(" :  Leadership Bonus", cell(report, R.id.lvlpromotionrpt_listview, 2, R.id.smlevelpromo_bonustype));
        assertEquals(" :  24", cell(report, R.id.lvlpromotionrpt_listview, 2, R.id.smlevelpromo_effpayoutno));
    }
}
