package air.com.religare.iPhone.webservice;

import air.com.religare.iPhone.utils.LocalServers;
import air.com.religare.iPhone.utils.CgUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;

public class WebServiceClient
{
	private static final String TAG = "WebServiceClient";

    /**
	 * Method used to convert a given Inputstream to string
	 * 
	 * @param is
	 * @return String converted content
	 */
	private static String convertStreamToString(InputStream is)
	{
		// Decoded with the platform default charset; every line, the last included, gets one \n
		// appended.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		// A read failure is swallowed and the partial text is returned; the stream is closed
		// either way.
		try
		{
			String line = null;
			while ((line = reader.readLine()) != null)
			{
				sb.append(line + "\n");
			}
		} catch (IOException e)
		{

		} finally
		{
			try
			{
				is.close();
			} catch (IOException e)
			{
			}
		}
		CgUtils.showLog(TAG, "RESPONSE = " + sb.toString());

		return sb.toString();
	}

	/**
	 * Method used to convert a given Inputstream to string, not used from
	 * anywhere yet.
	 * 
	 * @param is
	 * @param expectedSize
	 * @return
	 */
	private static String convertStreamToString(InputStream is, long expectedSize)
	{
		// BufferedReader rejects sizes below one, so those fall back to 1000; otherwise one is
		// added, e.g. 4096 becomes 4097.
		if (expectedSize <= 0)
		{
			expectedSize = 1000;
		} else
		{
			expectedSize = expectedSize + 1;
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(is), (int) expectedSize);
		StringBuilder sb = new StringBuilder();

		try
		{
			String line = null;
			while ((line = reader.readLine()) != null)
			{
				sb.append(line + "\n");
			}
		} catch (IOException e)
		{

		} finally
		{
			try
			{
				is.close();
			} catch (IOException e)
			{
			}
		}
		return sb.toString();
	}

	/**
	 * Method used to send set of data to given url and get the response
	 * 
	 * @param url
	 * @param sendData
	 * @return String response data, or "httpError" if the response code is not 200
	 * @throws IOException
	 * @throws URISyntaxException
	 */
	public  static String sendReceive(String url, String sendData) throws URISyntaxException, IOException
	{
		String receivedData = "";

		URL urllink;

        urllink = new URL(LocalServers.url(url));
            HttpURLConnection con;

            con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urllink.openConnection());
            try
            {


            con.addRequestProperty("Content-Type", "application/json");
            con.setRequestMethod("POST");
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setDoOutput(true);

			DataOutputStream req = new DataOutputStream (con.getOutputStream());
			// writeBytes keeps only the low eight bits of each char, so sendData must be
			// single-byte text.
			req.writeBytes(sendData);
			req.flush();
			req.close();

			// Only exactly 200 is success; any other status, 204 included, yields the "httpError"
			// marker and the body is left unread.
			if (con.getResponseCode() == 200)
			{
				InputStream in;

				in = con.getInputStream();
				receivedData = convertStreamToString(in);
			}
			else
			{
				receivedData = "httpError";
			}
            } finally
            {
                con.disconnect();
            }

        return receivedData;

	}
}
