package live.onlyp.hypersonic.apiservices;

import android.content.Context;

import java.io.IOException;

import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.MovieCategory;
import live.onlyp.hypersonic.db.SeriesCategory;

import n3.r_2;

import org.json.JSONObject;

import r1.s_2;
import r1.v_2;

import v1.t_2;
import v1.u_2;

import v2.n_2;

public final class ServerResponseHandler implements s_2.b_2, s_2.a_2, r_2 {
    // Selects the ServerService callback to run; 6 marks a forwarded load-error event.
    public final int type;
    public final Object callbackOrData;
    public final boolean retry;
    public final Object contextOrData;
    public final Object firstArg;
    public final Object secondArg;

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

    public ServerResponseHandler(
            t_2 call,
            n_2 response,
            v2.s_2 fullResponse,
            IOException exception,
            boolean retry) {
        this.type = 6;
        this.callbackOrData = call;
        this.contextOrData = response;
        this.firstArg = fullResponse;
        this.secondArg = exception;
        this.retry = retry;
    }

    @Override
    public void b(Object response) {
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

    @Override
    public void a(v_2 error) {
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

    @Override
    public void invoke(Object call) {
        t_2 httpCall = (t_2) this.callbackOrData;
        n_2 response = (n_2) this.contextOrData;
        v2.s_2 fullResponse = (v2.s_2) this.firstArg;
        IOException exception = (IOException) this.secondArg;
        boolean retry = this.retry;

        ((u_2) call).h0(
                httpCall,
                response,
                fullResponse,
                exception,
                retry);
    }
}
