/*
 * Sends one POST on AsyncTask's background thread and reports back on the main thread.
 * doInBackground writes the body and requires HTTP 200. It then reads the answer in BUFFER_SIZE
 * chunks, publishing progress after each one, and any exception is stored in mError with null
 * returned. onPostExecute then calls the listener's error or finish method, and onCancelled calls
 * its cancel method. A listener must be set before execute, since every callback uses it.
 */
package com.dorvovio.dinohexagf.web;

import android.os.AsyncTask;

import com.dorvovio.dinohexagf.network.GpTouchConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs the bytes given to execute, as a form body, to its URL and hands the whole answer body to
 * its listener. Progress is the bytes read of the answer's length (-1 when the server gives none).
 */
public class GalaxyHttpTask extends AsyncTask<byte[], Integer, byte[]> {

	private final String mUrl;
	private GalaxyHttpTaskListener mListener;
	/**
	 * Set on the background thread and read in onPostExecute; when it is non-null, the error is
	 * reported instead of the result.
	 */
	private Exception mError;

	public GalaxyHttpTask(String url) {
		mUrl = url;
	}

	public void setHttpListener(GalaxyHttpTaskListener listener) {
		mListener = listener;
	}

	@Override
	protected byte[] doInBackground(byte[]... params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
			conn.setConnectTimeout(GpTouchConstants.TIMEOUT_MILLI);
			conn.setReadTimeout(GpTouchConstants.TIMEOUT_MILLI);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			// Only the first argument given to execute is sent.
			out.write(params[0]);
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// Any code other than 200, including another 2xx code, counts as an error.
				throw new IOException("HTTP " + conn.getResponseCode() + " from " + mUrl);
			}
			// This is -1 when the server gives no Content-Length, and it is passed on unchanged as
			// the progress maximum.
			int length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[GpTouchConstants.BUFFER_SIZE];
			int read;
			while ((read = in.read(buffer)) != -1) {
				body.write(buffer, 0, read);
				// Progress is cumulative: with length 3000 and a 1024-byte buffer, it reads 1024,
				// 2048, then 3000.
				publishProgress(length, body.size());
			}
			in.close();
			conn.disconnect();
			return body.toByteArray();
		} catch (Exception e) {
			mError = e;
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		mListener.OnHttpTaskProgressUpdate(values[0], values[1]);
	}

	@Override
	protected void onPostExecute(byte[] result) {
		if (mError != null) {
			mListener.OnHttpTaskError(mError);
		} else {
			mListener.OnHttpTaskFinish(result);
		}
	}

	@Override
	protected void onCancelled() {
		mListener.OnHttpTaskCancel();
	}
}
