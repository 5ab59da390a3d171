/*
 * Runs proxy actions for TVPlayerActivity. Kind 0 sends a GET to the startproxy endpoint under the
 * base held in activity.token, with the username and param appended, and ProxyResponseListener
 * handles the reply. Every other kind plays param as a URL through playUrl(param, true).
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import live.onlyp.hypersonic.TVPlayerActivity;

/** Proxy-related actions. kind: 0 = start the proxy, otherwise = play the given URL */
public final class TVPlayerProxyRunnable implements java.lang.Runnable {
    public final int kind;
    public final TVPlayerActivity activity;
    public final String param;

    public TVPlayerProxyRunnable(TVPlayerActivity activity, String str, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.param = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    // A new RequestQueue is created on each run. param is appended directly after
                    // the username, with nothing in between.
                    RequestQueue queue = Volley.newRequestQueue(activity);
                    queue.add(new StringRequest(Request.Method.GET, activity.token + "/api/startproxy.php?login=" + activity.username + "" + param, new ProxyResponseListener(activity, 0), new ProxyResponseListener(activity, 1)));
                } catch (Exception exc) {
                    Toast.makeText(activity, "Desculpe, n\u00e3o foi poss\u00edvel iniciar o proxy, entre em contato com a empresa.", Toast.LENGTH_SHORT).show();
                    exc.printStackTrace();
                }
                return;
            case 1:
                activity.playUrl(param, true);
                return;
            default:
                activity.playUrl(param, true);
                return;
        }
    }
}
