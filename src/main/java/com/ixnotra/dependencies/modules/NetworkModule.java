/*
 * Dagger module for the HTTP stack: it builds one OkHttpClient, wraps it in a Retrofit instance
 * with Gson conversion, and from that creates the DashboardService implementation. Each step
 * depends on the one before, so the service binding pulls in the other two.
 */
package com.ixnotra.dependencies.modules;

import com.ixnotra.network.DashboardService;

import dagger.Provides;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {

    private static int CONNECTION_TIMEOUT_SECONDS = 30;
    /**
     * Derived from the connect timeout: 30 + 5 gives a 35-second write timeout, while reads wait
     * 30 seconds.
     */
    private static int WRITE_TIMEOUT_SECONDS = CONNECTION_TIMEOUT_SECONDS + 5;
    private static int READ_TIMEOUT_SECONDS = CONNECTION_TIMEOUT_SECONDS;
    private static final String BASE_URL = "https://apid.service-one.example/";

    public NetworkModule() {
        super();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .retryOnConnectionFailure(true);

        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofitClient(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ixnotra.baseUrl", "https://api.service-two.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    DashboardService provideDashboardService(Retrofit retrofit) {
        return retrofit.create(DashboardService.class);
    }
}
