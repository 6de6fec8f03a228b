/*
 * Builds Retrofit clients for ApiInterface on top of OkHttp, with a disk cache, a connectivity
 * check, full body logging, lenient Gson parsing and RxJava2 call adapters. It also supplies
 * header maps for two kinds of request. Every call to provideApiInterface builds a new
 * OkHttpClient and Cache over the same cache directory.
 */
package com.valdemex.swiftshopper.service.data;

import android.content.Context;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class RetrofitUtils {

    /**
     * These constants select which header set getHeaders fills in.
     */
    private static final int TYPE_ONLY_JSON = 1;
    private static final int TYPE_DEALS_TOKEN = 2;

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the upper bound for the "http" cache directory.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    public static ApiInterface provideApiInterface(Context context, String baseUrl) {
        Retrofit retrofit = provideRetrofit(context, baseUrl);
        return retrofit.create(ApiInterface.class);
    }

    private static Retrofit provideRetrofit(Context context, String baseUrl) {

        File httpCacheDirectory = new File(context.getCacheDir(), "http");
        Cache cache = new Cache(httpCacheDirectory, DISK_CACHE_SIZE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.connectTimeout(2, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);
        // Application interceptors run in the order they are added, so the connectivity check runs
        // before logging and can stop a request before it is logged.
        builder.addInterceptor(new ConnectivityInterceptor(context));
        builder.addInterceptor(httpLoggingInterceptor());
        builder.cache(cache);

        OkHttpClient client = builder.build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(client);

        return retrofitBuilder.build();
    }

    private static HttpLoggingInterceptor httpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
                message -> Timber.i(message));
        // BODY level writes full headers and bodies to Timber at info level, including the
        // authorization and API key headers built below.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    public static HashMap<String, String> provideOnlyJsonHeaders(Context context) {
        return getHeaders(context, TYPE_ONLY_JSON);
    }

    public static HashMap<String, String> provideDealsTokenHeaders(Context context) {
        return getHeaders(context, TYPE_DEALS_TOKEN);
    }

    /**
     * Any type other than the two constants gives an empty map.
     */
    private static HashMap<String, String> getHeaders(Context context, int type) {

        HashMap<String, String> hashMap = new HashMap<>();

        switch (type) {

            case TYPE_ONLY_JSON:

                // The stored authorization token is formatted into the prefix_authorization string
                // resource.
                hashMap.put(context.getString(R.string.param_authorization),
                        context.getString(R.string.prefix_authorization,
                                UserPreferences.getAuthorizationToken(context)));

                break;

            case TYPE_DEALS_TOKEN:
                hashMap.put(context.getString(R.string.param_content_type), context.getString(R.string.application_json));
                hashMap.put(context.getString(R.string.param_xapikey), "YOUR_X_API_KEY");
                break;

            default:
                break;
        }

        return hashMap;
    }
}
