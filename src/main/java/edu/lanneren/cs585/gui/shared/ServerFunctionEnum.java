/*
 * Assigns each request type of the chat protocol a fixed int code from 1 to 6, and getByCode maps
 * a received code back to its constant.
 */
package edu.lanneren.cs585.gui.shared;

public enum ServerFunctionEnum {
	FUNCTION_ECHO_P1(1),
	FUNCTION_POST_MESSAGE(2),
	FUNCTION_FETCH_MESSAGES(3),
	FUNCTION_FETCH_MESSAGES_SINCE(4),
	FUNCTION_FETCH_MESSAGES_AFTER_ID(5),
	FUNCTION_LIST_AVAILABLE_ROOMS(6);
	
	private final int code;
	
	private ServerFunctionEnum(int code) {
		this.code = code;
	}

	public int code() {
		return code;
	}

	/**
	 * Searches every constant in turn; an unknown code such as 0 or 7 returns null, so callers
	 * must check before using the result.
	 */
	public static ServerFunctionEnum getByCode(int code) {
		for (ServerFunctionEnum serverFunction : values()) {
			if (serverFunction.code() == code) {
				return serverFunction;
			}
		}
		return null;
	}
}
