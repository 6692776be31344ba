/*
 * Serializable holder for one reply to a post: the replying author as a Mother, text content, a
 * reply date kept as a String, optional video and image URLs each with an int orientation value,
 * an int id and an optional PostQuote. Every field is read and written only through plain getters
 * and setters, with no checks or defaults beyond Java's.
 */
package com.prinezo.pojo;

import java.io.Serializable;

public class PostReply implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized replies readable after fields are added; changing
	 * it makes data written earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -4875541207531730659L;

	/**
	 * 回复的楼主信息
	 */
	private Mother author;
	
	private String content;

    private int from;

    /**
     * Stored as plain text, so no date parsing or validation happens here.
     */
    private String replyDate;

    private String videoUrl;

    private int videoOrentation;

    private String imageUrl;

    private int imageOrentation;

    private int id;

    private PostQuote quote;

	public Mother getAuthor() {
		return author;
	}

	public void setAuthor(Mother author) {
		this.author = author;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReplyDate() {
		return replyDate;
	}

	public void setReplyDate(String replyDate) {
		this.replyDate = replyDate;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public int getVideoOrentation() {
		return videoOrentation;
	}

	public void setVideoOrentation(int videoOrentation) {
		this.videoOrentation = videoOrentation;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getImageOrentation() {
		return imageOrentation;
	}

	public void setImageOrentation(int imageOrentation) {
		this.imageOrentation = imageOrentation;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public PostQuote getQuote() {
		return quote;
	}

	public void setQuote(PostQuote quote) {
		this.quote = quote;
	}
}
