package com.prinezo;

import java.io.File;

/**
 * The account form as ApiClient.register and ApiClient.modify220 send it. birthday holds the
 * babies as JSON (MMBAccountUpdate.buildBabyJson), gender the relation ("1" father, "2" mother),
 * city the district code.
 */
public final class PostData {
	public String nickname;
	public String account;
	public String gender;
	public String birthday;
	public String password;
	public String city;
	public String userId;
	public String avatarName;
	public String avatarType;
	public File avatarFile;
}
