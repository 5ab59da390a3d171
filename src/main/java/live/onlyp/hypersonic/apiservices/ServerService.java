/*
 * Fetches channel, movie and series category lists from a backend, with one automatic retry. A
 * public get method sends a signed POST and hands the outcome to ServerResponseHandler, which
 * calls back into the matching handle or retry method here. That leads to a parse or error method,
 * which either gives a non-empty array to the VolleyCallback or calls the get method again with
 * retry disabled. Because the second call carries false, each outer call makes at most two
 * requests, and the callback is not invoked when both fail. The three categories follow the same
 * steps and differ only in endpoint, handler codes and element type.
 */
package live.onlyp.hypersonic.apiservices;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.StaticLoader;
import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.MovieCategory;
import live.onlyp.hypersonic.db.SeriesCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import signing.Signer;
import strings.ByteStringDecoder;

public final class ServerService {

    /**
     * Value the response's status field must equal before the body is parsed.
     */
    public static final String DEFAULT_VALUE = "";

    /**
     * Reached from the error listener of channel requests; public so ServerResponseHandler can get
     * to the private error method.
     */
    public static void retryChCategories(
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String username,
            @NonNull String password,
            @NonNull VolleyCallback<ChannelCategory[]> callback,
            @NonNull VolleyError error) {
        onChCategoriesError(retryEnabled, context, username, password, callback, error);
    }

    public static void retryMovieCategories(
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String username,
            @NonNull String password,
            @NonNull VolleyCallback<MovieCategory[]> callback,
            @NonNull VolleyError error) {
        onMovieCategoriesError(retryEnabled, context, username, password, callback, error);
    }

    public static void retrySeriesCategories(
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String username,
            @NonNull String password,
            @NonNull VolleyCallback<SeriesCategory[]> callback,
            @NonNull VolleyError error) {
        onSeriesCategoriesError(retryEnabled, context, username, password, callback, error);
    }

    /**
     * Reached from the success listener of channel requests; delegates straight to the parser.
     */
    public static void handleChCategoriesResponse(
            @NonNull VolleyCallback<ChannelCategory[]> callback,
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String username,
            @NonNull String password,
            @NonNull JSONObject response) {
        parseChCategories(callback, retryEnabled, context, username, password, response);
    }

    public static void handleMovieCategoriesResponse(
            @NonNull VolleyCallback<MovieCategory[]> callback,
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String username,
            @NonNull String password,
            @NonNull JSONObject response) {
        parseMovieCategories(callback, retryEnabled, context, username, password, response);
    }

    public static void handleSeriesCategoriesResponse(
            @NonNull VolleyCallback<SeriesCategory[]> callback,
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String username,
            @NonNull String password,
            @NonNull JSONObject response) {
        parseSeriesCategories(callback, retryEnabled, context, username, password, response);
    }

    /**
     * Starts a channel category fetch with one retry allowed.
     */
    public static void getChCategories(
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull VolleyCallback<ChannelCategory[]> callback) {
        getChCategories(context, serverUrl, authKey, callback, true);
    }

    /**
     * Sends one channel category request; retryEnabled false marks the last attempt.
     */
    public static void getChCategories(
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull VolleyCallback<ChannelCategory[]> callback,
            boolean retryEnabled) {

        // Each call builds its own RequestQueue from the Context instead of sharing one.
        RequestQueue queue = Volley.newRequestQueue(context);
        // The endpoint is the StaticLoader base followed by the app_key string resource.
        String url = StaticLoader.SCACC() + context.getResources().getString(R.string.app_key);

        // The body holds three entries: the Signer output for serverUrl followed by authKey, then
        // serverUrl and authKey themselves.
        Map<String, String> authParams = new HashMap<>();
        authParams.put(
                ByteStringDecoder.decode(new byte[]{}),
                Signer.sign(serverUrl + authKey));
        authParams.put(ByteStringDecoder.decode(new byte[]{}), serverUrl);
        authParams.put(ByteStringDecoder.decode(new byte[]{}), authKey);

        JSONObject credentials = new JSONObject(authParams);

        // Success goes through code 0 and failure through code 1; both handlers capture
        // retryEnabled, so the response side knows whether a retry remains.
        queue.add(new JsonObjectRequest(Request.Method.POST, url, credentials,
                new ServerResponseHandler(callback, retryEnabled, context, serverUrl, authKey, 0),
                new ServerResponseHandler(retryEnabled, context, serverUrl, authKey, callback, 1)));
    }

