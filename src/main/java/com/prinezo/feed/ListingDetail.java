/*
 * Mutable description of a listing: an owning Badge plus name, label, description, url, tag,
 * cover, category and region strings. Every setter stores its argument and returns this, so a full
 * record can be built in one chained expression, and unset fields stay null. It does not implement
 * Serializable, so Java serialization rejects it.
 */
package com.prinezo.feed;

public final class ListingDetail {
	private Badge owner;
	private String name;
	private String label;
	private String description;
	private String url;
	private String tag;
	private String cover;
	private String category;
	private String region;
	
	/**
	 * Receives the creating Badge and stores that reference; getOwner returns the same object.
	 */
	public final ListingDetail setOwner(Badge createdBy) { this.owner = createdBy; return this; }
	public final ListingDetail setName(String name) { this.name = name; return this; }
	public final Badge getOwner() { return owner; }
	public final ListingDetail setLabel(String label) { this.label = label; return this; }
	public final String getName() { return name; }
	public final ListingDetail setDescription(String description) { this.description = description; return this; }
	public final String getLabel() { return label; }
	public final ListingDetail setUrl(String url) { this.url = url; return this; }
	public final String getDescription() { return description; }
	public final ListingDetail setCover(String cover) { this.cover = cover; return this; }
	public final String getUrl() { return url; }
	public final ListingDetail setTag(String tag) { this.tag = tag; return this; }
	public final String getCover() { return cover; }
	public final ListingDetail setCategory(String category) {this.category = category; return this; }
	public final String getTag() { return tag; }
	public final ListingDetail setRegion(String region) {this.region = region; return this; }
	public final String getCategory() { return category; }
	public final String getRegion() { return region; }
}
