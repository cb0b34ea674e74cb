/*
 * Unchecked error whose message names a bad header title and its length; for example, abc gives
 * Invalid header title:abc length:3, and null leaves out the length.
 */
package com.zalbetro.exception;

public class InvalidHeaderTitleException extends RuntimeException implements IExceptionConstants {
	private static final long serialVersionUID = 1L;

	public InvalidHeaderTitleException(final String headerTitle) {
		super(MESSAGE_INVALID_HEADER_START + headerTitle + (null == headerTitle ? "" : (MESSAGE_INVALID_HEADER_MIDDLE + headerTitle.length())));
	}
}
