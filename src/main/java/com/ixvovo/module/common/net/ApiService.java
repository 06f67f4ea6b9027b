package com.ixvovo.module.common.net;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The Retrofit interface behind RetrofitUtils: every call names its path and reads the raw body.
 */
public interface ApiService {
    @GET
    Observable<ResponseBody> getHttp(@Url String url);

    @GET
    Observable<ResponseBody> getHttpObject(@Url String url, @QueryMap Map<String, Object> parameters);

    @POST
    Observable<ResponseBody> postHttps(@Url String url);

    @POST
    Observable<ResponseBody> postHttps(@Url String url, @Body RequestBody body, @Header("Accept") String accept);
}
