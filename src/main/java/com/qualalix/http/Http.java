package com.qualalix.http;

import android.os.Handler;
import android.os.Looper;

import com.qualalix.APIService;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The one Retrofit client of the app. Every call answers the raw ResponseBody, which the screens
 * parse with fastjson; callbacks arrive on the main thread (Retrofit's Android executor).
 * The base URL is the system property qualalix.api when set, else APIService.BASE.
 */
public class Http {
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
    private static APIService service;
    private static String serviceBase;

    public static synchronized APIService request() {
        String base = System.getProperty("qualalix.api", APIService.BASE);
        if (service == null || !base.equals(serviceBase)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(new OkHttpClient.Builder().build())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
            service = retrofit.create(APIService.class);
            serviceBase = base;
        }
        return service;
    }
}
