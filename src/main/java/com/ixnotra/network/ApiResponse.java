package com.ixnotra.network;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs the call in the constructor, so building one blocks the current thread until the response
 * arrives.
 */
public class ApiResponse<T> {
    private String errorMessage;
    private T body;
    private int code;
    private boolean success;

    public ApiResponse(Call<T> call) {
        try {
            // Synchronous Retrofit call; it must not run on the main thread.
            Response<T> response = call.execute();
            body = response.body();
            if (response.errorBody() != null) {
                String errorText = response.errorBody().string();
                // Starts empty. If the message is the expired-token text, it stays empty unless
                // the "error" field equals "error".
                errorMessage ="";
                try {
                    JSONObject jObjError = new JSONObject(errorText);
                    if (!jObjError.get("message").toString().equalsIgnoreCase("The incoming token has expired")) {
                        this.errorMessage = jObjError.get("message").toString();
                    } else if (jObjError.get("error").toString().equalsIgnoreCase("error")) {
                        this.errorMessage = jObjError.get("error").toString();
                    }
                } catch (Exception ignored) { }
            }
            code = response.code();
            // Status codes from 200 to 299 inclusive count as success.
            if (code >= 200 && code < 300) {
                success = true;
            }
        } catch (Exception e) {
            // Any exception from executing the call or reading the response ends up here. It leaves code -1
            // and body null.
            this.errorMessage = e.getMessage();
            body = null;
            code = -1;
            success = false;
        }
    }

    /**
     * @return error message received in case the request failed
     */
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

    /**
     * @return response body, null if the request failed
     */
    public T getBody() { return body; }
    public void setBody(T body) { this.body = body; }

    /**
     * @return HTTP status code, -1 if the call could not be executed
     */
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }

    /**
     * @return request was success or not
     */
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }

}
