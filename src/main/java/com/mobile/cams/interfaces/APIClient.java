package com.mobile.cams.interfaces;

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
