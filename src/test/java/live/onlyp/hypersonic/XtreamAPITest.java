package live.onlyp.hypersonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import live.onlyp.hypersonic.apiservices.ChannelAPI;
import live.onlyp.hypersonic.apiservices.EpgAPI;
import live.onlyp.hypersonic.apiservices.EpgAPIEntry;
import live.onlyp.hypersonic.apiservices.MovieAPI;
import live.onlyp.hypersonic.apiservices.SeriesAPI;
import live.onlyp.hypersonic.apiservices.SeriesEpisodeAPI;
import live.onlyp.hypersonic.apiservices.SeriesResponseAPI;

/**
 * Each test gets its own server on a free port. tearDown stops it so that tests share no state or
 * port.
 */
public class XtreamAPITest {
    private XtreamStandIn server;

    @Before
    public void setUp() throws Exception {
        server = new XtreamStandIn();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void catalogueComesBackFromTheServer() {
        // The expected names, ids and counts below come from the sample catalogue in
        // stubs/xtream/data. Editing that data changes them.
        XtreamAPI api = new XtreamAPI(server.baseUrl(), XtreamStandIn.USER, XtreamStandIn.PASSWORD);

        List<ChannelAPI> channels = api.getChannels();
        assertEquals(3, channels.size());
        assertEquals("News 24", channels.get(0).getName());
        assertEquals(101, channels.get(0).getStream_id());
        assertEquals("news24.br", channels.get(0).getEpg_channel_id());
        assertEquals("2", channels.get(2).getCategory_id());

        List<MovieAPI> movies = api.getMovies();
        assertEquals(3, movies.size());
        assertEquals("Night Train", movies.get(2).getName());
        assertEquals("mkv", movies.get(2).getContainer_extension());
        assertEquals("1700200000", movies.get(2).getAdded());
        assertEquals(4.8f, movies.get(2).getRating_5based(), 0.001f);

        List<SeriesAPI> series = api.getSeries();
        assertEquals(2, series.size());
        assertEquals(301, series.get(0).getSeries_id());
        assertEquals("Drama", series.get(0).getGenre());
        // A field that is missing from the answer comes back null, not as an empty string.
        assertNull(series.get(0).getBackdrop_path());

        SeriesResponseAPI info = api.getSeriesInfo(301);
        assertEquals(2, info.getSeasons().size());
        List<SeriesEpisodeAPI> firstSeason = info.getSeasons().get("1");
        assertEquals("3002", firstSeason.get(1).getId());
        assertEquals(2, firstSeason.get(1).getEpisode_num());
        assertEquals("Coast Guard S01E02", firstSeason.get(1).getTitle());
        assertNull(firstSeason.get(1).getInfo().getMovie_image());
        // An unknown series id gives an empty seasons map, not null or an exception.
        assertTrue(api.getSeriesInfo(999).getSeasons().isEmpty());

        EpgAPI epg = api.getEpg();
        List<String> titles = new ArrayList<>();
        for (EpgAPIEntry entry : epg.getProgramme()) {
            titles.add(entry.getChannelId() + ":" + entry.getTitle());
        }
        // Six programmes across all channels in the sample guide, not only one channel's.
        assertEquals(6, titles.size());
        assertTrue(titles.contains("sport.br:Football"));
        assertEquals("Headlines of the day.", epg.getProgramme().get(0).getDescription());
    }

    @Test
    public void wrongPasswordGetsNoCatalogue() {
        XtreamAPI api = new XtreamAPI(server.baseUrl(), XtreamStandIn.USER, "wrong");

        // A refused login gives empty lists rather than an exception.
        assertTrue(api.getChannels().isEmpty());
        assertTrue(api.getMovies().isEmpty());
        assertTrue(api.getSeries().isEmpty());
        // xmltv.php answers 401 with no body: the empty default answer stays
        assertNull(api.getEpg().getProgramme());
    }
}
