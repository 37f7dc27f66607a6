package com.mobile.cams.interfaces;

import android.os.Handler;
import android.os.Looper;

import com.mobile.cams.Cams;
import com.mobile.cams.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app. The college server's address is the string
 * resource server_base_url.
 */
public class APIClient {
    private static APIClient mInstance;
    private final APIInterface api;

    private APIClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Cams.getInstance().getString(R.string.server_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // replies are handled on the main thread, as Retrofit does by itself on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        api = retrofit.create(APIInterface.class);
    }

    public static synchronized APIClient getInsance() {
        if (mInstance == null) {
            mInstance = new APIClient();
        }
        return mInstance;
    }

    public APIInterface getApi() {
        return api;
    }
}
