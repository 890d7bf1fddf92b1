/*
 * Copies an HTML page line by line into localDir/outputFileName, after emptying localDir. Lines
 * with an image-map img tag have the first URL downloaded into localDir and rewritten to its bare
 * file name. errorFlag starts true and is cleared only when download finishes without exception
 * and at least one image byte was written. So hasError reports true even for a page copied fully
 * with no image-map lines.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public final class HTMLResourceDownloader {
	
	private String baseUrl;
	private String localDir;
	private String outputFileName;
	/**
	 * Only the end of download sets this to false.
	 */
	private boolean errorFlag = true;
	boolean anyBytesWritten = false;
	public ArrayList<String> resources;
	
	public HTMLResourceDownloader(final String baseUrl, final String localDir, final String outputFileName) {
		this.baseUrl = baseUrl;
		this.localDir = localDir;
		this.outputFileName = outputFileName;
		this.resources = new ArrayList<String>();
	}
	
	/**
	 * Only the first "http" on a line is handled, and its URL ends at the next double quote (or
	 * at the end of the line).
	 * replace rewrites every occurrence on that line.
	 */
	private String rewriteImageUrls(String line) {
		if (line.contains("<img") && line.contains("usemap")) {
			final int httpIndex = line.indexOf("http");
			if (httpIndex != -1) {
				int indexOfQuote = httpIndex;
				// The URL runs from "http" up to, but not including, the next double quote.
				while (indexOfQuote < line.length() && line.charAt(indexOfQuote) != '"')
					++indexOfQuote;
				final String imgUrl = line.substring(httpIndex, indexOfQuote);
				downloadFile(imgUrl, localDir + "/" + toLocal(imgUrl));
				line = line.replace(imgUrl, toLocal(imgUrl));
			}
		}
		return line;
	}

	private void downloadFile(final String from, final String to) {
		try {
			final URL url = new URL(from);
			final URLConnection conn = url.openConnection();
			try (BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
					BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(to))) {
				int ch = 0;
				while ((ch = in.read()) != -1) {
					out.write(ch);
					// Set by any byte of any image during the run, not per file.
					anyBytesWritten = true;
				}
				out.flush();
			}
		} catch (IOException e) {
			this.errorFlag = true;
			e.printStackTrace();
		}

	}

	private static String toLocal(final String fromUrl) {
		final int indexOfSlash = fromUrl.lastIndexOf('/');
		return fromUrl.substring(indexOfSlash + 1);
	}

	public final void download() {
		final File localDirFile = new File(localDir);
		localDirFile.mkdirs();
		try {
			// Delete all files in the directory first
			if (localDirFile.isDirectory()) {
				final String[] children = localDirFile.list();
				// Only direct children are deleted; File.delete fails on a non-empty subdirectory,
				// which is left in place.
				for (int i = 0; i < children.length; ++i) {
					final File f = new File(localDirFile, children[i]);
					f.delete();
				}
			}
			final URL url = new URL(baseUrl);
			String line;
			try (PrintWriter writer = new PrintWriter(new FileWriter(localDir + "/" + outputFileName));
					BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
				while ((line = reader.readLine()) != null) {
					// Each line is rewritten, which may download an image, before it is written to
					// the output file.
					line = rewriteImageUrls(line);
					writer.println(line);
				}
			}
			if (anyBytesWritten)
				this.errorFlag = false;
		} catch (Exception e) {
			this.errorFlag = true;
			e.printStackTrace();
		}

	}

	public final boolean hasError() {
		return this.errorFlag;
	}
	
}
