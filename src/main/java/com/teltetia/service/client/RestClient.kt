package com.teltetia.service.client

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.teltetia.ui.activity.login.LoginResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * RestClient. Retrofit definitions of the session endpoints: sign-in, sign-out and password reset.
 * Its Gson writes and reads snake_case keys (see Global.gson). The session cookie set by login is
 * kept by the shared cookie jar, so ApiClient's calls run in that session.
 */
interface RestClient {

    /**
     * These paths are relative, so they resolve against the Retrofit base URL, which must end in
     * "/".
     */
    @POST("api/login")
    fun login(@Body params: JsonObject): Call<LoginResponse>

    /**
     * There is no body and the response is discarded as Void.
     */
    @POST("api/logout")
    fun newLogout(): Call<Void>

    /**
     * Asks for a reset link to be mailed; the body holds the email and the reCAPTCHA token.
     */
    @POST("api/password/ask-reset")
    fun askResetPassword(@Body params: JsonObject): Call<JsonElement>

    @POST("api/password/reset")
    fun resetPassword(@Body params: JsonElement): Call<JsonElement>
}
