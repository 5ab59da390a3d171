/*
 * Adapts one object to three listener roles, so ServerService can route Volley responses and
 * errors, and an ExoPlayer load error can be forwarded to analytics listeners. Each instance
 * carries a type code and four untyped slots. The code picks which ServerService method runs and
 * how the slots are cast back. Success codes 0, 2 and 4 are read in onResponse, error codes 1, 3
 * and 5 in onErrorResponse, and code 6 in invoke. A slot must only be read under a code that casts
 * it to the type it was stored as, or a ClassCastException follows.
 */
package live.onlyp.hypersonic.apiservices;

import android.content.Context;

import java.io.IOException;

import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.MovieCategory;
import live.onlyp.hypersonic.db.SeriesCategory;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONObject;




public final class ServerResponseHandler implements Response.Listener, Response.ErrorListener, ListenerSet.Event {
    // Selects the ServerService callback to run; 6 marks a forwarded load-error event.
    public final int type;
    /**
     * Holds the VolleyCallback for codes 0 to 5, or the AnalyticsListener.EventTime for code 6.
     */
    public final Object callbackOrData;
    /**
     * Whether one more request may follow a failure; ServerService passes it along unchanged, and
     * for code 6 it becomes the last argument of onLoadError.
     */
    public final boolean retry;
    /**
     * Holds the Context for codes 0 to 5, or the LoadEventInfo for code 6.
     */
    public final Object contextOrData;
    /**
     * Holds the server URL for codes 0 to 5, or the MediaLoadData for code 6.
     */
    public final Object firstArg;
    /**
     * Holds the auth key for codes 0 to 5, or the IOException for code 6.
     */
    public final Object secondArg;

    /**
     * Builds the success listener; ServerService passes 0, 2 or 4 here.
     */
    public ServerResponseHandler(
            VolleyCallback<?> callback,
            boolean retry,
            Context context,
            String serverUrl,
            String authKey,
            int type) {
        this.type = type;
        this.callbackOrData = callback;
        this.retry = retry;
        this.contextOrData = context;
        this.firstArg = serverUrl;
        this.secondArg = authKey;
    }

    /**
     * Stores the same slots as the first constructor with the parameters in a different order;
     * ServerService uses it for the error listener with 1, 3 or 5.
     */
    public ServerResponseHandler(
            boolean retry,
            Context context,
            String serverUrl,
            String authKey,
            VolleyCallback<?> callback,
            int type) {
        this.type = type;
        this.retry = retry;
        this.contextOrData = context;
        this.firstArg = serverUrl;
        this.secondArg = authKey;
        this.callbackOrData = callback;
    }

    /**
     * Captures the arguments of one load-error event; the type is fixed at 6 so invoke can cast
     * each slot back.
     */
    public ServerResponseHandler(
            AnalyticsListener.EventTime call,
            LoadEventInfo response,
            MediaLoadData fullResponse,
            IOException exception,
            boolean retry) {
        this.type = 6;
        this.callbackOrData = call;
        this.contextOrData = response;
        this.firstArg = fullResponse;
        this.secondArg = exception;
        this.retry = retry;
    }

    /**
     * Called by Volley with the parsed body, which is cast to JSONObject; that cast holds for the
     * JsonObjectRequest built in ServerService.
     */
    @Override
    public void onResponse(Object response) {
        switch (this.type) {
            case 0:
                ServerService.handleChCategoriesResponse(
                        (VolleyCallback<ChannelCategory[]>) this.callbackOrData,
                        this.retry,
                        (Context) this.contextOrData,
                        (String) this.firstArg,
                        (String) this.secondArg,
                        (JSONObject) response);
                break;
            case 2:
                ServerService.handleMovieCategoriesResponse(
                        (VolleyCallback<MovieCategory[]>) this.callbackOrData,
                        this.retry,
                        (Context) this.contextOrData,
                        (String) this.firstArg,
                        (String) this.secondArg,
                        (JSONObject) response);
                break;
            // Any code other than 0 or 2, including the error codes and 6, lands on the series
            // handler.
            case 4:
            default:
                ServerService.handleSeriesCategoriesResponse(
                        (VolleyCallback<SeriesCategory[]>) this.callbackOrData,
                        this.retry,
                        (Context) this.contextOrData,
                        (String) this.firstArg,
                        (String) this.secondArg,
                        (JSONObject) response);
                break;
        }
    }

    /**
     * Called by Volley on a network or HTTP failure; each branch passes the error to the matching
     * retry method in ServerService.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.type) {
            case 1:
                ServerService.retryChCategories(
                        this.retry,
                        (Context) this.contextOrData,
                        (String) this.firstArg,
                        (String) this.secondArg,
                        (VolleyCallback<ChannelCategory[]>) this.callbackOrData,
                        error);
                break;
            case 3:
                ServerService.retryMovieCategories(
                        this.retry,
                        (Context) this.contextOrData,
                        (String) this.firstArg,
                        (String) this.secondArg,
                        (VolleyCallback<MovieCategory[]>) this.callbackOrData,
                        error);
                break;
            // Any code other than 1 or 3 lands on the series retry.
            case 5:
            default:
                ServerService.retrySeriesCategories(
                        this.retry,
                        (Context) this.contextOrData,
                        (String) this.firstArg,
                        (String) this.secondArg,
                        (VolleyCallback<SeriesCategory[]>) this.callbackOrData,
                        error);
                break;
        }
    }

    /**
     * Runs once per listener when used as a ListenerSet event; call is cast to AnalyticsListener
     * and the stored event data is replayed to its onLoadError.
     */
    @Override
    public void invoke(Object call) {
        AnalyticsListener.EventTime httpCall = (AnalyticsListener.EventTime) this.callbackOrData;
        LoadEventInfo response = (LoadEventInfo) this.contextOrData;
        MediaLoadData fullResponse = (MediaLoadData) this.firstArg;
        IOException exception = (IOException) this.secondArg;
        boolean retry = this.retry;

        ((AnalyticsListener) call).onLoadError(
                httpCall,
                response,
                fullResponse,
                exception,
                retry);
    }
}
