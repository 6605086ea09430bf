/*
 * Sends a one-off form-encoded POST on the AsyncTask background thread, carrying the name given to
 * execute and the app's package name. The HTTP status code is the task's result, or -1 when any
 * step throws, so onPostExecute never sees an exception.
 */
package utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zenlavex.videocall.newvideoplayer.Splashexit.Activity.StartActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Reports the app's first launch to the more-apps server: a POST of the app name and package to
 * StartActivity.baseUrl + "app_install/247".
 */
public class AppLaunchTask extends AsyncTask<String, Void, Integer> {
    /**
     * Read only for getPackageName in doInBackground.
     */
    public final Context context;

    public AppLaunchTask(Context context) {
        this.context = context;
    }

    @Override
    public Integer doInBackground(String... appName) {
        try {
            // Only the first argument is read; calling execute with no arguments makes appName[0]
            // throw, which the catch turns into -1.
            String body = "application_name=" + URLEncoder.encode(appName[0], "UTF-8")
                    + "&package_name=" + URLEncoder.encode(context.getPackageName(), "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(StartActivity.baseUrl + "app_install/247").openConnection();
            connection.setRequestMethod("POST");
            // Must be set before getOutputStream, or the connection does not accept a request
            // body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // getResponseCode completes the request and blocks until the status line arrives; the
            // response body is never read.
            int code = connection.getResponseCode();
            connection.disconnect();
            return code;
        } catch (Exception e) {
            // Encoding, network and HTTP failures all land here and are only logged at info level;
            // the caller sees just -1.
            Log.i("AppLaunchTask", "Error :" + e);
            return -1;
        }
    }
}
