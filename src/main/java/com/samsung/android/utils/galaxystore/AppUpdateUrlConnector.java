/*
 * Fetches an update-check response over HTTP GET and turns its XML body into an AppUpdateData.
 * requestConnectionResult drives the flow. createHttpURLConnection configures the request,
 * createXmlPullParser checks for a 200 status and buffers the body into a parser, and the event
 * loop hands each start tag to parse, which copies the text of recognised tags into the result.
 * Failures are logged, not thrown, so callers always get an object back.
 */
package com.samsung.android.utils.galaxystore;

import android.support.annotation.NonNull;
import android.util.Log;

import com.samsung.android.utils.galaxystore.data.AppUpdateData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AppUpdateUrlConnector {
    private static final String TAG = "StubUtils_" + AppUpdateUrlConnector.class.getSimpleName();

    /**
     * Only configures the request, and nothing is sent until the response code or stream is first
     * read. Timeouts are 10 s to connect and 30 s per read, and the Connection: close header asks
     * the server not to keep the socket open.
     */
    private static HttpURLConnection createHttpURLConnection(URL u) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) u.openConnection();
        urlConnection.setInstanceFollowRedirects(true);
        urlConnection.setConnectTimeout(10000);
        urlConnection.setReadTimeout(30000);
        urlConnection.setRequestMethod("GET");
        urlConnection.setRequestProperty("Connection", "close");

        return urlConnection;
    }

    @NonNull
    private static XmlPullParser createXmlPullParser(HttpURLConnection urlConnection)
            throws IOException, XmlPullParserException {
        // Reading the response code is what sends the request. Any status other than 200 falls
        // through to the IOException below, so a 404 produces "Status code 404 != 200".
        if (HttpURLConnection.HTTP_OK == urlConnection.getResponseCode()) {
            StringBuilder sb = new StringBuilder();
            try (InputStream is = urlConnection.getInputStream();
                 InputStreamReader isr =
                         new InputStreamReader(is, StandardCharsets.UTF_8.name());
                 BufferedReader reader = new BufferedReader(isr)) {
                String line;

                // readLine drops line terminators, so the lines are joined with no separator
                // before parsing, and every line is also logged.
                while ((line = reader.readLine()) != null) {
                    Log.i(TAG, line);
                    sb.append(line);
                }
            }
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            // The parser reads from the buffered string, so the stream and readers are already
            // closed by the try-with-resources before parsing starts.
            xpp.setInput(new StringReader((sb.toString())));
            return xpp;
        }

        throw new IOException(
                "Status code " + urlConnection.getResponseCode() + " != " + HttpURLConnection.HTTP_OK);
    }

    /**
     * Unknown tags are ignored. nextText consumes the element's text and leaves the parser on its
     * end tag, which the caller's next() then moves past.
     */
    private static void parse(AppUpdateData data, XmlPullParser xpp, String tagName)
            throws IOException, XmlPullParserException {
        if (tagName == null) {
            Log.e(TAG, "tagName is null.");
            return;
        }

        switch (tagName) {
            case "resultCode":
                data.setResultCode(xpp.nextText());
                break;
            case "versionCode":
                data.setVersionCode(xpp.nextText());
                break;
            case "productName":
                data.setProductName(xpp.nextText());
                break;
            case "versionName":
                data.setVersionName(xpp.nextText());
                break;
            case "resultMsg":
                data.setResultMsg(xpp.nextText());
                break;
            case "appId":
                data.setAppId(xpp.nextText());
                break;
            case "contentSize":
                data.setContentSize(xpp.nextText());
                break;
            // Both spellings of the tag fill the same field.
            case "serverURL":
            case "serverUrl":
                data.setChinaUrl(xpp.nextText());
                break;
            case "productId":
                data.setProductId(xpp.nextText());
                break;
            default:
                break;
        }
    }

    /**
     * Never returns null. On any connection or parse error the error is logged, and the object
     * comes back holding only the fields filled before the failure.
     */
    public static AppUpdateData requestConnectionResult(URL requestUrl) {
        Log.i(TAG, "requestConnectionResult, Url : " + requestUrl.toString());
        AppUpdateData response = new AppUpdateData();
        HttpURLConnection urlConnection = null;

        try {
            urlConnection = createHttpURLConnection(requestUrl);

            XmlPullParser xpp = createXmlPullParser(urlConnection);
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    final String tagName = xpp.getName();
                    parse(response, xpp, tagName);
                }

                eventType = xpp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "Failed to request result, " + e);
        } finally {
            // A null connection means openConnection itself failed, so the log points at the
            // INTERNET permission.
            if (urlConnection != null) {
                urlConnection.disconnect();
            } else {
                Log.e(TAG, "Can't open connection. Please check grant android.permission.INTERNET");
            }
        }

        return response;
    }
}
