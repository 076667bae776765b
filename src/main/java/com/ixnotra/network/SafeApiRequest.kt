/*
 * Gives subclasses apiRequest, which runs one Retrofit call returning Response<T> and turns HTTP
 * error statuses and thrown exceptions into ApiException with a readable message.
 */
package com.ixnotra.network

import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

abstract class SafeApiRequest {
    // Returns the body of a successful response; any failure is rethrown as ApiException
    suspend fun <T: Any> apiRequest(call: suspend () -> Response<T>): T{
        try {

            val response = call.invoke()
            if(response.isSuccessful){
                // A 2xx reply with no body makes !! throw. The outer catch then turns that into an
                // ApiException as well.
                return response.body()!!
            }else{

                val error = response.errorBody()?.string()
                val message = StringBuilder()
                // A 401 ignores the body entirely. Otherwise {"error_description":"x"} yields "x",
                // {"message":"y"} yields "y", and a non-JSON body yields the JSON parser's error
                // text. A null error body leaves the message empty.
                if (response.code() == 401) {
                    message.append("Invalid token")
                } else {
                    error?.let{
                        try {
                            if (JSONObject(error).has("error_description")) {
                                message.append(JSONObject(error).getString("error_description"))
                            } else {
                                message.append(JSONObject(error).getString("message"))
                            }
                        } catch (e: JSONException) {
                            message.append(e.message)
                        } catch (e: SocketException) {
                            message.append(e.message)
                        } catch (e: SocketTimeoutException) {
                            message.append(e.message)
                        }
                    }
                }
                throw ApiException(message.toString())
            }
        }catch (e: Exception){
            // Rethrown so that coroutine cancellation propagates instead of being reported as an
            // API failure.
            if (e is CancellationException) throw e
            throw ApiException(e.message ?: e.toString())
        }
    }
}