    /**
     * Movie counterpart of the four-argument channel entry, with one retry allowed.
     */
    public static void getMovieCategories(
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull VolleyCallback<MovieCategory[]> callback) {
        getMovieCategories(context, serverUrl, authKey, callback, true);
    }

    /**
     * Same steps as the channel request, using the SCAMC endpoint and handler codes 2 and 3.
     */
    public static void getMovieCategories(
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull VolleyCallback<MovieCategory[]> callback,
            boolean retryEnabled) {

        RequestQueue queue = Volley.newRequestQueue(context);
        String url = StaticLoader.SCAMC() + context.getResources().getString(R.string.app_key);

        Map<String, String> authParams = new HashMap<>();
        authParams.put(
                ByteStringDecoder.decode(new byte[]{}),
                Signer.sign(serverUrl + authKey));
        authParams.put(ByteStringDecoder.decode(new byte[]{}), serverUrl);
        authParams.put(ByteStringDecoder.decode(new byte[]{}), authKey);

        JSONObject credentials = new JSONObject(authParams);

        queue.add(new JsonObjectRequest(Request.Method.POST, url, credentials,
                new ServerResponseHandler(callback, retryEnabled, context, serverUrl, authKey, 2),
                new ServerResponseHandler(retryEnabled, context, serverUrl, authKey, callback, 3)));
    }

    /**
     * Series counterpart of the four-argument channel entry, with one retry allowed.
     */
    public static void getSeriesCategories(
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull VolleyCallback<SeriesCategory[]> callback) {
        getSeriesCategories(context, serverUrl, authKey, callback, true);
    }

    /**
     * Same steps as the channel request, using the SCASC endpoint and handler codes 4 and 5.
     */
    public static void getSeriesCategories(
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull VolleyCallback<SeriesCategory[]> callback,
            boolean retryEnabled) {

        RequestQueue queue = Volley.newRequestQueue(context);
        String url = StaticLoader.SCASC() + context.getResources().getString(R.string.app_key);

        Map<String, String> authParams = new HashMap<>();
        authParams.put(
                ByteStringDecoder.decode(new byte[]{}),
                Signer.sign(serverUrl + authKey));
        authParams.put(ByteStringDecoder.decode(new byte[]{}), serverUrl);
        authParams.put(ByteStringDecoder.decode(new byte[]{}), authKey);

        JSONObject credentials = new JSONObject(authParams);

        queue.add(new JsonObjectRequest(Request.Method.POST, url, credentials,
                new ServerResponseHandler(callback, retryEnabled, context, serverUrl, authKey, 4),
                new ServerResponseHandler(retryEnabled, context, serverUrl, authKey, callback, 5)));
    }

    /**
     * Worked path: getChCategories(ctx, url, key, cb) sends with retryEnabled true. If the reply's
     * status differs from DEFAULT_VALUE, this calls getChCategories with false. If that reply is
     * also bad, retryEnabled is false, so the method returns without calling cb.
     */
    private static void parseChCategories(
            VolleyCallback<ChannelCategory[]> callback,
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull JSONObject response) {
        try {
            // A missing status, or one not equal to DEFAULT_VALUE, counts as failure before any
            // parsing.
            if (!response.has("status") || !response.getString("status").equals(DEFAULT_VALUE)) {
                if (retryEnabled) {
                    getChCategories(context, serverUrl, authKey, callback, false);
                }
                return;
            }

            // getJSONArray throws JSONException if the key is absent or not an array, which leads
            // into the retry in the catch block.
            JSONArray categoriesArray = response.getJSONArray(ByteStringDecoder.decode(new byte[]{}));
            Gson gson = new Gson();
            // Gson maps each array element onto ChannelCategory; malformed JSON raises
            // JsonParseException.
            ChannelCategory[] categories = gson.fromJson(categoriesArray.toString(), ChannelCategory[].class);

            // An empty list is treated like a failure and retried, so the callback only ever
            // receives at least one category.
            if (categories.length > 0) {
                callback.onSuccess(categories);
            } else if (retryEnabled) {
                getChCategories(context, serverUrl, authKey, callback, false);
            }
        } catch (JSONException | JsonParseException e) {
            if (retryEnabled) {
                getChCategories(context, serverUrl, authKey, callback, false);
            }
        }
    }

