/*
 * Lists seven tab kinds; being Serializable lets a value be put into an Intent extra.
 */
package com.prinezo;

import java.io.Serializable;

public enum TabType implements Serializable {
	HOME, GROUP, MYCOLLPOST, MYPOST, MYRESPONSE, MYBROWSER, HAVEALOOK;
}
