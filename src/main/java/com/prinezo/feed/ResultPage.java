/*
 * Groups one page of results: an Address header, a string body, a Product footer, and the page
 * number and page size, both zero until set. Every setter but setFooter returns this, so setFooter
 * has to end a chain.
 */
package com.prinezo.feed;

import java.io.Serializable;

public final class ResultPage implements Serializable {
	private Address header;
	private String body;
	private int page;
	private int pageSize;
	private Product footer;
	
	public final ResultPage setPage(int _page) { this.page = _page; return this; }
	public final ResultPage setHeader(Address _header) { this.header = _header; return this; }
	public final ResultPage setBody(String _body) { this.body = _body; return this; }
	public final Address getHeader() { return header; }
	public final void setFooter(Product _footer) { this.footer = _footer; }
	public final ResultPage setPageSize(int _page_size) { this.pageSize = _page_size; return this;}
	public final String getBody() { return body; }
	public final int getPage() { return page;	}
	public final int getPageSize() { return pageSize; }
	public final Product getFooter() { return footer;	}
}
