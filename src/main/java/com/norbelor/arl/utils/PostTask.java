package com.norbelor.arl.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONObject;

/**
 * Posts one JSON object to Constants.SERVER_ADDRESS + methodName and hands the reply body to the
 * callback on the UI thread, with methodName as its tag. When no reply comes, only a toast is
 * shown and the callback is not called, so callers never get a null body.
 */
public class PostTask extends AsyncTask<JSONObject, Void, String> {
    Context context;
    String methodName;
    WebserviceCallback callback;
    String errorMsg;

    public PostTask(Context context, String methodName, WebserviceCallback callback) {
        this.context = context;
        this.methodName = methodName;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(JSONObject... params) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(Constants.SERVER_ADDRESS + methodName);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            connection.setDoOutput(true);
            connection.setRequestProperty(Constants.ACCEPT, Constants.CONTENT);
            connection.setRequestProperty(Constants.CONTENT_TYPE, Constants.CONTENT);

            OutputStream out = connection.getOutputStream();
            out.write(params[0].toString().getBytes("UTF-8"));
            out.close();

            // An HTTP error status makes getInputStream throw, which counts as no reply.
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            StringBuilder body = new StringBuilder();
            char[] buffer = new char[4096];
            int length;
            while ((length = reader.read(buffer)) != -1) {
                body.append(buffer, 0, length);
            }
            reader.close();
            return body.toString();
        } catch (SocketTimeoutException e) {
            errorMsg = Constants.TIME_OUT;
        } catch (IOException e) {
            errorMsg = Constants.SERVER_NOT_CONNECT;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null) {
            callback.postResult(result, methodName);
        } else {
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
        }
    }
}
