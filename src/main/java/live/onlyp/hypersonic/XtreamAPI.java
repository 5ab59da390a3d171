/*
 * Wraps an Xtream-style server behind two Retrofit clients on the same base URL. A Gson client
 * serves the channel, movie, series and series-info calls, and a Simple XML client serves the EPG.
 * Each fetch sends the current username and password and runs the call synchronously on the
 * calling thread. Any failure, including a null body, yields an empty list or a new empty response
 * object instead of an exception. Credentials can be changed later, but the base URL is fixed at
 * construction.
 */
package live.onlyp.hypersonic;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import live.onlyp.hypersonic.apiservices.ChannelAPI;
import live.onlyp.hypersonic.apiservices.EpgAPI;
import live.onlyp.hypersonic.apiservices.MovieAPI;
import live.onlyp.hypersonic.apiservices.SeriesAPI;
import live.onlyp.hypersonic.apiservices.SeriesResponseAPI;
import live.onlyp.hypersonic.apiservices.XtreamService;
import live.onlyp.hypersonic.apiservices.XtreamXMLService;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class XtreamAPI {
    private final String baseURL;
    private String password;
    private String username;
    public XtreamService xtreamServiceJson;
    public Retrofit retrofitJson;
    public XtreamXMLService xtreamServiceXml;
    public Retrofit retrofitXml;

    /**
     * Retrofit requires the base URL to end in "/", so any other value makes build() throw here.
     */
    public XtreamAPI(String baseURL, String username, String password) {
        this.baseURL = baseURL;
        this.username = username;
        this.password = password;
        // Create a retrofit instance
        this.retrofitJson = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Create an API Service from the retrofit instance
        this.xtreamServiceJson = retrofitJson.create(XtreamService.class);

        // Create a retrofit instance
        this.retrofitXml = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
        // Create an API Service from the retrofit instance
        this.xtreamServiceXml = retrofitXml.create(XtreamXMLService.class);
    }

    public String getBaseURL() {
        return this.baseURL;
    }


    /**
     * execute() blocks, so on Android this must run off the main thread. On failure the empty list
     * created first is returned.
     */
    public List<ChannelAPI> getChannels(){
        Call<List<ChannelAPI>> apiResponse = xtreamServiceJson.getChannels(this.username, this.password);
        List<ChannelAPI> response = new ArrayList<ChannelAPI>();
        try {
            // requireNonNull turns a null body, for example from an error status, into an
            // exception, so it also falls back to the empty list.
            response = Objects.requireNonNull(apiResponse.execute().body());
        }catch(Exception e){
        }
        return response;
    }
    /**
     * Uses the XML service, and on failure returns a newly built EpgAPI.
     */
    public EpgAPI getEpg(){
        Call<EpgAPI> apiResponse = xtreamServiceXml.getEpg(this.username, this.password);
        EpgAPI response = new EpgAPI();
        try {
            response = Objects.requireNonNull(apiResponse.execute().body());
        }catch(Exception e){
        }
        return response;
    }


    public List<MovieAPI> getMovies(){
        Call<List<MovieAPI>> apiResponse = xtreamServiceJson.getMovies(this.username, this.password);
        List<MovieAPI> response = new ArrayList<MovieAPI>();
        try {
            response = Objects.requireNonNull(apiResponse.execute().body());
        }catch(Exception e){
        }
        return response;
    }

    public String getPassword() {
        return password;
    }

    public List<SeriesAPI> getSeries(){
        Call<List<SeriesAPI>> apiResponse = xtreamServiceJson.getSeries(this.username, this.password);
        List<SeriesAPI> response = new ArrayList<SeriesAPI>();
        try {
            response = Objects.requireNonNull(apiResponse.execute().body());
        }catch(Exception e){
        }
        return response;
    }

    /**
     * The series id is sent as a decimal string, for example 42 becomes "42".
     */
    public SeriesResponseAPI getSeriesInfo(int seriesId) {
        String serie = String.valueOf(seriesId);
        Call<SeriesResponseAPI> apiResponse = xtreamServiceJson.getSeriesInfo(this.username, this.password, serie);
        SeriesResponseAPI response = new SeriesResponseAPI();
        try {
            response = Objects.requireNonNull(apiResponse.execute().body());
        }catch(Exception e){
        }
        return response;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Takes effect on the next fetch, since each call reads the field when it is made.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
