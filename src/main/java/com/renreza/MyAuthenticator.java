package com.renreza;

import java.net.Authenticator;

public class MyAuthenticator extends Authenticator {

	  public MyAuthenticator(String uid,String pwd) {
	  }

}
