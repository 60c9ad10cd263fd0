/*
 * Lets the signed-in member replace their profile photo. The current photo name is read from the
 * "RESULT" JSON extra and loaded with Picasso, while ID, name and city come from the session.
 * Picking from the gallery or capturing with the camera re-encodes the image as a JPEG under
 * LOCAL_FILE_STORAGE_PATH and keeps its path in filePath. Pressing update uploads that file over
 * FTP on a worker thread; the transfer listener posts the outcome through ftpFileUploadHandler
 * back to the UI thread. On success that handler calls the "UploadPhoto" web service, and
 * postResult shows the server's message and broadcasts ACTION_HOME.
 */
package com.norbelor.arl;

import android.app.AlertDialog;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;
import com.squareup.picasso.Picasso;

import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPhoto extends ARLActivity implements View.OnClickListener,WebserviceCallback{
	Button browse,update;
	TextView userid,name,city,photonpath;
	SessionManager sessionManager;
	AlertDialog.Builder builder;
	ProgressDialog progDialog;
	ImageView photo;
	LinearLayout phopath,imagedisplay;
	/**
	 * filePath stays "" until a pick or capture saves a file, and the update button treats "" as
	 * nothing selected; both path helpers return "" when saving fails, so a failed save also
	 * blocks the upload.
	 */
	String Result,filePath="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uploadphoto);
		
		sessionManager=new SessionManager(this);
		
		Result = getIntent().getStringExtra("RESULT");
		
		initWidgets();
		setListeners();
	}

	private void initWidgets() {
		userid=(TextView)findViewById(R.id.photoupload_userid);
		name=(TextView)findViewById(R.id.photoupload_name);
		city=(TextView)findViewById(R.id.photoupload_city);
		photo=(ImageView)findViewById(R.id.photoupload_image);
		browse=(Button)findViewById(R.id.photoupload_browse);
		update=(Button)findViewById(R.id.photoupload_update);
	}
	
	private void setListeners() {
		
		try {
			JSONObject jsonObject=new JSONObject(Result);
			String photoName = jsonObject.getString("MPHOTO");
			// The name "uploadphoto.png" marks a member with no stored photo, so the bundled
			// no-image drawable is shown and no network request is made.
			if(photoName.equals("uploadphoto.png")){
				Failedtofetchimage();
			}else{
				String urlpath="https://www.member-portal.example/Members_Photos/"+photoName;
				// The image is resized to 150x120, and the no-image drawable stands in both while
				// loading and on a load error.
				Picasso.with(this).load(urlpath).resize(150, 120).placeholder(R.drawable.arl_noimage)
						.error(R.drawable.arl_noimage).into(photo);
			}
		} catch (JSONException e) {
			// If RESULT is not JSON or lacks MPHOTO, the image is left as laid out, but the
			// session fields and the click listeners below are still set.
			e.printStackTrace();
		} 
		userid.setText(":  "+sessionManager.getIDNO());
		name.setText(":  "+sessionManager.getNAME());
		city.setText(":  "+sessionManager.getCITY());
		browse.setOnClickListener(this);
		update.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photoupload_browse:
			String[] items={"Gallery","Camera"};
			showDialogWithItems(items, "Choose a picture", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				    // which is the position tapped in the dialog list, so it indexes the same
				    // items array that was passed to showDialogWithItems.
				    if (items[which].equals("Gallery")){ 
				    	choosePhoto();
				    }else if(items[which].equals("Camera")){
				    	takeAPhoto();
				    }
				}
			});
			break;

		case R.id.photoupload_update:
			// Here the dialog only informs the user; its button does nothing and no upload is
			// attempted.
			if(filePath.equals("")){
				builder = new AlertDialog.Builder(UploadPhoto.this);
				builder.setMessage("Please select .jpg / .jpej / .png / .gif / .tif images only");
				builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int which) {
				        	
				        }
				});
				builder.show();
			}else{
				uploadFileToServer(filePath);
			}
			break;
		default:
			break;
		}
	}
	
	private void uploadFileToServer(final String filePath) {
		showProgressDialog();

		// The FTP transfer runs on its own thread because Android forbids network I/O on the main
		// thread. The spinner shown just before it cannot be cancelled and is dismissed only by
		// ftpFileUploadHandler.
		Thread uploadThread = new Thread(new Runnable() {
			@Override
			public void run() {
				uploadFile(filePath);
			}
		});
		uploadThread.start();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// request code 1 is the gallery picker, 3 the camera
		if (requestCode == Constants.REQUEST_CHOOSE_PHOTO && resultCode == RESULT_OK) {
			// Each branch replaces filePath only on RESULT_OK with data, so a cancelled picker or
			// camera keeps any earlier selection.
			if (data != null) {
				filePath = getSelectedPath(data);
			}
		}else if (requestCode == Constants.REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
			if (data != null) {
				filePath = getCapturedImagePath(data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	public String getCapturedImagePath(Intent data) {
		// The camera intent sets no output URI, so the result is only the small thumbnail Bitmap
		// in the "data" extra, which is written out at JPEG quality 100.
		Bitmap image = (Bitmap) data.getExtras().get("data");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());

		// The name has one-second resolution in yyyyMMdd_HHmmss form, so a second save within the
		// same second writes to the same file.
		File f = new File(Constants.LOCAL_FILE_STORAGE_PATH + File.separator
				+ "IMAGE_" + timeStamp + ".jpg");
		FileOutputStream fo;
		try {
			fo = new FileOutputStream(f);

			fo.write(bytes.toByteArray());
			fo.close();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}

		return f.getPath();
	}
	public String getSelectedPath(Intent data) {
		Uri selectedImageUri = data.getData();

		String[] projection = { MediaStore.MediaColumns.DATA };
		// Resolves the picked content URI to a file-system path through the media store's DATA
		// column.
		Cursor cursor = getContentResolver().query(selectedImageUri,
				projection, null, null, null);

		cursor.moveToFirst();
		String filePath = cursor.getString(cursor
				.getColumnIndex(projection[0]));
		cursor.close();

		BitmapFactory.Options options = new BitmapFactory.Options();
		// An inSampleSize of 1 decodes at full resolution. A file that cannot be decoded gives
		// null, and the empty return then blocks the upload.
		options.inSampleSize = 1;
		final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		if (bitmap == null) {
			return "";
		}

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Every source format is re-encoded as JPEG here, so the saved file's .jpg name matches
		// its content.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());

		File f = new File(Constants.LOCAL_FILE_STORAGE_PATH + File.separator
				+ "IMAGE_" + timeStamp + ".jpg");
		FileOutputStream fo;
		try {
			fo = new FileOutputStream(f);

			fo.write(bytes.toByteArray());
			fo.close();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return f.getPath();
	}
	public void showDialogWithItems(String[] items,String title,DialogInterface.OnClickListener onClicklistener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(UploadPhoto.this);
		builder.setTitle(title);
		builder.setItems(items,onClicklistener);
		builder.show();
	}
	public void choosePhoto() {
		Intent galleryIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		galleryIntent.setType("image/*");
		startActivityForResult(galleryIntent, Constants.REQUEST_CHOOSE_PHOTO);
	}
	public void takeAPhoto() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			// If no app can take a photo, the exception is only logged and the screen stays as it
			// was.
			startActivityForResult(cameraIntent, Constants.REQUEST_IMAGE_CAPTURE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Receives the FTP transfer outcome on the UI thread
	final Handler ftpFileUploadHandler = new Handler() {

		@Override
		public void handleMessage(Message message) {
			// Runs on the UI thread, where the activity created this handler. On
			// FILE_TRANS_COMPLETE it sends the session ID and password together with only the
			// file's base name (a path ending in IMAGE_x.jpg sends IMAGE_x.jpg).
			Bundle bundle = message.getData();
			String filePath = bundle.getString("filepath");
			String messageString = bundle.getString("photoUploadResult");

			if (messageString.equals(Constants.FILE_TRANS_COMPLETE)) {
				try {
					JSONObject obj = new JSONObject();
					File f = new File(filePath);
					
					obj.put("IDNO",sessionManager.getIDNO());
					obj.put("PWD",sessionManager.getPassword());
					obj.put("PHOTO",f.getName()+"");
					
					callWebservice(obj, "UploadPhoto");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The spinner closes as soon as the web call has been started, before postResult
				// arrives.
				dismissProgressDialog();
			} else {
				dismissProgressDialog();
				showToastMsg(Constants.PHOTO_UPLOAD_FAILED);
			}
		}

	};
	
	/**
	 * Turns ftp4j callbacks into handler messages; only completed and failed send one. The failed
	 * flag records that a failure has already been reported, so uploadFile does not report it a
	 * second time.
	 */
	private class MyTransferListener implements FTPDataTransferListener {

		String filePath;
		boolean failed;

		public MyTransferListener(String filePath) {
			this.filePath = filePath;
		}

		@Override
		public void aborted() {
		}

		@Override
		public void completed() {
			callHandler(Constants.FILE_TRANS_COMPLETE, filePath);
		}

		@Override
		public void failed() {
			failed = true;
			callHandler(Constants.FILE_TRANS_FAILED, filePath);
		}

		@Override
		public void started() {
		}

		@Override
		public void transferred(int length) {
		}
	}
	
	public void uploadFile(String filePath) {

		// Runs on the worker thread. It connects, logs in, switches to binary mode with
		// compression, and uploads into the root directory; success is reported only by the
		// listener's completed callback.
		FTPClient ftpClient = new FTPClient();
		MyTransferListener listener = new MyTransferListener(filePath);
		try {
			
			ftpClient.connect(Constants.FTP_HOST, Constants.FTP_PORT);
			ftpClient.login("FTP_USERNAME", "FTP_PASSWORD");
			ftpClient.setType(FTPClient.TYPE_BINARY);
			ftpClient.setCompressionEnabled(true);
			ftpClient.changeDirectory("/");

			File file = new File(filePath);
			ftpClient.upload(file, listener);
			// disconnect(false) closes the connection without sending QUIT, and the forced
			// disconnect(true) below sends QUIT before closing.
			ftpClient.disconnect(false);

		} catch (Exception e) {
			// A transfer that broke off was reported by the listener's failed() already.
			try {
				ftpClient.disconnect(true);
				// Whether the forced disconnect works or throws, a failure is reported unless
				// failed() has already done so.
				if (!listener.failed) callHandler(Constants.FILE_TRANS_FAILED, filePath);
			} catch (Exception e1) {
				e1.printStackTrace();
				if (!listener.failed) callHandler(Constants.FILE_TRANS_FAILED, filePath);
			}
		}
	}
	
	private void showProgressDialog() {

		progDialog = new ProgressDialog(UploadPhoto.this);
		progDialog.setMessage("Uploading...");
		progDialog.setIndeterminate(true);
		progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progDialog.setCancelable(false);
		progDialog.show();
	}
	private void callWebservice(JSONObject jsonObject,String methodName) {
		// PostTask hands its response back to postResult through this activity's
		// WebserviceCallback, tagged with methodName; with no connection only a toast appears.
		if (ConnectionDetector.isConnected(UploadPhoto.this)) {
			new PostTask(UploadPhoto.this, methodName, this).execute(jsonObject);
		}
		else
		{
			showToastMsg(Constants.NO_INTERNET);
		}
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
	
	private void dismissProgressDialog() {
		// The null and isShowing checks, together with resetting the field to null, let the method
		// be called more than once without effect.
		if (progDialog != null && progDialog.isShowing()) {
			try {
				progDialog.dismiss();
				progDialog = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void callHandler(String message, String filePathString) {

		// The bundle keys must match the ones handleMessage reads. sendMessage queues the message
		// for the handler's UI thread, so the worker thread never touches views.
		Message messageObj = new Message();

		Bundle bundle = new Bundle();
		bundle.putString("filepath", filePathString);
		bundle.putString("photoUploadResult", message);

		messageObj.setData(bundle);

		ftpFileUploadHandler.sendMessage(messageObj);
	}
	private void Failedtofetchimage(){
		// Uses the same size and fallback drawables as the network load, so both paths show the
		// same placeholder.
		Picasso.with(this).load(R.drawable.arl_noimage).resize(150, 120).placeholder(R.drawable.arl_noimage)
				.error(R.drawable.arl_noimage).into(photo);
	}

	@Override
	public void postResult(String result, String webserviceName) {
		// Responses for other services are ignored. "SUCCESS" and any other MSG are handled the
		// same way, by showing the server's MESSAGE and broadcasting ACTION_HOME; a malformed
		// response is only logged.
		if (webserviceName.equals("UploadPhoto")) {
			JSONObject obj;
			String Result,MESSAGE;
			try {
				obj = new JSONObject(result);
				Result=obj.getString("MSG");
				MESSAGE=obj.getString("MESSAGE");
				if(Result.equals("SUCCESS"))
				{
					showToastMsg(MESSAGE);
					Intent homeIntent = new Intent().setAction(Constants.ACTION_HOME);
					sendBroadcast(homeIntent);
				}
				else
				{
					showToastMsg(MESSAGE);
					Intent homeIntent = new Intent().setAction(Constants.ACTION_HOME);
					sendBroadcast(homeIntent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
}
