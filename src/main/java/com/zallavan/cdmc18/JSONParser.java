/*
 * Sends a form to a URL and parses the reply as one JSON object. The pairs are URL-encoded as
 * UTF-8 form fields, with a null value sent as empty, and written as the request body with the
 * given method. The whole reply is then read as UTF-8 text and parsed.
 */
package com.zallavan.cdmc18;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends a form to the server and reads its reply as JSON; RequestServer turns any failure into a
 * cancel.
 */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) throws IOException, JSONException {
        StringBuilder form = new StringBuilder();
        for (NameValuePair pair : params) {
            // The separator goes only between pairs, so two pairs give "a=1&b=2" and an empty list
            // sends an empty body.
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();

        try {
            // For an error status such as 404, getInputStream throws IOException, and the finally
            // block still disconnects; a body that is not a JSON object throws JSONException from
            // the parse below.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, read);
            }
            in.close();
            return new JSONObject(reply.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
