package live.onlyp.hypersonic.apiservices;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/** Hands InfoAdapter to Gson for the episode "info" field, which servers send as an object or an empty array. */
public class InfoAdapterFactory implements TypeAdapterFactory {

	@Override
	@SuppressWarnings("unchecked")
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		if (type.getRawType() == SeriesEpisodeAPI.SeriesEpisodeInfoAPI.class) {
			return (TypeAdapter<T>) new InfoAdapter(gson);
		}
		return null;
	}
}
