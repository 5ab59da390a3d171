/*
 * Declares the Retrofit movie search call, with fixed language, page and adult filters and the
 * caller's text sent as query.
 */
package live.onlyp.hypersonic.apiservices;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Keep preserves the interface through code shrinking so Retrofit can build its proxy by
 * reflection.
 */
@Keep
public interface TMDBService {
    @GET("3/search/movie?api_key=YOUR_TMDB_API_KEY&language=pt-BR&page=1&include_adult=false")
    Call<TMDBResponseAPI> getMediaInfo(@Query("query") String query);
}
