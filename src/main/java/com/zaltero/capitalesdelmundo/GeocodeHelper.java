/*
 * Downloads a geocoding response with the Apache HTTP client and reads the first result from it.
 */
package com.zaltero.capitalesdelmundo;

import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeocodeHelper {
    public static GeoLocation parseLocation(JSONObject jsonObject) {
        // Defaults stay in place for any value that could not be read: a JSONException keeps
        // whatever was read before it.
        float lat = 0;
        float lon = 0;
        String address = "";

        try {
            // Reads in this order: results[0].formatted_address, then lng, then lat. If "lat" is
            // missing, the address and longitude are kept and latitude stays 0.
            address = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getString(
                    "formatted_address");

            // The JSON doubles are narrowed to float.
            lon = (float)
                    ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONObject(
                            "geometry").getJSONObject("location").getDouble("lng");
            lat = (float)
                    ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONObject(
                            "geometry").getJSONObject("location").getDouble("lat");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new GeoLocation(lat, lon, address);
    }

    /**
     * Returns null when the request, the reading or the parsing throws anything; the exception is
     * only printed.
     */
    public static JSONObject fetchJson(String url) {
        JSONObject json = null;
        int ch;
        HttpGet request = new HttpGet(url);
        HttpClient httpClient = new DefaultHttpClient();
        try {

            HttpResponse response = httpClient.execute(request);
            HttpEntity entity = response.getEntity();
            InputStreamReader inputStreamReader = new InputStreamReader(entity.getContent(),
                    "utf-8");

            StringBuilder stringBuilder = new StringBuilder();

            // Reads one character at a time until -1; the reader decodes the body as UTF-8.
            while ((ch = inputStreamReader.read()) != -1) {
                stringBuilder.append((char) ch);
            }
            inputStreamReader.close();

            json = new JSONObject(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, releasing the client's connections after each call.
            httpClient.getConnectionManager().shutdown();
        }
        return json;
    }
}
