/*
 * Answers every java.net authentication request with the single user id and password given to the
 * constructor.
 */
package com.renreza;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class MyAuthenticator extends Authenticator {

	private String uid;
	private String pwd;

	  public MyAuthenticator(String uid,String pwd) {
		  this.uid = uid;
		  this.pwd = pwd;
	  }

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(uid, pwd.toCharArray());
	}

}
