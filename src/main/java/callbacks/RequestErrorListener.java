package callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener for requests whose failure changes nothing, such as the update check. */
public final class RequestErrorListener implements Response.ErrorListener {
    public static final RequestErrorListener DEFAULT = new RequestErrorListener();

    private RequestErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("Request", "request failed", error);
    }
}
