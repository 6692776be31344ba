/*
 * Plain profile holder with name, avatar URL, phone, cover and summary strings, all null until
 * set. Its setters return void rather than this, so calls cannot be chained, and the class does
 * not implement Serializable.
 */
package com.prinezo.feed;

public final class UserProfile {
	private String name;
	private String avatarUrl;
	private String phone;

	private String cover;
	private String summary;
	
	public final String getName() { return name; }
	public final void setName(String name) { this.name = name; }
	public final String getAvatarUrl() { return avatarUrl; }
	public final void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
	public final String getPhone() { return phone; }
	public final void setPhone(String phone) { this.phone = phone; }
	public final String getSummary() { return summary; }
	public final void setSummary(String summary) { this.summary = summary; }
	public final String getCover() { return cover; }
	public final void setCover(String cover) { this.cover = cover; }
	
}
