/*
 * Sends form data by HTTP POST and reads the reply. getPostDataString URL-encodes the map,
 * sendPostRequest writes it as UTF-8 and then joins the lines of the response.
 */
package com.galrolin.motupatlu.fruit.plaza;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts the purchase to the register server as an HTML form.
 */
public class RegisterUserClass {

    /**
     * Gives back the body of the server's answer, or an empty string when the request fails.
     */
    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        StringBuilder response = new StringBuilder();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream os = conn.getOutputStream();
            // The body is written and closed before the response is read.
            os.write(getPostDataString(postDataParams).getBytes("UTF-8"));
            os.close();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                // Line breaks are dropped, so a reply of "a\nb" comes back as "ab".
                response.append(line);
            }
            br.close();
        } catch (IOException e) {
            // Any IOException gives an empty string. This covers a refused connection and an error
            // status, which getInputStream raises.
            return "";
        }
        return response.toString();
    }

    private String getPostDataString(HashMap<String, String> params) throws IOException {
        StringBuilder result = new StringBuilder();
        // Pairs follow HashMap iteration order, so their order in the body is not fixed. An empty
        // map gives an empty body.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // An ampersand goes before every pair but the first: {a=1, b=x y} becomes "a=1&b=x+y"
            // in some order.
            if (result.length() > 0)
                result.append("&");
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
