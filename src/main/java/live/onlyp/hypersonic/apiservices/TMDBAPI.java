/*
 * Wraps a Retrofit client for movie searches and runs each search synchronously, returning the
 * parsed body.
 */
package live.onlyp.hypersonic.apiservices;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import strings.ByteStringDecoder;

public class TMDBAPI {

    public static final String DEFAULT_TEXT = "";
    
    public Retrofit retrofit;
    public TMDBService tmdbService;

    /**
     * Builds Retrofit with a Gson converter so JSON bodies map onto TMDBResponseAPI, then creates
     * the TMDBService proxy.
     */
    public TMDBAPI() {
        String baseUrl = ByteStringDecoder.decode(new byte[]{});
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        tmdbService = retrofit.create(TMDBService.class);
    }

    /**
     * execute blocks the calling thread, so this must not run on the Android main thread.
     */
    public TMDBResponseAPI getMediaInfo(String query) {
        Call<TMDBResponseAPI> call = tmdbService.getMediaInfo(query);
        TMDBResponseAPI tmdbResponseAPI = new TMDBResponseAPI();

        try {
            // On an unsuccessful HTTP status body() returns null, so the caller then gets null;
            // only a thrown exception leaves the empty object.
            tmdbResponseAPI = call.execute().body();
        } catch (Exception e) {
            // Em caso de exceção, retorna um objeto vazio
        }

        return tmdbResponseAPI;
    }
}
