/*
 * A single callback that reports progress as an int.
 */
package com.belrevel.surelive;

public interface ProgressListener {
	void onProgress(int progress);
}
