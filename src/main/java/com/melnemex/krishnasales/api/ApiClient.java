/*
 * Builds the Retrofit instance on first use and returns that same instance after that. Every
 * ApiInterface proxy made from it therefore shares one base URL and one Gson converter.
 */
package com.melnemex.krishnasales.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance for the firm's order server.
 */
public class ApiClient {

    public static final String BASE_URL = "http://orders.example/";

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
