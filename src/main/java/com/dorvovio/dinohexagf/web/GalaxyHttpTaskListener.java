package com.dorvovio.dinohexagf.web;

/**
 * Told on the main thread how a GalaxyHttpTask goes.
 */
public interface GalaxyHttpTaskListener {
	void OnHttpTaskFinish(byte[] result);

	void OnHttpTaskCancel();

	void OnHttpTaskProgressUpdate(int maxStep, int currStep);

	void OnHttpTaskError(Exception e);
}
