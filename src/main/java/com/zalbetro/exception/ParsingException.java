/*
 * Checked error whose toString always reports that data could not be parsed.
 */
package com.zalbetro.exception;

public class ParsingException extends Exception {

	private static final long	serialVersionUID	= 6432063108838290272L;

	@Override
	public String toString() {
		return "Parsing Error: - Unable to parse data";
	}

}
