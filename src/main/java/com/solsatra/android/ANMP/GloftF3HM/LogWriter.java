/*
 * Sends text to Log.v under the tag GLSurfaceView one line at a time. Characters gather until a
 * newline, which is dropped; flush and close emit any partial line, and empty lines are never
 * logged.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import java.io.Writer;

final class LogWriter extends Writer {

	private StringBuilder buffer = new StringBuilder();

	public void close() {
		flushBuffer();
	}

	public void flush() {
		flushBuffer();
	}

	/**
	 * Writing "ab\ncd" logs "ab" and keeps "cd" buffered until the next newline, flush or close.
	 */
	public void write(char[] buf, int offset, int count) {
		for (int i = 0; i < count; i++) {
			char c = buf[offset + i];
			if (c == '\n') {
				flushBuffer();
			} else {
				buffer.append(c);
			}
		}
	}

	private void flushBuffer() {
		if (buffer.length() > 0) {
			Log.v("GLSurfaceView", buffer.toString());
			buffer.delete(0, buffer.length());
		}
	}
}
