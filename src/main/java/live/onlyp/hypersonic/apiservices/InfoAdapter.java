package live.onlyp.hypersonic.apiservices;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class InfoAdapter extends TypeAdapter<SeriesEpisodeAPI.SeriesEpisodeInfoAPI> {
	private final Gson gson;

	public InfoAdapter(final Gson gson) {
		this.gson = gson;
	}

	@Override
	public SeriesEpisodeAPI.SeriesEpisodeInfoAPI read(final JsonReader in)
			throws IOException {
		if (in.peek() == JsonToken.BEGIN_OBJECT) {
			//an object: deserialize it as the info type
			return gson.fromJson(in, SeriesEpisodeAPI.SeriesEpisodeInfoAPI.class);
		} else {
			//skip the value, else reading goes on from the wrong position
			in.skipValue();
			//return the default element:
			return new SeriesEpisodeAPI.SeriesEpisodeInfoAPI();
		}
	}

	@Override
	public void write(final JsonWriter out, final SeriesEpisodeAPI.SeriesEpisodeInfoAPI car) throws IOException {
		throw new RuntimeException("Not implemented");
	}
}
