/*
 * Application subclass that sets up process-wide state when the app starts. It initializes
 * Firebase, creates the shared SessionManager, stores the device's Android ID under "device_id",
 * and creates a random 8-character "SessionId" only when none is stored yet. It publishes itself
 * through getInstance for other classes. Uncaught exceptions are routed to a logger that then
 * chains to the earlier default handler.
 */
package com.mobile.cams;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.SessionManager;

public class Cams extends Application {
	/**
	 * Set in onCreate, so getInstance returns null until the application's onCreate has run.
	 */
	private static Cams mInstance;
	public String deviceUID;
	public SessionManager session;
	private Thread.UncaughtExceptionHandler defaultHandler;
	
	@Override
	public void onCreate() {
		super.onCreate();
		FirebaseApp.initializeApp(this);
		session = new SessionManager(this);

		deviceUID = Settings.Secure.getString(
					 getContentResolver(), Settings.Secure.ANDROID_ID);
		session.putData("device_id", deviceUID);
		// The SessionId survives restarts because it is written only when the session has no value
		// for it, while device_id is rewritten on every start.
		if(session.getData("SessionId")==null){
			session.putData("SessionId", AppConstant.createRandomString(8));
		}

		mInstance = this;
		// Captured before it is replaced, so handleUncaughtException can pass the exception on to
		// it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		if (BuildConfig.DEBUG) {
			// do something for a debug build
			Thread.setDefaultUncaughtExceptionHandler(this::handleUncaughtException);
		}
		Thread.setDefaultUncaughtExceptionHandler(this::handleUncaughtException);
	}

	public static synchronized Cams getInstance() {
		return mInstance;
	}
	
	public void handleUncaughtException(Thread thread, Throwable e) {
		Log.e("Error", String.valueOf(e.getLocalizedMessage()));
		e.printStackTrace();
		// hand on to the handler that was there before, which ends the process
		if (defaultHandler != null) defaultHandler.uncaughtException(thread, e);
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	public String extractLogData(String textToWrite, String typeOfLog) {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Prefixes the manufacturer unless the model already begins with it: manufacturer "Maker"
		// with model "M1" gives "Maker M1", while model "Maker M1" stays as it is.
		if (!model.startsWith(manufacturer)) {
			model = manufacturer + " " + model;
		}
		// The result is a banner with typeOfLog, then the SDK-level and device lines, then
		// textToWrite appended unchanged; null is returned if building it throws.
		String dataInfo = "\n**************************" + typeOfLog + "**************************************\n";
		try {
			dataInfo = dataInfo.concat("Android version: " + Build.VERSION.SDK_INT + "\n");
			dataInfo = dataInfo.concat("Device: " + model + "\n");
			dataInfo = dataInfo.concat(textToWrite);
			return dataInfo;
		} catch (Exception e) {
			Log.e("File Write Failure", "File writing process completed with error " + e.getMessage());
			return null;
		}
	}
	
}
