/*
 * Extends the base body's JSON with a background-enabled flag and a fixed SDK version code string.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundSessionInfo extends BaseBody {

    @Override
    public final JSONObject toJson() throws JSONException {
        final JSONObject data = super.toJson();
        data.put("fl.background.enabled", true);
        data.put("fl.sdk.version.code", "14010000");
        return data;
    }
}
