/*
 * Collects a credit request: deposit amount, payment mode (DD, cheque or cash) with that mode's
 * instrument fields, the deposit bank details and a deposit-slip photo. The screen is filled from
 * a JSON string passed as the "RESULT" extra, which supplies the balance and the bank list.
 * Tapping Preview runs the validators in turn and, if all pass, copies fields into the string
 * fields and uploads the chosen photo over FTP on a worker thread. The transfer outcome is posted
 * to ftpFileUploadHandler, which opens CreditRequestPreview with every value whether or not the
 * upload succeeded. The photo path comes from onActivityResult, so a photo must be picked before
 * Preview for a real file to be sent.
 */
package com.norbelor.arl;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.MyDatePickerListener;
import com.norbelor.arl.utils.SessionManager;

import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditRequest extends ARLActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    EditText depositamount, ddno, ddbank, ddbranchname, dddate, chequeno, chequebank, chequebranchname, chequedate, voucherno, branchname, city, datedob, Remarks;
    Button depositButton, Preview;
    Spinner spinnermodeofpayment;
    LinearLayout linearLayoutdd;
    LinearLayout linearLayoutcheque;
    Spinner spinnerbanks;
    TextView userid, username, currentbalance, photopath;
    LinearLayout linearlayoutnote, photopathLinearlayout;
    ImageButton ddimageButton, chequeimageButton, dateimImageButton;
    /**
     * Instrument fields (INSNO, MBANK, MBRANCH, MDATE) are filled by validatePaymentMode and
     * deposit fields (BANK, BRANCH, DATE) by the Preview click; the handler later reads them to
     * build the preview intent.
     */
    String INSNO, MBANK, MBRANCH, MDATE, BANK, BRANCH, DATE;
    String CurentBalance;
    MyDatePickerListener datePickerListener;
    static final int DATE_DIALOG_ID_DOB_DD = 1;
    static final int DATE_DIALOG_ID_DOB_CHEQUE = 2;
    static final int DATE_DIALOG_ID_DOB_DATE = 3;
    /**
     * Path of the locally re-saved photo; it stays "" until a pick or capture succeeds, and a
     * later success replaces it.
     */
    String filepath = "";
    ProgressDialog progDialog;
    SessionManager sessionManager;
    String result;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditrequest);
        sessionManager=new SessionManager(this);
        // init must run first because setListeners, getData and the header text all use the views
        // it looks up; getData must also precede setUsernameANDCurrentBalance, which shows the
        // CurentBalance value that getData parses.
        init();
        setListeners();
        Intent intent= getIntent();
         result= intent.getStringExtra("RESULT");
        getData(result);
        setUsernameANDCurrentBalance();
    }

    private void setListeners() {
        spinnermodeofpayment.setOnItemSelectedListener(this);
        depositButton.setOnClickListener(this);
        Preview.setOnClickListener(this);
    }

    private void setUsernameANDCurrentBalance() {
        userid.setText(" : "+sessionManager.getIDNO());
        username.setText(" : "+sessionManager.getNAME());
        currentbalance.setText(" : "+CurentBalance);

    }

    /**
     * Expects a JSON object such as {"BALANCE":"500","BANKS":[{"BANKS":"X"}]}, which yields
     * balance "500" and spinner entries "Select Bank" and "X". On a parse error the spinner still
     * gets the placeholder plus any banks read before the error.
     */
    private void getData(String result) {
        ArrayList<String> spinnerArray= new ArrayList<String>();
        // The placeholder sits at position 0; validateDeposit rejects it by comparing the selected
        // text to this exact string.
        spinnerArray.add("Select Bank");
        try {
            JSONObject json = new JSONObject(result);
            CurentBalance=json.getString("BALANCE");
            JSONArray jsonArrayBanks = json.getJSONArray("BANKS");
            for(int i=0;i<jsonArrayBanks.length();i++) {
                JSONObject jsonObject = jsonArrayBanks.getJSONObject(i);
                spinnerArray.add(jsonObject.getString("BANKS"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerArray); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbanks.setAdapter(spinnerArrayAdapter);
    }

    private void init() {
        userid=(TextView)findViewById(R.id.creditrequest_userid);
        username=(TextView)findViewById(R.id.creditrequest_name);
        currentbalance=(TextView)findViewById(R.id.creditrequest_currentbalance);
        depositamount=(EditText)findViewById(R.id.creditrequest_depositamount);
        spinnermodeofpayment=(Spinner)findViewById(R.id.creditrequest_modeofpayment);
        linearLayoutdd = (LinearLayout) findViewById(R.id.linearlayout_dd);
        ddno=(EditText)findViewById(R.id.creditrequest_dd_ddno);
        ddbank=(EditText)findViewById(R.id.creditrequest_dd_bank);
        ddbranchname=(EditText)findViewById(R.id.creditrequest_dd_branchname);
        dddate=(EditText)findViewById(R.id.creditrequest_dd_dob);
        ddimageButton=(ImageButton) findViewById(R.id.creditrequest_dd_datepicker);
        linearLayoutcheque = (LinearLayout) findViewById(R.id.linearlayout_cheque);
        chequeno=(EditText)findViewById(R.id.creditrequest_cheque_ddno);
        chequebank=(EditText)findViewById(R.id.creditrequest_cheque_bank);
        chequebranchname=(EditText)findViewById(R.id.creditrequest_cheque_branchname);
        chequedate=(EditText)findViewById(R.id.creditrequest_cheque_dob);
        chequeimageButton=(ImageButton) findViewById(R.id.creditrequest_cheque_datepicker);
        voucherno=(EditText)findViewById(R.id.creditrequest_voucherno);
        spinnerbanks=(Spinner)findViewById(R.id.creditrequest_banksofspinner);
        branchname=(EditText)findViewById(R.id.creditrequest_branchname);
        city=(EditText)findViewById(R.id.creditrequest_city);
        dateimImageButton=(ImageButton) findViewById(R.id.creditrequest_datepicker);
        datedob=(EditText)findViewById(R.id.creditrequest_dob);
         depositButton = (Button) findViewById(R.id.creditrequest_depositslip);
        linearlayoutnote = (LinearLayout) findViewById(R.id.note);
        Remarks=(EditText)findViewById(R.id.creditrequest_remarks);
        Preview=(Button)findViewById(R.id.creditrequest_preview);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.creditrequest_dd_datepicker:
                showDialog(DATE_DIALOG_ID_DOB_DD);
                break;
            case R.id.creditrequest_cheque_datepicker:
                showDialog(DATE_DIALOG_ID_DOB_CHEQUE);
                break;
            case R.id.creditrequest_datepicker:
                showDialog(DATE_DIALOG_ID_DOB_DATE);
                break;
            case R.id.creditrequest_depositslip:
                // The dialog listener gets the tapped index, which is looked up in this same
                // array, so the labels here and in the comparisons below must stay identical.
                final String[] items = new String[]{"Gallery", "Camera"};
                showDialogWithItems(items, "Choose a picture", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                        if (items[i].equals("Gallery")) {
                            choosePhoto();
                        } else if (items[i].equals("Camera")) {
                            takeAPhoto();
                        }
                    }
                });
                break;
            case R.id.creditrequest_preview:
                // The && chain stops at the first failing check, so only one toast shows; for
                // example, an empty amount gives only the amount message and the payment mode is
                // never checked.
                if(validate()&&(validatePaymentMode())&&(validateDeposit()))
                {
                    BANK=spinnerbanks.getSelectedItem().toString();
                    BRANCH=branchname.getText().toString();
                    DATE=datedob.getText().toString();
                    // If no photo was chosen, filepath is "" and the upload fails, but the handler
                    // still opens the preview.
                    uploadFileToServer(filepath);
                }

                break;

        }
    }

    /**
     * Reads the mode spinner's label: DD and CHEQUE each need all four of their fields, CASH needs
     * only the voucher number. The instrument fields are stored only after a successful check. Any
     * other label returns false with no toast.
     */
    private boolean validatePaymentMode() {
        Boolean valid = false;
        if(spinnermodeofpayment.getSelectedItem().toString().equals("DD"))
        {
            valid=validateDD();
            if(valid)
            {
                INSNO=ddno.getText().toString();
                MBANK=ddbank.getText().toString();
                MBRANCH=ddbranchname.getText().toString();
                MDATE=dddate.getText().toString();
            }
        }
        else if(spinnermodeofpayment.getSelectedItem().toString().equals("CHEQUE")){
            valid=validateCHEQUE();
            if(valid)
            {
                INSNO=chequeno.getText().toString();
                MBANK=chequebank.getText().toString();
                MBRANCH=chequebranchname.getText().toString();
                MDATE=chequedate.getText().toString();
            }
        }
        else if(spinnermodeofpayment.getSelectedItem().toString().equals("CASH")){
            valid=validatevoucher();
            if(valid)
            {
                INSNO=voucherno.getText().toString();

            }
        }
        return valid;
    }

    private boolean validatevoucher() {
        Boolean valid = false;
        if (voucherno.getText().toString().equals("")) {
            valid = false;
            showToastMsg("Please Enter Voucher No");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Checks bank, branch, city, date and remarks in that order and toasts for the first one
     * missing.
     */
    private boolean validateDeposit() {
        Boolean valid = false;
        if (spinnerbanks.getSelectedItem().toString().equals("Select Bank")) {
            valid = false;
            showToastMsg("Please Select Bank");
        }
        else if (branchname.getText().toString().equals("")) {
            valid=false;
            showToastMsg("Please enter Branch Name");
        }
        else if (city.getText().toString().equals("")) {
            valid=false;
            showToastMsg("Please enter City");
        }
        else if (datedob.getText().toString().equals("")) {
            valid=false;
            showToastMsg("Please Select Date");
        }
        else if (Remarks.getText().toString().equals("")) {
            valid=false;
            showToastMsg("Please Enter Remarks");
        }
        else {
            valid = true;
            }
        return valid;
    }

    private boolean validateCHEQUE() {
        Boolean valid = false;
        if (chequeno.getText().toString().equals("")) {
            valid = false;
            showToastMsg("Please enter Cheque No");
        }
        else if (chequebank.getText().toString().equals("")){
            valid=false;
            showToastMsg("Please enter Cheque Bank");
        }
        else if (chequebranchname.getText().toString().equals("")) {
            valid=false;
            showToastMsg("Please enter Cheque Branch Name");
        }
        else if (chequedate.getText().toString().equals("")) {
            valid=false;
            showToastMsg("Please Select Cheque Date");
        }
        else {
            valid = true;
        }
        return valid;
    }

    private boolean validateDD() {
        Boolean valid = false;
        if (ddno.getText().toString().equals("")) {
            valid = false;
            showToastMsg("Please enter DD No");
        }
        else if (ddbank.getText().toString().equals("")) {
            valid=false;
            showToastMsg("Please enter DD Bank");
        }
        else if (ddbranchname.getText().toString().equals("")) {
            valid=false;
            showToastMsg("Please enter DD Branch");
        }
        else if (dddate.getText().toString().equals("")) {
            valid=false;
            showToastMsg("Please Select DD Date");
        }
        else {
            valid = true;
        }
        return valid;
    }


    /**
     * Only emptiness is tested; the amount text is passed on to the preview without being parsed.
     */
    private boolean validate() {
        Boolean valid = false;
        if (depositamount.getText().toString().equals("")) {
            valid = false;
            showToastMsg("Please enter Deposit Amount");
        } else {
            valid = true;
        }
        return valid;
    }
    private boolean validatebabnkspinner() {
        Boolean valid = false;
        if (spinnerbanks.getSelectedItem().toString().equals("Select Bank")) {
            valid = false;
            showToastMsg("Please Select Bank");
        } else {
            valid = true;
        }
        return valid;
    }

    public void showDialogWithItems(String[] items, String title, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle(title);
        builderSingle.setItems(items, onClickListener);
        builderSingle.show();
    }

    /**
     * The picked image comes back in onActivityResult under REQUEST_CHOOSE_PHOTO, where
     * getSelectedPath turns it into a local file.
     */
    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, Constants.REQUEST_CHOOSE_PHOTO);
    }

    public void takeAPhoto() {
        // No EXTRA_OUTPUT is given, so the camera app returns only a small bitmap in the "data"
        // extra, which getCapturedImagePath reads.
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            startActivityForResult(cameraIntent, Constants.REQUEST_IMAGE_CAPTURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadFileToServer(final String filePath) {
        // The dialog is shown on the UI thread before the worker starts and cannot be cancelled,
        // so Preview cannot be tapped again until the handler dismisses it.
        showProgressDialog();

        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadFile(filePath);
            }
        }).start();

    }

    private void showProgressDialog() {
        progDialog = new ProgressDialog(this);
        progDialog.setMessage("Uploading...");
        progDialog.setIndeterminate(true);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setCancelable(false);
        progDialog.show();
    }

    /**
     * Clearing the reference after dismissing makes any further call do nothing.
     */
    private void dismissProgressDialog() {
        if (progDialog != null && progDialog.isShowing()) {
            try {
                progDialog.dismiss();
                progDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the worker thread started by uploadFileToServer, so it must not touch views; results
     * reach the UI only through callHandler. Binary mode keeps the JPEG bytes unchanged, and the
     * file is written to the server root under its local name. Success is reported by the
     * listener's completed(), not by this method.
     */
    public void uploadFile(final String filePath) {

        FTPClient client = new FTPClient();
        MyTransferListener listener = new MyTransferListener(filePath);

        try {
            client.connect(Constants.FTP_HOST,Constants.FTP_PORT);
            client.login("FTP_USER","FTP_PASSWORD");
            client.setType(FTPClient.TYPE_BINARY);
            client.setCompressionEnabled(true);
            client.changeDirectory("/");

            client.upload(new File(filePath), listener);
            client.disconnect(false);
        } catch (Exception e) {
            // A transfer that broke off was reported by the listener's failed() already.
            try {
                // Reached when connect, login, directory change or upload throws; if the transfer
                // never began, failed is still false and the failure is posted here.
                client.disconnect(true);
                if (!listener.failed) callHandler(Constants.FILE_TRANS_FAILED, filePath);
            } catch (Exception e1) {
                // Disconnect can throw too, so the failure is posted from this branch as well to
                // make sure the progress dialog is dismissed.
                e1.printStackTrace();
                if (!listener.failed) callHandler(Constants.FILE_TRANS_FAILED, filePath);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick or capture, or a null data intent, leaves filepath as it was, so an
        // earlier photo remains selected.
        if (requestCode == Constants.REQUEST_CHOOSE_PHOTO && resultCode == RESULT_OK && data != null) {
            filepath = getSelectedPath(data);

        } else if (requestCode == Constants.REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && data != null) {
            filepath = getCapturedImagePath(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up the file path through the MediaStore DATA column, decodes it at full size
     * (inSampleSize 1 means no downscaling), and re-encodes it as JPEG at quality 100 into a new
     * file. Returns the new path, or "" if decoding or writing fails.
     */
    public String getSelectedPath(Intent data) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String picturePath = cursor.getString(columnIndex);

        cursor.close();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        Bitmap newBitmap = BitmapFactory.decodeFile(picturePath, options);
        if (newBitmap == null) {
            return "";
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        // Names follow the pattern yyyyMMdd_HHmmss, so two saves within the same second write to
        // the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(new Date());

        File file = new File(Constants.LOCAL_FILE_STORAGE_PATH + File.separator + "IMAGE_" + timeStamp + ".jpg");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getPath();
    }

    public String getCapturedImagePath(Intent data) {

        // This is the thumbnail the camera returns when no output file is requested.
        Bitmap newBitmap = (Bitmap) data.getExtras().get("data");

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(new Date());

        File file = new File(Constants.LOCAL_FILE_STORAGE_PATH + File.separator + "IMAGE_" + timeStamp + ".jpg");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getPath();
    }

    /**
     * showDialog creates each id's dialog once and reuses it afterwards, so the initial date is
     * today's date at first creation. Each case binds a MyDatePickerListener to the EditText it
     * fills. The field is replaced each time, but each dialog keeps its own listener. Unknown ids
     * return null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        switch (id) {
            case DATE_DIALOG_ID_DOB_DD:
                datePickerListener = new MyDatePickerListener(dddate);
                return new DatePickerDialog(this, datePickerListener, year, month, day);
            case DATE_DIALOG_ID_DOB_CHEQUE:
                datePickerListener = new MyDatePickerListener(chequedate);
                return new DatePickerDialog(this, datePickerListener, year, month, day);
            case DATE_DIALOG_ID_DOB_DATE:
                datePickerListener = new MyDatePickerListener(datedob);
                return new DatePickerDialog(this, datePickerListener, year, month, day);

        }
        return null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(spinnermodeofpayment.getSelectedItem().toString().equals("DD"))
        {
            voucherno.setVisibility(View.GONE);
            linearLayoutdd.setVisibility(View.VISIBLE);
            linearLayoutcheque.setVisibility(View.GONE);
        }
        else if(spinnermodeofpayment.getSelectedItem().toString().equals("CHEQUE"))
        {
            voucherno.setVisibility(View.GONE);
            linearLayoutdd.setVisibility(View.GONE);
            linearLayoutcheque.setVisibility(View.VISIBLE);
        }
        else if(spinnermodeofpayment.getSelectedItem().toString().equals("CASH"))
        {
            voucherno.setVisibility(View.VISIBLE);
            linearLayoutcheque.setVisibility(View.GONE);
            linearLayoutdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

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

    /**
     * ftp4j calls these methods on the uploading thread. Only completed and failed post a message,
     * and the failed flag lets uploadFile's catch block avoid posting a second failure.
     */
    private class MyTransferListener implements FTPDataTransferListener {
        String filePath;
        boolean failed;

        public MyTransferListener(String filePath) {
            this.filePath = filePath;
        }

        public void started() {
        }

        public void transferred(int length) {
        }

        public void completed() {
            callHandler(Constants.FILE_TRANS_COMPLETE, filePath);
        }

        public void aborted() {
        }

        public void failed() {
            failed = true;
            callHandler(Constants.FILE_TRANS_FAILED, filePath);
        }
    }
    /**
     * Packs the outcome and path into a Message so the worker thread can hand them to
     * ftpFileUploadHandler, whose handleMessage runs on the thread that created it: the activity's
     * main thread, where views may be read.
     */
    private void callHandler(final String photoUploadResult, final String filePath) {
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putString("filepath", filePath);
        b.putString("photoUploadResult", photoUploadResult);
        msg.setData(b);
        ftpFileUploadHandler.sendMessage(msg);
    }

    final Handler ftpFileUploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            String photoUploadResult = b.getString("photoUploadResult");

            // Both branches open the preview with the same extras; the failure branch first
            // dismisses the dialog and shows a toast. PHOTOPATH is always the local file path, not
            // a server location.
            if (photoUploadResult.equals(Constants.FILE_TRANS_COMPLETE)) {

                Intent previewIntent = new Intent(getApplicationContext(),CreditRequestPreview.class);
                previewIntent.putExtra("RequestAmount",depositamount.getText().toString());
                previewIntent.putExtra("MOP",spinnermodeofpayment.getSelectedItem().toString());
                previewIntent.putExtra("INSNO",INSNO);
                previewIntent.putExtra("MBANK",MBANK);
                previewIntent.putExtra("MBRANCH",MBRANCH);
                previewIntent.putExtra("MDATE",MDATE);
                previewIntent.putExtra("BANK",spinnerbanks.getSelectedItem().toString());
                previewIntent.putExtra("BRANCH",BRANCH);
                previewIntent.putExtra("DATE",DATE);
                previewIntent.putExtra("CITY",city.getText().toString());
                previewIntent.putExtra("PHOTOPATH",filepath);
                previewIntent.putExtra("REMARKS",Remarks.getText().toString());
                startActivity(previewIntent);

                dismissProgressDialog();
            } else {
                dismissProgressDialog();
                showToastMsg(Constants.PHOTO_UPLOAD_FAILED);
                Intent previewIntent = new Intent(getApplicationContext(),CreditRequestPreview.class);
                previewIntent.putExtra("RequestAmount",depositamount.getText().toString());
                previewIntent.putExtra("MOP",spinnermodeofpayment.getSelectedItem().toString());
                previewIntent.putExtra("INSNO",INSNO);
                previewIntent.putExtra("MBANK",MBANK);
                previewIntent.putExtra("MBRANCH",MBRANCH);
                previewIntent.putExtra("CITY",city.getText().toString());
                previewIntent.putExtra("MDATE",MDATE);
                previewIntent.putExtra("BANK",spinnerbanks.getSelectedItem().toString());
                previewIntent.putExtra("BRANCH",BRANCH);
                previewIntent.putExtra("DATE",DATE);
                previewIntent.putExtra("PHOTOPATH",filepath);
                previewIntent.putExtra("REMARKS",Remarks.getText().toString());
                startActivity(previewIntent);
            }
        }
    };
    }
