/*
 * Background task that checks whether the device can really reach the internet. doInBackground
 * first asks the Android ConnectivityManager whether a network is connected or connecting, and
 * only then sends an HTTP request to a fixed URL, treating a 200 response as online. The result
 * goes into the protected isOnline field. Any exception is stored in the protected e field instead
 * of being thrown, so code that reads these fields after the task runs must check e before
 * trusting isOnline. The Context given to the constructor is kept for the system-service lookup.
 */
package com.garreLor.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.garreLor.exception.GarreLorLogger;

import java.net.HttpURLConnection;
import java.net.URL;

public class GarreLorAsyncTask extends AsyncTask<Void, Void, Object> {
	
	/**
	 * Written only by doInBackground, and left false when the check throws, because the assignment
	 * is then skipped.
	 */
	protected boolean isOnline;
	/**
	 * Holds the exception from a failed check. It stays null when the check completed.
	 */
	protected Exception e;
	private Context context;
	
	private final static String GOOGLE_URL = "http://www.google.com";
	private static final String USER_AGENT = "User-Agent";
	private static final String USER_AGENT_TEST = "Test";
	private static final String CONNECTION = "Connection";
	private static final String CONNECTION_CLOSE = "close";
	
	public GarreLorAsyncTask(Context context){
		try{
			this.context = context;
		}catch(Exception e){
			GarreLorLogger.logHandledException(e);
		}
	}

	@Override
	protected Object doInBackground(Void... params) {
		try{
			if (hasActiveInternetConnection()){
				isOnline = true;
			}else{
				isOnline = false;
			}
		}catch(Exception e){
			// The exception is kept rather than rethrown, so the task always returns null and
			// failure shows only through e.
			this.e = e;
		}
		return null;
	}
	
	private boolean hasActiveInternetConnection() throws Exception {
        boolean hasActiveInternetConnection = false;
        try {
            // With no active network the HTTP request is skipped entirely and the result stays
            // false.
            if (this.isConnectingToNetwork()) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) (new URL(GOOGLE_URL).openConnection());
                    connection.setRequestProperty(USER_AGENT, USER_AGENT_TEST);
                    connection.setRequestProperty(CONNECTION, CONNECTION_CLOSE);
                    // The 4000 ms limit covers connecting only. getResponseCode then waits under
                    // the connection's read timeout, which is not set here.
                    connection.setConnectTimeout(4000);
                    connection.connect();
                    // Any status other than 200 leaves the result false.
                    if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
                        hasActiveInternetConnection = true;
                    }
                } catch (Exception e) {
                	throw e;
                }
            }
        } catch (Exception e) {
            throw e;
        }
        return hasActiveInternetConnection;
    }
	
	protected boolean isConnectingToNetwork() throws Exception {
		boolean isConnectingToInternet = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active, and that counts as
			// offline.
			isConnectingToInternet = networkInfo != null && networkInfo.isConnectedOrConnecting();
		} catch (Exception e) {
			throw e;
		}
		return isConnectingToInternet;
	}

}
