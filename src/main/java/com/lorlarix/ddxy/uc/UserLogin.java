/*
 * Holds the two strings of one login as plain mutable fields; the class never fills or checks them
 * itself.
 */
package com.lorlarix.ddxy.uc;

/**
 * One login: sToken is the game's token from openLogin, token the UC sid.
 */
public class UserLogin {
	private String sToken;
	private String token;

	public String getsToken() {
		return sToken;
	}

	public void setsToken(String sToken) {
		this.sToken = sToken;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
