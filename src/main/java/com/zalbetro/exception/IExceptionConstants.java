/*
 * Message pieces that InvalidHeaderTitleException joins around a header title and its length.
 */
package com.zalbetro.exception;

public interface IExceptionConstants {
	String 					MESSAGE_INVALID_HEADER_START 			= "Invalid header title:";
	String 					MESSAGE_INVALID_HEADER_MIDDLE			= " length:";
}
