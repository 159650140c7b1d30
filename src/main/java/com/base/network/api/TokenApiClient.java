/*
 * Logs in against the API server and loads the signed-in user's info through one shared Retrofit
 * service. The base URL comes from a system property, falling back to a built-in address. Both
 * calls go through the base class's subscribe, so each request runs off the main thread and the
 * observer is called back on the main thread.
 */
package com.base.network.api;

import com.network.base.NetworkApi;
import com.quavetro.usercenter.bean.UserInfo;
import com.zy.core.token.TokenRequestInfoBean;
import com.zy.core.token.TokenResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The token client: logs in on the API server and fetches the logged-in user's info.
 */
public class TokenApiClient extends NetworkApi {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built client.
     */
    private static volatile TokenApiClient instance;
    private final TokenService service;

    private TokenApiClient() {
        super(System.getProperty("znyw.api.url", "http://203.0.113.10:10076/"));
        // Runs after the base constructor has built the Retrofit client with the header
        // interceptor, so every service call carries the app's headers.
        service = retrofit.create(TokenService.class);
    }

    public static TokenApiClient getInstance() {
        if (instance == null) {
            synchronized (TokenApiClient.class) {
                if (instance == null) {
                    instance = new TokenApiClient();
                }
            }
        }
        return instance;
    }

    /** Posts the login request (user name, hashed password, token string, site). */
    public void login(TokenRequestInfoBean request, Observer<TokenResponse> observer) {
        // The version argument fills the path, so this posts to /api/v1/token.
        subscribe(service.login("1", request), observer);
    }

    public void loadUserInfo(String userId, Observer<UserInfo> observer) {
        // The user id goes in the query, as /api/v1/user/info?userId=….
        subscribe(service.getUserInfo("1", userId), observer);
    }

    interface TokenService {
        @POST("/api/v{version}/token")
        Observable<TokenResponse> login(@Path("version") String version, @Body TokenRequestInfoBean request);

        @GET("/api/v{version}/user/info")
        Observable<UserInfo> getUserInfo(@Path("version") String version, @Query("userId") String userId);
    }
}
