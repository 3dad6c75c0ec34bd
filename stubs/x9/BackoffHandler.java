// Stand-in for Crashlytics' SettingsJsonTransform (compile support only): the member DeviceInfoReport overrides.
package x9;

import org.json.JSONObject;

import s7.RequestContext;

public interface BackoffHandler {
    BackoffPolicy fromJson(RequestContext provider, JSONObject json) throws org.json.JSONException;
}
