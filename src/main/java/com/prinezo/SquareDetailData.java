/*
 * Paging state for SquareDetailActivity's reply list: current and last page, scroll anchor, title
 * message and the loaded rows, filled in by SquareDetailCallback.
 */
package com.prinezo;

import java.util.ArrayList;

public final class SquareDetailData {
 int pageIndex;
 String anchor;
 public ArrayList items=new ArrayList();
 public String message;
 int lastPage;

 public SquareDetailData(SquareDetailActivity activity) {}
}
