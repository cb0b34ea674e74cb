/*
 * Checked error whose toString reports a failure to fetch data.
 */
package com.zalbetro.exception;

public class TimeOutException extends Exception {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "Timeout Error: - Unable to fetch data";
	}

}
