/*
 * Pairs a Badge owner with an integer count that starts at zero; setOwner and setCount return this
 * so they can be chained.
 */
package com.prinezo.feed;

import java.io.Serializable;

public final class Ballot implements Serializable {
	private Badge owner;
	private int count;
	
	public final Ballot setCount(int count) { this.count = count; return this; }
	public final void acceptNote(String _note_str) {  }
	public final Ballot setOwner(Badge voter) { this.owner = voter; return this;}
	public final Badge getOwner() { return owner; }
	public final int getCount() { return count; }
}
