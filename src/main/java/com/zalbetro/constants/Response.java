/*
 * A plain mutable holder that background work hands back, so the caller can see whether that work
 * failed.
 */
package com.zalbetro.constants;

/**
 * Result of a background task: holds the exception that stopped it, or null.
 */
public class Response {
	private Exception exception;

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}
}
