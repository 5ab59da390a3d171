/*
 * Handles the reply to the proxy-start request. A successful reply is searched as plain text for a
 * stream link and a wait time, and a ChannelSwitchTask carrying the link and a delay is posted. A
 * reply without the expected markers, or one that fails to parse, shows a toast. A request error
 * posts TVPlayerActionRunnable kind 6. The same class serves as both the Volley listener and the
 * error listener.
 */
package app.ui;

import android.os.Handler;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import live.onlyp.hypersonic.TVPlayerActivity;

public final class ProxyResponseListener implements Response.Listener, Response.ErrorListener {
    public final TVPlayerActivity activity;

    /**
     * kind is not stored, so instances built with different kinds behave the same.
     */
    public ProxyResponseListener(TVPlayerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.runOnUiThread(new TVPlayerActionRunnable(activity, 6));
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;

        try {
            if (responseStr.contains("\"tempo\":\"") && responseStr.contains("\"}]")) {
                // The link runs from just after the 8-character "link":" marker to the first ","
                // in the text, so it must come before any other key separator. Backslashes are
                // removed, which turns \/ into /.
                int startIx = responseStr.indexOf("\"link\":\"");
                int endIx = responseStr.indexOf("\",\"");
                String streamlink = responseStr.substring(startIx + 8, endIx).replace("\\", "");
                int startWt = responseStr.indexOf("\"tempo\":\"");
                int endWt = responseStr.indexOf("\"}]");
                // The wait value starts 9 characters after "tempo":" and ends at "}]. A value of
                // "0" means no wait.
                String waitText = responseStr.substring(startWt + 9, endWt);
                ChannelSwitchTask task;
                if (!waitText.equals("0")) {
                    // Every "000" is removed to turn milliseconds into seconds, and 300 ms is
                    // added: "15000" becomes "15" and a delay of 15300 ms. A value that doesn't
                    // parse throws and ends in the catch below.
                    String waitSeconds = waitText.replace("000", "");
                    int waitMillis = Integer.parseInt(waitSeconds) * 1000 + 300;
                    Toast.makeText(activity, "Por favor, aguarde, a reprodução deve iniciar em até " + waitSeconds + " segundos", Toast.LENGTH_SHORT).show();
                    task = new ChannelSwitchTask(activity, new Handler(), streamlink, waitMillis, 0);
                } else {
                    // With no wait, the task gets a fixed 150 ms delay and kind 1 instead of kind
                    // 0.
                    task = new ChannelSwitchTask(activity, new Handler(), streamlink, 150L, 1);
                }
                activity.runOnUiThread(task);
                return;
            }
            Toast.makeText(activity, "Desculpe, não foi possível iniciar o proxy, entre em contato com a empresa.", Toast.LENGTH_SHORT).show();
        } catch (Exception exc) {
            Toast.makeText(activity, "Desculpe, não foi possível iniciar o proxy, entre em contato com a empresa.", Toast.LENGTH_SHORT).show();
            exc.printStackTrace();
        }
    }
}
