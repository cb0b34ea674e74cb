/*
 * Checked error whose toString text blames lost connectivity or an unavailable URL.
 */
package com.zalbetro.exception;

public class NetworkException extends Exception {

	private static final long serialVersionUID = 3785433837426670516L;
	
	@Override
	public String toString() {
		return "Network Error: - Either Internet Connectivity Lost or URL unavailable";
	}

}
