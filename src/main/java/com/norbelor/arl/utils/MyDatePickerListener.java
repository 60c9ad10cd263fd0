/*
 * Writes the date picked in a DatePickerDialog into an EditText as zero-padded MM/DD/YYYY text.
 */
package com.norbelor.arl.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

public class MyDatePickerListener implements DatePickerDialog.OnDateSetListener{

    EditText editText;

    public MyDatePickerListener( EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {

        // DatePicker months run 0 to 11, so 1 is added first; month 2 with day 5 gives "03/05/"
        // followed by the year.
        monthOfYear+=1;
        String strmnth = Integer.toString(monthOfYear);
        String strday = Integer.toString(dayOfMonth);

        if(monthOfYear <10)
            strmnth = "0"+strmnth;

        if(dayOfMonth <10)
            strday = "0"+strday;

        editText.setText(strmnth + "/" + strday + "/" + year);
    }
}
