/*
 * Performs one HTTP request described by Game's static fields and leaves the outcome in
 * Game.friendListData and Game.friendListStatus. Each run builds its own connection manager and
 * client, and the finally block shuts the manager down whatever happens. Game.requestTimeout only
 * selects the method here: 0 means a GET of Game.requestCmd after its access_token value is
 * URL-encoded, and anything else means a POST to Game.requestCmd with a form body built from
 * Game.requestUrl. All three fields are read during the run, so they must be set before it starts.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Sends Game.requestCmd by GET when requestTimeout is 0, or by POST for any other
 * value. Sets friendListStatus to 3 with friendListData when a body arrives, and to 2 otherwise.
 */
final class FriendListRequestRunnable implements Runnable {
public final void run()
    {
        ClientConnectionManager ccm = null;
        try
        {
            // HTTPS trusts the certificates the system trusts.
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            // These params go only to the connection manager. The client gets params2 below.
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            // Its shutdown in the finally block closes the connections it opened.
            ccm = new ThreadSafeClientConnManager(params, registry);

            HttpParams params2 = new BasicHttpParams();
            // Allows 15 s to connect and 30 s of silence between reads.
            HttpConnectionParams.setConnectionTimeout(params2, 15000);
            HttpConnectionParams.setSoTimeout(params2, 30000);
            // The client takes its timeouts from params2; when one is exceeded, execute throws and
            // control reaches the catch block.
            HttpClient httpclient = new DefaultHttpClient(ccm, params2);

            HttpResponse res;

            // Encode token parm for HTTP GET method
            if(Game.requestTimeout == 0)
            {
                // Only the access_token value is URL-encoded, so the rest of the URL must already
                // be encoded. For example, "a=1&access_token=x/y&b=2" becomes
                // "a=1&access_token=x%2Fy&b=2".
                int prefixStart = 0;
                int valueStart = 0;
                int valueEnd = 0;
                String tokenKey = "access_token=";
                String tokenValue = "";

                // Only the first "access_token=" is looked at; without one, the URL is sent as it
                // stands.
                prefixStart = Game.requestCmd.indexOf(tokenKey);
                if(prefixStart != -1)
                {
                    valueStart = prefixStart + tokenKey.length();
                    // The token runs up to the next '&', or to the end of the URL if there is
                    // none.
                    valueEnd = Game.requestCmd.indexOf("&", valueStart);
                    if(valueEnd != -1)
                    {
                        tokenValue = Game.requestCmd.substring(valueStart, valueEnd);
                    }
                    else
                    {
                        tokenValue = Game.requestCmd.substring(valueStart);
                    }
                    // URLEncoder.encode uses form encoding, so a space in the token becomes "+"
                    // rather than "%20".
                    String encodedToken = URLEncoder.encode(tokenValue, "UTF-8");
                    // replace swaps every occurrence of the raw token text in the URL, not only
                    // the one after the key, and the result is written back to the shared
                    // Game.requestCmd. It must therefore be set afresh before each run: running
                    // again on an already-encoded "x%2Fy" would turn it into "x%252Fy".
                    Game.requestCmd = Game.requestCmd.replace(tokenValue, encodedToken);
                }
            }

            if(Game.requestTimeout != 0)
            {
                // if requestTimeout parm different with 0 then use HTTP POST method

                HttpPost httppost = new HttpPost(Game.requestCmd);
                // setHeader followed by addHeader sends two Cache-Control headers, "no-cache" and
                // "no-store"; a second setHeader would have replaced the first.
                httppost.setHeader("Cache-Control", "no-cache");
                httppost.addHeader("Cache-Control", "no-store");

                // Splits on '&' and then at the first '=' only. For example, "a=1&b=x=y" gives
                // a="1" and b="x=y". Pieces without '=' are dropped. UrlEncodedFormEntity encodes
                // the values, so they must not be encoded beforehand.
                String[] param = Game.requestUrl.split("&");
                List<NameValuePair> arguments = new ArrayList<NameValuePair>();
                for(int i = 0; i < param.length; i++)
                {
                    int index = param[i].indexOf("=");
                    if(index != -1)
                    {
                        // A piece "=v" gives an empty key and "k=" an empty value; both are still
                        // sent.
                        String key = param[i].substring(0, index);
                        String value = param[i].substring(index + 1);
                        arguments.add(new BasicNameValuePair(key, value));
                    }
                }

                // UrlEncodedFormEntity also sets the Content-Type to
                // application/x-www-form-urlencoded.
                httppost.setEntity(new UrlEncodedFormEntity(arguments));
                res = httpclient.execute(httppost);

            }
            else
            {
                // if requestTimeout parm equals 0 then use HTTP GET method

                HttpGet httpget = new HttpGet(Game.requestCmd);
                httpget.setHeader("Cache-Control", "no-cache");
                httpget.addHeader("Cache-Control", "no-store");

                res = httpclient.execute(httpget);
            }


            // Any response with an entity counts as success, whatever the HTTP status.
            HttpEntity he = res.getEntity();
            if ( he != null ) 
            {    
                // The whole body is read into a string, and the data is assigned before the status
                // changes.
                Game.friendListData = EntityUtils.toString(he);
                Game.friendListStatus = Game.STATUS_DONE;
            } 
            else
            {
                // friendListData keeps its previous value on this path and in the catch block.
                Game.friendListStatus = Game.STATUS_FAILED;
            }

        }
        catch (Exception e) 
        {
            // Every exception, including timeouts and SSL errors, ends in state 2.
            Log.d("Thread-sendFriendRequest--ERROR", "Error " + e);

            Game.friendListStatus = Game.STATUS_FAILED;
        }
        finally
        {
            // Runs on success, failure and exception alike; the null check covers an exception
            // thrown before the manager was built.
            if (ccm != null)
                ccm.shutdown();
        }

    }
}
