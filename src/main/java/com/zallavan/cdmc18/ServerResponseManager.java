package com.zallavan.cdmc18;

import org.json.JSONObject;

/**
 * Interface to manage response from server after RequestServer is finished
 *
 */
public interface ServerResponseManager {

    /**
     * tag is the request URL. It lets one manager tell apart several concurrent requests.
     */
    public void onPreExecute(String tag);
    public void onPostExecute(String tag);
    public void manageServerResponse(String tag, JSONObject json);

}
