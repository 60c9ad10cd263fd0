/*
 * Walks the Binary section of the drawer. Each test logs in, opens a screen, and checks the
 * totals, list rows or started intents it shows. Report screens open by clicking a button and
 * taking the activity returned by next. List rows are read by asking the ListView's adapter to
 * build a row view. Top10_50_100 needs a position from its spinner and a date range from two
 * DatePickerDialogs before its report can open.
 */
package com.norbelor.arl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PayoutTest extends AppHarness {

    /** The text of a view in row `row` of the activity's list. */
    private static String row(Activity activity, int list, int row, int id) {
        ListView view = activity.findViewById(list);
        // Passing a null convertView makes the adapter inflate a fresh row, so the bound text can
        // be read without the list laying out any children.
        return ((TextView) view.getAdapter().getView(row, null, view).findViewById(id)).getText().toString();
    }

    private static void pick(Top10_50_100 form, int button, int year, int month, int day) {
        form.findViewById(button).performClick();
        // The date button opens the picker as a dialog, and the most recent dialog is taken to be
        // that picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date-set callback, so the form's date field is filled
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bonusNewEligibleAndCarryForwardReports() {
        MainActivity main = login("ARL1002", "secret2");
        drawer(main, "Binary", "Bonus New");
        BonusNew bonusNew = next(BonusNew.class);
        bonusNew.findViewById(R.id.bonusnew_eligiblereport).performClick();
        BonusNewEligibleReport eligible = next(BonusNewEligibleReport.class);
        // Closings 41 and 43 reach the Rs. 500 minimum with what 40 and 42 carried: 1050 + 1600.
        assertEquals("Gross : 2650.0", text(eligible, R.id.totalcalculated_gross));
        // TDS is 10% of the 2650 gross, which is 265, and the net is 2650 - 265 = 2385.
        assertEquals("TDS : 265.0", text(eligible, R.id.totalcalculated_tds));
        assertEquals("Total Net Amount : 2385.0", text(eligible, R.id.totalcalculated_netamount));

        bonusNew.findViewById(R.id.bonusnew_carryforwardreport).performClick();
        BonusNewCarryForwardReport carried = next(BonusNewCarryForwardReport.class);
        assertEquals(3, ((ListView) carried.findViewById(R.id.bonusnewcarryforward_repotrlist)).getCount());
        assertEquals(" :  250", row(carried, R.id.bonusnewcarryforward_repotrlist, 0, R.id.adapter_bonusnewcarryforward_ctamt));
    }

    @Test
    public void bonusShowsEarningsTotal() {
        drawer(login(), "Binary", "Bonus");
        Bonus bonus = next(Bonus.class);
        assertEquals("Total Earnings till Last Closing: Rs. 5050.0", text(bonus, R.id.bonus_totalamount));
        assertEquals(" :  10/01/2026 - 10/07/2026", row(bonus, R.id.bonus_repotrlist, 0, R.id.adapter_bonusrptreport_datarange));
    }

    @Test
    public void top10RanksLeftLegByEarningsInRange() {
        drawer(login(), "Binary", "Top 10/50/100");
        Top10_50_100 form = next(Top10_50_100.class);
        Spinner place = form.findViewById(R.id.top10_chooseposition);
        // Index 1 of the position spinner is Left. Idling lets the selection listener run before
        // any date is picked.
        place.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Left", place.getSelectedItem());
        // DatePicker months count from 0, so month 9 is October and the from field then shows
        // month 10.
        pick(form, R.id.top10_fromdate_datepicker, 2026, 9, 1);
        pick(form, R.id.top10_todate_datepicker, 2026, 9, 31);
        assertEquals("10/01/2026", text(form, R.id.top10_fromdate));
        form.findViewById(R.id.top10_getreport).performClick();
        Top10_50_100_Report report = next(Top10_50_100_Report.class);
        // Closings ending in October: ARL1002 2650, ARL1004 1100, ARL1005 950; ARL1008 earned only in November.
        ListView list = report.findViewById(R.id.top10rpt_repotrlist);
        assertEquals(3, list.getCount());
        assertEquals(" :  ARL1002", row(report, R.id.top10rpt_repotrlist, 0, R.id.adapter_top10_50_100_userid));
        // ARL1002 comes first with 2650 and ARL1005 third with 950, so rows are ordered by
        // earnings from highest to lowest.
        assertEquals(" :  2650", row(report, R.id.top10rpt_repotrlist, 0, R.id.adapter_top10_50_100_totalcommision));
        assertEquals(" :  ARL1005", row(report, R.id.top10rpt_repotrlist, 2, R.id.adapter_top10_50_100_userid));
    }

    @Test
    public void top10WithoutFromDateAsksForRange() {
        drawer(login(), "Binary", "Top 10/50/100");
        Top10_50_100 form = next(Top10_50_100.class);
        form.findViewById(R.id.top10_getreport).performClick();
        // Without a from date the report never opens; only this toast appears.
        assertEquals("Please Select Date Range ", toast());
    }

    @Test
    public void top10LevelWiseOpensPdf() {
        drawer(login(), "Binary", "Top 10 Level wise");
        Top10LevelWise levels = next(Top10LevelWise.class);
        ListView list = levels.findViewById(R.id.toplevelwise_repotrlist);
        assertEquals(3, list.getCount());
        // Tapping a row starts an ACTION_VIEW intent whose data is the PDF address for that row.
        list.performItemClick(null, 0, 0);
        Intent view = nextIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.vendor.example/downloads/top10/level_nov2026.pdf", view.getDataString());
    }

    @Test
    public void livePayoutStatisticsFromLegs() {
        drawer(login(), "Binary", "Live Payout Statistics");
        PayOutStatistics stats = next(PayOutStatistics.class);
        // Left: 4000 carried + 6300 this week (ARL1002, 1004, 1005, 1008); right: 3200 (ARL1003, 1006, 1007).
        assertEquals("4000", text(stats, R.id.bf_left));
        assertEquals("6300", text(stats, R.id.currentweek_left));
        // total_left is 4000 + 6300 = 10300. The right leg's 3200 is the smaller side, which is
        // why it is the matched amount checked below.
        assertEquals("10300", text(stats, R.id.total_left));
        assertEquals("3200", text(stats, R.id.total_right));
        // 10% of the matched 3200 BV is 320, less 10% TDS 288.
        assertEquals(":  320", text(stats, R.id.matchingbinary_income));
        assertEquals(":  288", text(stats, R.id.probable_payout));
    }
}
