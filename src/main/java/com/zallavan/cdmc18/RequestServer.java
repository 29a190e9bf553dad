package com.zallavan.cdmc18;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * RequestServer is AsyncTask class to make request to server
 * (response from server will manage by ServerResponseManager).<br>
 * <br>
 * In onPreExecute : Notify the response manager, and check if the device is connected to Internet
 * In doInBackground : Communicate with server
 * In onPostExecute : Get server's response
 * */
public class RequestServer extends AsyncTask<String,Void,JSONObject> {
    /**
     * Posts the parameters to _request_url and hands the JSON to the manager. If the device is
     * offline or the request throws, the task is cancelled and manageServerResponse is skipped; a
     * manager that got onPreExecute still gets onPostExecute.
     */
    private static final String TAG = "RequestServer";

    private String _request_url;
    private List<NameValuePair> _request_parameters;
    private Activity _activity;

    private ServerResponseManager _server_response_manager;
    private JSONParser _json_parser;
    private boolean _is_manager_notified;

    public RequestServer(String __request_url, List<NameValuePair> __request_parameters, Activity __activity,
                         ServerResponseManager __server_response_manager)
    {
        this._request_url = __request_url;
        this._request_parameters = __request_parameters;
        this._activity = __activity;
        this._server_response_manager = __server_response_manager;

        this._json_parser = new JSONParser();

        for (NameValuePair name_value_pair : this._request_parameters)
        {

        }
    }

    /**
     * Callback executed once the AsyncTask is attached.<br>
     *
     *
     * (Notify the response manager, or cancel if the device is not connected to Internet)
     */
    protected void onPreExecute()
    {
        if (Tools.isInternetConnected(this._activity))
        {
            _server_response_manager.onPreExecute(_request_url);
            _is_manager_notified = true;
        }
        else
        {
            // After cancel(true) the framework calls onCancelled instead of onPostExecute; the
            // manager got no onPreExecute on this path, so it gets no onPostExecute either.
            this.cancel(true);
        }
        super.onPreExecute();
    }

    /**
     * Callback executed in background during AsyncTask.<br>
     *
     * (Communicate with server)
     * @param __args unused
     * @return JSONObject received from server
     */
    protected JSONObject doInBackground(String... __args) {
        JSONObject json_object = null;
        boolean is_reponse_ok = false;

        // Request to server
        try {
            json_object = _json_parser.makeHttpRequest(_request_url, "POST", this._request_parameters);
            // The flag is set only after makeHttpRequest returns, so any exception leaves it false
            // and the task is cancelled.
            is_reponse_ok = true;
        }
        catch (Exception e) {
            Log.e(TAG, "Request to " + _request_url + " failed", e);
        }
        finally{
            if (!is_reponse_ok){
                // A task cancelled from doInBackground also finishes through onCancelled, which
                // ends the manager's pre-request state.
                this.cancel(true);
            }
        }

        return json_object;
    }

    /**
     * Callback executed once the AsyncTask is over.<br>
     *
     *
     * (Get server's response)
     *
     * @param __json_object JSONObject of server's response to manage
     */
    protected void onPostExecute(JSONObject __json_object)
    {
        // The JSON object may still be null when the parser returns null without throwing.
        if(!this.isCancelled()){
            _server_response_manager.manageServerResponse(_request_url, __json_object);
        }

        // Runs on every path that reaches onPostExecute, so the manager can end its pre-request
        // state.
        _server_response_manager.onPostExecute(_request_url);
    }

    /**
     * Callback executed instead of onPostExecute once the task is cancelled: a manager that got
     * onPreExecute gets onPostExecute, without a response.
     */
    protected void onCancelled(JSONObject __json_object)
    {
        if (_is_manager_notified){
            _server_response_manager.onPostExecute(_request_url);
        }
    }

}