    /**
     * Volley failures such as timeouts or error status codes get the same single retry; the error
     * itself is not inspected.
     */
    private static void onChCategoriesError(
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull VolleyCallback<ChannelCategory[]> callback,
            @NonNull VolleyError error) {
        if (retryEnabled) {
            getChCategories(context, serverUrl, authKey, callback, false);
        }
    }

    /**
     * Same checks as parseChCategories, deserializing into MovieCategory and retrying through
     * getMovieCategories.
     */
    private static void parseMovieCategories(
            VolleyCallback<MovieCategory[]> callback,
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull JSONObject response) {
        try {
            if (!response.has("status") || !response.getString("status").equals(DEFAULT_VALUE)) {
                if (retryEnabled) {
                    getMovieCategories(context, serverUrl, authKey, callback, false);
                }
                return;
            }

            JSONArray categoriesArray = response.getJSONArray(ByteStringDecoder.decode(new byte[]{}));
            Gson gson = new Gson();
            MovieCategory[] categories = gson.fromJson(categoriesArray.toString(), MovieCategory[].class);

            if (categories.length > 0) {
                callback.onSuccess(categories);
            } else if (retryEnabled) {
                getMovieCategories(context, serverUrl, authKey, callback, false);
            }
        } catch (JSONException | JsonParseException e) {
            if (retryEnabled) {
                getMovieCategories(context, serverUrl, authKey, callback, false);
            }
        }
    }

    /**
     * Movie request failure: one retry with retryEnabled false, otherwise nothing happens.
     */
    private static void onMovieCategoriesError(
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull VolleyCallback<MovieCategory[]> callback,
            @NonNull VolleyError error) {
        if (retryEnabled) {
            getMovieCategories(context, serverUrl, authKey, callback, false);
        }
    }

    /**
     * Same checks as parseChCategories, deserializing into SeriesCategory and retrying through
     * getSeriesCategories.
     */
    private static void parseSeriesCategories(
            VolleyCallback<SeriesCategory[]> callback,
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull JSONObject response) {
        try {
            if (!response.has("status") || !response.getString("status").equals(DEFAULT_VALUE)) {
                if (retryEnabled) {
                    getSeriesCategories(context, serverUrl, authKey, callback, false);
                }
                return;
            }

            JSONArray categoriesArray = response.getJSONArray(ByteStringDecoder.decode(new byte[]{}));
            Gson gson = new Gson();
            SeriesCategory[] categories = gson.fromJson(categoriesArray.toString(), SeriesCategory[].class);

            if (categories.length > 0) {
                callback.onSuccess(categories);
            } else if (retryEnabled) {
                getSeriesCategories(context, serverUrl, authKey, callback, false);
            }
        } catch (JSONException | JsonParseException e) {
            if (retryEnabled) {
                getSeriesCategories(context, serverUrl, authKey, callback, false);
            }
        }
    }

    /**
     * Series request failure: one retry with retryEnabled false, otherwise nothing happens.
     */
    private static void onSeriesCategoriesError(
            boolean retryEnabled,
            @NonNull Context context,
            @NonNull String serverUrl,
            @NonNull String authKey,
            @NonNull VolleyCallback<SeriesCategory[]> callback,
            @NonNull VolleyError error) {
        if (retryEnabled) {
            getSeriesCategories(context, serverUrl, authKey, callback, false);
        }
    }
}
