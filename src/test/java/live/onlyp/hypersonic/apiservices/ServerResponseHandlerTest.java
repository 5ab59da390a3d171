package live.onlyp.hypersonic.apiservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.MovieCategory;
import live.onlyp.hypersonic.db.SeriesCategory;

/** Backend category answers as Volley hands them to ServerResponseHandler, with retry off. */
@RunWith(RobolectricTestRunner.class)
public class ServerResponseHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps only the last value passed to onSuccess. data stays null when no success arrived.
     */
    private static class Recorder<T> implements VolleyCallback<T> {
        T data;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }
    }

    /** The backend's answer: a status and the category list, under the keys the code reads. */
    private static JSONObject answer(String status, JSONArray categories) throws Exception {
        JSONObject answer = new JSONObject();
        answer.put("status", status);
        // the list's key is one of the app's hidden strings; the stand-in decoder gives ""
        answer.put("", categories);
        return answer;
    }

    private static JSONArray categories(int... ids) throws Exception {
        JSONArray list = new JSONArray();
        for (int id : ids) {
            // Gson maps the fields of each category by the keys "categoryId" and "name".
            list.put(new JSONObject().put("categoryId", id).put("name", "Category " + id));
        }
        return list;
    }

    @Test
    public void acceptedAnswerHandsEachKindOfCategoryToItsCallback() throws Exception {
        Recorder<ChannelCategory[]> channels = new Recorder<>();
        // The last argument picks the category kind: 0 channels, 2 films, 4 series. Status ""
        // counts as accepted.
        new ServerResponseHandler(channels, false, context, "user", "pass", 0).onResponse(answer("", categories(3, 7)));
        assertEquals(2, channels.data.length);
        assertEquals(7, channels.data[1].getCategoryId());
        assertEquals("Category 3", channels.data[0].getName());

        Recorder<MovieCategory[]> movies = new Recorder<>();
        new ServerResponseHandler(movies, false, context, "user", "pass", 2).onResponse(answer("", categories(10)));
        assertEquals(10, movies.data[0].getCategoryId());

        Recorder<SeriesCategory[]> series = new Recorder<>();
        new ServerResponseHandler(series, false, context, "user", "pass", 4).onResponse(answer("", categories(20)));
        assertEquals(20, series.data[0].getCategoryId());
    }

    @Test
    public void refusedEmptyOrBrokenAnswersAndErrorsReachNoCallback() throws Exception {
        Recorder<ChannelCategory[]> callback = new Recorder<>();
        // One recorder is shared by all these calls, so a single stray success would leave data
        // non-null. Here: status "error", an empty list, no list key, then no keys at all.
        new ServerResponseHandler(callback, false, context, "user", "pass", 0).onResponse(answer("error", categories(3)));
        new ServerResponseHandler(callback, false, context, "user", "pass", 0).onResponse(answer("", categories()));
        new ServerResponseHandler(callback, false, context, "user", "pass", 0).onResponse(new JSONObject().put("status", ""));
        new ServerResponseHandler(callback, false, context, "user", "pass", 0).onResponse(new JSONObject());
        // a list whose category id is no number: Gson refuses it like broken JSON
        new ServerResponseHandler(callback, false, context, "user", "pass", 0)
                .onResponse(answer("", new JSONArray().put(new JSONObject().put("categoryId", "x"))));
        // This constructor takes the callback later in its arguments. It feeds the error path.
        new ServerResponseHandler(false, context, "user", "pass", callback, 1).onErrorResponse(new VolleyError());
        assertNull(callback.data);
    }

    @Test
    public void retryNeedsTheHiddenBackendAddress() throws Exception {
        Recorder<ChannelCategory[]> callback = new Recorder<>();
        try {
            // With retry on, a refused answer goes on to the retry, and reaching it is what
            // throws.
            new ServerResponseHandler(callback, true, context, "user", "pass", 0).onResponse(answer("error", categories(3)));
            fail("the retry reached the backend");
        } catch (LinkageError expected) {
            // StaticLoader's native library, which holds the backend address, is missing
            assertTrue(expected instanceof UnsatisfiedLinkError || expected instanceof ExceptionInInitializerError
                    || expected instanceof NoClassDefFoundError);
        }
        assertNull(callback.data);
    }
}
